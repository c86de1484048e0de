// Stand-in for Play Core's AppUpdateInfo (renamed d.h.b.e.a.a.a_2): availability (1 none,
// 2 available) and, per allowed update type, the Intent of the store's update screen.
package d.h.b.e.a.a;

import android.content.Intent;

public final class a_2 {
    private final int availability;
    private final Intent immediate;
    private final Intent flexible;

    public a_2(int availability, Intent immediateScreen, Intent flexibleScreen) {
        this.availability = availability;
        this.immediate = immediateScreen;
        this.flexible = flexibleScreen;
    }

    /** updateAvailability. */
    public int o() {
        return availability;
    }

    /** The screen for the options' update type (1 immediate, 0 flexible), or null if not allowed. */
    public Intent j(c_2 options) {
        return options.a == 1 ? immediate : options.a == 0 ? flexible : null;
    }
}
