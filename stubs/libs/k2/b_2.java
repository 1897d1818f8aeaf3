// Stand-in for Firebase transport's event encoding name.
package k2;

public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
