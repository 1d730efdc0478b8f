/*
 * Builds an action row for choosing between the wide and narrow layout of the cooking-method and
 * add-on area, with the current mode's name as its description. That name is the only state kept:
 * writeToRequest parses it back through RegionalMode into the id sent as the show mode. Visibility
 * uses the same style lookup as MakeAndSideSwitchItem with the opposite test, so whenever a style
 * type is found, exactly one of the two rows is shown.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.OrderInterfaceMode;
import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.net.bean.RegionalMode;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.AmountConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.MakeAndSideShowModeSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 做法加料区域样式
 */
public final class RegionalStyleItem extends PoiSettingItem {

    public static final String LABEL = "showRegionalStyle";

    public RegionalStyleItem(String label, String key) {
        super(label, key);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) return;
        //点餐加菜窗口宽窄模式
        MakeAndSideShowModeSetting makeAndSideShowModeSetting = config.getMakeAndSideShowModeSetting();
        // An absent show mode setting is treated as mode value 1 before parsing.
        int showModeValue = makeAndSideShowModeSetting != null ? makeAndSideShowModeSetting.getShowMode() : 1;
        RegionalMode showMode = RegionalMode.parse(showModeValue);
        // The options are always WIDE then NARROW, whatever the current mode is.
        List<String> options = new ArrayList<>();
        options.add(RegionalMode.WIDE.getName());
        options.add(RegionalMode.NARROW.getName());
        PoiItemData itemData = new PoiItemData.Builder()
                .setPoiLabel(LABEL)
                .setPoiName("做法加料区域样式")
                .setOptions(options)
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setDescription(showMode.getName())
                .build();
        setItemData(itemData);
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean reqBean) {
        if (reqBean == null) return;
        PoiItemData poiItemData = getItemData();
        if (poiItemData == null) return;
        // The description holds a mode name, such as WIDE.getName(), and parsing it gives that
        // mode's id for the request.
        Integer id = RegionalMode.parse(poiItemData.getDescription()).getId();
        // Replaces any earlier show mode setting on the request.
        reqBean.makeAndSideShowModeSetting = new MakeAndSideShowModeSetting.Builder().showMode(id).build();
    }

    @Override
    public boolean isVisible(BusinessType businessType) {
        //仅在订单界面样式（orderInterFaceStyle）为 2 时显示
        boolean result = false;
        BusinessConfig3 businessConfig3;
        // Without a factory the row stays hidden.
        if (getFactory() != null) {
            int orderInterfaceModelType;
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
                // The fallback reads the stored interface style amount. A missing AmountConfig
                // gives 1, which hides this row, and a missing config also hides it.
                orderInterfaceModelType = amountConfig != null ? amountConfig.getAmount() : 1;
            }
            result = orderInterfaceModelType == 2;
        }
        return result;
    }
}
