/*
 * Saves the vibration setting as On or Off under the Paper key Vib on each change. The stateless
 * INSTANCE can be shared by any number of toggles.
 */
package app.listeners;

import android.widget.CompoundButton;

import io.paperdb.Paper;

// Saves vibration preference when the toggle changes.
public final class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final VibrationToggleListener INSTANCE = new VibrationToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's own state decides the value, as in the ring and call toggles.
        if (buttonView.isChecked()) {
            Paper.book().write("Vib", "On");
        } else {
            Paper.book().write("Vib", "Off");
        }
    }
}
