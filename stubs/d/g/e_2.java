// Stand-in for the Facebook SDK's settings class (renamed d.g.e_2): i is the application context, set by
// whoever initialises the SDK (a test may set it).
package d.g;

import android.content.Context;

public final class e_2 {
    public static volatile Context i;
}
