/*
 * Multi-choice setting for which extra business info the table page shows: each configured info
 * type becomes its option name at construction, and writeToRequest turns the chosen names back
 * into integer keys for the request.
 */
package com.sankuai.ng.business.setting.biz.poi.business.table;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.base.option.TableTabInfoOption;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiHelpDialogType;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.TableTabInfoType;

import java.util.ArrayList;
import java.util.List;

public class TableTabInfoItem extends PoiSettingItem {
    public TableTabInfoItem(String key, String label) {
        super(key, label);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config != null) {
            List<String> options = OptionFactory.getInstance().getFlyweight(TableTabInfoOption.class).getOptionNames();

            List<String> selectOptions = new ArrayList<>();
            // With no tab-info setting or an empty type list nothing starts selected, and an empty
            // key list is sent unless the selection changes.
            if (config.getTableTabInfoSetting() != null
                    && !CollectionUtils2.isEmpty(config.getTableTabInfoSetting().getTabInfoTypes())) {
                for (TableTabInfoType type : config.getTableTabInfoSetting().getTabInfoTypes()) {
                    // Names are added in the config's order, one per type, so duplicate types give
                    // duplicate names.
                    String selectKey = OptionFactory.getInstance().getFlyweight(TableTabInfoOption.class).getName(type.getType());
                    selectOptions.add(selectKey);
                }
            }

            // The label is the same literal TableSettingGroup passes, as this class has no LABEL
            // constant; the help icon opens a resource-type dialog with the given title.
            this.setItemData(new PoiItemData.Builder().setPoiLabel("tableTabInfo")
                    .setPoiName("桌台页展示更多营业信息").setPoiType(PoiTypeEnum.MULTI_SPINNER_TYPE)
                    .setOptions(options).setSelectOptions(selectOptions)
                    .setShowHelpIcon(true).setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                    .setHelpDialogTitle("选择桌台页展示的营业信息")
                    .build());
        }

    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean request) {
        PoiItemData itemData = getItemData();
        if (itemData == null || request == null) {
            return;
        }
        List<Integer> selectOptions = new ArrayList<>();
        // Each selected name becomes one key in the same order, and the new setting replaces any
        // earlier tableTabInfoSetting on the request.
        for (String option : itemData.getSelectOptions()) {
            int key = OptionFactory.getInstance().getFlyweight(TableTabInfoOption.class).getKey(option);
            selectOptions.add(key);
        }

        request.tableTabInfoSetting = new PoiBusinessReq.BusinessSettingReqBean.TableTabInfoSetting(selectOptions);
    }
}
