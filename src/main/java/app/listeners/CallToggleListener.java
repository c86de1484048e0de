/*
 * Whenever a bound toggle changes, the call setting is saved as the string On or Off under the
 * Paper key Call. The single stateless INSTANCE can serve every toggle.
 */
package app.listeners;

import android.widget.CompoundButton;

import io.paperdb.Paper;

// Saves call preference when the toggle changes.
public final class CallToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final CallToggleListener INSTANCE = new CallToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's own state is read instead of the isChecked argument, and the two agree when
        // the framework makes the call.
        if (buttonView.isChecked()) {
            Paper.book().write("Call", "On");
        } else {
            Paper.book().write("Call", "Off");
        }
    }
}
