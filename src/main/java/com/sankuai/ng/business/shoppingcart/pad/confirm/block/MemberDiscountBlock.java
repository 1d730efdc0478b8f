/*
 * Shows the member discount row, which covers coupon and VIP discounts that are not PLACE_INVALID.
 * getTotalDiscount filters the order's discounts with MemberDiscountFilter and maps them to
 * amounts with MemberDiscountAmountMapper before the stream yields one long. hasDiscount and
 * updateDiscount both use that total, so the check and the display agree. The total is logged
 * before the row is updated.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

public class MemberDiscountBlock extends BaseConfirmBlock {
    private LinearLayout discountLayout;
    private TextView discountText;

    @Override
    protected boolean shouldHide(Object order) {
        return hasDiscount((Order) order);
    }

    @Override
    protected void onHidden(Object order) {
        updateDiscount((Order) order);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        discountLayout = (LinearLayout) findView(R.id.shopping_cart_member_discount_layout);
        discountText = (TextView) findView(R.id.shopping_cart_member_reduction);
    }

    protected boolean hasDiscount(Order order) {
        // A null order fails with a NullPointerException, because getTotalDiscount reads its
        // discounts directly.
        return getTotalDiscount(order) != 0;
    }

    @Override
    protected void setVisible(boolean isVisible) {
        discountLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected void updateDiscount(Order order) {
        long orderTotalDiscount = getTotalDiscount(order);
        Logger2.info("ConfirmUIBlock", "优惠金额，orderTotalDiscount=" + orderTotalDiscount);
        // A zero total hides the layout even when the row is otherwise shown; any nonzero total
        // shows it with the formatted amount.
        if (orderTotalDiscount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            if (orderTotalDiscount > 0) {
                discountText.setText(ResourceUtils.getString(R.string.shopping_pad_order_reduction_tip1, MoneyUtils.format(orderTotalDiscount)));
            } else {
                discountText.setText(ResourceUtils.getString(R.string.shopping_pad_order_reduction_tip1, MoneyUtils.format(Math.abs(orderTotalDiscount))));
            }
        } else {
            discountLayout.setVisibility(View.GONE);
        }
    }

    private long getTotalDiscount(Order orderForPrint) {
        return Stream.ofNullable(orderForPrint.getDiscounts()).filter(MemberDiscountFilter.INSTANCE).mapToLong(MemberDiscountAmountMapper.INSTANCE).sum();
    }

    static boolean isMemberDiscount(OrderDiscount discount) {
        // Both conditions must hold. A VIP discount with status PLACE_INVALID is left out, and so
        // is any campaign discount, whatever its status.
        return (discount.getDiscountMode() == DiscountMode.COUPON || discount.getDiscountMode() == DiscountMode.VIP)
                && discount.getStatus() != OrderDiscountStatusEnum.PLACE_INVALID;
    }

    static long getDiscountAmount(OrderDiscount discount) {
        return discount.getDiscountAmount();
    }
}
