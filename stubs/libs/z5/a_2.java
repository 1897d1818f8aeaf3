// Stand-in for Firebase's JSON data encoder configuration.
package z5;

public class a_2 {
}
