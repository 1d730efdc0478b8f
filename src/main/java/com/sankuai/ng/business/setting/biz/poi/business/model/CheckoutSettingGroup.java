/*
 * A group that adds no items and accepts every business mode, so its fillRequest writes nothing
 * and collectItemData returns an empty list.
 */
package com.sankuai.ng.business.setting.biz.poi.business.model;

import com.sankuai.ng.config.sdk.business.BusinessModeType;

public final class CheckoutSettingGroup extends PoiSettingGroup {
    public CheckoutSettingGroup(String label) {
        super(label);
    }

    @Override
    protected void buildItems() {
        super.buildItems();
    }

    @Override
    public boolean supportsMode(BusinessModeType m) {
        return true;
    }

    @Override
    public String getName() {
        return "结账/反结账";
    }
}
