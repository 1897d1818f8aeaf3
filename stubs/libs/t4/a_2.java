// Stand-in for Play Core's ReviewException: an error code from the review service.
package t4;

public class a_2 extends RuntimeException {
    public a_2(int errorCode, int unused) {
        super("Review service error: " + errorCode);
    }
}
