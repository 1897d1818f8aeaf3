// Stand-in for Firebase's OnFailureListener.
package c4;

public interface e_2 {
    void c(Exception exception);
}
