/*
 * Builds a single-choice spinner row for when the serial number is reset. The options are every
 * name from the SerialNumberResetOption flyweight, and the current choice is a one-element
 * selection list. The choice is stored by name, not by type. FastSettingGroup.fillRequest turns
 * the first selected name back into a type through the same flyweight.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.base.option.SerialNumberResetOption;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.SerialNumberConfig;
import com.sankuai.ng.config.sdk.business.SerialNumberResetType;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水号重置时间
 */
public final class SerialNumberResetItem extends PoiSettingItem {

    /**
     * Label that FastSettingGroup.fillRequest uses to fetch this row's selection.
     */
    public static final String LABEL = "serialNumberReset";

    public SerialNumberResetItem(String label, String key) {
        super(label, key);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) return;
        SerialNumberConfig serialNumberConfig = config.getSerialNumberConfig();
        if (serialNumberConfig == null) {
            return;
        }
        // Option names come from the same flyweight that later maps the chosen name back to a
        // type, so every listed name has a matching type.
        List<String> options = OptionFactory.getInstance().getFlyweight(SerialNumberResetOption.class).getOptionNames();
        // The stored reset type is turned into its display name. When the config has no reset
        // type, ZERO_RESET's type is used instead, so the spinner always starts with one
        // selection.
        String selectedOption = OptionFactory.getInstance().getFlyweight(SerialNumberResetOption.class).getNameByType(serialNumberConfig != null && serialNumberConfig.getResetType() != null ? serialNumberConfig.getResetType().getType() : SerialNumberResetType.ZERO_RESET.getType());
        // Selections are held as a list, but this row only ever puts one name in it, and the group
        // reads only element 0.
        List<String> selectOptions = new ArrayList<>();
        selectOptions.add(selectedOption);
        PoiItemData itemData = new PoiItemData.Builder()
                .setPoiLabel(LABEL)
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setPoiName("流水号重置时间")
                .setSelectOptions(selectOptions)
                .setOptions(options)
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
