/*
 * Adds an editing control to the cart goods row. Weighed goods get a tappable box showing weight
 * and unit, and other goods get a number stepper. bind first runs the base rendering, then picks
 * which control is visible, and last enables both controls from the item's modify flag. The
 * presenter and cart listener must be set before bind, because bind passes the presenter to the
 * stepper callback and registers the weight click only when a listener exists.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart.holer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartNumberPeekListener;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.GoodsListContract;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class CartCountGoodsViewHolder extends CartGoodsViewHolder {

    private ViewGroup inputLayout;

    private NumberPeekLayout numberPeekLayout;

    private GoodsListContract.GoodsListPresenter callback;

    /**
     * Holds the goods from the last bind, so a later weight click reports the goods this row
     * currently shows.
     */
    private IGoods goods;

    private TextView weightNumView;

    private GoodsSelectListener operateListener;

    public void setCallback(GoodsListContract.GoodsListPresenter callback) {
        this.callback = callback;
    }

    public void setCartListener(GoodsSelectListener listener) {
        this.operateListener = listener;
    }


    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; passing parent still
     * lets the layout params resolve.
     */
    public static CartCountGoodsViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.shopping_pad_shopping_cart_adapter_goods_item, parent, false);
        return new CartCountGoodsViewHolder(itemView);
    }

    private CartCountGoodsViewHolder(@NonNull View itemView) {
        super(itemView);
        numberPeekLayout = itemView.findViewById(R.id.cart_item_number_peek);
        inputLayout = itemView.findViewById(R.id.cart_item_input_layout);
        weightNumView = itemView.findViewById(R.id.cart_weight_num);
    }

    @Override
    public void bindData(CartGoodsItemVO cartItem) {
        goods = cartItem.getIGoods();
        // Without goods, bind returns before the base bind, so none of the row's views are
        // updated.
        if (goods == null) {
            return;
        }

        super.bindData(cartItem);

        if (goods.isWeight()) {
            inputLayout.setVisibility(View.VISIBLE);
            numberPeekLayout.setVisibility(View.GONE);
            weightNumView.setText(GoodsHelper.formatDecimal(goods.getWeight()) + goods.getUnit());
            // The click is registered only when a cart listener exists, so onItemClick is never
            // reached through this path with a null listener.
            if (operateListener != null) {
                ViewUtils2.setOnClickListener(inputLayout, new WeightClickListener(this));
            }
        } else {
            inputLayout.setVisibility(View.GONE);
            numberPeekLayout.setVisibility(View.VISIBLE);
            numberPeekLayout.setCount(goods.getCount());
            // The stepper callback gets the goods, the stepper, the presenter and the item, and
            // handles count changes the user makes.
            numberPeekLayout.setCallback(new CartNumberPeekListener(goods, numberPeekLayout, callback, cartItem, true));

            numberPeekLayout.setCount(goods.getCount());
            // The delta count is narrowed to int for the step. The range is 0 to 99999, and
            // reaching zero does not dismiss the row.
            numberPeekLayout.setStep((int) cartItem.getDeltaCount());
            numberPeekLayout.setMaxCount(99999);
            numberPeekLayout.setMinCount(0);
            numberPeekLayout.setMaxToastTip(ResourceUtils.getString(R.string.shopping_mobile_menu_max_tip));
            numberPeekLayout.setTitle(ResourceUtils.getString(R.string.shopping_mobile_menu_edit_count));
            numberPeekLayout.setIsZeroDismiss(false);
            numberPeekLayout.setHightPlusWhenZero(false);
        }

        // Both controls get the same enabled state whichever one is visible, so switching a row
        // between weighed and counted goods keeps the state consistent.
        inputLayout.setEnabled(cartItem.isCanModifyCountOrWeight());
        numberPeekLayout.setEnabled(cartItem.isCanModifyCountOrWeight());

    }

    void onItemClick(View v) {
        operateListener.onGoodsSelected(goods);
    }

}
