// Stand-in for Firebase's OnSuccessListener.
package c4;

public interface f_2 {
    void b(Object result);
}
