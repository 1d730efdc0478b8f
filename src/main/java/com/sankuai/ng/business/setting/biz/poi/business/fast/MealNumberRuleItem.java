/*
 * Handles the rule for generating self-pickup meal numbers. applyConfig turns the stored rule code
 * into a spinner row, writeToRequest turns the chosen name back into a code, and isVisible limits
 * the row to some business types. The MealNumberRuleOptions flyweight owns the code-to-name
 * mapping and is used in both directions. The row also depends on two other settings, the
 * serial-number rule type and the self-pickup switch from the config service, so changing either
 * changes whether this row appears.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.MealNumberRuleOptions;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.GeneratingMealNumberRuleType;
import com.sankuai.ng.config.sdk.business.SelfExtractedMealNumberSetting;
import com.sankuai.ng.config.sdk.business.SerialNumberMealNumberRulesType;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupConfig;

import java.util.ArrayList;
import java.util.List;

public final class MealNumberRuleItem extends PoiSettingItem {

    public static final String  numberFormRulesLabel = "numberFormRules";

    public MealNumberRuleItem(String key, String title) {
        super(key, title);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) {
            return;
        }
        // A missing self-pickup meal number setting is logged and leaves the row's earlier data in
        // place.
        SelfExtractedMealNumberSetting setting = config.getSelfExtractedMealNumberSetting();
        if (setting== null){
            Logger2.info("selfExtractedMealNumberSetting = null");
            return;
        }
        List<String> options = OptionFactory.getInstance().getFlyweight(MealNumberRuleOptions.class).getOptions();
        int serialNumber = setting.selfExtractedMealNumber;
        // 超出 1~2 的取值按随机乱序处理
        serialNumber = serialNumber > 2 || serialNumber < 1 ? GeneratingMealNumberRuleType.SORT_RANDOM.getType() :serialNumber;
        String serialNumberType = OptionFactory.getInstance().getFlyweight(MealNumberRuleOptions.class).getName(Integer.valueOf(serialNumber));
        List<String> stringList = new ArrayList<>();
        // Only the current rule's name is selected; writeToRequest reads back just the first
        // selected entry.
        stringList.add(serialNumberType);
        PoiItemData itemData = new PoiItemData.Builder().setPoiLabel(numberFormRulesLabel)
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setShowHelpIcon(true)
                .setHelpMessage("自提取餐号生成规则\n" +
                        "\n" +
                        "和快餐流水号一起排序：\n" +
                        "如某日已经有8笔快餐订单，第8笔订单的流水号即0008，此时接到第1笔自提订单，则这笔自提订单的取餐号为0009\n" +
                        "\n" +
                        "随机乱序：\n" +
                        "自提的取餐号将是随机的生成的4位数，和快餐流水号无关")
                .setPoiName("自提取餐号生成规则")
                .setSelectOptions(stringList)
                .setOptions(options)
                .build();
        setItemData(itemData);
    }

    /**
     * 营业设置写入请求参数
     *
     * @param settingReqBean 请求BEAN
     */
    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean settingReqBean) {
        if (settingReqBean == null) {
            return;
        }
        PoiItemData itemData = getItemData();
        // A new setting object always replaces the request's existing one. If nothing is selected,
        // selfExtractedMealNumber is left at whatever value a fresh object holds.
        PoiBusinessReq.BusinessSettingReqBean.SelfExtractedMealNumberSetting setting = new PoiBusinessReq.BusinessSettingReqBean.SelfExtractedMealNumberSetting();
        if (itemData != null && itemData.getSelectOptions() != null && itemData.getSelectOptions().size() > 0) {
            String serialNumberType = itemData.getSelectOptions().get(0);
            Integer type = OptionFactory.getInstance().getFlyweight(MealNumberRuleOptions.class).getType(serialNumberType);
            setting.selfExtractedMealNumber= type;
        }
        settingReqBean.selfExtractedMealNumberSetting = setting;
    }

    @Override
    public boolean isVisible(BusinessType businessType) {
        boolean flag = false;
        BusinessConfig3 config = fetchConfig();
        if (config == null) {
            return flag;
        }
        // Self-pickup state comes from the config service located at run time, not from the
        // business config fetched above.
        SelfPickupConfig selfPickupConfig = ServiceLocator.getService(IConfigService.class).getSelfPickup();
        if (selfPickupConfig == null) {
            return flag;
        }
        boolean selfPickupSwitch = selfPickupConfig.isEnabled();
        SerialNumberMealNumberRulesType serialNumberMealNumberRulesType = config.getSerialNumberMealNumberRulesType();
        int type = serialNumberMealNumberRulesType.getType();
        // All three must hold: business type MIX, FAST or TEA, serial-number rule type 2, and
        // self-pickup enabled. For example, a FAST shop with rule type 1 hides the row.
        flag = (businessType == BusinessType.MIX || businessType == BusinessType.FAST || businessType == BusinessType.TEA)
                && type == 2
                && selfPickupSwitch;
        return flag;
    }
}
