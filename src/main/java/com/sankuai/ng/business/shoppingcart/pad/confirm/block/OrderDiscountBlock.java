/*
 * Shows the order-level discount row on the confirm screen and a dialog listing the campaign and
 * custom discounts behind it. onHidden stores the order and shows a reduction or surcharge text
 * built only from campaign and custom discounts, which CampaignDiscountFilter picks and
 * DiscountAmountMapper reads. DiscountDetailClickListener calls showDiscountDetail, which builds
 * its message from that stored order, so the detail always reflects the last order passed to
 * updateDiscount.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.discount.OrderDiscountConverter;
import com.sankuai.ng.deal.data.sdk.util.OrderUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderDiscountBlock extends BaseConfirmBlock {
    private LinearLayout discountLayout;
    private TextView discountText;
    /**
     * The last order handed to updateDiscount. It is null until then, and in that case the detail
     * dialog shows an empty message.
     */
    private Order order;

    private ImageView detailButton;

    @Override
    protected boolean shouldHide(Object order) {
        // Decides on OrderUtils.getDiscountAmount for the whole order, while updateDiscount sets
        // visibility again from its own total of campaign and custom discounts only.
        return hasDiscount((Order) order);
    }

    @Override
    protected void onHidden(Object order) {
        updateDiscount((Order) order);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        discountLayout = (LinearLayout) findView(R.id.shopping_cart_discount_layout);
        discountText = (TextView) findView(R.id.shopping_cart_confirm_discount_reduction);
        detailButton = (ImageView) findView(R.id.shopping_cart_discount_detail);
        detailButton.setOnClickListener(new DiscountDetailClickListener(this, fragment));
    }

    final void showDiscountDetail(OrderConfirmFragment fragment, View view) {
        CommonDialog commentDialog = new CommonDialog(fragment.getActivity());
        commentDialog.setButtonMode(2);
        commentDialog.setCancelable(true);
        commentDialog.setConfirmText(R.string.shopping_pad_common_i_know);
        commentDialog.setTitle(R.string.shopping_pad_order_reduce_detail_title);
        commentDialog.setMessage(buildDiscountText(order));
        commentDialog.show();
    }

    /**
     * Returns an empty string when the order is null, has no discounts, or has none in campaign or
     * custom mode. Otherwise it returns a resource prefix followed by the distinct discount infos
     * joined with "，".
     */
    private String buildDiscountText(Order orderForPrint) {
        String result;
        if (orderForPrint == null) {
            result = "";
        } else {
            List<OrderDiscount> discounts = orderForPrint.getDiscounts();
            if (discounts == null || discounts.size() == 0) {
                result = "";
            } else {
                // The HashSet keeps repeated info texts only once, and its iteration order is not
                // the list order.
                Set<String> discountSet = new HashSet<>();
                OrderDiscountConverter discountOrder = OrderConverter.discountConverter();
                for (OrderDiscount discount : discounts) {
                    // Each discount is converted to the order BO type and then to a
                    // promotion-center detail, so its mode can be compared with promotion-center
                    // DiscountMode integer values.
                    AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(
                            discountOrder.to(discount));
                    if (discountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                            || discountDetail.getDiscountMode() == DiscountMode.CUSTOM.getValue()) {
                        discountSet.add(discount.getDiscountInfo());
                    }
                }
                if (discountSet.size() == 0) {
                    result = "";
                } else {
                    StringBuilder discountInfoBuilder = new StringBuilder();
                    discountInfoBuilder.append(ResourceUtils.getString(R.string.shopping_pad_order_discount_start));
                    for (String discountName : discountSet) {
                        discountInfoBuilder.append(discountName).append("，");
                    }
                    // Removes the trailing "，" after the last name. The set is non-empty here, so
                    // there is always one to remove. For {"A","B"} the text goes from
                    // prefix+"A，B，" to prefix+"A，B".
                    discountInfoBuilder.deleteCharAt(discountInfoBuilder.length() - 1);
                    result = discountInfoBuilder.toString();
                }
            }
        }
        return result;
    }

    protected boolean hasDiscount(Order order) {
        return OrderUtils.getDiscountAmount(order) != 0;
    }

    @Override
    protected void setVisible(boolean isVisible) {
        discountLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected void updateDiscount(Order order) {
        this.order = order;
        // Keeps only campaign and custom discounts and turns each one into its amount before the
        // stream's final call yields one long.
        long orderTotalDiscount = Stream.ofNullable(order.getDiscounts())
                .filter(CampaignDiscountFilter.INSTANCE)
                .mapToLong(DiscountAmountMapper.INSTANCE)
                .sum();
        if (orderTotalDiscount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            // A positive total is shown as a reduction. A negative one is negated before
            // formatting and shown with the add-on text, so -500 is formatted as 500.
            if (orderTotalDiscount > 0) {
                discountText.setText(ResourceUtils.getString(R.string.shopping_pad_order_reduction_tip1, MoneyUtils.format(orderTotalDiscount)));
            } else {
                discountText.setText(ResourceUtils.getString(R.string.shopping_pad_order_add_tip, MoneyUtils.format(-orderTotalDiscount)));
            }
        } else {
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Compares against the order-bean DiscountMode enum, unlike buildDiscountText, which compares
     * promotion-center integer values.
     */
    static boolean isCampaignOrCustom(OrderDiscount discount) {
        return discount.getDiscountMode() == com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode.CAMPAIGN
                || discount.getDiscountMode() == com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode.CUSTOM;
    }

    static long getDiscountAmount(OrderDiscount discount) {
        return discount.getDiscountAmount();
    }
}
