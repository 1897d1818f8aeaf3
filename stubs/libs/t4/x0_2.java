// Stand-in for Play Core's update component: g provides the update manager.
package t4;

public class x0_2 {
    public final s4.i_2 g;

    public x0_2(s4.i_2 module) {
        this.g = module;
    }
}
