/*
 * Represents one setting: at construction it looks up the current business config through the
 * service locator and hands it to the overridable applyConfig, which subclasses use to build the
 * PoiItemData shown to the user; writeToRequest later copies that data into a request bean. The
 * base hooks do nothing, so a plain item has no data and writes nothing.
 */
package com.sankuai.ng.business.setting.biz.poi.business.model;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;

public class PoiSettingItem {
    private String key;
    private String label;
    private PoiItemData itemData;

    private ItemDataFactory factory;

    protected BusinessConfig3 fetchConfig() {
        // Stays null when the config service or its business part is missing, and applyConfig then
        // receives null.
        BusinessConfig3 config = null;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null && configService.getBusiness() != null) {
            config = configService.getBusiness().getBusinessConfig();
        }
        return config;
    }

    protected void applyConfig(BusinessConfig3 config) {

    }

    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean request) {

    }

    public PoiSettingItem(String key, String label) {
        this.key = key;
        this.label = label;
        // Runs the subclass applyConfig before the subclass constructor body, so an override sees
        // its own class's instance fields still unset.
        initItem();
    }

    private void initItem() {
        BusinessConfig3 config = fetchConfig();
        applyConfig(config);

    }

    public boolean isVisible(BusinessType businessType) {
        return true;
    }

    /**
     * Builds item data from a key and label; the item only stores it and no method here calls
     * create.
     */
    public interface ItemDataFactory {
        PoiItemData create(String key, String label);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public PoiItemData getItemData() {
        return itemData;
    }

    public void setItemData(PoiItemData itemData) {
        this.itemData = itemData;
    }

    public ItemDataFactory getFactory() {
        return factory;
    }

    public void setFactory(ItemDataFactory factory) {
        this.factory = factory;
    }
}
