// Stand-in for Play Core's holder of the one shared update component.
package s4;

public final class d_2 {
    public static t4.x0_2 a;
}
