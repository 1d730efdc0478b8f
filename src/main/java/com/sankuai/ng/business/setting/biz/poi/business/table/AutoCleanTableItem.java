/*
 * Switch setting for automatic table cleaning: its on/off state is read from the business config
 * at construction and written back as a numeric flag.
 */
package com.sankuai.ng.business.setting.biz.poi.business.table;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;

public class AutoCleanTableItem extends PoiSettingItem {
    public static final String LABEL = "autoCleanTable";

    public AutoCleanTableItem(String key, String label) {
        super(key, label);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        // Without config no data is built, so collectItemData leaves the item out and
        // writeToRequest leaves the request untouched.
        if (config != null) {
            this.setItemData(new PoiItemData.Builder().setPoiLabel(LABEL).setPoiName("自动清台").setPoiType
                    (PoiTypeEnum.SWITCH_TYPE).setShowHelpIcon(true).setItemSwitch(config.isAutoCleanTable()).build());
        }
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean request) {
        PoiItemData itemData = getItemData();
        // Both checks matter: itemData stays null whenever no config existed at construction.
        if (itemData != null && request != null) {
            // 1 when switched on, 2 when switched off
            request.autoCleanTable = itemData.isItemSwitch() ? 1 : 2;
        }
    }
}
