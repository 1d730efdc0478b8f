/*
 * Pages a NestedScrollView up or down by one visible height minus padding; orientation and scroll
 * checks are inherited.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.support.v4.widget.NestedScrollView;

/**
 * NestedScrollView的滑动目标
 */
class NestedScrollFlipTarget extends VerticalScrollFlipTarget<NestedScrollView> {

    public NestedScrollFlipTarget(NestedScrollView view, FlipButtonGroup buttonGroup, FlipListener listener) {
        super(view, buttonGroup, listener);
    }

    @Override
    public void scrollPrev() {
        // A zero-velocity fling is started first, replacing whatever motion the view's scroller
        // had, before the page-sized smooth scroll.
        view.fling(0);
        view.smoothScrollBy(0, -getScrollExtent());
    }

    @Override
    public void scrollNext() {
        view.fling(0);
        view.smoothScrollBy(0, getScrollExtent());
    }
}
