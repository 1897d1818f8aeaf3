// Stand-in for a Firebase component holding a deferred handler that does nothing.
package k5;

public class t_2 {
    public static final g6.a_2.a_3<Object> c = provider -> { };
}
