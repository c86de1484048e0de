// Stand-in for Play Core's task executors (renamed d.h.b.e.a.h.c_2): a runs work on the main thread.
package d.h.b.e.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final Executor a = work -> new Handler(Looper.getMainLooper()).post(work);
}
