/*
 * 订单上已有的优惠是否阻断一项自定义优惠：由算价器核对加上这项优惠后与订单上的优惠是否冲突。整单折扣、免单按整单核对；
 * 菜品折扣、赠菜按订单上的每道菜核对，每道菜都冲突才算阻断。阻断时给出冲突优惠的名称，否则为 null；其他类型不核对。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CampaignDiscountChecker {

    /**
     * 核对时用的折扣率（不打折），冲突只看优惠之间的同享关系
     */
    private static final int PROBE_RATE = 100;

    private CampaignDiscountChecker() {
    }

    /**
     * Only CUSTOM mode is checked. A null order, or one with no discounts, returns null. Sub-modes
     * other than the four handled collect no titles and also give null.
     */
    public static String getInterruptMessage(Order order, DiscountMode mode, int subMode) {
        if (mode != DiscountMode.CUSTOM || order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return null;
        }
        // One conversion is shared by every probe in this call.
        com.sankuai.sjst.rms.ls.order.bo.Order calOrder = OrderConverter.getInstance().toTO(order).getOrder();
        // Insertion-ordered, so names keep the order they were first reported in, and a name
        // reported for several dishes appears once.
        Set<String> titles = new LinkedHashSet<>();
        if (subMode == CustomType.ORDER_CUSTOM.getValue()) {
            addConflicts(calOrder, DiscountDetailBuilder.buildCustomOrderDiscountDetail(PROBE_RATE), titles);
        } else if (subMode == CustomType.ORDER_FREE.getValue()) {
            addConflicts(calOrder, DiscountDetailBuilder.buildCustomOrderFreeDetail(), titles);
        } else if (subMode == CustomType.GOODS_CUSTOM.getValue() || subMode == CustomType.GOODS_PRESENT.getValue()) {
            // The first dish without a conflict ends the check with null, even if earlier dishes
            // collected names. An empty goods map also gives null. Example: dishes A and B, where
            // A conflicts with X and B with nothing, give null.
            for (String goodsNo : order.getGoodsMap().keySet()) {
                AbstractDiscountDetail detail = subMode == CustomType.GOODS_PRESENT.getValue()
                        ? DiscountDetailBuilder.buildCustomGoodsPresentDetail(goodsNo)
                        : DiscountDetailBuilder.buildCustomGoodsDiscountDetail(goodsNo, PROBE_RATE);
                if (!addConflicts(calOrder, detail, titles)) {
                    return null;
                }
            }
        }
        if (titles.isEmpty()) {
            return null;
        }
        // Example: titles X and Y give 已参与【X】【Y】，不能同时使用该优惠.
        StringBuilder message = new StringBuilder("已参与");
        for (String title : titles) {
            message.append("【").append(title).append("】");
        }
        return message.append("，不能同时使用该优惠").toString();
    }

    /**
     * Returns whether the calculator reported any conflict at all. Names are added only for
     * entries pointing to another detail, so a list naming only the probe returns true and adds
     * nothing.
     */
    private static boolean addConflicts(com.sankuai.sjst.rms.ls.order.bo.Order calOrder, AbstractDiscountDetail detail,
                                        Set<String> titles) {
        List<ConflictDiscountDetailInfo> conflicts = DiscountCalculator.getInstance().checkConflict(calOrder, detail);
        if (CollectionUtils2.isEmpty(conflicts)) {
            return false;
        }
        for (ConflictDiscountDetailInfo conflict : conflicts) {
            // The identity check leaves out the probe detail itself.
            if (conflict.getConflictDiscountDetail() != null && conflict.getConflictDiscountDetail() != detail) {
                titles.add(conflict.getConflictDiscountDetail().getDisplayName());
            }
        }
        return true;
    }
}
