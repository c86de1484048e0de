// Stand-in for CFAlertDialog (com.crowdfire.cfalertdialog): a dialog with a title, a message and action
// buttons, shown as an alert or a bottom sheet; its views are built in code on the app's app.alert classes.
package com.crowdfire.cfalertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.alert.ActionButtonClickListener;
import app.alert.AutoDismissAnimationListener;
import app.alert.DelayedShowAnimationListener;
import app.alert.DismissOnClickListener;
import app.alert.SwipeDismissCallbackAdapter;
import app.alert.swipe.SwipeDismissTouchListener;
import app.alert.view.CenteredBoldTextView;

/**
 * Builds the whole dialog in code from the builder f: a half-transparent full-screen root that
 * dismisses on an outside tap, and a white card with title, message and one button per action.
 * onStart slides or fades the card in, and dismiss plays the exit animation before d closes the
 * window.
 */
public class CFAlertDialog extends Dialog {

    /**
     * Only ALERT and BOTTOM_SHEET exist here, while the CFAlertDialog library also offers a
     * NOTIFICATION style.
     */
    public enum CFAlertStyle { ALERT, BOTTOM_SHEET }

    /**
     * The library also has a DEFAULT action style. Here every style but POSITIVE gets the
     * red-on-grey negative colours.
     */
    public enum CFAlertActionStyle { NEGATIVE, POSITIVE }

    /**
     * The library also offers START and CENTER alignments. Here every alignment but END gives a
     * full-width button.
     */
    public enum CFAlertActionAlignment { END, JUSTIFIED }

    /** Builder: a context, f message, g title, i theme (0 = default), j text gravity, m style,
     *  p actions, q cancelable (outside tap, swipe, back), s auto-dismiss delay in ms (0 = none). */
    public static class b_2 {
        public Context a;
        public CharSequence f;
        public CharSequence g;
        public int i;
        public int j;
        public CFAlertStyle m = CFAlertStyle.ALERT;
        public List<a_2> p = new ArrayList<>();
        public boolean q = true;
        public long s;

        public b_2(Context context) {
            this.a = context;
        }
    }

    /** Action button: a text, b text colour, c listener, d background colour (-1 = the style's colour), e style, f alignment. */
    public static class a_2 {
        public String a;
        public int b;
        public DialogInterface.OnClickListener c;
        public int d;
        public CFAlertActionStyle e;
        public CFAlertActionAlignment f;

        public a_2(Context context, String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                   CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            this.a = text;
            this.b = textColor;
            this.d = backgroundColor;
            this.e = style;
            this.f = alignment;
            this.c = listener;
        }
    }

    /** The builder; callers set it before show(). */
    public b_2 f;
    /** The card holding title, message and buttons. */
    public View g;
    private boolean dismissing;

    public CFAlertDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        setOnCancelListener(cancelListener);
    }

    public CFAlertDialog(Context context, int theme, DialogInterface.OnCancelListener cancelListener) {
        super(context, theme);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        boolean sheet = f.m == CFAlertStyle.BOTTOM_SHEET;

        LinearLayout root = new LinearLayout(context);
        root.setGravity(sheet ? Gravity.BOTTOM : Gravity.CENTER);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new DismissOnClickListener(this));

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setClickable(true); // taps on the card do not reach the root
        card.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float r = dp(8);
        background.setCornerRadii(sheet ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        card.setBackground(background);
        addText(card, f.g, 20, true);
        addText(card, f.f, 16, false);
        for (a_2 action : f.p) {
            addButton(card, action);
        }
        card.setOnTouchListener(new SwipeDismissTouchListener(card, f.q, new SwipeDismissCallbackAdapter(this)));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!sheet) {
            params.setMargins(dp(24), dp(24), dp(24), dp(24));
        }
        root.addView(card, params);
        g = card;

        setContentView(root);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(f.q);
    }

    private void addText(LinearLayout card, CharSequence text, int sizeSp, boolean bold) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(bold ? Color.BLACK : Color.DKGRAY);
        if (bold) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        view.setGravity(f.j);
        view.setPadding(0, 0, 0, dp(10));
        card.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addButton(LinearLayout card, a_2 action) {
        boolean positive = action.e == CFAlertActionStyle.POSITIVE;
        CenteredBoldTextView button = new CenteredBoldTextView(getContext(), null, android.R.attr.textViewStyle);
        button.setText(action.a);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(action.b != -1 ? action.b : positive ? Color.WHITE : 0xFFE53935);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(action.d != -1 ? action.d : positive ? 0xFF2196F3 : 0xFFEEEEEE);
        shape.setCornerRadius(dp(6));
        button.setBackground(shape);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setOnClickListener(new ActionButtonClickListener(this, action));
        boolean justified = action.f != CFAlertActionAlignment.END;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                justified ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = justified ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        params.topMargin = dp(10);
        card.addView(button, params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private Animation animation(boolean enter) {
        Animation animation;
        if (f.m == CFAlertStyle.BOTTOM_SHEET) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, enter ? 1f : 0f, Animation.RELATIVE_TO_SELF, enter ? 0f : 1f);
            animation.setDuration(250);
        } else {
            animation = AnimationUtils.loadAnimation(getContext(), enter ? android.R.anim.fade_in : android.R.anim.fade_out);
        }
        return animation;
    }

    /** Plays the enter animation; the buttons are enabled when it ends. */
    @Override
    protected void onStart() {
        super.onStart();
        dismissing = false;
        g.setTranslationX(0f);
        g.setAlpha(1f);
        m(g, false);
        Animation enter = animation(true);
        enter.setAnimationListener(new AutoDismissAnimationListener(this));
        g.startAnimation(enter);
    }

    /** Plays the exit animation; its end calls d, which closes the window. */
    @Override
    public void dismiss() {
        if (g == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        m(g, false);
        Animation exit = animation(false);
        exit.setFillAfter(true);
        exit.setAnimationListener(new DelayedShowAnimationListener(this));
        g.startAnimation(exit);
    }

    private void closeWindow() {
        dismissing = true;
        super.dismiss();
    }

    /** Enables or disables a view and everything inside it. */
    public void m(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                m(group.getChildAt(i), enabled);
            }
        }
    }

    /** Ends a dismiss after the exit animation. */
    public static void d(CFAlertDialog dialog) {
        dialog.closeWindow();
    }

    /** Ends a dismiss after the card was swiped away. */
    public static void c(CFAlertDialog dialog) {
        dialog.closeWindow();
    }
}
