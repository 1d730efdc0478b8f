/*
 * Base data holder for a promotion campaign, with Lombok-generated accessors for the shared limits
 * (time, crowd, purchase, role, region, discount cap) and for condition, channel and sharing
 * lists. Subclasses must supply isGoodsMatchCampaign and may narrow validateCampaignRule, which
 * accepts every campaign here. Time checks pass the stored timeLimit to TimeLimitUtil. clone makes
 * a shallow copy, then gives the copy its own clones of timeLimit, crowdLimit and purchaseLimit;
 * the lists, roleLimit, regionLimit and discountLimit stay shared between original and copy.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CrowdLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimit;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public abstract class AbstractCampaign implements Cloneable {
    private long campaignId;

    private String title;

    private int campaignType;

    /**
     * 是否自动生效（满足条件即自动应用）
     */
    private Boolean autoEffected = false;

    /**
     * 活动创建时间
     */
    private Long createdTime;

    /**
     * 可使用活动的角色限制
     */
    private RoleLimit roleLimit;

    private TimeLimit timeLimit;

    /**
     * A campaign that never has its crowd limit set starts with CrowdLimit.DEFAULT rather than
     * null, though a setter can still store null, which ifOnlyCrmMemberUsable and clone both
     * handle.
     */
    private CrowdLimit crowdLimit = CrowdLimit.DEFAULT;

    private PurchaseLimit purchaseLimit;

    /**
     * 是否与会员价共享
     */
    private Boolean sharedWithMemberPrice;

    /**
     * 执行时间口径 {@link com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType}
     */
    private Integer executionType = ExecutionType.APPLY_TIME.getValue();

    /**
     * 区域限制
     */
    private RegionLimit regionLimit;

    /**
     * 优惠使用上限
     */
    private DiscountLimit discountLimit;

    /**
     * 活动通用的优惠商品条件
     */
    private List<ICondition> discountGoodsConditionList;

    /**
     * 适用渠道（CampaignChannel 的值）
     */
    private List<Integer> channelList;

    /**
     * 活动与其他优惠的共享关系
     */
    private List<CampaignSharedRelation> campaignSharedRelation;

    public boolean isAvailableWhenCheckTime(Date checkTime) {
        return TimeLimitUtil.isCheckTimeAvailable(checkTime, timeLimit);
    }

    public abstract boolean isGoodsMatchCampaign(GoodsInfo goodsInfo);

    /**
     * 活动共享设置中与会员价是否共享（本版本活动只带这一项设置）
     */
    public Boolean getSharedWithMemberPriceFromCampaignSharedRelation() {
        // Returns the plain sharedWithMemberPrice field and does not read campaignSharedRelation,
        // so the result can be null.
        return sharedWithMemberPrice;
    }

    /**
     * 活动在指定优惠模式下对应的优惠类型
     */
    public GlobalDiscountType exportGlobalDiscountType(DiscountMode discountMode) {
        // The campaign's numeric campaignType is used as the sub type in the lookup, paired with
        // the caller's discount mode.
        return GlobalDiscountType.getByModeAndSubType(discountMode, campaignType);
    }

    /**
     * @return true-只有会员可以使用
     */
    public boolean ifOnlyCrmMemberUsable() {
        // True only when scope equals 2 and crowdType equals 1. Each null check comes before its
        // comparison, so a missing limit, scope or crowd type yields false instead of an unboxing
        // NullPointerException.
        return crowdLimit != null && crowdLimit.getScope() != null && crowdLimit.getScope() == 2 &&
                crowdLimit.getCrowdType() != null && crowdLimit.getCrowdType() == 1;
    }

    /**
     * 活动是否有设置限购
     *
     * @return true-活动设置限购
     */
    public boolean hasPurchaseLimit() {
        if (purchaseLimit == null) {
            return false;
        }
        // Either count alone is enough. For example, an order count of null and a same-goods count
        // of 3 gives true, while 0 and 0 gives false.
        return (
                purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder() != 0) ||
                (purchaseLimit.getGoodsCountForSame() != null && purchaseLimit.getGoodsCountForSame() != 0);
    }

    /**
     * @return true:有效
     */
    public boolean validateCampaignRule(){
        // Default that accepts every rule; subclasses override it with their own required fields.
        return true;
    }

    @Override
    public AbstractCampaign clone() throws CloneNotSupportedException {
        // super.clone copies field references only, so the steps below replace the mutable limit
        // objects to keep the copy's limits independent.
        AbstractCampaign abstractCampaign = (AbstractCampaign) super.clone();

        if (this.timeLimit != null) {
            abstractCampaign.setTimeLimit(timeLimit.clone());
        }
        if (this.crowdLimit != null) {
            abstractCampaign.setCrowdLimit(crowdLimit.clone());
        }
        if (this.purchaseLimit != null) {
            abstractCampaign.setPurchaseLimit(purchaseLimit.clone());
        }

        return abstractCampaign;
    }

}
