/*
 * Builds an editable text row for the starting serial number from the serial number config in
 * BusinessConfig3, with the current start number as its description and a format hint as extra
 * text. Request writing and visibility are left to PoiSettingItem. FastSettingGroup picks up the
 * edited description by LABEL and pads it before sending.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.SerialNumberConfig;

/**
 * 起始流水号
 */
public final class SerialNumberStartItem extends PoiSettingItem {

    /**
     * Label that FastSettingGroup.fillRequest uses to fetch this row's description as the start
     * number.
     */
    public static final String LABEL = "serialNumberStart";

    public SerialNumberStartItem(String label, String key) {
        super(label, key);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        // With no config or no serial number config, no item data is built, and any earlier data
        // stays in place.
        if (config == null) return;
        SerialNumberConfig serialNumberConfig = config.getSerialNumberConfig();
        if (serialNumberConfig == null) {
            return;
        }
        PoiItemData itemData = new PoiItemData.Builder()
                .setPoiLabel(LABEL)
                .setPoiName("起始流水号")
                .setPoiType(PoiTypeEnum.EDIT_TEXT_TYPE)
                .setDescription(serialNumberConfig != null ? serialNumberConfig.getStartNo() : "")
                .setExtra("4位数字")
                .build();
        setItemData(itemData);
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean reqBean) {
        super.writeToRequest(reqBean);
    }

    @Override
    public boolean isVisible(BusinessType businessType) {
        return super.isVisible(businessType);
    }
}
