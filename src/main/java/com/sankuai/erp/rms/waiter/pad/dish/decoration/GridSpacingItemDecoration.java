/*
 * Sets the spacing around each item in a grid RecyclerView. Every item gets zero top and left
 * offsets. The bottom offset depends on whether the item's view type is 1. Items of view type 2
 * also get a right offset, chosen by their column within the run of consecutive type-2 items; that
 * column is found on each call by walking backwards through the adapter's view types. Without an
 * adapter, only the right offset is set.
 */
package com.sankuai.erp.rms.waiter.pad.dish.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int bottomOffset;
    private int rightOffset;
    private int lastColumnRightOffset;
    private int headerBottomOffset;

    public GridSpacingItemDecoration() {
        // Defaults are four columns, dp_10 for the bottom and right gaps, dp_0 for the right gap
        // of the last column, and dp_5 below type-1 items.
        this(4, AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_10), AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_10),
                AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_0), AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_5));
    }


    public GridSpacingItemDecoration(int spanCount, int bottomOffset, int rightOffset, int lastColumnRightOffset, int headerBottomOffset) {
        this.spanCount = spanCount;
        this.bottomOffset = bottomOffset;
        this.rightOffset = rightOffset;
        this.lastColumnRightOffset = lastColumnRightOffset;
        this.headerBottomOffset = headerBottomOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        int column = 0;

        outRect.top = 0;

        outRect.left = 0;

        if (parent.getAdapter() != null) {

            int viewType = parent.getAdapter().getItemViewType(position);

            // Type-1 items take headerBottomOffset; every other type takes the regular
            // bottomOffset.
            if (viewType == 1) {
                outRect.bottom = headerBottomOffset;
            } else {
                outRect.bottom = bottomOffset;
            }

            if (viewType == 2) {

                // 向前数出当前条目在同类型连续条目中的序号，用于判断所在列
                while (position >= 0) {

                    if (position == 0 || parent.getAdapter().getItemViewType(position) != parent.getAdapter().getItemViewType(position - 1)) {
                        column++;
                        break;
                    }
                    column++;
                    position--;
                }

                // The loop adds one for the item itself and one for each earlier same-type
                // neighbour, so subtracting one gives a zero-based column. Example with a type-1
                // item at 0 and type-2 items from 1: position 5 counts 5 and becomes 4, and 4 % 4
                // = 0 gives rightOffset; position 4 counts 4 and becomes 3, and 3 % 4 = 3 gives
                // lastColumnRightOffset.
                if (column > 0) {
                    column--;

                    if (column % spanCount == spanCount - 1) {
                        outRect.right = lastColumnRightOffset;
                    } else {
                        outRect.right = rightOffset;
                    }
                }
            }
        } else {
            // Without an adapter, view types cannot be read, so every item gets the regular right
            // gap and no bottom offset is set.
            outRect.right = rightOffset;
        }
    }
}
