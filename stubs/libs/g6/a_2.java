// Stand-in for Firebase's deferred component; a_3 handles its provider once available.
package g6;

public class a_2 {
    public interface a_3<T> {
        void d(b_2 provider);
    }
}
