/*
 * Pairs a SharedRelationEntity with its sharing flag and, for coupons, an overlay flag, built
 * either from a discount detail or from a campaign and a mode. Coupon details read both flags from
 * their coupon info, and campaign details pick the shared-relation getter by discount mode. Detail
 * types that match none of the branches produce null. clone is shallow, so a clone shares the
 * entity object with its source.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Objects;

/**
 * 共享标识
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ShareFlagOfSharedRelationEntity implements Cloneable {
    /**
     * 营销实体
     */
    private SharedRelationEntity sharedRelationEntity;

    /**
     * 是否可以共享
     */
    private Boolean shareRelationFlag;

    /**
     * 是否可叠加
     */
    private Boolean overlay;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareFlagOfSharedRelationEntity that = (ShareFlagOfSharedRelationEntity) o;
        return Objects.equals(shareRelationFlag, that.shareRelationFlag)
                && Objects.equals(overlay, that.overlay)
                && Objects.equals(sharedRelationEntity, that.sharedRelationEntity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sharedRelationEntity, shareRelationFlag, overlay);
    }

    /**
     * 通过优惠明细构建共享标识
     */
    public static ShareFlagOfSharedRelationEntity buildFlagOfEntityByDetail(AbstractDiscountDetail abstractDiscountDetail) {
        // The coupon check comes first, so a CouponDetail is handled here whatever its discount
        // mode.
        if (abstractDiscountDetail instanceof CouponDetail) {
            CouponDetail couponDetail = (CouponDetail) abstractDiscountDetail;
            return ShareFlagOfSharedRelationEntity.builder()
                    .sharedRelationEntity(SharedRelationEntity.buildEntityByDetail(abstractDiscountDetail))
                    .shareRelationFlag(couponDetail.getCouponInfo().isShared())
                    .overlay(couponDetail.getCouponInfo().isOverlay())
                    .build();
        }

        // Campaign-mode details take the flag from
        // getSharedWithMemberPriceFromCampaignSharedRelation, and VIP-mode details below take
        // getSharedWithMemberPrice. In both cases overlay is not set and stays null.
        if (abstractDiscountDetail instanceof AbstractCampaignDetail
                && abstractDiscountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()) {
            AbstractCampaign campaignRule = ((AbstractCampaignDetail) abstractDiscountDetail).getCampaignRule();
            return ShareFlagOfSharedRelationEntity.builder()
                    .sharedRelationEntity(SharedRelationEntity.buildEntityByDetail(abstractDiscountDetail))
                    .shareRelationFlag(campaignRule.getSharedWithMemberPriceFromCampaignSharedRelation())
                    .build();
        }

        if (abstractDiscountDetail instanceof AbstractCampaignDetail
                && abstractDiscountDetail.getDiscountMode() == DiscountMode.VIP.getValue()) {
            AbstractCampaign campaignRule = ((AbstractCampaignDetail) abstractDiscountDetail).getCampaignRule();
            return ShareFlagOfSharedRelationEntity.builder()
                    .sharedRelationEntity(SharedRelationEntity.buildEntityByDetail(abstractDiscountDetail))
                    .shareRelationFlag(campaignRule.getSharedWithMemberPrice())
                    .build();
        }

        // Callers get null for any other detail type, or for a campaign detail whose mode is
        // neither CAMPAIGN nor VIP.
        return null;
    }

    public static ShareFlagOfSharedRelationEntity buildFlagOfEntityByCampaign(AbstractCampaign campaign, DiscountMode discountMode) {
        // Only VIP uses getSharedWithMemberPrice; every other mode, null included, goes to the
        // else branch and uses the campaign shared-relation getter. Overlay stays null in both
        // branches.
        if (DiscountMode.VIP == discountMode) {
            return ShareFlagOfSharedRelationEntity.builder()
                    .sharedRelationEntity(SharedRelationEntity.buildEntityByCampaign(campaign, discountMode))
                    .shareRelationFlag(campaign.getSharedWithMemberPrice())
                    .build();
        } else {
            return ShareFlagOfSharedRelationEntity.builder()
                    .sharedRelationEntity(SharedRelationEntity.buildEntityByCampaign(campaign, discountMode))
                    .shareRelationFlag(campaign.getSharedWithMemberPriceFromCampaignSharedRelation())
                    .build();
        }
    }

    @Override
    public ShareFlagOfSharedRelationEntity clone() throws CloneNotSupportedException {
        // super.clone copies field references, so the clone shares the same SharedRelationEntity
        // and Boolean objects as the original.
        return (ShareFlagOfSharedRelationEntity) super.clone();
    }
}
