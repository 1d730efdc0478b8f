/*
 * A TextView whose text can be replaced with a short scale pulse. Every constructor calls
 * initAnimator, which binds the animator to this view through VibrationProperty. setVibration then
 * replays that animation when the text actually changes.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Property;

import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 文字变化时可播放缩放动画的TextView
 */
public class VibrationTextView extends android.support.v7.widget.AppCompatTextView {
    public VibrationTextView(Context context) {
        super(context);
        initAnimator();
    }

    public VibrationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAnimator();
    }

    public VibrationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAnimator();
    }

    private static final int DURATION = 250;

    /**
     * Keyframes: shrink to 0.8, overshoot to 1.1, then settle at 1.0.
     */
    private float[] scaleValues = {0.8f, 1.1f, 1.0f};

    private ObjectAnimator animator = new ObjectAnimator();

    private VibrationProperty scaleProperty = new VibrationProperty();

    /**
     * Field initializers run after super() and before the constructor body, so animator and
     * scaleProperty already exist here.
     */
    private void initAnimator() {
        animator.setFloatValues(scaleValues);
        animator.setDuration(DURATION);
        animator.setProperty(this.scaleProperty);
        animator.setTarget(this);
    }

    public final void setVibration(CharSequence text, boolean animate) {

        // When the text equals the current text under StringUtils2.isEqual, nothing is set or
        // animated.
        if (!StringUtils2.isEqual(text, getText())) {
            setText(text);
            // Only a laid-out view with a size is animated. The pivot goes to the centre, and
            // cancel makes a rapid change restart from the first keyframe.
            if (animate && (getWidth() > 0 || getHeight() > 0)) {
                setPivotX(getWidth() >> 1);
                setPivotY(getHeight() >> 1);
                animator.cancel();
                animator.start();
            }
        }
    }


    /**
     * Each animated value is applied to both scaleX and scaleY.
     */
    private class VibrationProperty extends Property<VibrationTextView, Float> {

        public VibrationProperty() {
            super(Float.class, "VibrationProperty");
        }

        @Override
        public Float get(VibrationTextView object) {
            return null;
        }

        @Override
        public void set(VibrationTextView object, Float value) {
            object.setScaleX(value);
            object.setScaleY(value);
        }
    }
}
