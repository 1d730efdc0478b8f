/*
 * Sets up the serial-number rule row as a single-choice spinner and writes the chosen rule back as
 * the request's isNeedTableNO code. Names and codes come from the shared SerialNumberRuleOptions
 * flyweight. applyConfig turns the stored code into a name and writeToRequest turns the selected
 * name back into a code, so both directions depend on that one mapping.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.base.option.SerialNumberRuleOptions;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.SerialNumberMealNumberRulesType;

import java.util.ArrayList;
import java.util.List;

public final class SerialNumberRuleItem extends PoiSettingItem {

    public static final String isNeedTableNoLabel = "isNeedTableNO";

    public SerialNumberRuleItem(String key, String title) {
        super(key, title);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) {
            return;
        }
        SerialNumberMealNumberRulesType serialNumberMealNumberRulesType = config.getSerialNumberMealNumberRulesType();
        // When the utility reports the rule type as empty, no item data is built, so this row
        // keeps whatever data it held before.
        if (CollectionUtils3.isEmpty(serialNumberMealNumberRulesType)){
            return;
        }
        int serialNumber = serialNumberMealNumberRulesType.getType();
        List<String> options = OptionFactory.getInstance().getFlyweight(SerialNumberRuleOptions.class).getOptions();
        String serialNumberType = OptionFactory.getInstance().getFlyweight(SerialNumberRuleOptions.class).getName(Integer.valueOf(serialNumber));
        // The selection list holds just the current rule's name; writeToRequest reads back only
        // its first element.
        List<String> stringList = new ArrayList<>();
        stringList.add(serialNumberType);
        PoiItemData itemData = new PoiItemData.Builder().setPoiLabel(isNeedTableNoLabel)
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setShowHelpIcon(true)
                .setHelpMessage("顺序生成流水号：流水号在“起始流水号”和“最大流水号”之间顺序生成\n" +
                        "\n" +
                        "乱序生成流水号：流水号在“起始流水号”和“最大流水号”之间乱序生成\n" +
                        "\n" +
                        "手动输入餐牌号：可在点餐或结账时手动输入餐牌号")
                .setPoiName("流水号/餐牌号规则")
                .setSelectOptions(stringList)
                .setOptions(options)
                .build();
        setItemData(itemData);
    }


    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean settingReqBean) {
        PoiItemData itemData = getItemData();
        // Starts from the value already on the request. With no item data or an empty selection,
        // the request's existing code is written back unchanged.
        Integer serialNumber = settingReqBean.isNeedTableNO;
        if (itemData != null && itemData.getSelectOptions() != null && itemData.getSelectOptions().size() > 0) {
           String serialNumberType = itemData.getSelectOptions().get(0);
           Integer type = OptionFactory.getInstance().getFlyweight(SerialNumberRuleOptions.class).getType(serialNumberType);
           serialNumber = type;
        }
        settingReqBean.isNeedTableNO = serialNumber;
    }

    /**
     * Adds no condition of its own; visibility is whatever PoiSettingItem decides for the business
     * type.
     */
    @Override
    public boolean isVisible(BusinessType businessType) {
        return super.isVisible(businessType);
    }
}
