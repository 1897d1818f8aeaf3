// Stand-in for FirebaseMessaging: the token comes from the install's token store (m), made on h.
package com.google.firebase.messaging;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public static g_2 m;
    private static FirebaseMessaging instance;
    private final e5.d_2 app;
    public final f6.a_2 b = null;
    public final Executor h = AsyncTask.THREAD_POOL_EXECUTOR;

    private FirebaseMessaging(e5.d_2 app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(e5.d_2 app) {
        if (instance == null || instance.app != app) {
            m = new g_2(app.context);
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
