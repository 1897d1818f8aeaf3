// Stand-in for Firebase transport's event store: b_2 is a function run on it.
package v2;

public class p_2 {
    public interface b_2 {
        Object a(Object value);
    }
}
