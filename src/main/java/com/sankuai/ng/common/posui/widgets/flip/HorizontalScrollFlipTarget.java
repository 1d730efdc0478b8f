/*
 * Pages a HorizontalScrollView left or right by one visible width minus padding, using an animated
 * scroll; the scroll checks come from the horizontal group base.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView的滑动目标
 */
class HorizontalScrollFlipTarget extends HorizontalGroupFlipTarget<HorizontalScrollView> {

    public HorizontalScrollFlipTarget(HorizontalScrollView view, FlipButtonGroup buttonGroup, FlipListener flipListener) {
        super(view, buttonGroup, flipListener);
    }

    @Override
    public void scrollPrev() {
        view.smoothScrollBy(-getScrollExtent(), 0);
    }

    @Override
    public void scrollNext() {
        view.smoothScrollBy(getScrollExtent(), 0);
    }
}
