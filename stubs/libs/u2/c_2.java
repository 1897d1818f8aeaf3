// Stand-in for Firebase Messaging's token job: completes the source with this install's token.
package u2;

import com.google.firebase.messaging.FirebaseMessaging;

public class c_2 implements Runnable {
    private final c4.j_2 source;

    public c_2(FirebaseMessaging messaging, c4.j_2 source) {
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.a.g(FirebaseMessaging.m.token());
        } catch (RuntimeException exception) {
            source.a.h(exception);
        }
    }
}
