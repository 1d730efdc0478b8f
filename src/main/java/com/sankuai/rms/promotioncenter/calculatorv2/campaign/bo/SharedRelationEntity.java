/*
 * Identifies one discount (a campaign, promotion, coupon, calculated detail or a bare discount
 * type) by mode, sub-type and entity id, and carries a display name plus two flags: campaign-based
 * and dynamic condition goods. The static factories read these values from each source type and
 * fill the flags either from the source itself or from CalculatorConfig and GlobalDiscountType.
 * Equality and hashing look only at mode, sub-type and id, so entities built from different
 * sources for the same discount match. getGlobalDiscountType maps an entity back to its
 * GlobalDiscountType.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.SharedRelationEntitySum;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.CouponActivity;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.beans.ConstructorProperties;
import java.util.Objects;

/**
 * 优惠（含券）活动实体
 */
@Builder
@Getter
@ToString
@Setter
public class SharedRelationEntity implements Cloneable {

    /**
     * 优惠类型
     */
    private int mode;

    /**
     * 子优惠类型
     */
    private int subTypeValue;

    /**
     * 优惠实体唯一标识
     */
    private String discountEntityId;

    /**
     * 展示名称
     */
    private String displayName;

    /**
     * 该活动/优惠券是否基于营销活动
     */
    private boolean basedOnCampaign;

    /**
     * 是否支持动态条件商品
     */
    private boolean supportDynamicConditionGoods;

    /**
     * Sets every field directly; the names in ConstructorProperties must stay in the same order as
     * the parameters.
     */
    @ConstructorProperties({"mode", "subTypeValue", "discountEntityId", "displayName", "basedOnCampaign",
            "supportDynamicConditionGoods"})
    public SharedRelationEntity(int mode, int subTypeValue, String discountEntityId, String displayName,
            boolean basedOnCampaign, boolean supportDynamicConditionGoods) {
        this.mode = mode;
        this.subTypeValue = subTypeValue;
        this.discountEntityId = discountEntityId;
        this.displayName = displayName;
        this.basedOnCampaign = basedOnCampaign;
        this.supportDynamicConditionGoods = supportDynamicConditionGoods;
    }

    /**
     * Leaves discountEntityId and displayName null, so every entity built this way from the same
     * type is equal to every other one.
     */
    public SharedRelationEntity(GlobalDiscountType globalDiscountType) {
        mode = globalDiscountType.getMode().getValue();
        subTypeValue = globalDiscountType.getSubTypeValue();
        basedOnCampaign = GlobalDiscountType.isCampaignBasedDiscountType(globalDiscountType);
        supportDynamicConditionGoods = CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(globalDiscountType);
    }

    /**
     * Two entities are equal when mode, sub-type and id match; displayName and both flags are
     * ignored, so entities that differ only in those fields collapse into one key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SharedRelationEntity that = (SharedRelationEntity) o;
        return mode == that.mode && subTypeValue == that.subTypeValue &&
                Objects.equals(discountEntityId, that.discountEntityId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal entities always share a
        // hash code.
        return Objects.hash(mode, subTypeValue, discountEntityId);
    }

    /**
     * Shallow copy; every field is a primitive or an immutable String, so the copy never shares
     * mutable state with the original.
     */
    @Override
    public SharedRelationEntity clone() throws CloneNotSupportedException {
        return (SharedRelationEntity) super.clone();
    }

    /**
     * 只根据类型和子类型比较关系实体
     */
    public boolean equalsWithModeAndSubType(Object o) {
        // Drops the id from the comparison: two coupons with template ids "10" and "11" but the
        // same mode and sub-type are equal here, but not under equals.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SharedRelationEntity that = (SharedRelationEntity) o;
        return mode == that.mode && subTypeValue == that.subTypeValue;
    }

