// Stand-in for the Tasks API's task implementation: completed with
// setResult(result) or setException(failure); listeners are posted to the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CompletableTask<TResult> extends Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception failure;
    private final List<OnCompleteListener> completeListeners = new ArrayList<>();
    private final List<OnSuccessListener> successListeners = new ArrayList<>();

    /** Completes the task with a result. */
    public void setResult(TResult value) {
        finish(value, null);
    }

    /** Completes the task with a failure. */
    public void setException(Exception error) {
        finish(null, error);
    }

    /** The result; a failure of the given type is thrown as is, any other one wrapped. */
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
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
            // The real Task wraps such a failure in RuntimeExecutionException, a RuntimeException
            // subclass; here it is a plain RuntimeException.
            throw new RuntimeException(failure);
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // activity is ignored here; the real Task drops the listener when that activity stops.
        synchronized (this) {
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        post(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
            if (failure != null) {
                return this;
            }
        }
        post(() -> listener.onSuccess(result));
        return this;
    }

    private void finish(TResult value, Exception error) {
        List<OnCompleteListener> onComplete;
        List<OnSuccessListener> onSuccess;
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
        for (OnCompleteListener listener : onComplete) {
            post(() -> listener.onComplete(this));
        }
        for (OnSuccessListener listener : onSuccess) {
            post(() -> listener.onSuccess(value));
        }
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
