/*
 * Action setting for how time is shown on table cards, built like the size setting but through the
 * TableDisplayTimeOption flyweight: the current type's name goes into the description, and
 * writeToRequest maps that name back to a key.
 */
package com.sankuai.ng.business.setting.biz.poi.business.table;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.base.option.TableDisplayTimeOption;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.TableDisplayTimeType;

import java.util.List;

public class TableDisplayTimeItem extends PoiSettingItem {
    public TableDisplayTimeItem(String key, String label) {
        super(key, label);
    }

    /**
     * Declared after the constructor but static, so it is already set when the super constructor
     * runs applyConfig.
     */
    public static final String LABEL = "tableDisplayTimeSetting";

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config != null) {
            List<String> options = OptionFactory.getInstance().getFlyweight(TableDisplayTimeOption.class).getOptionNames();
            // DURATION is the fallback when the config has no time setting or no time type.
            TableDisplayTimeType l = TableDisplayTimeType.DURATION;
            if (config.getTableDisplayTimeSetting() != null && config.getTableDisplayTimeSetting().getTimeType() != null) {
                l = config.getTableDisplayTimeSetting().getTimeType();
            }
            // getName takes the type value; getKey in writeToRequest reverses it from the name.
            String descStr = OptionFactory.getInstance().getFlyweight(TableDisplayTimeOption.class).getName(l.getType());

            this.setItemData(new PoiItemData.Builder().setPoiLabel(LABEL)
                    .setPoiName("桌台时间展示规则").setOptions(options).setDescription(descStr)
                    .setPoiType(PoiTypeEnum.ACTION_TYPE).build());
        }
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean request) {
        PoiItemData itemData = getItemData();
        if (itemData == null || request == null) {
            return;
        }

        // The description, not selectOptions, holds the chosen name, so the value sent is whatever
        // the description holds when the request is filled.
        String option = itemData.getDescription();
        request.tableDisplayTimeSetting = new PoiBusinessReq.BusinessSettingReqBean.TableDisplayTimeSetting(
                OptionFactory.getInstance().getFlyweight(TableDisplayTimeOption.class).getKey(option));
    }
}
