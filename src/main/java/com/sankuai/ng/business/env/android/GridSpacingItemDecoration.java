/*
 * Adds evenly spaced gaps around items in a grid of spanCount columns. getItemOffsets splits the
 * horizontal spacing so every item gets the same total side inset. includeEdge decides whether the
 * outer borders and the top of the first row also get spacing.
 */
package com.sankuai.ng.business.env.android;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description item之间的间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Items with no adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the position alone, so the result only matches grids where each
        // item takes one span.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges, left plus right is always spacing; e.g. spanCount 4, spacing 8: column 0
            // gets 8/2 and column 1 gets 6/4, so the gap between them is 2+6=8.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            // Without edges, the outer sides get 0; e.g. spanCount 4, spacing 8: column 0 gets
            // 0/6, column 1 gets 2/4, and column 3 gets 6/0, so each inner gap is 8.
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // Only rows after the first get top spacing, so there is no gap above the first row.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
