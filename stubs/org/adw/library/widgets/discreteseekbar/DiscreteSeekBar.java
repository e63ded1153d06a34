// Stand-in for DiscreteSeekBar of the org.adw.library.widgets.discreteseekbar library.
// This is a local stand-in: a simple drawn seek bar whose value runs over [min, max], where
// min may be negative. Every change of value, from code or from touch, is reported.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class DiscreteSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int min = 0;
    private int max = 100;
    private int value = 0;
    private OnProgressChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackHeight = 2 * density;
        trackPaint.setColor(0xFFBDBDBD);
        trackPaint.setStrokeWidth(trackHeight);
        activePaint.setColor(0xFF009688);
        activePaint.setStrokeWidth(trackHeight);
        setFocusable(true);
        setClickable(true);
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) {
            max = min;
        }
        updateValue(value, false);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        if (min > max) {
            min = max;
        }
        updateValue(value, false);
        invalidate();
    }

    public void setProgress(int progress) {
        updateValue(progress, false);
    }

    public int getProgress() {
        return value;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    // Clamps to [min, max]; when the value really changes, stores it, redraws and reports it.
    private void updateValue(int newValue, boolean fromUser) {
        if (newValue < min) {
            newValue = min;
        }
        if (newValue > max) {
            newValue = max;
        }
        if (newValue == value) {
            return;
        }
        value = newValue;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, value, fromUser);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private int valueAtX(float x) {
        float left = trackLeft();
        float width = trackRight() - left;
        if (width <= 0 || max == min) {
            return min;
        }
        float fraction = (x - left) / width;
        if (fraction < 0f) {
            fraction = 0f;
        }
        if (fraction > 1f) {
            fraction = 1f;
        }
        return min + Math.round(fraction * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (thumbRadius * 8) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float fraction = max == min ? 0f : (value - min) / (float) (max - min);
        float thumbX = left + fraction * (right - left);
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        canvas.drawLine(left, centerY, thumbX, centerY, activePaint);
        canvas.drawCircle(thumbX, centerY, isPressed() ? thumbRadius : thumbRadius * 0.75f, activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                invalidate();
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateValue(valueAtX(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateValue(valueAtX(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                updateValue(valueAtX(event.getX()), true);
                setPressed(false);
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
