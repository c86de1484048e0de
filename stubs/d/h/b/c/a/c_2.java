// Stand-in for AdMob's AdLoader (renamed d.h.b.c.a.c_2): a the context, b the built loader.
package d.h.b.c.a;

import android.content.Context;

import d.h.b.c.g.a.vi2;

public class c_2 {
    public final Context a;
    public final vi2 b;

    public c_2(Context context, vi2 loader) {
        this.a = context;
        this.b = loader;
    }
}
