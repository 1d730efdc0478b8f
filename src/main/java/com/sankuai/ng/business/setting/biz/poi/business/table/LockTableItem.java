/*
 * Single-choice setting for table locking: option names come from the LockTableOption flyweight,
 * the current lock type's mask picks one name, and writeToRequest maps the chosen name back to its
 * key for the request.
 */
package com.sankuai.ng.business.setting.biz.poi.business.table;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.LockTableOption;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.LockTableType;

import java.util.ArrayList;
import java.util.List;

public class LockTableItem extends PoiSettingItem {
    public static final String LABEL = "lockTableSetting";

    public LockTableItem(String key, String label) {
        super(key, label);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config != null) {
            List<String> options = OptionFactory.getInstance().getFlyweight(LockTableOption.class).getOptionNames();
            // NONE_LOCK is used when the config has no lock setting or no lock type.
            LockTableType v = LockTableType.NONE_LOCK;
            if (config.getLockTableSetting() != null && config.getLockTableSetting().getLockType() != null) {
                v = config.getLockTableSetting().getLockType();
            }
            // getName maps the mask to its display name, which is wrapped in a one-element list
            // because the item data holds selections as a list even for the single-spinner type.
            String selected = OptionFactory.getInstance().getFlyweight(LockTableOption.class).getName(v.getMask());
            List<String> selectOptions = new ArrayList<>();
            selectOptions.add(selected);
            this.setItemData(new PoiItemData.Builder().setPoiLabel(LABEL).setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                    .setPoiName("锁台设置").setSelectOptions(selectOptions).setOptions(options).build());
        }
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean request) {
        if (request == null)
            return;
        PoiItemData itemData = getItemData();
        if (itemData == null) {
            return;
        }
        // Only the first selected name is sent; with a null or empty selection the request's
        // lockTableSetting keeps whatever value it had before.
        if (itemData.getSelectOptions() != null && itemData.getSelectOptions().size() > 0) {
            String selected = itemData.getSelectOptions().get(0);
            // getKey reverses the getName lookup done in applyConfig, turning the display name
            // back into the value the request carries.
            request.lockTableSetting = new PoiBusinessReq.BusinessSettingReqBean.LockTableSetting(
                    OptionFactory.getInstance().getFlyweight(LockTableOption.class).getKey(selected));
        }
    }
}
