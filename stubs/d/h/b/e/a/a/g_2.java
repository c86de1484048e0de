// Stand-in for Play Core's app-update module (renamed d.h.b.e.a.a.g_2): a() provides the manager.
package d.h.b.e.a.a;

import android.content.Context;

public final class g_2 {
    public g_2(Context context) {
    }

    /** The update manager. */
    public b_2 a() {
        return new b_2();
    }
}