    /**
     * 构造关系实体（注意：有明确关系实体的话使用不同的构造方法）
     */
    public static SharedRelationEntity buildEntityByGlobalDiscountType(GlobalDiscountType discountType) {
        // Same values as the GlobalDiscountType constructor, with a null id and name, so the
        // result is equal to an entity built that way.
        return SharedRelationEntity.builder().mode(discountType.getMode().getValue())
                .subTypeValue(discountType.getSubTypeValue())
                .basedOnCampaign(GlobalDiscountType.isCampaignBasedDiscountType(discountType))
                .supportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(discountType)).build();
    }

    /**
     * 构造关系实体和
     */
    public static SharedRelationEntitySum buildEntitySumByGlobalDiscountType(GlobalDiscountType discountType) {
        // The sum object receives only mode and sub-type; no id, name or flags are carried over.
        return SharedRelationEntitySum.builder().mode(discountType.getMode().getValue())
                .subTypeValue(discountType.getSubTypeValue()).build();
    }

    /**
     * 构建优惠实体关系
     *
     * @param campaign 营销活动
     * @param mode     优惠类型
     */
    public static SharedRelationEntity buildEntityByCampaign(AbstractCampaign campaign, DiscountMode mode) {
        // The sub-type is the campaign type and the id is the campaign id as a string;
        // exportGlobalDiscountType is called twice with the same mode, once for each flag.
        return SharedRelationEntity.builder().mode(mode.getValue()).subTypeValue(campaign.getCampaignType())
                .discountEntityId(String.valueOf(campaign.getCampaignId())).displayName(campaign.getTitle())
                .basedOnCampaign(GlobalDiscountType.isCampaignBasedDiscountType(campaign.exportGlobalDiscountType(mode)))
                .supportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(campaign.exportGlobalDiscountType(mode)))
                .build();
    }

    /**
     * 构建优惠实体关系
     */
    public static SharedRelationEntity buildEntityByPromotion(Promotion promotion) {
        // Coupon-type promotions are identified by the coupon template id rather than the activity
        // id, so all coupons from one template share an identity; the cast relies on isCouponType
        // implying a CouponActivity.
        return SharedRelationEntity.builder()
                .mode(promotion.getActivity().getPromotionType())
                .subTypeValue(promotion.getActivity().getPromotionSubTypeCode())
                .discountEntityId(String.valueOf(promotion.isCouponType() ?
                        ((CouponActivity) promotion.getActivity()).getTemplateId() :
                        promotion.getActivity().getId()))
                .displayName(promotion.getActivity().getTitle())
                .basedOnCampaign(promotion.isBasedOnCampaign())
                .supportDynamicConditionGoods(promotion.supportDynamicConditionGoods())
                .build();
    }

    /**
     * 构建优惠实体关系
     *
     * @param detail 折扣明细
     */
    public static SharedRelationEntity buildEntityByDetail(AbstractDiscountDetail detail) {
        SharedRelationEntity entity = SharedRelationEntity.builder()
                .mode(detail.getDiscountMode())
                .subTypeValue(detail.getSubDiscountTypeOfMode())
                .discountEntityId(detail.getDiscountId())
                .displayName(detail.getDisplayName())
                .basedOnCampaign(GlobalDiscountType.isCampaignBasedDiscountType(detail.getGlobalDiscountType()))
                .build();
        // A CommonDiscountDetail answers the dynamic-goods flag from its own promotion; every
        // other detail falls back to the configuration for its global discount type.
        if (detail instanceof CommonDiscountDetail) {
            entity.setSupportDynamicConditionGoods(((CommonDiscountDetail) detail).getPromotion().supportDynamicConditionGoods());
        } else {
            entity.setSupportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(detail.getGlobalDiscountType()));
        }
        return entity;
    }

    /**
     * 构建优惠实体关系
     *
     * @param couponInfo 优惠券信息
     */
    public static SharedRelationEntity buildEntityByCoupon(CouponInfo couponInfo) {
        // Mode is always COUPON and basedOnCampaign is always false for coupon info.
        SharedRelationEntity entity = SharedRelationEntity.builder()
                .mode(DiscountMode.COUPON.getValue())
                .subTypeValue(couponInfo.getType())
                .discountEntityId(String.valueOf(couponInfo.getTemplateId()))
                .displayName(couponInfo.getTitle())
                .basedOnCampaign(false)
                .build();
        // Without a coupon type no GlobalDiscountType can be looked up, so the flag defaults to
        // false.
        if (couponInfo.getType() == null) {
            entity.setSupportDynamicConditionGoods(false);
        } else {
            entity.setSupportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(
                    GlobalDiscountType.getByModeAndSubType(DiscountMode.COUPON, couponInfo.getType())
            ));
        }
        return entity;
    }

    /**
     * 构建优惠实体关系
     *
     * @param globalDiscountType 优惠类型
     */
    public static SharedRelationEntity buildEntityForDefaultId(GlobalDiscountType globalDiscountType) {
        // Uses the fixed id "1", so default entities of one type equal each other but not the
        // null-id entities from buildEntityByGlobalDiscountType.
        return SharedRelationEntity.builder().mode(globalDiscountType.getMode().getValue())
                .subTypeValue(globalDiscountType.getSubTypeValue())
                .discountEntityId("1")
                .basedOnCampaign(GlobalDiscountType.isCampaignBasedDiscountType(globalDiscountType))
                .supportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(globalDiscountType))
                .build();
    }

    /**
     * Null-safe: a null entity yields null; otherwise mode and sub-type are mapped back to a
     * GlobalDiscountType.
     */
    public static GlobalDiscountType getGlobalDiscountType(SharedRelationEntity entity) {
        if (entity == null) {
            return null;
        }
        return GlobalDiscountType.getByModeAndSubType(DiscountMode.valueOf(entity.getMode()), entity.getSubTypeValue());
    }
}
