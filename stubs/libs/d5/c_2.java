// Stand-in for Play Core's OnSuccessListener.
package d5;

public interface c_2 {
    void e(Object result);
}
