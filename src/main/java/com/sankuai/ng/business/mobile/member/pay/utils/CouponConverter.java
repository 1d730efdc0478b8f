/*
 * Converts member coupon, payment, order-discount and card objects into the shapes used by order
 * requests and the promotion calculator. Each method builds a new target object and copies fields
 * across. The rule converters pick a rule type from the coupon's numeric subType and hand nested
 * package and buy-free rules to GoodsRuleConverter. toCouponInfo ties these together by attaching
 * cash, goods and discount rules plus a time limit to one CouponInfo. Methods with a null check
 * return null on null input; the rest need a non-null argument.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import com.sankuai.ng.business.mobile.member.pay.converter.GoodsRuleConverter;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleAssetsDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.ng.member.vo.CouponGroupRuleTimeVO;
import com.sankuai.ng.member.vo.MultiGoodsCouponRuleVO;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CashCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponTimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.DiscountCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.GoodsCouponRule;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.order.calculator.util.point.SimpleAsset;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;

/**
 * 优惠券对象转换工具类
 *
 */
public final class CouponConverter {

    /**
     * Holds static methods only and is never instantiated.
     */
    private CouponConverter() {
    }

    /**
     * 优惠券转换为 CouponItem
     */
    public static CouponItem toCouponItem(CertifyCouponVO certifyCouponVO) {
        CouponItem couponItem = new CouponItem();
        // The type and id become strings via String.valueOf. certifyPrice is the price narrowed to
        // int by a cast.
        couponItem.type = String.valueOf(certifyCouponVO.type);
        couponItem.couponId = String.valueOf(certifyCouponVO.couponId);
        couponItem.certifyPrice = (int) certifyCouponVO.price;
        return couponItem;
    }

    /**
     * 转换为VipPayItem(余额支付)
     */
    public static VipPayItem toVipPayItem(long balanceCost) {
        VipPayItem vipPayItem = new VipPayItem();
        // The whole balanceCost goes into one item typed as BALANCE.
        vipPayItem.payed = balanceCost;
        vipPayItem.type = OrderVipPayTypeEnum.BALANCE.getCode();
        return vipPayItem;
    }

    public static CouponInfo toCouponInfo(CertifyCouponVO item) {
        if(null==item){
            return null;
        }
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.setAmountCondition(item.amountCondition);
        // Cash, goods and discount rules are all built from the same coupon whatever its type, so
        // each CouponInfo carries all three.
        couponInfo.setCashCouponRule(toCashCouponRule(item));
        couponInfo.setCouponId(item.couponId);
        couponInfo.setEndTime(item.endTime);
        couponInfo.setGoodsCouponRule(toGoodsCouponRule(item));
        couponInfo.setStartTime(item.startTime);
        // A null timeLimit passes through as null.
        couponInfo.setTimeLimit(toCouponTimeLimit(item.timeLimit));
        couponInfo.setType(item.type);
        couponInfo.setOverlayNum(item.overlayNum);
        couponInfo.setShared(item.shared);
        couponInfo.setTemplateId(item.couponTemplateId);
        couponInfo.setTitle(item.title);
        couponInfo.setOverlay(item.overlay);
        couponInfo.setDiscountCouponRule(toDiscountCouponRule(item));
        couponInfo.setRemainingDailyQuota(item.remainingDailyQuota);
        return couponInfo ;
    }

    public static DiscountCouponRule toDiscountCouponRule(CertifyCouponVO item){
        if(null==item){
            return null;
        }
        DiscountCouponRule discountCouponRule = new DiscountCouponRule();
        // Goods scope fields are copied only when goodsLimit exists; otherwise they keep
        // DiscountCouponRule's defaults.
        if (item.goodsLimit != null) {
            discountCouponRule.setComboIdList(item.goodsLimit.comboIdList);
            discountCouponRule.setItemIdList(item.goodsLimit.itemIdList);
            discountCouponRule.setItemScope(item.goodsLimit.itemScope);
            discountCouponRule.setItemType(item.goodsLimit.itemType);
        }
        // The discount is narrowed to int by a cast.
        discountCouponRule.setDiscount((int)item.discount);

        // subType 31 maps to DISCOUNT_ALL_GOODS and 32 maps to GOODS_PACKAGE_SINGLE_DISCOUNT. Any
        // other subType, such as the goods value 21, leaves the type at 0.
        int discountCouponRuleType = 0;
        if (item.subType == 31) {
            discountCouponRuleType = DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue();
        } else if (item.subType == 32) {
            discountCouponRuleType = DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue();
        }
        discountCouponRule.setDiscountCouponRuleType(discountCouponRuleType);

        if(null!=item.nSkuDiscountCouponRule){
            // The nested package rule is set only when the coupon has one.
            discountCouponRule.setGoodsPackageSingleDiscountRule(GoodsRuleConverter.convertNSkuDiscountRule(item.nSkuDiscountCouponRule));
        }
        return discountCouponRule ;
    }

