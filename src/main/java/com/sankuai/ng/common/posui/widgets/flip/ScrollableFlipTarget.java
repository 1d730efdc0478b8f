/*
 * Base for flip targets backed by a scrollable View. It decides whether paging back or forward is
 * possible, works out how far one page is, and keeps a FlipListener informed. The constructor
 * hooks the view's attach state, so global-layout and scroll-changed listeners on its
 * ViewTreeObserver are added on attach and removed on detach. Each of those callbacks calls
 * refreshFlipState on the listener. Subclasses supply getOrientation and the scroll actions, and
 * may replace canScrollInDirection.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * 可滚动组件的滑动目标抽象。
 *
 * @param <V> 关联的可滚动View
 */
abstract class ScrollableFlipTarget<V extends View> implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, FlipTarget<V> {

    // 关联的可滚动View
    protected V view;

    protected FlipButtonGroup buttonGroup;

    /**
     * May be null; both callbacks then do nothing.
     */
    private final FlipListener listener;

    public ScrollableFlipTarget(V view, FlipButtonGroup buttonGroup, FlipListener listener) {
        this.view = view;
        this.buttonGroup = buttonGroup;
        this.listener = listener;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                attachListeners();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                detachListeners();
            }
        });
    }

    /**
     * 获取一段滚动的合适长度
     *
     * <p>
     * 比如每次滚动一个item，一个屏幕等
     *
     * @return 长度
     */
    protected int getScrollExtent() {
        // One page is the visible size minus padding. Example: a vertical view 600 px high with 20
        // px top and bottom padding pages by 560 px.
        int extent;
        if (getOrientation() == LinearLayout.VERTICAL) {
            // 动态获取一屏高度
            extent = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        } else {
            // 动态获取一屏宽度
            extent = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }
        return extent;
    }

    @Override
    public boolean canScrollPrev() {
        return canScrollIfShown(-1);
    }

    @Override
    public boolean canScrollNext() {
        return canScrollIfShown(1);
    }

    /**
     * -1 means prev and 1 means next. A hidden view, or one with zero width or height, reports no
     * scrolling in either direction, so the buttons stay disabled until it has real bounds.
     */
    private boolean canScrollIfShown(int direction) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        } else {
            return canScrollInDirection(direction);
        }
    }

    /**
     * 是否可以向指定方向滚动
     *
     * @param direction 方向
     * @return true表示可以滚动
     */
    protected boolean canScrollInDirection(int direction) {
        // The direction is passed straight to the platform check for the orientation the subclass
        // reports.
        if (getOrientation() == LinearLayout.VERTICAL) {
            return view.canScrollVertically(direction);
        } else {
            return view.canScrollHorizontally(direction);
        }
    }

    @Override
    public @NonNull V getView() {
        return view;
    }


    @Override
    public void attachListeners() {
        if (view != null) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(this);
            vto.addOnScrollChangedListener(this);
        }
    }

    @Override
    public void detachListeners() {
        if (view != null) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(this);
            vto.removeOnScrollChangedListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (listener != null) {
            listener.refreshFlipState();
        }
    }

    @Override
    public void onScrollChanged() {
        if (listener != null) {
            listener.refreshFlipState();
        }
    }
}
