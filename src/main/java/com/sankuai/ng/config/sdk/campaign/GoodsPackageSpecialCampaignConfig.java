/*
 * 套餐特价活动配置：是否同品、参与的单品与套餐、各档门槛的打包价。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsPackageSpecialCampaignConfig {
    /**
     * Boxed Boolean; null differs from false, and unboxing null throws.
     */
    private Boolean sameGoodsDiscount;
    private List<Long> skuIdList;
    private List<Long> comboIdList;
    /**
     * Tiers keep list order; nothing here sorts them.
     */
    private List<GoodsPackageSpecialElementRule> elementRuleList;
}
