// Stand-in for Play Core's precondition check: g fails when a required module is missing.
package d4;

public final class b_2 {
    public static void g(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
