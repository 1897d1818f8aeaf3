// Stand-in for Firebase's Continuation.
package c4;

public interface a_2 {
    Object f(i_2 task);
}
