package app.listeners;

import android.util.Log;

public final class JoinChannelRunnable implements Runnable {
    public final int uid;

    @Override
    public final void run() {
        int uid = this.uid;
        // uid is reported as an unsigned 32-bit value
        Log.i("agora", "Join channel success, uid: " + (uid & 0xFFFFFFFFL));
    }

    public JoinChannelRunnable(int uid) {
        this.uid = uid;
    }
}
