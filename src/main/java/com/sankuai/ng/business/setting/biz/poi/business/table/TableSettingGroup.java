/*
 * Groups five table settings and is offered only in dinner and dinner-plus-fast modes.
 */
package com.sankuai.ng.business.setting.biz.poi.business.table;

import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingGroup;
import com.sankuai.ng.config.sdk.business.BusinessModeType;

public final class TableSettingGroup extends PoiSettingGroup {
    public TableSettingGroup(String label) {
        super(label);
    }

    @Override
    public boolean supportsMode(BusinessModeType m) {
        return m == BusinessModeType.DINNER || m == BusinessModeType.DINNER_AND_FAST;
    }

    @Override
    protected void buildItems() {
        super.buildItems();
        // Each item gets the group label as its key plus its own label; this order is the order
        // collectItemData returns and fillRequest writes. The tab-info item takes a literal
        // because its class has no LABEL constant.
        addItem(new TableDisplaySizeItem(getLabel(), TableDisplaySizeItem.LABEL));
        addItem(new TableDisplayTimeItem(getLabel(), TableDisplayTimeItem.LABEL));
        addItem(new TableTabInfoItem(getLabel(), "tableTabInfo"));
        addItem(new AutoCleanTableItem(getLabel(), AutoCleanTableItem.LABEL));
        addItem(new LockTableItem(getLabel(), LockTableItem.LABEL));
    }

    @Override
    public String getName() {
        return "桌台";
    }

    @Override
    protected String getDisplayName() {
        return "桌台";
    }
}
