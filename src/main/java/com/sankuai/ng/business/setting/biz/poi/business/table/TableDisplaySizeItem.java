/*
 * Action setting for table card size: options come from the TableSize list, the current choice is
 * kept as its display name in the description, and writeToRequest turns that name back into the
 * size index sent in the request.
 */
package com.sankuai.ng.business.setting.biz.poi.business.table;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.TableDisplaySizeType;

import java.util.List;

public class TableDisplaySizeItem extends PoiSettingItem {
    public static final String LABEL = "tableDisplaySizeSetting";

    public TableDisplaySizeItem(String key, String label) {
        super(key, label);
    }

    @Override
    public void applyConfig(BusinessConfig3 config) {
        if (config != null) {
            List<String> options = PoiBusinessReq.BusinessSettingReqBean.TableSize.list();
            // NORMAL is used when the config has no size setting or no size type.
            TableDisplaySizeType l = TableDisplaySizeType.NORMAL;
            if (config.getTableDisplaySizeSetting() != null && config.getTableDisplaySizeSetting().getSizeType() != null) {
                l = config.getTableDisplaySizeSetting().getSizeType();
            }

            // The choice lives in the description, not in selectOptions; parse is called with the
            // type value here and with the stored name in writeToRequest.
            String descriptionStr = PoiBusinessReq.BusinessSettingReqBean.TableSize.parse(l.getType()).getName();

            this.setItemData(new PoiItemData.Builder().setPoiLabel(LABEL)
                    .setPoiName("桌台卡片大小").setOptions(options).setDescription(descriptionStr)
                    .setPoiType(PoiTypeEnum.ACTION_TYPE).build());
        }
    }

    @Override
    public void writeToRequest(PoiBusinessReq.BusinessSettingReqBean request) {
        PoiItemData itemData = getItemData();
        if (itemData == null || request == null) {
            return;
        }
        String size = itemData.getDescription();
        // Whatever the description holds when the request is filled decides the index, so changing
        // the size means updating the description.
        PoiBusinessReq.BusinessSettingReqBean.TableSize s = PoiBusinessReq.BusinessSettingReqBean.TableSize.parse(size);

        request.tableDisplaySizeSetting = new PoiBusinessReq.BusinessSettingReqBean.TableSizeSetting(s.getIndex());
    }
}
