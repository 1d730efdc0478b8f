/*
 * Renders a section header in the pad cart. The title text comes from the item's data, an extra
 * label shows only for change-campaign items, and the top padding depends on position. A click on
 * the extra label runs the action from setAction, through TitleClickListener. setAction must come
 * before bind, because bind registers the click only when an action is present.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart.holer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;

public class CartTitleViewHolder extends CartItemViewHolder<CartGoodsItemVO> {

    private TextView titleView;
    private TextView additionalTitleView;
    private rx.functions.Action0 action;

    public static CartTitleViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.shopping_pad_shopping_cart_adapter_item_title, parent, false);
        return new CartTitleViewHolder(itemView);
    }

    private CartTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.nw_pad_cart_item_title);
        additionalTitleView = itemView.findViewById(R.id.nw_pad_cart_item_title_additional);
    }

    public void setAction(rx.functions.Action0 action) {
        this.action = action;
    }

    @Override
    public void bindData(CartGoodsItemVO cartItem) {
        if (cartItem == null) {
            return;
        }
        // Only CharSequence data replaces the title; any other data, or null, leaves the text from
        // the previous bind in place.
        if (cartItem.getData() != null && cartItem.getData() instanceof CharSequence) {
            titleView.setText((CharSequence) cartItem.getData());
        }
        additionalTitleView.setVisibility(cartItem.isChangeCampaignGoods() ? View.VISIBLE : View.GONE);
        // The first adapter position gets dp_5 top padding and every later header gets dp_30; for
        // example position 0 uses dp_5 and position 3 uses dp_30. The other three paddings are
        // kept.
        int marginId = getAdapterPosition() == 0 ? R.dimen.dp_5 : R.dimen.dp_30;
        itemView.setPadding(itemView.getPaddingLeft(), ResourceUtils.getDimensionPixelSize(marginId), itemView.getPaddingRight(), itemView.getPaddingBottom());
        if (action != null) {
            ViewUtils2.setOnClickListener(additionalTitleView, new TitleClickListener(this));
        }
    }

    /**
     * Reached only through the listener bind registers when action was non-null.
     */
    void onTitleClick(View v) {
        action.call();
    }
}
