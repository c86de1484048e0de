/*
 * Writes each animated value of a ValueAnimator, as text, into the main screen's headerText, so
 * the header changes on every frame.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.qualelia.worldtalk.MainActivity;

public final class MainAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;

    public MainAnimationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        activity.headerText.setText(animation.getAnimatedValue().toString());
    }
}
