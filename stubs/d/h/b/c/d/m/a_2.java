// Stand-in for Google Play services' Logger (renamed d.h.b.c.d.m.a_2): debug lines under a tag.
package d.h.b.c.d.m;

import android.util.Log;

public final class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
