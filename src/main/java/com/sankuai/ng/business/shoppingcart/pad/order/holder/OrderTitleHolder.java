/*
 * Section title row of the pad order detail. The factory inflates the title layout, the
 * constructor finds its single TextView, and bindData writes the item's String data into that view
 * as the row text.
 */
package com.sankuai.ng.business.shoppingcart.pad.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;

public class OrderTitleHolder extends CartItemViewHolder<OrderItemVO<String>> {

    private TextView titleView;

    private OrderTitleHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_title);
    }

    public static OrderTitleHolder createTitleHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shopping_pad_order_detail_goods_title_item, parent, false);
        return new OrderTitleHolder(itemView);
    }

    @Override
    public void bindData(OrderItemVO<String> item) {
        titleView.setText(item.getData());
    }
}
