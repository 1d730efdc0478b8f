/*
 * Groups setting items under one label, builds them once at construction through the overridable
 * buildItems hook, and fans group-wide work out to them: fillRequest lets each item write its
 * fields into one shared request, collectItemData gathers the data of visible items, and
 * setDataFactory pushes one factory to the current items.
 */
package com.sankuai.ng.business.setting.biz.poi.business.model;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.BusinessType;

import java.util.ArrayList;
import java.util.List;

public class PoiSettingGroup {
    /**
     * Set at declaration so the list already exists when the constructor calls buildItems, before
     * any subclass field is initialized.
     */
    private List<PoiSettingItem> items = new ArrayList<>();

    private String label;

    private BusinessModeType businessMode;

    private PoiSettingItem.ItemDataFactory dataFactory;

    public PoiSettingGroup(String label) {
        // Assigned before buildItems because subclasses pass getLabel() to the items they create
        // there.
        this.label = label;
        buildItems();
    }

    protected void buildItems() {
    }

    /**
     * 判断当前业务类型是否支持该配置 Group
     */
    public boolean supportsMode(BusinessModeType businessMode) {
        return true;
    }

    public void addItem(PoiSettingItem item) {
        // Null items are dropped, and a null list, possible after setItems(null), makes this a
        // no-op.
        if (items == null || item == null) {
            return;
        }
        items.add(item);
    }

    /**
     * Items write in list order into the same bean, so a later item overwrites any field an
     * earlier one set.
     */
    public void fillRequest(PoiBusinessReq.BusinessSettingReqBean request) {
        for (int i = 0; i < items.size(); i++) {
            PoiSettingItem item = items.get(i);
            if (item != null) {
                item.writeToRequest(request);
            }
        }
    }

    protected String getName() {
        return "";
    }

    protected String getDisplayName() {
        return "";
    }

    public ArrayList<PoiItemData> collectItemData(BusinessType businessType) {
        ArrayList<PoiItemData> data = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            PoiSettingItem item = items.get(i);
            // Skips items whose data was never built, as when no config existed at construction,
            // and items hidden for this business type.
            if (item != null && item.getItemData() != null && item.isVisible(businessType)) {
                data.add(item.getItemData());
            }
        }
        return data;
    }

    public PoiItemData getItemData(String poiSettingItemLabel) {
        for (int i = 0; i < items.size(); i++) {
            PoiSettingItem item = items.get(i);
            if (item != null && item.getLabel().equals(poiSettingItemLabel)) {
                return item.getItemData();
            }
        }
        return null;
    }

    public List<PoiSettingItem> getItems() {
        return items;
    }

    public void setItems(List<PoiSettingItem> items) {
        this.items = items;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public BusinessModeType getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(BusinessModeType businessMode) {
        this.businessMode = businessMode;
    }

    public PoiSettingItem.ItemDataFactory getDataFactory() {
        return dataFactory;
    }

    public void setDataFactory(PoiSettingItem.ItemDataFactory dataFactory) {
        // Only items present now get the factory; items added later keep their own.
        this.dataFactory = dataFactory;
        for (int i = 0; i < items.size(); i++) {
            PoiSettingItem item = items.get(i);
            if (item != null) {
                item.setFactory(dataFactory);
            }
        }
    }
}
