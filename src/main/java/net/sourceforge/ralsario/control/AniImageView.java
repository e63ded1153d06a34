/*
 * Image view that plays a frame animation taken from its own background. addAniRes collects
 * resource ids. start makes the first collected id the background and starts it as an
 * AnimationDrawable. stop halts the drawable captured by the most recent start.
 */
package net.sourceforge.ralsario.control;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class AniImageView extends AppCompatImageView {

    AnimationDrawable animationDrawable;

    List<Integer> resIds = null;

    public AniImageView(Context context) {
        super(context);
    }

    public AniImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AniImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addAniRes(int resId) {
        if (resIds == null) {
            resIds = new ArrayList<>();
        }

        resIds.add(resId);
    }

    public void start() {
        // Only the first id is read, and later ids are stored but unused here. With no ids,
        // whatever background is already set is used.
        if (resIds != null && resIds.size() > 0) {
            setBackgroundResource(resIds.get(0));
        }

        // The cast throws ClassCastException if the background is some other drawable type. A null
        // background leaves animationDrawable null, so nothing starts.
        animationDrawable = (AnimationDrawable) getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void stop() {
        // Before any start, or after a start that found no background, this does nothing.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }
}
