/*
 * 一个门店营销活动配置（以活动 id 区分）：活动类型、标题、区域与角色限制，以及按类型填写的活动规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class CampaignConfig {
    private long campaignId;
    private int campaignType;
    private String title;
    private List<RegionLimitConfig> regionLimitList;
    private List<RoleLimitConfig> roleLimitList;
    private OrderDiscountCampaignConfig orderDiscountConfig;
    private OrderMultiDiscountCampaignConfig orderMultiDiscountConfig;
    private OrderFullReduceCampaignConfig orderFullReduceConfig;
}
