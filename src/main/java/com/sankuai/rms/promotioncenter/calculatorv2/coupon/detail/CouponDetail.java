/*
 * Holds one coupon's calculation result and maps the coupon's type and rule onto the generic
 * condition-goods and discount-goods accessors of the base detail. The type stored in couponInfo
 * picks which typed list backs each getter and setter. Goods coupons use condition and present
 * lists, or the single discountGoods for direct-change rules. Discount coupons use their own
 * condition and discount lists unless the rule covers all goods. Cash and third-member coupons
 * read the shared affected-goods list. couponInfo must be set before these accessors are called,
 * since almost all of them dereference it without a check, and setters route only by the type
 * already present.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AdditionalFeeDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsPackageSingleDiscountRule;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CampaignUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:券
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CouponDetail extends AbstractDiscountDetail {
    /**
     * Coupon type, rules, title, template id and shared flag; read by nearly every method below.
     */
    private CouponInfo couponInfo;
    /**
     * Single goods entry: the condition goods of a direct-change goods coupon, and the fallback
     * present goods when goodsCouponPresentGoodsList is empty.
     */
    @Deprecated
    private GoodsDetailBean discountGoods;
    private List<GoodsDetailBean> goodsCouponConditionGoodsList;
    private List<GoodsDetailBean> goodsCouponPresentGoodsList;
    private List<GoodsDetailBean> discountCouponConditionGoodsList;
    private List<GoodsDetailBean> discountCouponDiscountGoodsList;
    /**
     * Discount goods for cash and third-member coupons, and the fallback for discount coupons;
     * setDiscountGoodsDetailList only ever replaces it with a non-empty list.
     */
    private List<GoodsDetailBean> discountAffectGoodsList;
    private List<AdditionalFeeDetailBean> discountAdditionalFeeList;

    @Override
    public int getSubDiscountTypeOfMode() {
        // Returns the raw int type code, compared elsewhere against CouponType values.
        return couponInfo.getType();
    }

    @Override
    public List<String> getConditionGoodsNoList() {
        return GoodsUtil.getGoodsNo(getConditionGoodsDetailList());
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        if (couponInfo.getType() == CouponType.GOODS.getValue()) {
            // A direct-change goods coupon has no separate condition list, so its one
            // discountGoods entry is wrapped as the condition; without that entry it falls through
            // to the condition list.
            if (couponInfo.getGoodsCouponRule().getGoodsCouponChangeRuleType() == GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue() && discountGoods != null) {
                return Lists.newArrayList(discountGoods);
            }
            return CollectionUtils.isEmpty(goodsCouponConditionGoodsList) ? new ArrayList<>() : goodsCouponConditionGoodsList;
        }
        // Discount coupons limited to specific goods return their stored condition list as is,
        // without the empty-list substitution used for goods coupons.
        if (couponInfo.getType() == CouponType.DISCOUNT.getValue() && couponInfo.getDiscountCouponRule().getDiscountCouponRuleType() != DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue()) {
            return discountCouponConditionGoodsList;
        }
        // All-goods discount, cash, third-member and any other type have no condition goods; a new
        // empty list is returned on each call.
        return new ArrayList<>();
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsCouponConditionGoodsList) {
        // Mirrors the getter: direct-change goods coupons and all-goods discount coupons ignore
        // the argument, as do all other types.
        if (couponInfo.getType() == CouponType.GOODS.getValue() && couponInfo.getGoodsCouponRule().getGoodsCouponChangeRuleType() != GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue()) {
            this.goodsCouponConditionGoodsList = goodsCouponConditionGoodsList ;
        }
        if (couponInfo.getType() == CouponType.DISCOUNT.getValue() && couponInfo.getDiscountCouponRule().getDiscountCouponRuleType() != DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue()) {
            this.discountCouponConditionGoodsList = goodsCouponConditionGoodsList;
        }
    }
    @Override
    public List<String> getDiscountGoodsNoList() {
        return GoodsUtil.getGoodsNo(getDiscountGoodsDetailList());
    }
    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        // A null from valueOf is turned into an empty list below, so an unmatched type code never
        // reaches the switch.
        CouponType type = CouponType.valueOf(couponInfo.getType());
        if (type == null) {
            return new ArrayList<>();
        }
        switch (type) {
            case GOODS:
                return getGoodsCouponDiscountGoodsList();
            case DISCOUNT:
                return getDiscountCouponDiscountGoodsList();
            case CASH:
            case THIRD_MEMBER:
                // Cash and third-member coupons share the affected-goods list, which is returned
                // directly.
                return discountAffectGoodsList;
            default:
                return new ArrayList<>();
        }

    }

    /**
     * Each path yields a list; an empty stored list counts as absent and moves to the next
     * fallback.
     */
    public List<GoodsDetailBean>  getDiscountCouponDiscountGoodsList() {
        // 优先使用 discountCouponDiscountGoodsList, 否则回退到 discountAffectGoodsList
        if (CollectionUtils.isNotEmpty(discountCouponDiscountGoodsList)) {
            return discountCouponDiscountGoodsList;
        }
        if (CollectionUtils.isNotEmpty(discountAffectGoodsList)) {
            return discountAffectGoodsList;
        }
        return new ArrayList<>();
    }

    /**
     * Never returns null; direct-change goods coupons normally reach the discountGoods fallback
     * here.
     */
    public List<GoodsDetailBean>  getGoodsCouponDiscountGoodsList() {
        // 优先使用 goodsCouponPresentGoodsList
        if (CollectionUtils.isNotEmpty(goodsCouponPresentGoodsList)) {
            return goodsCouponPresentGoodsList;
        }
        // 兼容旧的单个赠送商品字段
        if (discountGoods != null) {
            return Lists.newArrayList(discountGoods);
        }
        return new ArrayList<>();
    }

    public List<String>  getGoodsCouponDiscountGoodsNoList(){
        List<String> list = new ArrayList<>();
        // For non-direct-change goods coupons, condition goods numbers come first, then present
        // goods numbers; condition A and present B give [A, B]. Duplicates are kept, and other
        // types get only the present-goods part.
        if (couponInfo.getType() == CouponType.GOODS.getValue()  && couponInfo.getGoodsCouponRule().getGoodsCouponChangeRuleType() != GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue()) {
            List<String> goodsNoList = GoodsUtil.getGoodsNo(goodsCouponConditionGoodsList);
            if (CollectionUtils.isNotEmpty(goodsNoList)) {
                list.addAll(goodsNoList);
            }
        }
        List<String> goodsNoList = GoodsUtil.getGoodsNo(getGoodsCouponDiscountGoodsList());
        if (CollectionUtils.isNotEmpty(goodsNoList)) {
            list.addAll(goodsNoList);
        }
        return list;
    }

    public GoodsDetailBean  getGoodsCouponDiscountGoods(){
        // First present goods entry, or null when neither the present list nor discountGoods has
        // one.
        return CollectionUtils.isEmpty(getGoodsCouponDiscountGoodsList()) ? null : getGoodsCouponDiscountGoodsList().get(0);
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> discountAffectGoodsList) {
        // A null or empty argument leaves the current list in place, so this setter cannot clear
        // it.
        if (CollectionUtils.isEmpty(discountAffectGoodsList)) {
            return;
        }
        this.discountAffectGoodsList = discountAffectGoodsList;
    }

    public void setDiscountGoodsDetail(List<GoodsDetailBean> discountGoodsDetail) {
        if (CollectionUtils.isEmpty(discountGoodsDetail)) {
            return;
        }
        // Empty input is ignored; otherwise non-direct-change goods coupons store it as present
        // goods and specific-goods discount coupons as discount goods, while other types drop it.
        if (couponInfo.getType() == CouponType.GOODS.getValue() && couponInfo.getGoodsCouponRule().getGoodsCouponChangeRuleType() != GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue()) {
            this.goodsCouponPresentGoodsList = discountGoodsDetail;
        }
        if (couponInfo.getType() == CouponType.DISCOUNT.getValue() && couponInfo.getDiscountCouponRule().getDiscountCouponRuleType() != DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue()) {
            discountCouponDiscountGoodsList = discountGoodsDetail;
        }
    }

    @Override
    public List<String> getDiscountAffectGoodsNoList() {
        // Reads discountAffectGoodsList for every coupon type, unlike getDiscountGoodsDetailList,
        // which switches on the type.
        return GoodsUtil.getGoodsNo(discountAffectGoodsList);
    }

    public boolean isCouponSharedWithCampaign() {
        // Whether this coupon may be stacked with campaigns comes straight from couponInfo.
        return couponInfo.isShared();
    }

    @Override
    public CouponDetail clone() throws CloneNotSupportedException {
        // super.clone copies field references, so couponInfo, discountGoods, the four coupon goods
        // lists and the fee list are then swapped for their own clones; discountAffectGoodsList
        // stays shared.
        CouponDetail couponDetail = (CouponDetail) super.clone();
        if (this.couponInfo != null) {
            couponDetail.setCouponInfo(this.couponInfo.clone());
        }
        if (this.discountGoods != null) {
            couponDetail.setDiscountGoods(this.discountGoods.clone());
        }
        couponDetail.goodsCouponConditionGoodsList = CloneUtils.cloneGoodsDetailBeanList(this.goodsCouponConditionGoodsList);
        couponDetail.goodsCouponPresentGoodsList = CloneUtils.cloneGoodsDetailBeanList(this.goodsCouponPresentGoodsList);
        couponDetail.discountCouponConditionGoodsList = CloneUtils.cloneGoodsDetailBeanList(this.discountCouponConditionGoodsList);
        couponDetail.discountCouponDiscountGoodsList = CloneUtils.cloneGoodsDetailBeanList(this.discountCouponDiscountGoodsList);
        couponDetail.discountAdditionalFeeList = CloneUtils.cloneAdditionalDetailBeanList(this.discountAdditionalFeeList);
        return couponDetail;
    }

    @Override
    public String getDisplayName() {
        // The coupon title serves as the general display name.
        return couponInfo.getTitle();
    }

    public String getDisplayNamForShoppingCart() {
        // Shopping-cart label: goods coupons get a fixed label; specific-goods discount coupons
        // with a single-discount rule get a label built around the formatted discount rate;
        // everything else gets an empty string.
        if (couponInfo.getType() == CouponType.GOODS.getValue()) {
            return "会员菜品券";
        } else if (couponInfo.getType() == CouponType.DISCOUNT.getValue() && couponInfo.getDiscountCouponRule().getDiscountCouponRuleType() != DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue()) {
            GoodsPackageSingleDiscountRule goodsPackageSingleDiscountRule = couponInfo.getDiscountCouponRule().getGoodsPackageSingleDiscountRule();
            if (goodsPackageSingleDiscountRule != null) {
                return "会员" + CampaignUtils.getDiscountRateDisplayString(goodsPackageSingleDiscountRule.getDiscountRate()) + "折券";
            }
        }
        return "";
    }

    public Boolean isDisplayName() {
        // Returns false for all-goods discount, cash and third-member coupons, and true for goods
        // coupons, specific-goods discount coupons and any other type.
        if (couponInfo.getType() == CouponType.DISCOUNT.getValue() && couponInfo.getDiscountCouponRule().getDiscountCouponRuleType() == DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue()) {
            return false;
        } else if (couponInfo.getType() == CouponType.CASH.getValue()) {
            return false;
        } else if (couponInfo.getType() == CouponType.THIRD_MEMBER.getValue()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public List<AdditionalFeeDetailBean> getDiscountAdditionalFeeList() {
        return discountAdditionalFeeList;
    }

    @Override
    public void setDiscountAdditionalFeeList(List<AdditionalFeeDetailBean> additionalFeeDetailBean) {
        this.discountAdditionalFeeList = additionalFeeDetailBean;
    }

    @Override
    public SharedRelationEntity exportSharedRelationEntity() {
        // Identifies the coupon for shared-relation checks by discount mode, coupon type and
        // template id as a string; whether condition goods are dynamic is looked up in
        // CalculatorConfig for the global discount type.
        return SharedRelationEntity.builder()
                .mode(super.getDiscountMode())
                .subTypeValue(this.couponInfo.getType())
                .discountEntityId(String.valueOf(this.couponInfo.getTemplateId()))
                .basedOnCampaign(false) //优惠券不能是CampaignBase的
                .supportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(getGlobalDiscountType()))
                .build();
    }

}
