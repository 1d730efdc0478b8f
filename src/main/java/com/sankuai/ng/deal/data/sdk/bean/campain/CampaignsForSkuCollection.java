/*
 * 某个菜品（规格）或套餐可参与的活动集合：按规格 id 与套餐 id 分别索引活动规则，由活动查找方填充。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜品可参与的活动
 */
public class CampaignsForSkuCollection {

    /** 规格 id -> 可参与的活动 */
    private final Map<Long, List<AbstractCampaign>> skuIdToCampaignMap = new HashMap<>();
    /** 套餐 id -> 可参与的活动 */
    private final Map<Long, List<AbstractCampaign>> comboIdToCampaignMap = new HashMap<>();

    /**
     * Returns the live final map. With no setter, callers add entries to it directly. A sku id and
     * a combo id with the same number stay apart because they sit in separate maps.
     */
    public Map<Long, List<AbstractCampaign>> getSkuIdToCampaignMap() {
        return skuIdToCampaignMap;
    }

    public Map<Long, List<AbstractCampaign>> getComboIdToCampaignMap() {
        return comboIdToCampaignMap;
    }
}
