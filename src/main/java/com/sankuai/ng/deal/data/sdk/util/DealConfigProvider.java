/*
 * 从订单的优惠与支付中取出按菜品刷新的信息：有效的营销活动（按优惠号），以及每个菜品参与的菜品券支付（按菜品号）。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBO;
import com.sankuai.sjst.rms.ls.order.bo.PayDeduction;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayDetailUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DealConfigProvider {

    private DealConfigProvider() {
    }

    /**
     * 折扣率的显示文字，去掉末尾多余的 0（如 8.5、8）
     */
    public static String formatRate(float rate) {
        return new java.math.BigDecimal(Float.toString(rate)).stripTrailingZeros().toPlainString();
    }

    /**
     * 订单上有效（非下单失效）的营销活动，按优惠号
     */
    public static Map<String, OrderDiscount> getGoodsCampaigns(List<OrderDiscount> discounts) {
        Map<String, OrderDiscount> campaigns = new LinkedHashMap<>();
        if (discounts == null) {
            return campaigns;
        }
        for (OrderDiscount discount : discounts) {
            if (discount == null || discount.getDiscountMode() != DiscountMode.CAMPAIGN
                    || discount.getStatus() == OrderDiscountStatusEnum.PLACE_INVALID) {
                continue;
            }
            campaigns.put(discount.getDisCountNo(), discount);
        }
        return campaigns;
    }

    /**
     * 每个菜品参与的菜品券（团购菜品券、抵用菜品券）支付详情，按菜品号；取订单的有效支付
     */
    public static Map<String, List<AbstractOrderPayDetail>> getGoodsCouponInfo(Order order) {
        Map<String, List<AbstractOrderPayDetail>> result = new HashMap<>();
        if (order == null || order.getPays() == null) {
            return result;
        }
        for (OrderPayCalcBO payCalcBO : OrderPayDetailUtils.convert2DishOrderPayCalcBO(order)) {
            if (payCalcBO == null) {
                continue;
            }
            AbstractOrderPayDetail detail = payCalcBO.getAbstractOrderPayDetail();
            PayDeduction deduction = detail.getPayDeduction();
            if (deduction == null || deduction.getPayDeductionGoodsList() == null) {
                continue;
            }
            for (PayDeductionGoods deductionGoods : deduction.getPayDeductionGoodsList()) {
                List<AbstractOrderPayDetail> details = result.get(deductionGoods.getGoodsNo());
                if (details == null) {
                    details = new ArrayList<>();
                    result.put(deductionGoods.getGoodsNo(), details);
                }
                details.add(detail);
            }
        }
        return result;
    }

    /**
     * 失效后能否恢复的优惠：营销活动与会员权益（自定义优惠、券、支付优惠不恢复）
     */
    public static boolean isRecoverable(DiscountMode mode, int subDiscountMode) {
        return mode == DiscountMode.CAMPAIGN || mode == DiscountMode.VIP;
    }

    /**
     * 折扣类营销活动：整单折扣、整单多档折扣、菜品折扣
     */
    public static boolean isDiscountCampaign(DiscountMode mode, int subDiscountMode) {
        return mode == DiscountMode.CAMPAIGN && (subDiscountMode == CampaignType.ORDER_DISCOUNT.getValue()
                || subDiscountMode == CampaignType.ORDER_MULTI_DISCOUNT.getValue()
                || subDiscountMode == CampaignType.GOODS_DISCOUNT.getValue());
    }
}
