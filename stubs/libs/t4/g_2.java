// Stand-in for Play Core's review-info request; with no store service it fails as not installed.
package t4;

public class g_2 implements Runnable {
    private final d5.i_2 source;

    public g_2(a5.g_2 client, d5.i_2 source, d5.i_2 sameSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.h(new a_2(-1, 2));
    }
}
