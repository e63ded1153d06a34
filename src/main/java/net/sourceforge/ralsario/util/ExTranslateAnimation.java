/*
 * A TranslateAnimation that also carries a View and two nullable Integer slots, which callers set
 * and read back from the animation object. All three constructors pass straight through to
 * TranslateAnimation.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class ExTranslateAnimation extends TranslateAnimation {
    View mView;
    /**
     * Both values stay null until set, and the getters return null rather than a default.
     */
    private Integer mValue = null;
    private Integer mValue2 =null;


    public View getView(){
        return mView;
    }
    public void setView(View view){
        mView =view;
    }
    public ExTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
    }

    public ExTranslateAnimation(int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue) {
        super(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
    }

    public ExTranslateAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(Integer v){
        this.mValue=v;
    }
    public Integer getValue(){
        return mValue;
    }

    public void setValue2(Integer v){
        this.mValue2=v;
    }
    public Integer getValue2(){
        return mValue2;
    }
}
