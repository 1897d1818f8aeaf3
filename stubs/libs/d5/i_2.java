// Stand-in for Play Core's TaskCompletionSource: a is the task it completes.
package d5;

public class i_2 {
    public final k_2 a = new k_2<>();
}
