/*
 * 团购活动（公私用餐共享关系）配置的读取接口：转换后的共享配置，以及同步下来的共享关系原样（副本）。
 */
package com.sankuai.ng.config.sdk.groupBuy;

import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.discountshared.QuerySharedRelationTO;

/**
 * Read access to the shared group-buy settings in two forms: the converted model and the raw
 * relation object.
 */
public interface GroupBuyCampaignConfig {

    GroupBuyModel getSharedConfig();

    QuerySharedRelationTO getSharedRelation();
}
