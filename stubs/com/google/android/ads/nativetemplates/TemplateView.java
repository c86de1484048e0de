// Stand-in for the native-ad template view: styles.a becomes its background, the ad's headline
// its text.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.h.b.a.a.a_2;
import d.h.b.c.a.t.k;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
        if (styles.a != null) setBackground(styles.a);
    }

    public void setNativeAd(k ad) {
        // Only a headline is shown here; the real template also fills the icon, body and button.
        TextView headline = new TextView(getContext());
        headline.setText(ad.a);
        removeAllViews();
        addView(headline);
    }
}
