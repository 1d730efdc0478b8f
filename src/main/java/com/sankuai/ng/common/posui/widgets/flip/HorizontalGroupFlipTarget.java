/*
 * Horizontal base target that judges scrollability from its first child's bounds, compared with
 * the container's scroll offset and padding, instead of the platform scroll checks. It reports
 * horizontal orientation.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 水平组滑动目标抽象。
 *
 * @param <V> 关联的可滚动ViewGroup
 */
abstract class HorizontalGroupFlipTarget<V extends ViewGroup> extends ScrollableFlipTarget<V> {

    public HorizontalGroupFlipTarget(V view, FlipButtonGroup buttonGroup, FlipListener flipListener) {
        super(view, buttonGroup, flipListener);
    }

    @Override
    protected boolean canScrollInDirection(int direction) {
        // An empty container cannot scroll in either direction.
        View contentView = view.getChildAt(0);
        if (contentView == null) {
            return false;
        }
        // direction大于0时：如果控件右边缘边界大于容器右边缘边界，那么包含该控件的容器可以向右滑动
        if (direction > 0) {
            // Example: width 500, no padding, child right edge at 1200. At scrollX 0 the test is
            // 1200 > 500, true; at scrollX 700 it is 500 > 500, false, so the end has been
            // reached.
            return (contentView.getRight() - view.getScrollX() + view.getPaddingRight() > view.getWidth());
        } else {
            // direction 小于0时：如果控件左边缘边界小于容器左边缘边界，那么包含该控件的容器可以向左滑动
            return (contentView.getLeft() - view.getScrollX() - view.getPaddingLeft() < 0);
        }
    }

    @Override
    public int getOrientation() {
        return LinearLayout.HORIZONTAL;
    }

}
