/*
 * Shows the ordering-interface style as an action row with two choices and sends the chosen style
 * back as an AmountConfig in the request. The row's description carries the selected style. It is
 * set from the stored amount and parsed back into a type on save. FastDishCardStyleItem reads this
 * same description through the factory to decide its own visibility, so the label and the
 * description format are shared with it.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.OrderInterfaceMode;
import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.business.setting.biz.poi.business.utils.PoiBusinessUtils;
import com.sankuai.ng.config.sdk.business.AmountConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;

import java.util.ArrayList;
import java.util.List;

public final class OrderInterfaceStyleItem extends PoiSettingItem {

    public static final String orderInterFaceStyleLabel = "orderInterFaceStyle";

    public OrderInterfaceStyleItem(String key, String title) {
        super(key, title);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) {
            return;
        }
        AmountConfig amountConfig = config.getOrderInterfaceStyleConfig();
        // Defaults to 1 when the config has no interface style setting; OrderInterfaceMode.parse
        // then turns the value into the description shown.
        int orderInterFaceStyle = 1;
        if (amountConfig != null) {
            orderInterFaceStyle = amountConfig.getAmount();
        }
        List<String> options = new ArrayList<>();
        options.add(OrderInterfaceMode.UNIVERSE.getDescription());
        options.add(OrderInterfaceMode.METHOD_SIDE_ALWAYS_ON.getDescription());
        // The new-label flag is a preference flag looked up by this row's label.
        boolean showNewLabel = PoiBusinessUtils.getPreferenceFlag(orderInterFaceStyleLabel);
        PoiItemData poiItemData = new PoiItemData.Builder().setPoiLabel(orderInterFaceStyleLabel)
                .setPoiName("点餐界面风格")
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setShowNewLabel(showNewLabel)
                .setOptions(options)
                .setDescription(OrderInterfaceMode.parse(orderInterFaceStyle).getDescription())
                .build();
        setItemData(poiItemData);
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean settingReqBean) {
        if (settingReqBean == null) {
            return;
        }
        PoiItemData itemData = getItemData();
        if (itemData == null) {
            return;
        }
        // Parses the description back to a mode type, which is stored as the amount; for example,
        // a description that parses to type 2 is sent as amount 2.
        int mode = OrderInterfaceMode.parse(itemData.getDescription()).getType();
        AmountConfig.Builder builder2 = new AmountConfig.Builder().setAmount(mode);
        settingReqBean.orderingInterfaceStyleSetting = builder2.build();
    }

    @Override
    public boolean isVisible(BusinessType businessType) {
        return super.isVisible(businessType);
    }

}
