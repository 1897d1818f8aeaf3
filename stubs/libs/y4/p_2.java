// Stand-in for Play Core's connection to the store's review service; none is bound here.
package y4;

public interface p_2 {
    void b(Runnable request, d5.i_2 source);
}
