/*
 * 门店营销活动配置的读取接口：按活动 id 取活动。
 */
package com.sankuai.ng.config.sdk.campaign;

public interface CampaignConfig {

    Campaign getCampaign(Long campaignId);
}
