// Stand-in for a small loading dialog library (renamed c.a.a.c_2): a spinner and the builder's text.
package c.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class c_2 extends Dialog {

    /** Builder: a context, b background colour, c text and spinner colour, d corner radius (px), e text, f text size (sp). */
    public static class b_2 {
        public Context a;
        public int b = Color.WHITE;
        public int c = Color.DKGRAY;
        public int d;
        public String e;
        public int f = 16;

        public b_2(Context context) {
            this.a = context;
        }
    }

    private final b_2 builder;

    public c_2(b_2 builder, DialogInterface.OnCancelListener cancelListener) {
        super(builder.a);
        this.builder = builder;
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.b);
        background.setCornerRadius(builder.d);
        box.setBackground(background);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(builder.c));
        box.addView(spinner);

        TextView text = new TextView(context);
        text.setText(builder.e);
        text.setTextColor(builder.c);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.f);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);

        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
