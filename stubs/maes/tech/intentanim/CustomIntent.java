// Stand-in for CustomIntent, a screen-transition library: applies the named transition with
// Android's own animations after startActivity/finish.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public final class CustomIntent {
    public static void customType(Context context, String type) {
        if (!(context instanceof Activity) || type == null) {
            return;
        }
        Activity activity = (Activity) context;
        switch (type) {
            case "left-to-right":
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case "right-to-left":
                // Android has no slide-in-from-right of its own: the new screen fades in over the old one.
                activity.overridePendingTransition(android.R.anim.fade_in, 0);
                break;
            case "fadein-to-fadeout":
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }
}
