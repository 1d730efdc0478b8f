/*
 * Books a third-party member coupon whose discount amount and per-goods breakdown are already set
 * on the detail. checkOnly checks only the detail type and conflicts with discounts already in the
 * order; calculateOnly writes the given amounts into the order without computing any.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.List;

/**
 * 第三方会员券计算器
 */
public class ThirdMemberCouponCalculator extends AbstractCouponCalculator {

    public ThirdMemberCouponCalculator(CalculatorConfig config) {
        super(config);
    }

    @Override
    public MatchCouponResult matchCoupon(OrderInfo checkedOrderInfo, CouponInfo couponInfo, Date checkOrderTime) {
        return null;
    }

    /**
     * Returns null when usable. No time, quota, goods or threshold checks are made here.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo oldOrderInfo, OrderInfo newOrderInfo, AbstractDiscountDetail abstractDiscountDetail, Date checkoutOrderTime) {
        if (!(abstractDiscountDetail instanceof CouponDetail)) {
            // 优惠类型不匹配
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 与订单中已有优惠的互斥校验
        List<AbstractDiscountDetail> conflictDiscounts = getConflictDiscountsInOrder(newOrderInfo, (CouponDetail) abstractDiscountDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscounts)) {
            //优惠券不可用(冲突的优惠活动)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        return null;
    }

    @Override
    public void calculateOnly(OrderInfo oldOrderInfo, OrderInfo checkedOrderInfo, AbstractDiscountDetail discountDetail) {
        // Clamped at zero: a 5000 discount on a 3000 total leaves 0, yet goods prices below are
        // still updated from the full per-goods breakdown.
        checkedOrderInfo.setActualTotalPrice(Math.max(0L, checkedOrderInfo.getActualTotalPrice() - discountDetail.getDiscountAmount()));
        // 更新商品真实金额
        GoodsUtil.updateGoodsActualPriceByGoodsDiscountDetail(checkedOrderInfo.getGoodsInfoList(), discountDetail.getGoodsDiscountAmount());
        // The detail is recorded unchanged, with the amounts it arrived with.
        checkedOrderInfo.addDiscountDetail(discountDetail);
    }
}
