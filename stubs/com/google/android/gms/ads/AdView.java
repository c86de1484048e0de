// Stand-in for AdMob's banner AdView: an empty view; a(request) loads nothing (no listener is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.h.b.c.a.d_2;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // loadAd(request): no content is fetched.
    public void a(d_2 request) {
    }
}
