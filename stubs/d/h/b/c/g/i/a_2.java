// Stand-in for Play Billing's logger (renamed d.h.b.c.g.i.a_2): a() logs information, b() a warning.
package d.h.b.c.g.i;

import android.util.Log;

public final class a_2 {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
