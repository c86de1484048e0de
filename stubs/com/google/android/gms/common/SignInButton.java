// Stand-in for Google Play services' SignInButton: a plain button showing "Sign in".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(0);
    }

    /** 0 standard, 1 wide, 2 icon only. */
    public void setSize(int size) {
        setText(size == 1 ? "Sign in with Google" : size == 2 ? "G" : "Sign in");
    }
}
