// Stand-in for Firebase's crash report value.
package n6;

public class b_2 {
}
