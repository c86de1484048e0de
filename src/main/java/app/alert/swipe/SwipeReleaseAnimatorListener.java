/*
 * The qualified super call makes the given touch listener the outer instance, so the inherited end
 * handler reads that listener's callback.
 */
package app.alert.swipe;

public class SwipeReleaseAnimatorListener extends SwipeDismissTouchListener.SwipeAnimatorListener {
    public final SwipeDismissTouchListener touchListener;

    public SwipeReleaseAnimatorListener(SwipeDismissTouchListener swipeDismissTouchListener) {
        swipeDismissTouchListener.super();
        this.touchListener = swipeDismissTouchListener;
    }
}
