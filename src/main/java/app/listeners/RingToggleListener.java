/*
 * Saves the ring setting as On or Off under the Paper key Ring on each change of any toggle it is
 * set on, through the shared, stateless INSTANCE.
 */
package app.listeners;

import android.widget.CompoundButton;

import io.paperdb.Paper;

// Saves sound preference when the toggle changes.
public final class RingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final RingToggleListener INSTANCE = new RingToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is read from the button itself, and the isChecked argument goes unused.
        if (buttonView.isChecked()) {
            Paper.book().write("Ring", "On");
        } else {
            Paper.book().write("Ring", "Off");
        }
    }
}
