// Stand-in for Play Core's AppUpdateInfo: a is the update availability (1 none, 2 available).
package s4;

import android.app.PendingIntent;

public class a_2 {
    public final int a;
    private final PendingIntent updateFlow;

    public a_2(int availability, PendingIntent updateFlow) {
        this.a = availability;
        this.updateFlow = updateFlow;
    }

    /** The intent that starts the update flow, or null when no update is offered. */
    public PendingIntent a(c_2 options) {
        return a == 2 ? updateFlow : null;
    }
}
