/*
 * An rx Func1 that captures a TableOperationManager, a FragmentActivity and a table name. It maps
 * each emitted List to manager.selectTableFromList, called with that activity, that name and the
 * list.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TableListMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableOperationManager manager;
    /**
     * Held for as long as the mapper lives, so the activity stays referenced while the stream
     * holds this function.
     */
    private final FragmentActivity activity;
    private final String tableName;

    public TableListMapper(TableOperationManager manager, FragmentActivity activity, String tableName) {
        this.manager = manager;
        this.activity = activity;
        this.tableName = tableName;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "b22635838e97dbe8c8c2fe3618dd0fbf", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "b22635838e97dbe8c8c2fe3618dd0fbf", new Class[]{Object.class}, Object.class);
        }
        // Only the emitted list changes between calls, and a value that is not a List fails the
        // cast.
        return manager.selectTableFromList(activity, tableName, (List) o);
    }
}
