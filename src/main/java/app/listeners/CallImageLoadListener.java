package app.listeners;

import android.net.Uri;

import com.qualelia.worldtalk.CallActivity;

public final class CallImageLoadListener implements d.h.b.c.j.d_2 {

    public final CallActivity activity;

    public CallImageLoadListener(CallActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        Uri B_Image = (Uri) result;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
        requestManager.load(B_Image).into(activity.avatarImage);
    }
}
