/*
 * 活动限定的一批商品：商品类型与商品 id。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class CampaignBatchGoodsConfig {
    /**
     * Boxed Integer, so it is null when no goods type is set.
     */
    private Integer goodsType;
    private List<Long> goodsIds;
}
