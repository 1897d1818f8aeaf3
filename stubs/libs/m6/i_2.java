// Stand-in for a Firebase component's shared marker object.
package m6;

public class i_2 {
    public static final Object b = new Object();
}
