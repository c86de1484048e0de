// Stand-in for Play Core's AppUpdateManager (renamed d.h.b.e.a.a.b_2). There is no store here:
// a() answers "no update available" unless a test has set storeAnswer.
package d.h.b.e.a.a;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import d.h.b.e.a.h.m;

public final class b_2 {
    /** Test hook: the update info the store answers with; null means no update (availability 1). */
    public static volatile a_2 storeAnswer;

    /** The update info, as a task. */
    public m<a_2> a() {
        a_2 answer = storeAnswer;
        m<a_2> task = new m<>();
        task.c(answer != null ? answer : new a_2(1, null, null));
        return task;
    }

    /**
     * Starts the store's update screen for a result with the given request code; false when the
     * update type is not allowed.
     */
    public boolean b(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent screen = info.j(c_2.c(type));
        if (screen == null) {
            return false;
        }
        activity.startActivityForResult(screen, requestCode);
        return true;
    }
}
