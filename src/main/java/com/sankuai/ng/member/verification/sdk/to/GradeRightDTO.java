/*
 * 会员等级权益：会员价、折扣（类型与折扣信息）、会员活动规则，以及会员价与折扣能否同享、
 * 储值资产使用时是否仍享折扣。getCampaignRule 按活动 ID 找出对应的活动规则。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Grade rights reached through getters, with no setters. discountInfo holds a single discount and
 * discountInfos a list; both are exposed, and nothing here keeps them consistent. getCampaignRule
 * is the one method with logic, a linear search of campaignRules by campaign ID.
 */
@Keep
public class GradeRightDTO implements Serializable {

    /** 会员价：1 享受 */
    private int vipPrice;

    /** 折扣类型：1 享受折扣，3 会员活动 */
    private int discountType;

    private DiscountDTO discountInfo;

    private List<DiscountDTO> discountInfos;

    private List<CampaignRuleDTO> campaignRules;

    /** 会员价与折扣是否同享 */
    private boolean vipPriceDiscountTogether;

    /** 全部使用储值资产时是否仍享折扣 */
    private boolean fullAssetUseDiscount;

    /** 使用储值资产时的折扣方式：1 享受 */
    private int assetUseDiscountType;

    /** 其他权益 */
    private String other;

    public String getOther() {
        return other;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public int getDiscountType() {
        return discountType;
    }

    public DiscountDTO getDiscountInfo() {
        return discountInfo;
    }

    public List<DiscountDTO> getDiscountInfos() {
        return discountInfos;
    }

    public List<CampaignRuleDTO> getCampaignRules() {
        return campaignRules;
    }

    /**
     * 没有活动规则或找不到该活动时返回 null
     */
    public CampaignRuleDTO getCampaignRule(long campaignId) {
        // A null list gives null, the same as a miss, so callers cannot tell the two apart.
        if (campaignRules == null) {
            return null;
        }
        // Returns the first match, so later duplicates are never reached, and null entries are
        // skipped; with rules whose IDs are 5, 9 and 9, a search for 9 returns the second element.
        for (CampaignRuleDTO rule : campaignRules) {
            if (rule != null && rule.campaignId == campaignId) {
                return rule;
            }
        }
        return null;
    }

    public boolean isVipPriceDiscountTogether() {
        return vipPriceDiscountTogether;
    }

    public boolean isFullAssetUseDiscount() {
        return fullAssetUseDiscount;
    }

    public int getAssetUseDiscountType() {
        return assetUseDiscountType;
    }
}
