/*
 * Receives a Uri from a successful Play services task and has Glide load it into CallActivity's
 * callerImage.
 */
package app.listeners;

import android.net.Uri;

import com.qualelia.worldtalk.CallActivity;
import com.google.android.gms.tasks.OnSuccessListener;

// Updates the caller's profile image when a URI is received.
public final class ImageUriListener implements OnSuccessListener {
    public final CallActivity activity;

    public ImageUriListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        CallActivity activity = this.activity;
        Uri uri = (Uri) result;
        // Glide is bound to the application context rather than the activity, so the request
        // follows the application's lifecycle, not this screen's.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
        requestManager.load(uri).into(activity.callerImage);
    }
}
