// Stand-in for flagkit's FlagImageView: instead of a flag image it shows the two-letter country code on a
// plain grey rectangle.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FlagImageView extends AppCompatImageView {
    public String countryCode;

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any string is drawn as text, so an unknown or null code still shows a grey box, where the
     * library looks up a flag image for the code.
     */
    public void setCountryCode(String code) {
        countryCode = code;
        setImageDrawable(new CodeDrawable(code == null ? "" : code.toUpperCase(java.util.Locale.ROOT)));
    }

    /** A solid rectangle with the code written in its middle. */
    static final class CodeDrawable extends Drawable {
        private final String text;
        private final Paint fill = new Paint();
        private final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);

        CodeDrawable(String text) {
            this.text = text;
            fill.setColor(Color.LTGRAY);
            ink.setColor(Color.DKGRAY);
            ink.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawRect(b, fill);
            ink.setTextSize(b.height() * 0.5f);
            float y = b.exactCenterY() - (ink.descent() + ink.ascent()) / 2;
            canvas.drawText(text, b.exactCenterX(), y, ink);
        }

        @Override
        public int getIntrinsicWidth() {
            return 64;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
            ink.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            fill.setColorFilter(filter);
            ink.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return fill.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
        }
    }
}
