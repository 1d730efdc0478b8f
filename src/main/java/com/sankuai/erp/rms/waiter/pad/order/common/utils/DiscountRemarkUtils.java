/*
 * Turns an order's discounts into one display line. It returns an empty string for a null order or
 * an empty discount list. It also returns an empty string when no discount has campaign or custom
 * mode. Otherwise the line is a resource prefix followed by each distinct matching description.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.utils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DiscountRemarkUtils {

    public static String getPromotionRemark(Order order) {
        if (order == null) {
            return "";
        }
        List<OrderDiscount> orderDiscountList = order.discounts;
        if (orderDiscountList == null || orderDiscountList.size() == 0) {
            return "";
        }

        // 只收集活动优惠和自定义优惠的描述
        Set<String> discountInfoSet = new HashSet<>();
        for (OrderDiscount orderDiscount : orderDiscountList) {
            // Each discount is converted to a detail object only to read its mode; the description
            // itself comes from the original OrderDiscount.
            AbstractDiscountDetail abstractDiscountDetail = DiscountTransformUtils.transform(orderDiscount);
            if (abstractDiscountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue() || abstractDiscountDetail.getDiscountMode() == DiscountMode.CUSTOM.getValue()) {
                discountInfoSet.add(orderDiscount.discountInfo);
            }
        }
        if (discountInfoSet.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceUtils.getResString(R.string.nw_pad_order_discount_start));
        for (String s : discountInfoSet) {
            sb.append(s).append("");
        }
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }
}
