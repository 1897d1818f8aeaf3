// Stand-in for Firebase's Task (play-services-tasks, minified as the app names it): the same
// holder as Play Core's task, with Firebase's listener and continuation calls.
package c4;

public class i_2<T> extends d5.k_2<T> {
    public i_2<T> f(f_2 listener) {
        when(d5.e_2.a, () -> { if (e()) listener.b(d()); });
        return this;
    }

    public i_2<T> d(e_2 listener) {
        when(d5.e_2.a, () -> { if (!e()) listener.c(exception()); });
        return this;
    }

    public i_2<T> a(d_2 listener) {
        when(d5.e_2.a, () -> listener.h(this));
        return this;
    }

    /** A task for what the continuation makes of this one, once this one is done. */
    public i_2<Object> c(a_2 continuation) {
        i_2<Object> next = new i_2<>();
        when(d5.e_2.a, () -> {
            try {
                next.g(continuation.f(this));
            } catch (RuntimeException exception) {
                next.h(exception);
            }
        });
        return next;
    }
}
