// Stand-in for Firebase transport's synchronization error.
package w2;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
