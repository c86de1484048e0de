package app.alert.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.alert.swipe.ButtonTouchListener;

public class CenteredBoldTextView extends AppCompatTextView {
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
