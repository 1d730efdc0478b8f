/*
 * Builds indicator items, each an area id with its name, from per-area table results. Only areas
 * that contain tables are kept, and input order is preserved.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.table.manager.IndicatorAdapter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AreaItemConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AreaItemConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66abc5598862e4018f7b02ccec2b33ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66abc5598862e4018f7b02ccec2b33ae", new Class[0], Void.TYPE);
        }
    }

    /**
     * Always returns a new list, never null. A null or empty input gives an empty list.
     */
    @NonNull
    public static List<IndicatorAdapter.IndicatorItem> toAreaItems(List<AreaTables> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "88c9ff41c3251c73cec7c313a2920603", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "88c9ff41c3251c73cec7c313a2920603", new Class[]{List.class}, List.class);
        }
        List<IndicatorAdapter.IndicatorItem> arrayList = new ArrayList<>();
        if (CollectionUtils.isEmpty((Collection) list)) {
            return arrayList;
        }
        for (AreaTables areaTables : list) {
            // Areas whose table list CollectionUtils2 reports as empty get no item. For example,
            // areas with 2, 0 and 5 tables give two items, for the first and third.
            if (!CollectionUtils2.isEmpty(areaTables.tableComboTOList)) {
                // Each kept entry must have a non-null area, because its id and name are read
                // directly.
                arrayList.add(new IndicatorAdapter.IndicatorItem(areaTables.area.id, areaTables.area.name));
            }
        }
        return arrayList;
    }
}
