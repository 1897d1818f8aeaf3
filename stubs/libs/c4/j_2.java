// Stand-in for Firebase's TaskCompletionSource: a is the task it completes.
package c4;

public class j_2<T> {
    public final i_2<T> a = new i_2<>();
}
