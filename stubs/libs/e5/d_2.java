// Stand-in for FirebaseApp: the default app, set up with the application context when the app
// process starts (by FirebaseInitProvider, as with the real library).
package e5;

import android.content.Context;

public class d_2 {
    private static d_2 defaultApp;
    public final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static synchronized void initializeApp(Context context) {
        defaultApp = new d_2(context.getApplicationContext());
    }

    public static synchronized d_2 b() {
        if (defaultApp == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return defaultApp;
    }
}
