/*
 * Shows a remaining time as seconds with one decimal. After start() it polls
 * GifMakerDirect.instance().getRemainTime() every 100 ms through its handler and stops polling
 * once that time reaches zero.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownTextView extends AppCompatTextView {
    float value = 0;
    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(float value) {
        this.value = value;
        // The value is taken as milliseconds, so setValue(1500) shows "1.5".
        setText(String.format("%.1f", value/1000));
    }

    public void start() {
        handler.sendEmptyMessageDelayed(0, 100);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            value = GifMakerDirect.instance().getRemainTime();
            // A negative remaining time is clamped to zero, so the display never goes negative and
            // the next check ends the polling.
            if (value < 0) {
                value = 0;
            }
            setText(String.format("%.1f", value/1000));

            // Each message schedules the next one, so the loop runs until zero. Calling start()
            // again while it runs adds a second chain of messages.
            if (value > 0) {
                sendEmptyMessageDelayed(0, 100);
            } else {
                removeMessages(0);
            }
        }
    };
}
