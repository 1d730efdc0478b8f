/*
 * Builds a switch row for always showing cooking methods and add-ons, reads its first state from
 * CanShowConfig, and writes it back as the numeric canShow field. The row is shown only when the
 * order interface style type is not 2. RegionalStyleItem makes the same check but requires 2, so
 * the two rows act as opposites. The style comes from the orderInterFaceStyle row when the factory
 * has one, otherwise from the fetched config.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.OrderInterfaceMode;
import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiHelpDialogType;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.AmountConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.CanShowConfig;

/**
 * 始终显示做法和加料（showMakeAndSideSetting.canShow：开启为 1，关闭为 2）
 * 仅在订单界面样式（orderInterFaceStyle）不为 2 时显示
 */
public final class MakeAndSideSwitchItem extends PoiSettingItem {

    public static final String LABEL = "showMakeAndSideSetting";

    public MakeAndSideSwitchItem(String label, String key) {
        super(label, key);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) return;
        CanShowConfig canShowConfig = config.getCanShowConfig();
        // A missing CanShowConfig shows the switch as off.
        boolean defaultSwitch = false;
        if (canShowConfig != null) {
            defaultSwitch = canShowConfig.isCanShow();
        }
        PoiItemData itemData = new PoiItemData.Builder()
                .setPoiLabel(LABEL)
                .setPoiName("始终显示做法和加料")
                .setItemSwitch(defaultSwitch)
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("始终显示做法和加料")
                .build();
        setItemData(itemData);
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean reqBean) {
        if (reqBean == null) return;
        PoiItemData poiItemData = getItemData();
        // With no item data, the request is left untouched.
        if (poiItemData == null) return;
        boolean itemSwitch = poiItemData.isItemSwitch();
        // On maps to 1 and off to 2, so a row toggled on sends canShow = 1, and no other value is
        // ever sent.
        int canShowValue = itemSwitch ? 1 : 2;
        // A new setting object replaces any earlier one on the request, so it carries only
        // canShow.
        reqBean.showMakeAndSideSetting = new PoiBusinessReq.BusinessSettingReqBean.ShowMakeAndSideSetting();
        reqBean.showMakeAndSideSetting.canShow = canShowValue;
    }

    @Override
    public boolean isVisible(BusinessType businessType) {
        boolean result = false;
        BusinessConfig3 businessConfig3;
        // Without a factory the row stays hidden.
        if (getFactory() != null) {
            int orderInterfaceModelType;
            // The orderInterFaceStyle row's description, parsed by OrderInterfaceMode, is
            // preferred over the fetched config.
            PoiItemData itemData = getFactory().findItemData(getKey(), "orderInterFaceStyle");
            if (itemData != null) {
                String description = itemData.getDescription();
                orderInterfaceModelType = OrderInterfaceMode.parse(description).getType();
            } else {
                businessConfig3 = fetchConfig();
                if (businessConfig3 == null) {
                    return result;
                }
                AmountConfig amountConfig = businessConfig3.getOrderInterfaceStyleConfig();
                // The fallback reads the stored interface style amount as the style type. A missing
                // AmountConfig counts as 1, which shows the row, while a missing config returns
                // early and hides it.
                orderInterfaceModelType = amountConfig != null ? amountConfig.getAmount() : 1;
            }
            result = orderInterfaceModelType != 2;
        }
        return result;
    }
}
