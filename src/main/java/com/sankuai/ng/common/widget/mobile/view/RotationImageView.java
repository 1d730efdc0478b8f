/*
 * Spins its image about its centre without end while it is shown. One ObjectAnimator drives the
 * ROTATION property linearly from 0° to 360° and repeats forever. Attaching, or a change to
 * VISIBLE, starts it, and detaching or any other visibility cancels it. onLayout keeps the pivot
 * at the centre as the size changes.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 可无限旋转的View
 */
public class RotationImageView extends AppCompatImageView {

    /**
     * Milliseconds per full turn when rotation_time is not set.
     */
    private static final int DEFAULT_DURATION = 700;

    private int duration = DEFAULT_DURATION;

    private ObjectAnimator rotateAnimator = new ObjectAnimator();

    public RotationImageView(Context context) {
        super(context);
        setupAnimator();
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads rotation_time; the single-argument one keeps the 700 ms
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.rotation_time});
        duration = typedArray.getInteger(0, DEFAULT_DURATION);
        typedArray.recycle();
        setupAnimator();
    }

    /**
     * setDuration reads duration here only, so duration must be final before this call; nothing
     * updates the animator afterwards.
     */
    private void setupAnimator() {
        rotateAnimator.setFloatValues(0, 360f);
        rotateAnimator.setTarget(this);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setProperty(View.ROTATION);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(duration);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (rotateAnimator == null) {
            // Called from the base constructor before the field is initialised.
            return;
        }
        // Covers visibility changes of this view and of its ancestors.
        if (visibility != VISIBLE) {
            rotateAnimator.cancel();
        } else {
            startAnimation();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE) {
            rotateAnimator.cancel();
        } else {
            startAnimation();
        }
    }

    /**
     * Cancelling first makes each call begin a fresh turn from 0°.
     */
    private void startAnimation() {
        rotateAnimator.cancel();
        rotateAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotateAnimator.cancel();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Half the width and height, for example a pivot at (24, 24) for a 48×48 view.
        setPivotX(getWidth() >> 1);
        setPivotY(getHeight() >> 1);
    }
}
