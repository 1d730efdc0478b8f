/*
 * Binds the order header row, showing who placed the order and when. The person line is hidden
 * when the name is empty, while the time is always shown. The time is formatted and inserted into
 * a string resource.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.DateUtils;

public class OrderInfoHolder extends CartItemViewHolder<OrderItemVO> {
    protected TextView orderPeopleView;
    protected TextView orderTimeView;

    public OrderInfoHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(OrderItemVO data) {
        String orderPeople = data.getOrderPeople();
        if (TextUtils.isEmpty(orderPeople)) {
            // Hidden rather than left blank; the VISIBLE call below restores it if this holder is
            // bound again with a name.
            orderPeopleView.setVisibility(View.GONE);
        } else {
            orderPeopleView.setText(ResourceUtils.getString(R.string.shopping_mobile_order_ordered_person, orderPeople));
            orderPeopleView.setVisibility(View.VISIBLE);
        }
        // The pattern gives a four-digit year, slash-separated date parts and 24-hour time with
        // seconds.
        String orderTime = DateUtils.formatTime(data.getOrderTime(), "yyyy/MM/dd HH:mm:ss");
        orderTimeView.setText(ResourceUtils.getString(R.string.shopping_mobile_order_ordered_time, orderTime));
    }
}
