// Stand-in for Play Core's OnFailureListener.
package d5;

public interface b_2 {
    void b(Exception exception);
}
