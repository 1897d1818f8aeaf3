// Stand-in for Firebase Messaging's token job: completes the source with this install's token.
package u2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public class c_2 implements Runnable {
    private final TaskCompletionSource<String> source;

    public c_2(FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(FirebaseMessaging.m.token());
        } catch (RuntimeException exception) {
            source.setException(exception);
        }
    }
}
