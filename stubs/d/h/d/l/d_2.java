// Stand-in for the Firebase Realtime Database's DatabaseReference (renamed d.h.d.l.d_2):
// a path into g_2's in-process tree; answers are posted to the main thread.
package d.h.d.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class d_2 {
    private final List<String> path;

    d_2(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    /** The reference at a child path ("a" or "a/b/c"). */
    public d_2 b(String child) {
        return new d_2(join(path, child));
    }

    /** One read of the value here, answered on the main thread. */
    public void a(o listener) {
        d.h.d.l.a_2 snapshot = new d.h.d.l.a_2(g_2.get(path));
        post(() -> listener.b(snapshot));
    }

    /** updateChildren: applies the values now, then tells the listener on the main thread. */
    public void d(Map<String, Object> values, d_2.a_2 listener) {
        g_2.update(path, values);
        if (listener != null) {
            post(() -> listener.a(null, this));
        }
    }

    static List<String> join(List<String> base, String child) {
        List<String> out = new ArrayList<>(base);
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** CompletionListener: error is null on success. */
    public interface a_2 {
        void a(b_2 error, d_2 ref);
    }
}
