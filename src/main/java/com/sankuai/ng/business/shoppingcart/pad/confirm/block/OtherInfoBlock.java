/*
 * Shows an extra information row with two tips: one for price-modified goods and one for weighed
 * goods. shouldHide returns true when either flag is set. onHidden sets each tip's visibility on
 * its own, so price modify true with weight false leaves only the first tip visible.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OtherInfoVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;

public class OtherInfoBlock extends BaseConfirmBlock {
    /**
     * These views stay null until bindViews runs, despite the NonNull marks, so setVisible and
     * updateTips need bindViews to have run first.
     */
    @NonNull
    private LinearLayout container;
    @NonNull
    private TextView priceModifyTip;
    @NonNull
    private TextView weightTip;

    @Override
    protected boolean shouldHide(Object otherInfoVO) {
        return hasSpecialGoods((OtherInfoVO) otherInfoVO);
    }

    @Override
    protected void onHidden(Object otherInfoVO) {
        updateTips((OtherInfoVO) otherInfoVO);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        container = (LinearLayout) findView(R.id.ll_other_info);
        priceModifyTip = (TextView) findView(R.id.tv_other_info_tip1);
        weightTip = (TextView) findView(R.id.tv_other_info_tip2);
    }

    protected boolean hasSpecialGoods(OtherInfoVO otherInfoVO) {
        // A null value fails here with a NullPointerException.
        return otherInfoVO.containsPriceModifyGoods || otherInfoVO.containsWeightGoods;
    }

    @Override
    protected void setVisible(boolean isVisible) {
        container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected void updateTips(OtherInfoVO otherInfoVO) {
        priceModifyTip.setVisibility(otherInfoVO.containsPriceModifyGoods ? View.VISIBLE : View.GONE);
        weightTip.setVisibility(otherInfoVO.containsWeightGoods ? View.VISIBLE : View.GONE);
    }
}
