// Stand-in for Firebase's instance-id service; none is present here, so FirebaseMessaging.b is null.
package f6;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Task<String> a();
}
