// Stand-in for the Tasks API's Task (renamed d.h.b.c.j.e_2): a result that completes later.
package d.h.b.c.j;

import android.app.Activity;

public abstract class e_2<TResult> {
    /** addOnCompleteListener: listener.a(task) runs on the main thread once the task is complete. */
    public abstract e_2<TResult> b(Activity activity, b_2 listener);

    /** addOnSuccessListener: listener.a(result) runs on the main thread when the task succeeds. */
    public abstract e_2<TResult> e(d_2 listener);
}
