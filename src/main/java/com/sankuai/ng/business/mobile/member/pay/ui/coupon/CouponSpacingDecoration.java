/*
 * Adds the dp_15 size, in pixels, to the left, right and bottom of every coupon card, and to the
 * top only when position is 0. Adjacent cards are therefore separated by a single spacing.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

public class CouponSpacingDecoration extends RecyclerView.ItemDecoration {
    private int itemSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Loaded lazily on first use and then cached.
        if (itemSpacing == 0) {
            itemSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.dp_15);
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = itemSpacing;
        } else {
            outRect.top = 0;
        }
        outRect.right = outRect.left = itemSpacing;
        outRect.bottom = itemSpacing;
    }
}
