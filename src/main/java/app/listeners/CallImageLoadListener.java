/*
 * Success callback for a Google Play services task. It treats the result as a Uri and loads that
 * image with Glide into the call screen's avatar view, using the application context.
 */
package app.listeners;

import android.net.Uri;

import com.qualelia.worldtalk.CallActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CallImageLoadListener implements OnSuccessListener {

    public final CallActivity activity;

    public CallImageLoadListener(CallActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the result is not a Uri.
        Uri B_Image = (Uri) result;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
        requestManager.load(B_Image).into(activity.avatarImage);
    }
}
