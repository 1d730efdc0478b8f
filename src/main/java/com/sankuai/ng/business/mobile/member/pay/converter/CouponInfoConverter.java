/*
 * Translates a member coupon summary into the promotion calculator's CouponInfo. The converter
 * holds a couponId, set at construction or through setCouponId, that is stamped onto every coupon
 * it converts, so reusing one converter for several coupons means updating the id before each
 * convert call. Common fields are copied first. Then at most one type-specific rule (cash, goods
 * or discount) is built from the coupon type, and the goods and discount rules pass their nested
 * buy-free and N-SKU rules to GoodsRuleConverter.
 */
package com.sankuai.ng.business.mobile.member.pay.converter;

import com.sankuai.ng.member.verification.sdk.to.CouponGroupRuleTimeTO;
import com.sankuai.ng.member.vo.CouponGoodsRuleVO;
import com.sankuai.ng.member.vo.CouponSummaryVO;
import com.sankuai.ng.member.vo.MultiGoodsCouponRuleVO;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CashCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponTimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.DiscountCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.GoodsCouponRule;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.CouponType;

public class CouponInfoConverter implements CouponConverter<CouponSummaryVO, CouponInfo> {

    /**
     * This id comes from the caller and not from the VO, and it is written into each CouponInfo
     * that convert produces.
     */
    private long couponId;

    public CouponInfoConverter(long couponId) {
        this.couponId = couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public CouponInfo convert(CouponSummaryVO vo) {
        if (vo == null) {
            return null;
        }
        CouponInfo info = new CouponInfo();
        info.setTitle(vo.getTitle());
        info.setCouponId(couponId);
        info.setCouponSummaryKey(vo.getCouponSummaryKey());
        info.setTemplateId(vo.getCouponTemplateId());
        info.setType(vo.getType());
        info.setStartTime(vo.getStartTime());
        info.setEndTime(vo.getEndTime());
        info.setOverlay(vo.isOverlay());
        info.setOverlayNum(vo.getOverlayNum());
        info.setShared(vo.isShared());
        info.setTimeLimit(convertTimeLimit(vo.getTimeLimit()));
        info.setAmountCondition(vo.getAmountCondition());
        info.setUpperAmount(vo.getUpperAmount());
        // A type other than cash, goods or discount leaves all three rule fields unset.
        if (vo.getType() == CouponType.CASH.getValue()) {
            info.setCashCouponRule(convertCashRule(vo));
        } else if (vo.getType() == CouponType.GOODS.getValue()) {
            info.setGoodsCouponRule(convertGoodsRule(vo));
        } else if (vo.getType() == CouponType.DISCOUNT.getValue()) {
            info.setDiscountCouponRule(convertDiscountRule(vo));
        }
        info.setRemainingDailyQuota(vo.getRemainingDailyQuota());
        return info;
    }

    /**
     * A null time limit stays null, which means no unavailable dates, times or weekdays are
     * carried over.
     */
    private CouponTimeLimit convertTimeLimit(CouponGroupRuleTimeTO vo) {
        if (vo == null) {
            return null;
        }
        CouponTimeLimit timeLimit = new CouponTimeLimit();
        timeLimit.setUnavailableDate(vo.getUnavailableDate());
        timeLimit.setUnavailableTimeList(vo.getUnavailableTimeList());
        timeLimit.setUnavailableWeekdayList(vo.getUnavailableWeekdayList());
        return timeLimit;
    }

    private CashCouponRule convertCashRule(CouponSummaryVO vo) {
        CouponGoodsRuleVO goodsVO;
        // A cash rule needs a goods limit: without one this returns null, so the coupon's price is
        // not carried into any cash rule.
        if (vo == null || (goodsVO = vo.getGoodsLimit()) == null) {
            return null;
        }
        CashCouponRule rule = new CashCouponRule();
        rule.setComboIdList(goodsVO.getComboIdList());
        rule.setItemIdList(goodsVO.getItemIdList());
        rule.setItemScope(goodsVO.getItemScope());
        rule.setItemType(goodsVO.getItemType());
        rule.setValue(vo.getPrice());
        return rule;
    }

    private GoodsCouponRule convertGoodsRule(CouponSummaryVO vo) {
        if (vo == null) {
            return null;
        }
        GoodsCouponRule rule = new GoodsCouponRule();
        // Without a multi-goods rule, the item and combo fields on the goods rule stay at their
        // defaults.
        if (vo.getMultiGoodsCouponRule() != null) {
            MultiGoodsCouponRuleVO ruleRO = vo.getMultiGoodsCouponRule();
            rule.setComboIdList(ruleRO.getComboIdList());
            rule.setItemIdList(ruleRO.getItemIdList());
            rule.setItemType(ruleRO.getItemType());
            // An exchange type of 0 is treated as absent, and the rule keeps its own default.
            if (ruleRO.getExchangeType() != 0) {
                rule.setExchangeType(ruleRO.getExchangeType());
            }
        }
        // Map the coupon sub type to the goods change rule type
        int changeRuleType = 0;
        // Sub type 21 maps to DIRECT_CHANGE and 22 maps to GOODS_BUY_FREE_RULE_CHANGE; any other
        // sub type leaves the change rule type at 0.
        if (vo.getSubType() == 21) {
            changeRuleType = GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue();
        } else if (vo.getSubType() == 22) {
            changeRuleType = GoodsCouponChangeRuleType.GOODS_BUY_FREE_RULE_CHANGE.getValue();
        }
        rule.setGoodsCouponChangeRuleType(changeRuleType);
        // The buy-free rule is converted whenever it is present, regardless of the sub type chosen
        // above.
        if (vo.getBuyFreeGoodsCouponRule() != null) {
            rule.setGoodsBuyFreeRule(GoodsRuleConverter.convertBuyFreeRule(vo.getBuyFreeGoodsCouponRule()));
        }
        return rule;
    }

    private DiscountCouponRule convertDiscountRule(CouponSummaryVO vo) {
        if (vo == null) {
            return null;
        }
        DiscountCouponRule rule = new DiscountCouponRule();
        // The cast to int drops any fractional part of the discount value.
        rule.setDiscount((int) vo.getDiscount());
        if (vo.getGoodsLimit() != null) {
            CouponGoodsRuleVO ruleVO = vo.getGoodsLimit();
            rule.setComboIdList(ruleVO.getComboIdList());
            rule.setItemIdList(ruleVO.getItemIdList());
            rule.setItemScope(ruleVO.getItemScope());
            rule.setItemType(ruleVO.getItemType());
        }
        // Map the coupon sub type to the discount rule type
        int discountRuleType = 0;
        // Sub type 31 maps to DISCOUNT_ALL_GOODS and 32 maps to GOODS_PACKAGE_SINGLE_DISCOUNT; any
        // other sub type leaves the rule type at 0.
        if (vo.getSubType() == 31) {
            discountRuleType = DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue();
        } else if (vo.getSubType() == 32) {
            discountRuleType = DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue();
        }
        rule.setDiscountCouponRuleType(discountRuleType);
        // The N-SKU rule is converted whenever it is present, independent of the discount rule
        // type.
        if (vo.getnSkuDiscountCouponRule() != null) {
            rule.setGoodsPackageSingleDiscountRule(GoodsRuleConverter.convertNSkuDiscountRule(vo.nSkuDiscountCouponRule));
        }
        return rule;
    }
}
