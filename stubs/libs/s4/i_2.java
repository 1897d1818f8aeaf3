// Stand-in for Play Core's update module: it makes the update manager for a context.
package s4;

import android.content.Context;

public class i_2 {
    private final Context context;

    public i_2(Context context, int unused) {
        this.context = context;
    }

    public b_2 d() {
        return new b_2(context);
    }
}
