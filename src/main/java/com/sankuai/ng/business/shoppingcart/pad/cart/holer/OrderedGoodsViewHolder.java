/*
 * Shows an already-ordered goods row from its own layout. It uses the full base goods rendering
 * plus a read-only count, with no stepper or weight box.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart.holer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class OrderedGoodsViewHolder extends CartGoodsViewHolder {

    protected TextView countView;

    public static OrderedGoodsViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.shopping_pad_shopping_cart_adapter_goods_item_ordered, parent, false);
        return new OrderedGoodsViewHolder(itemView);
    }

    private OrderedGoodsViewHolder(@NonNull View itemView) {
        super(itemView);
        countView = itemView.findViewById(R.id.cart_item_count);
    }

    @Override
    public void bindData(CartGoodsItemVO cartItem) {
        IGoods goods = cartItem.getIGoods();
        // Rows without goods are skipped before the base bind, which would otherwise read the
        // missing goods.
        if (goods == null) {
            return;
        }

        super.bindData(cartItem);
        // The count is prefixed with a literal "x": a count of 3 shows as "x3".
        countView.setText("x" + goods.getCount());
    }

}
