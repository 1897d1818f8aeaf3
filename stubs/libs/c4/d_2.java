// Stand-in for Firebase's OnCompleteListener.
package c4;

public interface d_2 {
    void h(i_2 task);
}
