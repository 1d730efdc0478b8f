/*
 * Single-row horizontal layout manager for the one-line mode. Its measure pass sums item widths
 * until one no longer fits, sets overflowed for PagingFlowLayout's flip buttons and narrows the
 * list by the flip area's width. With hideLastItem on, it leaves the last item out of that sum and
 * records in lastPageOverflowed whether the rest fit; later measures use that value to stretch a
 * child to MATCH_PARENT. Page availability comes straight from the RecyclerView's horizontal
 * scrollability.
 */
package com.sankuai.ng.common.posui.widgets.paging;

import android.content.Context;
import android.support.annotation.Px;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PagingHorizontalLinearLayoutManager extends LinearLayoutManager implements IPagingLayoutHelper {

    private final RecyclerView recyclerView;
    private int flipContainerWidth;
    private int maxDisplayLines = 1;
    private boolean hideLastItem;
    /**
     * Starts true so that no child is stretched until a measure pass with hideLastItem on has
     * found that the other items fit; without hideLastItem it is never updated.
     */
    private boolean lastPageOverflowed = true;

    private boolean overflowed = false;


    public PagingHorizontalLinearLayoutManager(Context context, RecyclerView recyclerView) {
        super(context, HORIZONTAL, false);
        this.recyclerView = recyclerView;
    }

    @Override
    public void setHideLastItem(boolean hideLastItem) {
        this.hideLastItem = hideLastItem;
        y();
    }

    @Override
    public void setFlipContainerWidth(@Px int width) {
        flipContainerWidth = width;
        y();
    }
    @Override
    public boolean isFlipVisible() {
        return overflowed;
    }

    @Override
    public void setMaxDisplayLines(int maxLines) {
        if (maxLines != maxDisplayLines) {
            maxDisplayLines = maxLines;
            y();
        }
    }

    @Override
    public int getMaxDisplayLines() {
        return maxDisplayLines;
    }

    @Override
    public void scrollToNextPage() {
        int current = v();
        if (current != w()) {
            b(current, 0);
        } else {
            current ++;
            b(current, 0);
        }
    }

    @Override
    public int getLayoutOrientation() {
        return LinearLayout.HORIZONTAL;
    }

    @Override
    public void scrollToPrevPage() {
        // Moves back a full list width first; the first child then decides whether to call b(0, 0)
        // or to scroll further by n() of that child.
        recyclerView.scrollBy(-recyclerView.getWidth(), 0);
        View view = i(0);
        if (view != null) {
            if (d(view) == 0) {
                //已经到第一个了
                b(0, 0);
            } else {
                recyclerView.scrollBy(n(view), 0);
            }
        }
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public void a(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int itemCount = state.i();
        if (itemCount == 0) {
            super.a(recycler, state, widthSpec, heightSpec);
            this.overflowed = false;
            return;
        }

        int displayWidth = View.MeasureSpec.getSize(widthSpec);
        //可完全显示的item总宽度和，如果大于这个值则超出屏宽
        int fullDisplayWidth;
        //最大的一个item的高度
        int maxHeight = 0;
        //总计宽度
        int initWidth;
        //是否有item超出屏宽，超出的情况下需要用户翻页
        boolean itemOverflowed = false;

        // The running sum starts at zero when B() holds and at the horizontal padding otherwise;
        // an item overflows once the sum passes displayWidth.
        if (B()) {
            initWidth = 0;
        } else {
            initWidth = getPaddingLeft() + getPaddingRight();
        }
        fullDisplayWidth = initWidth;
        a(recycler);

        for (int i = 0; i < itemCount; i++) {
            // With width 300, no padding, widths 100, 100, 100, 50 and hideLastItem on, the sum
            // reaches 300 without passing it, so nothing overflows and lastPageOverflowed becomes
            // false. Without hideLastItem the sum reaches 350 > 300, which sets overflowed.
            if (hideLastItem && i == itemCount - 1) {
                //跳过最后一个
                break;
            }
            View view = recycler.c(i);
            b(view, 0, 0);

            int measuredHeight = m(view);
            int measuredWidth = l(view);
            maxHeight = Math.max(maxHeight, measuredHeight);
            fullDisplayWidth += measuredWidth;
            if (fullDisplayWidth > displayWidth) {
                itemOverflowed = true;
                break;
            }
            if (recycler.c().contains(recyclerView.b(view))) {
                addView(view, i);
            }
        }
        // Height is the tallest measured item plus vertical padding; the flip area's width is
        // taken off only on overflow.
        g(itemOverflowed ? displayWidth - flipContainerWidth : displayWidth, maxHeight + getPaddingTop() + getPaddingBottom());
        if (hideLastItem) {
            int lastIndex = itemCount - 1;
            if (lastIndex >=0 && lastIndex < itemCount) {
                //只有再显示最后一个非完整的时候才考虑隐藏最后一个的情况下
                if (itemOverflowed) {
                    lastPageOverflowed = true;
                } else {
                    lastPageOverflowed = false;
                }
            }
        }
        this.overflowed = itemOverflowed;
    }

    @Override
    public void a_(View child, int widthUsed, int heightUsed) {
        // Both measure overrides rewrite the child's LayoutParams width on every call, so any
        // width set elsewhere is replaced by MATCH_PARENT or WRAP_CONTENT. For a stretched child,
        // I() and J() are passed instead of the used space.
        boolean measureLastItemToFull = updateItemWidth(child);
        super.a_(child, measureLastItemToFull ? I() : widthUsed, measureLastItemToFull ? J() : heightUsed);
    }

    @Override
    public void b(View child, int widthUsed, int heightUsed) {
        boolean measureLastItemToFull = updateItemWidth(child);
        super.b(child, measureLastItemToFull ? I() : widthUsed, measureLastItemToFull ? J() : heightUsed);
    }

    /**
     * 不论处于哪一页，只要显示到最后一个，且最后一个宽度能完全显示的时候，宽度都应该撑满
     */
    private boolean updateItemWidth(View child) {
        if (hideLastItem && d(child) == N() - 1
                && !lastPageOverflowed) {
            child.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            return true;
        } else {
            child.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            return false;
        }
    }

    /**
     * Unlike the flow manager, both checks ask the RecyclerView whether it can scroll further left
     * or right.
     */
    @Override
    public boolean hasPreviousPage() {
        return recyclerView.canScrollHorizontally(-1);
    }

    @Override
    public boolean hasNextPage() {
        return recyclerView.canScrollHorizontally(1);
    }
}
