package app.alert.view;

import android.content.Context;
import android.util.AttributeSet;

import b.b.i.f_2;

import app.alert.swipe.ButtonTouchListener;

public class CenteredBoldTextView extends f_2 {
	public CenteredBoldTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, null, defStyleAttr);
		setup();
	}

	public void setup() {
		setGravity(17);
		setOnTouchListener(new ButtonTouchListener());
		setTypeface(getTypeface(), 1);
	}
}
