/*
 * Moves CallActivity from its waiting overlay to its call overlay and starts the call, counting
 * each run in callCount.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.CallActivity;

// Updates call overlay visibility and starts call setup.
public final class CallTickRunnable implements Runnable {
    public final CallActivity activity;

    public CallTickRunnable(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CallActivity activity = this.activity;
        // The count is incremented before startCall, so any read of callCount inside startCall
        // sees the updated value.
        ++activity.callCount;
        activity.waitingLayout.setVisibility(View.INVISIBLE);
        activity.callLayout.setVisibility(View.VISIBLE);
        activity.startCall();
    }
}
