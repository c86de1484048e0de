/*
 * Lets a view be dragged sideways and, on release, either slides it off screen while fading it out
 * or snaps it back. onTouch records the start point on DOWN, moves the view with the horizontal
 * drag on MOVE, and decides on UP, CANCEL or OUTSIDE. animateTo measures every target from the X
 * the view had at DOWN. When a slide-out animation ends, the dialog held by the callback is passed
 * to CFAlertDialog.c.
 */
package app.alert.swipe;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.crowdfire.cfalertdialog.CFAlertDialog;

import app.alert.SwipeDismissCallbackAdapter;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    public SwipeDismissCallback callback;
    /**
     * Returned from every onTouch call; it becomes true only after a mainly horizontal MOVE has
     * moved the view, and it is reset on release.
     */
    public boolean consumed = false;
    /**
     * Horizontal distance of the latest MOVE from the DOWN point in raw screen pixels; the release
     * step compares it with 150.
     */
    public float deltaX = 0.0f;
    public float deltaY = 0.0f;
    public float downX;
    public float downY;
    /**
     * When false, a release always snaps back, however far the view was dragged.
     */
    public boolean dismissEnabled;
    /**
     * Set on DOWN and cleared on release; MOVE events are ignored while it is false.
     */
    public boolean isTracking;
    /**
     * The view's X at DOWN; each animation target is this value plus an offset.
     */
    public float originalX;
    /**
     * May be null at construction, in which case the first DOWN adopts the view that received the
     * touch.
     */
    public View view;

    /**
     * Slide-out listener: only the end event acts, and only when a callback is set.
     */
    public abstract class SwipeAnimatorListener implements Animator.AnimatorListener {

        public SwipeAnimatorListener() {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationRepeat(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationStart(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            // The cast needs the callback to be a SwipeDismissCallbackAdapter, since that type
            // carries the dialog.
            if (SwipeDismissTouchListener.this.callback != null) {
                CFAlertDialog.c(((SwipeDismissCallbackAdapter) SwipeDismissTouchListener.this.callback).dialog);
            }
        }
    }

    public SwipeDismissTouchListener(View view, boolean dismissEnabled, SwipeDismissCallback swipeDismissCallback) {
        this.view = view;
        this.dismissEnabled = dismissEnabled;
        this.callback = swipeDismissCallback;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_OUTSIDE) {
                // Any other action code leaves all state as it is and just returns the current
                // flag.
                return this.consumed;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                if (!this.isTracking) {
                    return this.consumed;
                }
                this.deltaX = motionEvent.getRawX() - this.downX;
                this.deltaY = motionEvent.getRawY() - this.downY;
                // Only follow drags that are mainly horizontal
                if ((Math.abs(this.deltaY) > 0.0f && Math.abs(this.deltaY) > Math.abs(this.deltaX)) || !(Math.abs(this.deltaX) > 0.0f)) {
                    // A drag that is mostly vertical, or has no horizontal part, is left alone;
                    // for example, deltaX 10 and deltaY 40 returns here without moving the view.
                    return this.consumed;
                }
                // Duration 0 makes the view follow the finger at once, and the null listener means
                // no dialog call happens while dragging.
                animateTo(this.deltaX, 0, false, null);
                this.consumed = true;
                return this.consumed;
            }
            // UP, CANCEL and OUTSIDE all end tracking here, so this release returns false.
            this.isTracking = false;
            this.consumed = false;
            // Swiped far enough: slide out and dismiss, otherwise (or when the drag is cancelled)
            // snap back
            if (this.dismissEnabled && action != MotionEvent.ACTION_CANCEL && Math.abs(this.deltaX) > 150.0f) {
                // The target is one view width past the start in the swipe direction; for example,
                // deltaX 200 on a 600-pixel view moves X to originalX + 600 over 100 ms while the
                // view fades to alpha 0.
                animateTo(this.deltaX > 0.0f ? this.view.getWidth() : -this.view.getWidth(), 100, true, new SwipeReleaseAnimatorListener(this));
            } else {
                // Back to originalX, for example after a 120-pixel drag, which is under the
                // 150-pixel threshold, or after any CANCEL.
                animateTo(0.0f, 100, false, null);
            }
        } else {
            if (this.view == null) {
                this.view = view;
            }
            this.isTracking = true;
            // Raw screen coordinates keep the deltas steady even though the view itself moves
            // under the finger.
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
            this.originalX = this.view.getX();
        }
        return this.consumed;
    }

    /**
     * Animates X to originalX plus deltaX and, when fadeOut is set, alpha to 0. setListener
     * replaces the listener on the view's animator, so a null listener also drops one set by an
     * earlier call.
     */
    public final void animateTo(float deltaX, int duration, boolean fadeOut, SwipeAnimatorListener swipeAnimatorListener) {
        float f = this.originalX + deltaX;
        ViewPropertyAnimator x = this.view.animate().x(f);
        ViewPropertyAnimator withDuration = x.setDuration(duration);
        ViewPropertyAnimator listener = withDuration.setListener(swipeAnimatorListener);
        if (fadeOut) {
            listener.alpha(0.0f);
        }
        listener.start();
    }

    /**
     * Has no methods of its own; it only carries the callback object.
     */
    public interface SwipeDismissCallback {
    }
}
