package com.sankuai.erp.waiter.ng.table;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps an emitted list to the result of selectMergeTarget, using the manager, activity and table
 * captured at construction.
 */
public final class TableInfoListFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableOperationManager manager;
    private final FragmentActivity activity;
    private final TableInfo tableInfo;

    public TableInfoListFunc(TableOperationManager manager, FragmentActivity activity, TableInfo tableInfo) {
        this.manager = manager;
        this.activity = activity;
        this.tableInfo = tableInfo;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "5390daf4a8e81d35a080fc2e91f0d498", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "5390daf4a8e81d35a080fc2e91f0d498", new Class[]{Object.class}, Object.class);
        }
        // Raw cast: only the List type is checked, not its elements, and a null emission passes
        // through to selectMergeTarget.
        return manager.selectMergeTarget(activity, tableInfo, (List) o);
    }
}
