// Stand-in for Firebase transport's event store: f is its encoding, b_2 a function run on it.
package v2;

public class p_2 {
    public static final k2.b_2 f = new k2.b_2("proto");

    public interface b_2 {
        Object a(Object value);
    }
}
