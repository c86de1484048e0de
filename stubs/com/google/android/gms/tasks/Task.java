// Stand-in for the Tasks API's Task: a result that completes later.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    /** listener.onComplete(task) runs on the main thread once the task is complete. */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener listener);

    /** listener.onSuccess(result) runs on the main thread when the task succeeds. */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener listener);
}
