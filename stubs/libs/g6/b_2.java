// Stand-in for Firebase's component provider.
package g6;

public interface b_2 {
}
