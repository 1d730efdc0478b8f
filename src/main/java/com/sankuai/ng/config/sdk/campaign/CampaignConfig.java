/*
 * 一个门店营销活动配置（以活动 id 区分）：活动类型、标题、区域、角色、时间、人群与限购等限制，渠道与执行口径，共享关系，以及按类型填写的活动规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class CampaignConfig {
    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long campaignId;
    private int campaignType;
    private String title;
    private List<RegionLimitConfig> regionLimitList;
    private List<RoleLimitConfig> roleLimitList;
    private OrderDiscountCampaignConfig orderDiscountConfig;
    private OrderMultiDiscountCampaignConfig orderMultiDiscountConfig;
    private OrderFullReduceCampaignConfig orderFullReduceConfig;
    private GoodsBuyFreeCampaignConfig goodsBuyFreeConfig;
    private GoodsSpecialCampaignConfig goodsSpecialConfig;
    private GoodsNthDiscountCampaignConfig goodsNthDiscountConfig;
    private GoodsDiscountCampaignConfig goodsDiscountConfig;
    private GoodsAdditionCampaignConfig goodsAdditionConfig;
    private OrderFullAdditionCampaignConfig orderFullAdditionConfig;
    private OrderFullFreeCampaignConfig orderFullFreeConfig;
    private GoodsNthReduceCampaignConfig goodsNthReduceConfig;
    private GoodsNthSpecialCampaignConfig goodsNthSpecialConfig;
    private GoodsPackageDiscountCampaignConfig goodsPackageDiscountConfig;
    private GoodsPackageReduceCampaignConfig goodsPackageReduceConfig;
    private GoodsPackageSpecialCampaignConfig goodsPackageSpecialConfig;
    private OrderFullDiscountCampaignConfig orderFullDiscountConfig;
    private GoodsFullSpecialCampaignConfig goodsFullSpecialConfig;
    private OrderFullGoodsReduceCampaignConfig orderFullGoodsReduceConfig;
    private GoodsEveryPackageSingleDiscountRuleConfig singleDiscountRuleConfig;
    /** 活动通用的菜品条件（JSON） */
    private String goodsConditions;
    /**
     * autoEffected and createdTime are boxed and may be null; unboxing a null throws
     * NullPointerException.
     */
    private Boolean autoEffected;
    private Long createdTime;
    private PurchaseLimitConfig purchaseLimit;
    private TimeLimitConfig timeLimit;
    /**
     * startDate and endDate are plain strings with no format or order check here.
     */
    private String startDate;
    private String endDate;
    /**
     * May be null; per-channel execution types live separately in executionTypeConfig.
     */
    private List<Integer> channelList;
    private ExecutionTypeConfig executionTypeConfig;
    /**
     * Null when no relations are set; iterate only after a null check.
     */
    private List<SharedRelationConfig> sharedRelationList;
    private CrowdLimitConfig crowdLimit;
    private DiscountLimitConfig discountLimit;
}
