// Stand-in for Firebase transport's event transformer.
package k2;

public interface e_2 {
    Object a(Object value);
}
