/*
 * Order-info row of the pad order detail. createOrderInfoHolder inflates its layout without
 * attaching it, and the constructor points the base class's people and time views at this layout's
 * widgets, leaving the binding to the mobile OrderInfoHolder.
 */
package com.sankuai.ng.business.shoppingcart.pad.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;

public class OrderInfoHolder extends com.sankuai.ng.business.shoppingcart.mobile.order.holder.OrderInfoHolder {
    /**
     * Protected so subclasses can reuse this view lookup with a layout that has the same ids.
     */
    protected OrderInfoHolder(@NonNull View itemView) {
        super(itemView);
        orderPeopleView = itemView.findViewById(R.id.tv_person_info);
        orderTimeView = itemView.findViewById(R.id.tv_time_info);
    }

    public static OrderInfoHolder createOrderInfoHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shopping_pad_order_detail_order_info_item, parent, false);
        return new OrderInfoHolder(itemView);
    }

}
