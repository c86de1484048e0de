package app.listeners;

import android.graphics.drawable.Drawable;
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
        d.c.a.g_2 requestManager = d.c.a.b_2.d(activity.getApplicationContext());
        new d.c.a.f_2(requestManager.d_4, requestManager, Drawable.class, requestManager.e).x(B_Image).w(activity.avatarImage);
    }
}
