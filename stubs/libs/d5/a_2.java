// Stand-in for Play Core's OnCompleteListener.
package d5;

public interface a_2 {
    void a(k_2 task);
}
