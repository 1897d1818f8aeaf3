// Stand-in for Play Core's Tasks: b makes a task that has already failed.
package d5;

public final class f_2 {
    public static <T> k_2<T> b(Exception exception) {
        k_2<T> task = new k_2<>();
        task.h(exception);
        return task;
    }
}
