// Stand-in for the Tasks API's task implementation (renamed d.h.b.c.j.v): completed with
// o(result) or n(failure); listeners are posted to the main thread.
package d.h.b.c.j;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class v<TResult> extends e_2<TResult> {
    private boolean complete;
    private TResult result;
    private Exception failure;
    private final List<b_2> completeListeners = new ArrayList<>();
    private final List<d_2> successListeners = new ArrayList<>();

    /** Completes the task with a result. */
    public void o(TResult value) {
        finish(value, null);
    }

    /** Completes the task with a failure. */
    public void n(Exception error) {
        finish(null, error);
    }

    /** The result; a failure of the given type is thrown as is, any other one wrapped. */
    public <X extends Throwable> TResult m(Class<X> type) throws X {
        synchronized (this) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (failure == null) {
                return result;
            }
            if (type.isInstance(failure)) {
                throw type.cast(failure);
            }
            throw new RuntimeException(failure);
        }
    }

    @Override
    public e_2<TResult> b(Activity activity, b_2 listener) {
        synchronized (this) {
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        post(() -> listener.a(this));
        return this;
    }

    @Override
    public e_2<TResult> e(d_2 listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
            if (failure != null) {
                return this;
            }
        }
        post(() -> listener.a(result));
        return this;
    }

    private void finish(TResult value, Exception error) {
        List<b_2> onComplete;
        List<d_2> onSuccess;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            failure = error;
            onComplete = new ArrayList<>(completeListeners);
            onSuccess = error == null ? new ArrayList<>(successListeners) : new ArrayList<>();
            completeListeners.clear();
            successListeners.clear();
        }
        for (b_2 listener : onComplete) {
            post(() -> listener.a(this));
        }
        for (d_2 listener : onSuccess) {
            post(() -> listener.a(value));
        }
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
