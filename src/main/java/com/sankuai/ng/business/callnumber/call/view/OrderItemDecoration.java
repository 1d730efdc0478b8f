/*
 * 叫号订单列表的行间距
 */
package com.sankuai.ng.business.callnumber.call.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

public class OrderItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so every row, the last one included, gets the same gap
        // below it and none above.
        outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.xn4);
    }
}
