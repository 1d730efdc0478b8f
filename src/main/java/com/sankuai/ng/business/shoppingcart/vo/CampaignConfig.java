/*
 * Extends DiscountInfo with a campaign's setup: its combo groups, a two-level map from long keys
 * to integer quantities, selected ids, a selection limit and an auto-apply flag. The no-arg
 * constructor leaves campaign null, so the getters that read the campaign need setCampaign first.
 * maxSelect starts at 0 and autoApply at false until set.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.List;
import java.util.Map;

public class CampaignConfig extends DiscountInfo {

    private List<ComboCartGroup> comboGroups;

    private Map<Long, Map<Long, Integer>> skuQuantityMap;

    private List<Long> selectedIds;

    private int maxSelect;

    private boolean autoApply = false;

    public CampaignConfig() {
    }

    public CampaignConfig(ICampaign campaign) {
        super(campaign);
    }

    public List<ComboCartGroup> getComboGroups() {
        return comboGroups;
    }

    public void setComboGroups(List<ComboCartGroup> comboGroups) {
        this.comboGroups = comboGroups;
    }

    public Map<Long, Map<Long, Integer>> getSkuQuantityMap() {
        return skuQuantityMap;
    }

    public void setSkuQuantityMap(Map<Long, Map<Long, Integer>> skuQuantityMap) {
        this.skuQuantityMap = skuQuantityMap;
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }


    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public boolean isAutoApply() {
        return autoApply;
    }

    public void setAutoApply(boolean autoApply) {
        this.autoApply = autoApply;
    }
}
