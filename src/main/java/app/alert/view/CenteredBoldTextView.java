/*
 * Text view that centres its text, draws it bold and handles touches with a ButtonTouchListener.
 */
package app.alert.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.alert.swipe.ButtonTouchListener;

public class CenteredBoldTextView extends AppCompatTextView {
	public CenteredBoldTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		// null is passed instead of attributeSet, so XML attributes do not reach the superclass;
		// only defStyleAttr applies.
		super(context, null, defStyleAttr);
		setup();
	}

	public void setup() {
		setGravity(Gravity.CENTER);
		setOnTouchListener(new ButtonTouchListener());
		setTypeface(getTypeface(), Typeface.BOLD);
	}
}
