/*
 * Builds an editable text row for the largest serial number from the serial number config held in
 * BusinessConfig3, with the current end number as its description and a fixed hint as extra text.
 * Writing to the request and visibility are left to PoiSettingItem. FastSettingGroup reads this
 * row's description back by LABEL when it fills the serial number part of the request.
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
 * 最大流水号
 */
public final class SerialNumberEndItem extends PoiSettingItem {

    /**
     * Label under which FastSettingGroup.fillRequest finds this row's data.
     */
    public static final String LABEL = "serialNumberEnd";

    public SerialNumberEndItem(String label, String key) {
        super(label, key);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        // Without a config or a serial number config, setItemData is never called, so the row
        // keeps whatever data it had before.
        if (config == null) return;
        SerialNumberConfig serialNumberConfig = config.getSerialNumberConfig();
        if (serialNumberConfig == null) {
            return;
        }
        PoiItemData itemData = new PoiItemData.Builder()
                .setPoiLabel(LABEL)
                .setPoiName("最大流水号")
                .setPoiType(PoiTypeEnum.EDIT_TEXT_TYPE)
                .setDescription(serialNumberConfig != null ? serialNumberConfig.getEndNo() : "")
                .setExtra("最大值9999")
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
