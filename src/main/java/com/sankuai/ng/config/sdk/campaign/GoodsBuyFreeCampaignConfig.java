/*
 * 买赠活动配置：买满件数、参与的单品与套餐、赠送件数与赠品、买赠方式。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsBuyFreeCampaignConfig {
    /**
     * countThreshold and presentCount are boxed, so unset values are null and unboxing them
     * throws.
     */
    private Integer countThreshold;
    private List<Long> skuIdList;
    private List<Long> comboIdList;
    private Integer presentCount;
    private List<Long> presentSkuIdList;
    /**
     * A raw Integer code; no enum in this class defines its values.
     */
    private Integer goodsBuyFreeType;
}
