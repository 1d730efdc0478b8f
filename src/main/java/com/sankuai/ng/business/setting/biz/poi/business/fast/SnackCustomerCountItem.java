/*
 * Builds a button row that shows how snack orders count customers, based on
 * SnackCountPersonnelSetting. Only the two known count types produce a row. Counting by people
 * shows its label with no button text, while counting by goods adds button text. The whole setting
 * object is attached in a SnackCountPoiItemDataExtra, so whoever handles the row can read the full
 * setting from the item data.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.bean.SnackCountPoiItemDataExtra;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.SnackCountPersonnelSetting;
import com.sankuai.ng.config.sdk.business.SnackCountPersonnelType;

/**
 * 快餐统计客流方式
 */
public final class SnackCustomerCountItem extends PoiSettingItem {

    public static final String LABEL = "snackCustomerCount";

    public SnackCustomerCountItem(String label, String key) {
        super(label, key);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) return;
        SnackCountPersonnelSetting snackCountPersonnelSetting = config.getSnackCountPersonnelSetting();
        // A missing setting is only logged, and no item data is set.
        if (snackCountPersonnelSetting == null) {
            Logger2.log("snackCountPersonnelSetting is null");
        } else {
            SnackCountPersonnelType snackCountPersonnelType = snackCountPersonnelSetting.getType();
            // Both stay null for any other type, and a null typeName skips building the row, so an
            // unknown type leaves the item data unchanged.
            String typeName = null;
            String btnTxt = null;
            if (SnackCountPersonnelType.COUNT_BY_PEOPLE == snackCountPersonnelType) {
                typeName = "按1人计算";
            } else if (SnackCountPersonnelType.COUNT_BY_GOODS == snackCountPersonnelType) {
                typeName = "按菜品销量统计";
                // Only this type gets button text, which is passed as the row's extra.
                btnTxt = "查看";
            }
            if (typeName != null) {
                SnackCountPoiItemDataExtra extra = new SnackCountPoiItemDataExtra();
                // The extra carries the full setting alongside the row rather than just the type
                // name shown.
                extra.setSnackCountPersonnelSetting(snackCountPersonnelSetting);
                PoiItemData itemData = new PoiItemData.Builder()
                        .setPoiLabel(LABEL)
                        .setPoiName("快餐统计客流方式")
                        .setPoiType(PoiTypeEnum.BUTTON_ITEM)
                        .setShowHelpIcon(true)
                        .setHelpMessage("快餐点餐时，统计点餐人数可设置“按1人计算”或“按菜品销量”，需在管家PC/管家APP后台进行配置")
                        .setDescription(typeName)
                        .setExtra(btnTxt)
                        .setPoiItemDataExtra(extra)
                        .build();
                setItemData(itemData);
            }
        }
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
