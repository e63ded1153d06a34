// Stand-in for the CircleButton widget of the at.markushi.ui library (a round image button): a
// plain ImageView; the layouts give it its round background.
package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
