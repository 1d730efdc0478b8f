/*
 * Decides whether a dish or cash coupon pay rule can be used on an order, and records each reason
 * it cannot as a code in an OdcVoucherPayAvailableNumResult. It also reads the deal value and the
 * voucher income from the cash-voucher rule types. checkCouponVoucherCanUse builds a fresh result
 * and runs the time check, then the per-deal count check. The count check first tallies the
 * coupons already paid on the order, grouped by couponDealId. The public fill methods append
 * further codes to a result the caller already holds, so codes from several checks build up in one
 * collection.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.collect.Maps;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.DouYinCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.KoubeiCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.VoucherPayLimitRule;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.order.calculator.bo.OdcVoucherPayAvailableNumResult;
import com.sankuai.sjst.rms.order.calculator.common.CouponReturnCodeEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VoucherRuleHandlerUtil {

    /**
     * 校验优惠券是否可用
     */
    public static OdcVoucherPayAvailableNumResult checkCouponVoucherCanUse(AbstractOrderPayRule leaf, Order order) {
        // A new result for each call keeps one rule's codes from reaching another. Both checks
        // below add to its unavailable-codes collection.
        OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult = new OdcVoucherPayAvailableNumResult();
        // 时间校验
        checkCouponTimeLimit(leaf, odcVoucherPayAvailableNumResult);
        // 最大数量检验
        checkCouponMaxNumLimit(leaf, order, odcVoucherPayAvailableNumResult);

        return odcVoucherPayAvailableNumResult;
    }

    private static void checkCouponTimeLimit(AbstractOrderPayRule leaf, OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult) {
        // Only dish and cash coupons are checked against a VoucherPayLimitRule. Every other pay
        // type leaves the result untouched.
        PayDetailTypeEnum couponTypeEnum = PayDetailTypeEnum.getByType(leaf.getPayDetailType());
        switch (couponTypeEnum) {
            case COUPON_DISH:
                fillTimeUnavailableCode(((CouponDishPayRule)leaf).getLimitRule(), odcVoucherPayAvailableNumResult);
                break;
            case COUPON_CASH:
                fillTimeUnavailableCode(((CouponCashPayRule)leaf).getLimitRule(), odcVoucherPayAvailableNumResult);
                break;
            default:
                break;
        }
    }

    /**
     * 填充因时间导致券不可用的CouponReturnCodeEnum.TIME.getCode()
     */
    private static void fillTimeUnavailableCode(VoucherPayLimitRule couponDishRule, OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult) {
        // A coupon with no limit rule has no time restriction, so no TIME code is added.
        if (couponDishRule == null) {
            return;
        }
        if (!OrderPayUtil.checkTimeLimit(couponDishRule)) {
            odcVoucherPayAvailableNumResult.getUnavailableCodes().add(CouponReturnCodeEnum.TIME.getCode());
        }
    }

    // 校验优惠券最大数量
    private static void checkCouponMaxNumLimit(AbstractOrderPayRule leaf, Order order, OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult) {
        List<OrderPay> orderPays = order.getPays();
        Map<String, Integer> couponDealIdMapCount;
        // With no pays the tally stays empty, so the count check sees no earlier uses of any deal.
        if (CollectionUtils.isNotEmpty(orderPays)) {
            List<OrderPay> validPays = OrderPayUtils.filterInvalidOrderPay(orderPays);
            //过滤退款券
            Iterator<OrderPay> iterator = validPays.iterator();
            while (iterator.hasNext()){
                OrderPay pay = iterator.next();
                if (OrderPayStatusEnum.REFUNDING.getStatus().equals(pay.getStatus())) {
                    iterator.remove();
                }
            }
            couponDealIdMapCount = Maps.newHashMapWithExpectedSize(validPays.size());
            for (OrderPay orderPay : validPays) {
                // Only dish and cash coupon pays are counted; other pay types never count toward a
                // deal.
                if (!PayDetailTypeEnum.COUPON_CASH.getType().equals(orderPay.getPayDetailType())
                        && !PayDetailTypeEnum.COUPON_DISH.getType().equals(orderPay.getPayDetailType())) {
                    continue;
                }
                Map<String, Object> extraMap = GsonUtil.json2Map(orderPay.getExtra());
                // String.valueOf turns a missing couponDealId into the string "null", so all such
                // pays share one bucket. Two pays for deal A and one for deal B give A→2, B→1.
                String couponDealId = String.valueOf(extraMap.get("couponDealId"));
                if (couponDealIdMapCount.get(couponDealId) == null) {
                    couponDealIdMapCount.put(couponDealId, 1);
                } else {
                    couponDealIdMapCount.put(couponDealId, couponDealIdMapCount.get(couponDealId) + 1);
                }
            }
        } else {
            couponDealIdMapCount = Maps.newHashMap();
        }

        // The type dispatch matches the time check. For any other type the tally is built but
        // never used.
        PayDetailTypeEnum couponTypeEnum = PayDetailTypeEnum.getByType(leaf.getPayDetailType());
        switch (couponTypeEnum) {
            case COUPON_DISH:
                fillMaxNumUnavailableCode(((CouponDishPayRule)leaf).getLimitRule(), odcVoucherPayAvailableNumResult, couponDealIdMapCount);
                break;
            case COUPON_CASH:
                fillMaxNumUnavailableCode(((CouponCashPayRule)leaf).getLimitRule(), odcVoucherPayAvailableNumResult, couponDealIdMapCount);
                break;
            default:
                break;
        }
    }

    /**
     * 填充因单一券数量导致的不可用CouponReturnCodeEnum.COUNT.getCode()
     */
    private static void fillMaxNumUnavailableCode(VoucherPayLimitRule couponDishRule, OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult, Map<String, Integer> couponDealIdMapCount) {
        // A null limit rule means no count limit, so no COUNT code is added.
        if (couponDishRule == null) {
            return;
        }
        if (!OrderPayUtil.checkCouponPayCount(couponDishRule, odcVoucherPayAvailableNumResult, couponDealIdMapCount)) {
            odcVoucherPayAvailableNumResult.getUnavailableCodes().add(CouponReturnCodeEnum.COUNT.getCode());
        }
    }

    /**
     * 填充无可用菜品导致的不可用
     */
    public static void fillNoAvailableDishCode(OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult) {
        // The caller must set availableNum before this runs. Zero or a negative value means the
        // coupon has no dish to apply to.
        if (odcVoucherPayAvailableNumResult.getAvailableNum() <= 0) {
            odcVoucherPayAvailableNumResult.getUnavailableCodes().add(CouponReturnCodeEnum.NO_AVAILABLE_DISH.getCode());
        }
    }

    /**
     * 填充因优惠冲突导致的不可用
     */
    public static void fillConflictDiscountCode(OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult) {
        // The code is added with no condition; the caller decides that a discount conflict exists.
        odcVoucherPayAvailableNumResult.getUnavailableCodes().add(CouponReturnCodeEnum.CONFLICT_DISCOUNT.getCode());
    }

    /**
     * 填充因支付方式冲突
     */
    public static void fillConflictPayCode(OdcVoucherPayAvailableNumResult odcVoucherPayAvailableNumResult) {
        // The code is added with no condition; the caller decides that a pay-method conflict
        // exists.
        odcVoucherPayAvailableNumResult.getUnavailableCodes().add(CouponReturnCodeEnum.CONFLICT_PAY.getCode());
    }

    /**
     * Covers the five cash-voucher rule types. Any other type, COUPON_DISH among them, falls
     * through to 0L.
     */
    public static Long getDealValue(AbstractOrderPayRule leaf) {
        PayDetailTypeEnum couponTypeEnum = PayDetailTypeEnum.getByType(leaf.getPayDetailType());
        switch (couponTypeEnum) {
            case COUPON_CASH:
                return ((CouponCashPayRule)leaf).getDealValue();
            case OFFLINE_VOUCHER_CASH:
                return ((OfflineVoucherCashPayRule)leaf).getDealValue();
            case KOUBEI_CASH:
                return ((KoubeiCashPayRule) leaf).getDealValue();
            case DOUYIN_CASH:
                return ((DouYinCashPayRule) leaf).getDealValue();
            case KUAISHOU_CASH:
                return ((KuaiShouCashPayRule) leaf).getDealValue();
            default:
                break;
        }
        return 0L;
    }

    /**
     * Uses the same type list as getDealValue, so a new voucher type must be added to both
     * switches.
     */
    public static Long getVoucherIncome(AbstractOrderPayRule leaf) {
        PayDetailTypeEnum couponTypeEnum = PayDetailTypeEnum.getByType(leaf.getPayDetailType());
        switch (couponTypeEnum) {
            case COUPON_CASH:
                return ((CouponCashPayRule)leaf).getVoucherIncome();
            case OFFLINE_VOUCHER_CASH:
                return ((OfflineVoucherCashPayRule)leaf).getVoucherIncome();
            case KOUBEI_CASH:
                return ((KoubeiCashPayRule) leaf).getVoucherIncome();
            case DOUYIN_CASH:
                return ((DouYinCashPayRule) leaf).getVoucherIncome();
            case KUAISHOU_CASH:
                return ((KuaiShouCashPayRule) leaf).getVoucherIncome();
            default:
                break;
        }
        return 0L;
    }


}
