/*
 * Flip target that never scrolls: both checks return false, the scroll calls and listener hooks do
 * nothing, and it reports vertical orientation while still exposing the wrapped view. The factory
 * returns it when flipping is switched off or the view type has no dedicated target, so callers
 * can handle every view the same way.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 空的滑动目标
 */
class NoOpFlipTarget implements FlipTarget<View> {

    private final View view;

    NoOpFlipTarget(View view) {
        this.view = view;
    }

    @Override
    public void scrollPrev() {
    }

    @Override
    public void scrollNext() {
    }

    @Override
    public boolean canScrollPrev() {
        return false;
    }

    @Override
    public boolean canScrollNext() {
        return false;
    }

    @Override
    public int getOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    public @NonNull View getView() {
        return view;
    }

    @Override
    public void attachListeners() {
    }

    @Override
    public void detachListeners() {
    }
}
