// Stand-in for AVLoadingIndicatorView of the com.wang.avi library (an animated loading indicator).
// This is a local stand-in: a plain, empty placeholder view with no animation.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
