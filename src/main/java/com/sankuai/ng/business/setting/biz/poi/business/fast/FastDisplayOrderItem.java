/*
 * Maps the switch for showing the order button on the ordering screen between the stored config
 * and the settings request. The switch is on only when the config has that setting and it is
 * enabled. writeToRequest encodes on as 1 and off as 2 in the pre-order setting.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;

public class FastDisplayOrderItem extends PoiSettingItem {

    public static final String fastDisplayOrderBtnLabel = "fastDisplayOrderBtn";

    public FastDisplayOrderItem(String key, String title) {
        super(key, title);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) {
            return;
        }
        boolean fastDisplayOrderButton = config.getFastDisplayOrderBtnConfig() != null
                && config.getFastDisplayOrderBtnConfig().isEnabled();
        PoiItemData poiItemData = new PoiItemData.Builder()
                .setPoiLabel(fastDisplayOrderBtnLabel)
                .setPoiName("点餐界面展示下单按钮")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(false)
                .setItemSwitch(fastDisplayOrderButton)
                .build();
        setItemData(poiItemData);
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean settingReqBean) {
        PoiItemData itemData = getItemData();
        if (itemData == null) {
            return;
        }
        if (settingReqBean == null) {
            return;
        }
        // Creates the pre-order setting only when it is absent. Fields another item may have
        // written into an existing one are kept, and only display is overwritten.
        if (settingReqBean.preOrderSetting == null) {
            settingReqBean.preOrderSetting = new PoiBusinessReq.BusinessSettingReqBean.PreOrderSetting();
        }
        settingReqBean.preOrderSetting.display = itemData.isItemSwitch() ? 1 : 2;

    }
}
