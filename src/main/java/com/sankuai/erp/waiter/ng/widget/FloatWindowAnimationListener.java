/*
 * Relays each update of a ValueAnimator to the given FloatWindow.DragTouchListener, passing the
 * animator through unchanged so the callback handles every animation frame.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.animation.ValueAnimator;

public final class FloatWindowAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final FloatWindow.DragTouchListener callback;

    public FloatWindowAnimationListener(FloatWindow.DragTouchListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        callback.onAnimationUpdate(animation);
    }
}
