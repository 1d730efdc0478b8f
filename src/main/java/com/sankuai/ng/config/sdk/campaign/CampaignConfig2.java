/*
 * 门店营销活动配置的读取接口：按活动 id 取活动，或取全部活动。
 */
package com.sankuai.ng.config.sdk.campaign;

import java.util.List;

public interface CampaignConfig2 {

    /**
     * Takes a boxed id; no contract for a null or unknown id is fixed in this interface.
     */
    CampaignConfig getCampaign(Long campaignId);

    List<CampaignConfig> getCampaignConfigs();
}
