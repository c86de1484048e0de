// Stand-in for Play Core's Task: success listeners run on their executor
// once setResult(result) has completed the task.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<T> {
    private boolean complete;
    private T result;
    private final List<Runnable> waiting = new ArrayList<>();

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(() -> listener.onSuccess(result)));
                return this;
            }
        }
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    /** Completes the task with its result. */
    public void setResult(T value) {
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
