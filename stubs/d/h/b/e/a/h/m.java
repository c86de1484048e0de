// Stand-in for Play Core's Task (renamed d.h.b.e.a.h.m): success listeners run on their executor
// once c(result) has completed the task.
package d.h.b.e.a.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class m<T> {
    private boolean complete;
    private T result;
    private final List<Runnable> waiting = new ArrayList<>();

    /** addOnSuccessListener. */
    public m<T> b(Executor executor, b_2 listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(() -> listener.a(result)));
                return this;
            }
        }
        executor.execute(() -> listener.a(result));
        return this;
    }

    /** Completes the task with its result. */
    public void c(T value) {
        List<Runnable> run;
        synchronized (this) {
            complete = true;
            result = value;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }
}
