// Stand-in for Play Core's Task (the app names it by its minified name): holds a result or an
// exception and runs its listeners once it is done.
package d5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class k_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public synchronized boolean e() {
        return done && error == null;
    }

    public synchronized T d() {
        return result;
    }

    public void g(T value) {
        finish(value, null);
    }

    public void h(Exception exception) {
        finish(null, exception);
    }

    public k_2<T> a(a_2 listener) {
        return when(e_2.a, () -> listener.a(this));
    }

    public k_2<T> b(Executor executor, b_2 listener) {
        return when(executor, () -> { if (error != null) listener.b(error); });
    }

    public k_2<T> c(Executor executor, c_2 listener) {
        return when(executor, () -> { if (error == null) listener.e(result); });
    }

    public synchronized Exception exception() {
        return error;
    }

    /** Runs the listener on the executor once the task is done: now if it already is. */
    protected k_2<T> when(Executor executor, Runnable listener) {
        Runnable run = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                waiting.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    private void finish(T value, Exception exception) {
        List<Runnable> listeners;
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
            error = exception;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) listener.run();
    }
}
