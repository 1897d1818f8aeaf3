// Stand-in for Play Core's ReviewManager: a is its client, b the handler results arrive on.
package a5;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final g_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(g_2 client) {
        this.a = client;
    }
}
