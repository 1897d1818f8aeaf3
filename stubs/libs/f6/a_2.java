// Stand-in for Firebase's instance-id service; none is present here, so FirebaseMessaging.b is null.
package f6;

public interface a_2 {
    c4.i_2 a();
}
