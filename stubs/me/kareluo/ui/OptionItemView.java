// Stand-in for OptionItemView of the me.kareluo.ui library (a menu option row).
// This is a local stand-in: a plain TextView.
package me.kareluo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OptionItemView extends TextView {

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
