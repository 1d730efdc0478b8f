/*
 * Maps area table groups to AreaItem objects of id and name, keeping input order and dropping
 * areas that hold no table combos.
 */
package com.sankuai.ng.mobile.table;

import android.support.annotation.NonNull;

import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域数据转换器。
 * <p>
 * 将 LS 层的 AreaTables 数据转换为业务层 AreaItem 对象。
 */
public final class AreaItemConverter {

    private AreaItemConverter() {
    }

    /**
     * 批量转换区域数据。
     *
     * @param areaTableList LS 层返回的区域列表
     * @return 转换后的业务层 AreaItem 列表
     */
    @NonNull
    public static List<AreaItem> convertAreas(List<AreaTables> areaTableList) {
        List<AreaItem> areaItemList = new ArrayList<>();
        // Null or empty input yields an empty list, so the result is never null.
        if (CollectionUtils2.isEmpty(areaTableList)) {
            return areaItemList;
        }

        for (AreaTables areaTables : areaTableList) {
            // Example: three areas where the second has an empty combo list give two items, for
            // the first and the third.
            if (!CollectionUtils2.isEmpty(areaTables.tableComboTOList)) {
                areaItemList.add(new AreaItem(areaTables.area.id, areaTables.area.name));
            }
        }

        return areaItemList;
    }
}
