// Stand-in for Firebase's library-version component; a_2 reads a value from the context.
package b7;

public class f_2 {
    public interface a_2 {
        String c(Object context);
    }
}
