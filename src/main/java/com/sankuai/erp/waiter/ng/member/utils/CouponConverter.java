/*
 * Converts member-coupon view objects from the member API into promotion-calculator and order
 * transfer objects. toCouponInfo is the composite entry: it fills a CouponInfo directly and hands
 * nested parts to toCashCouponRule, toGoodsCouponRule, toCouponTimeLimit and toDiscountCouponRule,
 * each of which maps a null input to null. The other methods are separate one-step mappings for
 * order coupon items, pay items, refund items, card data and campaign time limits. No instance
 * state is used, and every call that does not return null builds a new target object.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CouponGroupRuleTimeVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.GoodsCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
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
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base.CampaignTimeLimitTO;

public final class CouponConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
  public CouponConverter(){
      // Robust patch hook: there is no return after the dispatch, so when a patch claims this
      // constructor, the original body still runs afterwards; that body is empty.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7845ceb5c13b7bcea01d3e0113285aab", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7845ceb5c13b7bcea01d3e0113285aab", new Class[0], Void.TYPE);
      }
  }

  public static CouponItem toCouponItem(final CertifyCouponVO certifyCouponVO) {
      // Robust patch hook, repeated in every static method here. There is no receiver and the
      // static flag is true; a patch that PatchProxy accepts for this signature supplies the
      // result and the conversion is skipped.
      if (PatchProxy.isSupport(new Object[]{certifyCouponVO}, null, changeQuickRedirect, true, "06e3668d938250e4899b6e5f22863ba7", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, CouponItem.class)) {
          return (CouponItem)PatchProxy.accessDispatch(new Object[]{certifyCouponVO}, null, changeQuickRedirect, true, "06e3668d938250e4899b6e5f22863ba7", new Class[]{CertifyCouponVO.class}, CouponItem.class);
      }
    // There is no null guard, unlike toCouponInfo, so a null certifyCouponVO fails on the first
    // field read.
    CouponItem couponItem = new CouponItem();
    // type and couponId become decimal text; for example, a type of 3 is stored as "3".
    couponItem.type = String.valueOf(certifyCouponVO.type);
    couponItem.couponId = String.valueOf(certifyCouponVO.couponId);
    // The price is narrowed to int by the cast, whereas toCashCouponRule passes price on without
    // any cast.
    couponItem.certifyPrice = (int)certifyCouponVO.price;
    return couponItem;
  }

  public static VipPayItem toVipPayItem(long couponPayAmount) {
      if (PatchProxy.isSupport(new Object[]{new Long(couponPayAmount)}, null, changeQuickRedirect, true, "7e76a98249c701d676c2ea232ce609e4", 4611686018427387904L, new Class[]{Long.TYPE}, VipPayItem.class)) {
          return (VipPayItem)PatchProxy.accessDispatch(new Object[]{new Long(couponPayAmount)}, null, changeQuickRedirect, true, "7e76a98249c701d676c2ea232ce609e4", new Class[]{Long.TYPE}, VipPayItem.class);
      }
    // The whole amount is recorded as paid and tagged with the BALANCE pay-type code; for example,
    // 2500 yields payed 2500 of balance type.
    VipPayItem vipPayItem = new VipPayItem();
    vipPayItem.payed = couponPayAmount;
    vipPayItem.type = OrderVipPayTypeEnum.BALANCE.getCode();
    return vipPayItem;
  }

  public static CouponInfo toCouponInfo(final CertifyCouponVO couponVO) {
      if (PatchProxy.isSupport(new Object[]{couponVO}, null, changeQuickRedirect, true, "daf93c7538e79ea846d2dec427b5dca6", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, CouponInfo.class)) {
          return (CouponInfo)PatchProxy.accessDispatch(new Object[]{couponVO}, null, changeQuickRedirect, true, "daf93c7538e79ea846d2dec427b5dca6", new Class[]{CertifyCouponVO.class}, CouponInfo.class);
      }
    if (couponVO == null) {
      return null;
    }
    CouponInfo couponInfo = new CouponInfo();
    couponInfo.setAmountCondition(couponVO.amountCondition);
    // The cash rule and discount rule are both built from the whole VO. Whenever couponVO is
    // non-null, both are therefore set regardless of the coupon's type.
    couponInfo.setCashCouponRule(toCashCouponRule(couponVO));
    couponInfo.setCouponId(couponVO.couponId);
    couponInfo.setEndTime(couponVO.endTime);
    // The goods rule and time limit come from nested VO fields and stay null when those fields are
    // null.
    couponInfo.setGoodsCouponRule(toGoodsCouponRule(couponVO.goodsCouponRule));
    couponInfo.setStartTime(couponVO.startTime);
    couponInfo.setTimeLimit(toCouponTimeLimit(couponVO.timeLimit));
    couponInfo.setType(couponVO.type);
    couponInfo.setOverlayNum(couponVO.overlayNum);
    couponInfo.setShared(couponVO.shared);
    couponInfo.setTemplateId(couponVO.couponTemplateId);
    couponInfo.setTitle(couponVO.title);
    couponInfo.setOverlay(couponVO.overlay);
    couponInfo.setDiscountCouponRule(toDiscountCouponRule(couponVO));
    return couponInfo;
  }

  public static DiscountCouponRule toDiscountCouponRule(CertifyCouponVO couponVO) {
      if (PatchProxy.isSupport(new Object[]{couponVO}, null, changeQuickRedirect, true, "4ff08b9ba2f7651ffbe09ece63dbbc6f", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, DiscountCouponRule.class)) {
          return (DiscountCouponRule)PatchProxy.accessDispatch(new Object[]{couponVO}, null, changeQuickRedirect, true, "4ff08b9ba2f7651ffbe09ece63dbbc6f", new Class[]{CertifyCouponVO.class}, DiscountCouponRule.class);
      }
    if (couponVO == null) {
      return null;
    }
    DiscountCouponRule discountCouponRule = new DiscountCouponRule();
    // Without goodsLimit, the item and combo fields keep whatever defaults DiscountCouponRule has,
    // and only the discount is set.
    if (couponVO.goodsLimit != null) {
      discountCouponRule.setComboIdList(couponVO.goodsLimit.comboIdList);
      discountCouponRule.setItemIdList(couponVO.goodsLimit.itemIdList);
      discountCouponRule.setItemScope(couponVO.goodsLimit.itemScope);
      discountCouponRule.setItemType(couponVO.goodsLimit.itemType);
    }
    // The discount is narrowed to int by the cast before it is stored.
    discountCouponRule.setDiscount((int)couponVO.discount);
    return discountCouponRule;
  }

  public static GoodsCouponRule toGoodsCouponRule(final GoodsCouponVO goodsCouponVO) {
      if (PatchProxy.isSupport(new Object[]{goodsCouponVO}, null, changeQuickRedirect, true, "d24247a429406ad25ce1e2dbba176866", 4611686018427387904L, new Class[]{GoodsCouponVO.class}, GoodsCouponRule.class)) {
          return (GoodsCouponRule)PatchProxy.accessDispatch(new Object[]{goodsCouponVO}, null, changeQuickRedirect, true, "d24247a429406ad25ce1e2dbba176866", new Class[]{GoodsCouponVO.class}, GoodsCouponRule.class);
      }
    if (goodsCouponVO == null) {
      return null;
    }
    GoodsCouponRule goodsCouponRule = new GoodsCouponRule();
    // goodsId is the only field carried over into the goods rule.
    goodsCouponRule.setGoodsId(goodsCouponVO.goodsId);
    return goodsCouponRule;
  }

  public static CouponTimeLimit toCouponTimeLimit(final CouponGroupRuleTimeVO timeVO) {
      if (PatchProxy.isSupport(new Object[]{timeVO}, null, changeQuickRedirect, true, "950046b9771662c86d7cd93d990997cf", 4611686018427387904L, new Class[]{CouponGroupRuleTimeVO.class}, CouponTimeLimit.class)) {
          return (CouponTimeLimit)PatchProxy.accessDispatch(new Object[]{timeVO}, null, changeQuickRedirect, true, "950046b9771662c86d7cd93d990997cf", new Class[]{CouponGroupRuleTimeVO.class}, CouponTimeLimit.class);
      }
    if (timeVO == null) {
      return null;
    }
    CouponTimeLimit couponTimeLimit = new CouponTimeLimit();
    // Only the three "unavailable" settings are copied; no start or end window is set on the
    // CouponTimeLimit here.
    couponTimeLimit.setUnavailableDate(timeVO.unavailableDate);
    couponTimeLimit.setUnavailableTimeList(timeVO.unavailableTimeList);
    couponTimeLimit.setUnavailableWeekdayList(timeVO.unavailableWeekdayList);
    return couponTimeLimit;
  }

  public static CashCouponRule toCashCouponRule(CertifyCouponVO couponVO) {
      if (PatchProxy.isSupport(new Object[]{couponVO}, null, changeQuickRedirect, true, "71b4f16349f9e30a554d90da2a935957", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, CashCouponRule.class)) {
          return (CashCouponRule)PatchProxy.accessDispatch(new Object[]{couponVO}, null, changeQuickRedirect, true, "71b4f16349f9e30a554d90da2a935957", new Class[]{CertifyCouponVO.class}, CashCouponRule.class);
      }
    if (couponVO == null) {
      return null;
    }
    CashCouponRule cashCouponRule = new CashCouponRule();
    // The coupon price becomes the cash value as is. As in toDiscountCouponRule, the item and
    // combo scope is copied only when goodsLimit is present.
    cashCouponRule.setValue(couponVO.price);
    if (couponVO.goodsLimit != null) {
      cashCouponRule.setItemIdList(couponVO.goodsLimit.itemIdList);
      cashCouponRule.setItemType(couponVO.goodsLimit.itemType);
      cashCouponRule.setComboIdList(couponVO.goodsLimit.comboIdList);
      cashCouponRule.setItemScope(couponVO.goodsLimit.itemScope);
    }
    return cashCouponRule;
  }

  public static CouponBackItem toCouponBackItem(final OrderDiscount item) {
      if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "61436f90c9af98004cd6abe254ab8cad", 4611686018427387904L, new Class[]{OrderDiscount.class}, CouponBackItem.class)) {
          return (CouponBackItem)PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "61436f90c9af98004cd6abe254ab8cad", new Class[]{OrderDiscount.class}, CouponBackItem.class);
      }
    // item must be non-null. Only discountNo is carried over, and reason is given an empty string
    // instead of any text.
    CouponBackItem backItem = new CouponBackItem();
    backItem.discountNo = item.discountNo;
    backItem.reason = "";
    return backItem;
  }

    public static SimpleCardDTO toSimpleCardDTO(final CompleteCardInfoDTO completeCardInfo) {
        if (PatchProxy.isSupport(new Object[]{completeCardInfo}, null, changeQuickRedirect, true, "11779606d571f09463b5a38306e0c8b0", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, SimpleCardDTO.class)) {
            return (SimpleCardDTO)PatchProxy.accessDispatch(new Object[]{completeCardInfo}, null, changeQuickRedirect, true, "11779606d571f09463b5a38306e0c8b0", new Class[]{CompleteCardInfoDTO.class}, SimpleCardDTO.class);
        }
        // completeCardInfo must be non-null; only cardInfo and assets are carried into the simpler
        // card DTO.
        SimpleCardDTO simpleCardDTO = new SimpleCardDTO();
        simpleCardDTO.cardInfo = completeCardInfo.cardInfo;
        simpleCardDTO.assets = completeCardInfo.assets;
        return simpleCardDTO;
    }

  public static TimeLimit toTimeLimit(final CampaignTimeLimitTO limitTO) {
      if (PatchProxy.isSupport(new Object[]{limitTO}, null, changeQuickRedirect, true, "1b6f62e5b29fd5d14dd6a62ae6a43ac1", 4611686018427387904L, new Class[]{CampaignTimeLimitTO.class}, TimeLimit.class)) {
          return (TimeLimit)PatchProxy.accessDispatch(new Object[]{limitTO}, null, changeQuickRedirect, true, "1b6f62e5b29fd5d14dd6a62ae6a43ac1", new Class[]{CampaignTimeLimitTO.class}, TimeLimit.class);
      }
    TimeLimit timeLimit = new TimeLimit();
    // The start and end dates are fixed constant strings, so only the available time and weekdays
    // are taken from limitTO, which must be non-null.
    timeLimit.setStartDate("00000000");
    timeLimit.setEndDate("99999999");
    timeLimit.setAvailableTime(limitTO.getAvailableTime());
    timeLimit.setWeekdays(limitTO.getAvailableWeekdays());
    return timeLimit;
  }
}
