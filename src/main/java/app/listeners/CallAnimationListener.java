/*
 * Copies each frame of a ValueAnimator into the call screen's animatedText, using the animated
 * value's toString. The text therefore follows whatever values the animator produces.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.qualelia.worldtalk.CallActivity;

public final class CallAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final CallActivity activity;

    public CallAnimationListener(CallActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        activity.animatedText.setText(animation.getAnimatedValue().toString());
    }
}
