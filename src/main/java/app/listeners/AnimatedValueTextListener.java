/*
 * Copies each frame of a ValueAnimator into MainActivity's headerText, so the text follows
 * whatever values the animator produces.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.qualelia.worldtalk.MainActivity;

// Updates header animation text.
public final class AnimatedValueTextListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public AnimatedValueTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // toString() renders the current animated value, e.g. an Integer 42 as "42" or a Float as
        // "42.0".
        this.activity.headerText.setText(animation.getAnimatedValue().toString());
    }
}
