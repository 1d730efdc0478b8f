/*
 * 从订单的优惠与支付中取出按菜品刷新的信息：有效的营销活动（按优惠号），以及每个菜品参与的菜品券支付（按菜品号）；
 * 按方式、子方式筛选优惠与判断优惠类型（赠送类、可恢复、折扣类、算价器认得的、另加菜品的活动）。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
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
     * 算价器的优惠配置（计算顺序、冲突规则），用其默认配置
     */
    public static CalculatorConfig getConfig() {
        // This returns the shared CalculatorConfig.INSTANCE rather than a copy, so any change made
        // to it is seen by every caller.
        return CalculatorConfig.INSTANCE;
    }

    /**
     * 门店全部的优惠共享组；本地服务同步的共享关系（QuerySharedRelationTO）不带共享组，故为空的共享组参数
     */
    public static UpdateShareGroupParam getAllSharedGroupParam() {
        // A new empty parameter is made on each call, so a caller that modifies it does not affect
        // any other caller.
        return new UpdateShareGroupParam();
    }

    /**
     * 折扣率的显示文字，去掉末尾多余的 0（如 8.5、8）
     */
    public static String formatRate(float rate) {
        // Float.toString comes first so that BigDecimal sees the float's short decimal form and
        // not its exact binary value. For example, 8.5f gives "8.5", 8.0f gives "8.0" and then
        // "8", and 10.0f gives "10" because toPlainString avoids 1E+1. NaN and Infinity make
        // BigDecimal throw NumberFormatException.
        return new java.math.BigDecimal(Float.toString(rate)).stripTrailingZeros().toPlainString();
    }

    /**
     * 同 formatRate
     */
    public static String formatDiscount(float rate) {
        return formatRate(rate);
    }

    /**
     * 另加菜品的活动（满赠、满额加价购、菜品加价购）：优惠的菜品不是订单里已点的，而是按活动配置的规格另加进订单
     */
    public static boolean isAdditionalGoodsMode(DiscountMode mode, int subDiscountMode) {
        // Only CAMPAIGN counts; any other mode gives false whatever the sub mode. ORDER_FULL_FREE
        // is also a present mode in isPresentMode, so a full-free campaign is both.
        return mode == DiscountMode.CAMPAIGN && (subDiscountMode == CampaignType.ORDER_FULL_FREE.getValue()
                || subDiscountMode == CampaignType.ORDER_FULL_ADDITION.getValue()
                || subDiscountMode == CampaignType.GOODS_FULL_ADDITION.getValue());
    }

    /**
     * 同 isAdditionalGoodsMode
     */
    public static boolean matchMode(DiscountMode mode, int subDiscountMode) {
        return isAdditionalGoodsMode(mode, subDiscountMode);
    }

    /**
     * 订单上有效（非下单失效）的营销活动，按优惠号
     */
    public static Map<String, OrderDiscount> getGoodsCampaigns(List<OrderDiscount> discounts) {
        // The LinkedHashMap keeps the list order. If two discounts share a discount number, the
        // later one replaces the value but the key keeps its first position.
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
        // A pay detail is added under every goods number its deduction lists, so one detail can
        // appear under several goods and a goods can collect several details. A goods number
        // listed twice in one deduction adds the same detail twice. The map is a HashMap, so goods
        // order is not kept.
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
        // The sub mode is ignored; only the mode decides, so every CAMPAIGN or VIP discount counts
        // as recoverable.
        return mode == DiscountMode.CAMPAIGN || mode == DiscountMode.VIP;
    }

    /**
     * 折扣类营销活动：整单折扣、整单多档折扣、菜品折扣
     */
    public static boolean isDiscountCampaign(DiscountMode mode, int subDiscountMode) {
        // This is the same shape as isAdditionalGoodsMode: a non-CAMPAIGN mode always gives false.
        return mode == DiscountMode.CAMPAIGN && (subDiscountMode == CampaignType.ORDER_DISCOUNT.getValue()
                || subDiscountMode == CampaignType.ORDER_MULTI_DISCOUNT.getValue()
                || subDiscountMode == CampaignType.GOODS_DISCOUNT.getValue());
    }

    /**
     * 订单优惠按方式、再按展示分组归类：自定义优惠按子方式（自定义类型）分组，其他优惠按活动（券）id 分组
     */
    public static Map<DiscountMode, Map<Long, List<OrderDiscount>>> groupDiscounts(List<OrderDiscount> discounts) {
        // For example, two CUSTOM discounts with sub mode 3 and one CAMPAIGN discount with
        // campaign id 900 give {CUSTOM: {3: [a, b]}, CAMPAIGN: {900: [c]}}. Both map levels keep
        // first-seen order, and discounts with a null mode are skipped.
        Map<DiscountMode, Map<Long, List<OrderDiscount>>> result = new LinkedHashMap<>();
        if (discounts == null) {
            return result;
        }
        for (OrderDiscount discount : discounts) {
            if (discount == null || discount.getDiscountMode() == null) {
                continue;
            }
            Map<Long, List<OrderDiscount>> groups = result.get(discount.getDiscountMode());
            if (groups == null) {
                groups = new LinkedHashMap<>();
                result.put(discount.getDiscountMode(), groups);
            }
            // For CUSTOM the int sub mode value is widened to the long key, so sub mode 3 and a
            // campaign id of 3 would fall into separate groups only because they sit under
            // different modes.
            long groupId = discount.getDiscountMode() == DiscountMode.CUSTOM ? discount.getSubModeValue() : discount.getCampaignId();
            List<OrderDiscount> group = groups.get(groupId);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(groupId, group);
            }
            group.add(discount);
        }
        return result;
    }

    /**
     * 订单优惠中某方式、某子方式的优惠
     */
    public static List<OrderDiscount> filterDiscounts(List<OrderDiscount> discounts, DiscountMode mode, int subDiscountMode) {
        // A discount is kept only when both its mode and its sub mode match. The result is a new
        // list, empty when the input is null.
        List<OrderDiscount> result = new ArrayList<>();
        if (discounts != null) {
            for (OrderDiscount discount : discounts) {
                if (discount != null && discount.getDiscountMode() == mode && discount.getSubModeValue() == subDiscountMode) {
                    result.add(discount);
                }
            }
        }
        return result;
    }

    /**
     * 赠送类优惠：买赠、满赠活动，赠菜
     */
    public static boolean isPresentMode(DiscountMode mode, int subDiscountMode) {
        // For CAMPAIGN, buy-free and full-free count as present modes; for CUSTOM, only goods
        // present counts. Every other mode gives false.
        if (mode == DiscountMode.CAMPAIGN) {
            return subDiscountMode == CampaignType.GOODS_BUY_FREE.getValue()
                    || subDiscountMode == CampaignType.ORDER_FULL_FREE.getValue();
        }
        return mode == DiscountMode.CUSTOM && subDiscountMode == CustomType.GOODS_PRESENT.getValue();
    }

    /**
     * 启用的优惠类型：算价器认得的方式与子方式（GlobalDiscountType）
     */
    public static boolean isSubModeEnabled(DiscountMode mode, int subDiscountMode) {
        // The mode and sub mode pair is looked up in GlobalDiscountType, and a null answer means
        // the calculator does not know that type.
        return GlobalDiscountType.getByModeAndSubType(mode, subDiscountMode) != null;
    }

    /**
     * 不处理的优惠类型：算价器不认得的
     */
    public static boolean isExcludedType(DiscountMode mode, int subDiscountMode) {
        // This is the exact negation of isSubModeEnabled, so exactly one of the two is true for
        // any pair.
        return !isSubModeEnabled(mode, subDiscountMode);
    }
}
