/*
 * Dialog button handler that shares an install invitation. It builds a plain-text ACTION_SEND
 * intent with a title and message body.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.qualelia.worldtalk.MainActivity;

public final class MainShareDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainShareDialogListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // will open app for user to choose
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String title = "WorldTalk";
        String shareBody = "Hi,\nInstall WorldTalk and CONNECT TO THE WORLD IN A SINGLE TAP.\nhttps://play.google.com/store/apps/details?id=com.qualelia.worldtalk";
        sendIntent.putExtra(Intent.EXTRA_TITLE, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show its app picker every time, even if the user has a
        // default app for sending text.
        activity.startActivity(Intent.createChooser(sendIntent, "WorldTalk"));
    }
}
