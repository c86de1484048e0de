// Stand-in for the native templates' style (renamed d.h.b.a.a.a_2); a is the main background.
package d.h.b.a.a;

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    public ColorDrawable a;
}
