/*
 * 活动的商品范围限制：范围类型与各批商品。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsLimitConfig {
    private Integer scope;
    /**
     * Null when unset; each entry is one batch of goods of a type.
     */
    private List<CampaignBatchGoodsConfig> goodsList;
}
