/*
 * A ConfirmGoodsAdapter variant that also makes each row's promotion additional view clickable and
 * sends those clicks through ClickableAdapterForwarder to one optional View.OnClickListener. The
 * listener is read at click time, so setClickListener may be called before or after rows exist; a
 * null listener drops the click.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.holder.GoodsItemViewHolder;

import java.util.List;

public class ClickableGoodsAdapter extends ConfirmGoodsAdapter {
    private View.OnClickListener clickListener;

    public ClickableGoodsAdapter(List<CartGoodsItemVO<String>> goodsItems) {
        super(goodsItems);
    }

    @Override
    protected void attachListeners(GoodsItemViewHolder holder) {
        super.attachListeners(holder);
        holder.getPromotionAdditionalView().setOnClickListener(new ClickableAdapterForwarder(this));
    }

    void dispatchAdditionalClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
