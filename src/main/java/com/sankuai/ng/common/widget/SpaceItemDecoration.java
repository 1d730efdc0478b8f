/*
 * Sets grid spacing for RecyclerView items: for grid or staggered grid layouts it splits the
 * column gap between each item's left and right offsets and adds a top gap below the first row,
 * while other layout managers get no offsets.
 */
package com.sankuai.ng.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 通用RecycelListView的分割线
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    private int spanCount;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof android.support.v7.widget.GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = getSpanCount(layoutManager);
            int itemPosition = parent.getChildAdapterPosition(view);
            // Adapter position is unknown while an item's change is pending, so the layout
            // position is used instead.
            if (itemPosition == RecyclerView.NO_POSITION) {
                itemPosition = parent.getChildLayoutPosition(view);
            }
            int column = itemPosition % spanCount;
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                // Staggered items are not placed in position order, so the span the item really
                // sits in replaces the modulo guess.
                column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }

            // With spacing 30 and 3 columns, the left/right offsets are 0/20 for column 0, 10/10
            // for column 1 and 20/0 for column 2, so each neighbouring pair adds up to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (itemPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    private int getSpanCount(RecyclerView.LayoutManager layoutManager) {
        int spanCount = 0;
        // 列数
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
