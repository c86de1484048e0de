package app.auth;

public class CallbackRunnable implements Runnable {
    public final d.g.a_2.b_2 result;
    public final d.g.d_2 target;

    public CallbackRunnable(d.g.d_2 target, d.g.a_2.b_2 result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void run() {
        // When a_2.b(this) returns true the callback is skipped. Any Throwable from target.b goes
        // to a_2.a instead of propagating to the running thread.
        if (com.facebook.internal.y.h.a_2.b(this)) {
            return;
        }
        try {
            this.target.b(this.result);
        } catch (Throwable e) {
            com.facebook.internal.y.h.a_2.a(e, this);
        }
    }
}