    public static GoodsCouponRule toGoodsCouponRule(CertifyCouponVO item){
        if(null==item){
            return null;
        }
        GoodsCouponRule goodsCouponRule = new GoodsCouponRule();
        MultiGoodsCouponRuleVO multiGoodsCouponRule = item.multiGoodsCouponRule;
        if (multiGoodsCouponRule != null) {
            goodsCouponRule.setItemType(multiGoodsCouponRule.itemType);
            goodsCouponRule.setComboIdList(multiGoodsCouponRule.comboIdList);
            goodsCouponRule.setItemIdList(multiGoodsCouponRule.itemIdList);
            // An exchangeType of 0 is not copied, so GoodsCouponRule keeps its own default.
            if (multiGoodsCouponRule.exchangeType != 0) {
                goodsCouponRule.setExchangeType(multiGoodsCouponRule.exchangeType);
            }
        }

        // subType 21 maps to DIRECT_CHANGE and 22 maps to GOODS_BUY_FREE_RULE_CHANGE. Other
        // values, such as the discount subTypes 31 and 32, leave 0.
        int goodsCouponChangeRuleType = 0;
        // 直接换购规则
        if (item.subType == 21) {
            goodsCouponChangeRuleType = GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue();
        } else if (item.subType == 22) {
            goodsCouponChangeRuleType = GoodsCouponChangeRuleType.GOODS_BUY_FREE_RULE_CHANGE.getValue();
        }
        goodsCouponRule.setGoodsCouponChangeRuleType(goodsCouponChangeRuleType);

        if (null != item.buyFreeGoodsCouponRule) {
            goodsCouponRule.setGoodsBuyFreeRule(GoodsRuleConverter.convertBuyFreeRule(item.buyFreeGoodsCouponRule));
        }
        return goodsCouponRule;
    }

    public static CouponTimeLimit toCouponTimeLimit(CouponGroupRuleTimeVO rule) {
        if(null==rule){
            return null;
        }
        CouponTimeLimit couponTimeLimit = new CouponTimeLimit();
        // Only the unavailable date, time list and weekday list are carried over.
        couponTimeLimit.setUnavailableDate(rule.unavailableDate);
        couponTimeLimit.setUnavailableTimeList(rule.unavailableTimeList);
        couponTimeLimit.setUnavailableWeekdayList(rule.unavailableWeekdayList);
        return couponTimeLimit ;
    }
    public static CashCouponRule toCashCouponRule(CertifyCouponVO item){
        if(null==item){
            return null;
        }
        CashCouponRule cashCouponRule = new CashCouponRule();
        // The price is passed without the int cast that toCouponItem applies to certifyPrice.
        cashCouponRule.setValue(item.price);

        if (item.goodsLimit != null) {
            cashCouponRule.setItemIdList(item.goodsLimit.itemIdList);
            cashCouponRule.setItemType(item.goodsLimit.itemType);
            cashCouponRule.setComboIdList(item.goodsLimit.comboIdList);
            cashCouponRule.setItemScope(item.goodsLimit.itemScope);
        }
        return cashCouponRule;
    }
    
    /**
     * Only discountNo identifies the coupon to give back. There is no null check, so orderDiscount
     * must be non-null.
     */
    public static CouponBackItem toCouponBackItem(OrderDiscount orderDiscount) {
        CouponBackItem couponBackItem = new CouponBackItem();
        couponBackItem.discountNo = orderDiscount.discountNo;
        couponBackItem.reason = "";
        return couponBackItem;
    }


    /**
     * Card info and assets are handed over as-is. completeCardInfoDTO must be non-null.
     */
    public static SimpleCardDTO toSimpleCardDTO(CompleteCardInfoDTO completeCardInfoDTO) {
        SimpleCardDTO simpleCardDTO = new SimpleCardDTO();
        simpleCardDTO.setCardInfo(completeCardInfoDTO.getCardInfo());
        simpleCardDTO.setAssets(completeCardInfoDTO.getAssets());
        return simpleCardDTO;
    }


    public static SimpleAsset toSimpleAsset(SimpleAssetsDTO dto) {
        if (dto == null) {
            return null;
        }
        SimpleAsset  simpleAsset = new SimpleAsset();
        // Balance, gift balance, main balance, coupons and points are carried over one to one.
        simpleAsset.setBalance(dto.getBalance());
        simpleAsset.setGiftBalance(dto.getGiftBalance());
        simpleAsset.setMainBalance(dto.getMainBalance());
        simpleAsset.setCoupons(dto.getCoupons());
        simpleAsset.setPointsNum(dto.getPointsNum());
        return  simpleAsset;

    }
}
