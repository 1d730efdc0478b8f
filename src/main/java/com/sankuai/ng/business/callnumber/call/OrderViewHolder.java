/*
 * 叫号订单的一行：取餐号、下单时间与菜品
 */
package com.sankuai.ng.business.callnumber.call;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.util.CallViewUtils;
import com.sankuai.ng.commonutils.DateUtils;

/**
 * Used outside a RecyclerView as well: the detail dialog binds its whole dialog view through this
 * class, so that layout must carry the same three view ids.
 */
public class OrderViewHolder extends RecyclerView.ViewHolder {

    protected TextView pickupNoView;
    protected TextView timeView;
    protected TextView goodsView;

    public OrderViewHolder(View itemView) {
        super(itemView);
        pickupNoView = itemView.findViewById(R.id.cfn_order_item_pickup_no);
        timeView = itemView.findViewById(R.id.cfn_order_item_time);
        goodsView = itemView.findViewById(R.id.cfn_order_item_goods);
    }

    public void bind(CNOrder order) {
        // Keeping the order as the row's tag lets code that holds only the row view read back the
        // order bound to it.
        itemView.setTag(order);
        pickupNoView.setText(order.getPickupNo());
        // A null order time shows as empty text rather than a formatted date.
        timeView.setText(order.getOrderTime() == null ? "" : DateUtils.formatDateTime(order.getOrderTime()));
        goodsView.setText(CallViewUtils.goodsText(order));
    }
}
