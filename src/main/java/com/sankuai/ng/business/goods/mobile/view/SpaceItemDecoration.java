/*
 * 列表条目四周的固定间距：每个条目的左、上、右、下各留给定的像素。
 */
package com.sankuai.ng.business.goods.mobile.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView calls getItemOffsets for each child during layout and the same four values apply to
 * every item, so two stacked items end up separated by the sum of their facing sides: bottom 8
 * plus top 8 gives 16 px.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView reads outRect after this returns, so filling it in is what adds the space.
        // The view and position are not consulted, so the first and last items get the same insets
        // as the rest.
        outRect.set(left, top, right, bottom);
    }
}
