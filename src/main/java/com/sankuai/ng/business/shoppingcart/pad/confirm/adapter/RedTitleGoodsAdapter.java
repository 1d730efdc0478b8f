/*
 * A ConfirmGoodsAdapter variant whose rows draw name, count, amount and original amount in the
 * R.color.Nc8DSubTitleRedColor color. It reuses the base holder creation, so each row still gets
 * its click listeners, and recolors the holder once at creation. bindData never touches text
 * colors, so the color stays on recycled rows.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.holder.GoodsItemViewHolder;

import java.util.List;

public class RedTitleGoodsAdapter extends ConfirmGoodsAdapter {
    public RedTitleGoodsAdapter(List<CartGoodsItemVO<String>> goodsItems) {
        super(goodsItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    @Override
    public GoodsItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        GoodsItemViewHolder holder = super.createHolder(parent, viewType);
        holder.applyTextColor(R.color.Nc8DSubTitleRedColor);
        return holder;
    }
}
