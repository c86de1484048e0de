/*
 * Dialog button handler that opens a chooser of apps able to handle a mailto address, with a
 * feedback subject filled in; which button was pressed is ignored.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.qualelia.worldtalk.MainActivity;

import java.util.Objects;

public final class FeedbackClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        // Throws NullPointerException at click time if the listener was built with a null
        // activity, before any intent is made.
        Objects.requireNonNull(activity);
        {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support");
            // createChooser shows a picker with the given title on every click, instead of using a
            // default app.
            activity.startActivity(Intent.createChooser(intent, "Send feedback or any types of queries"));
        }
    }

    public FeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
