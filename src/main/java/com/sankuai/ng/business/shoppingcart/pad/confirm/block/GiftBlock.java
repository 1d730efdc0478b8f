/*
 * Shows a campaign-selection row when the discount result says a campaign can be picked or
 * modified, and hides it otherwise; tapping the row asks the host presenter to choose a campaign.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;

public class GiftBlock extends BaseConfirmBlock<DiscountTipResult> implements View.OnClickListener {
    private View mGiftLayout;
    private TextView mGiftTip;
    private TextView mGiftTipOption;

    @Override
    protected boolean shouldHide(DiscountTipResult data) {
        return hasDiscountTip(data);
    }

    @Override
    protected void onHidden(DiscountTipResult data) {
        bindDiscountTip(data);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        mGiftLayout = findView(R.id.shopping_pad_choose_gift_layout);
        // The whole layout is the click target, not just the option text.
        mGiftLayout.setOnClickListener(this);

        mGiftTip = findView(R.id.pad_dish_cart_choose_gift_tip);
        mGiftTipOption = findView(R.id.pad_dish_cart_choose_gift_tip_option);
    }

    protected boolean hasDiscountTip(DiscountTipResult data) {
        // Null data hides the row; so does a result whose isCanPickOrModify is false.
        return data != null && data.isCanPickOrModify();
    }

    @Override
    protected void setVisible(boolean visible) {
        mGiftLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void bindDiscountTip(DiscountTipResult data) {
        // With one or more discounts already used, e.g. a count of 1, the option shows the modify
        // string; at 0 it shows the choose string.
        mGiftTipOption.setText(data.getUsedDiscountCount() > 0 ? R.string.shopping_mobile_modify_campaign : R.string.shopping_mobile_campaign_choose);
        mGiftTip.setText(data.getTips());
    }

    @Override
    public void onClick(View v) {
        getHost().onStop();
    }
}
