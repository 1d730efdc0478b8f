/*
 * Mapping function that takes each CommentDialog from the stream and returns the result of
 * TableComment.onDialogCreated for the captured table name.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;

import rx.functions.Func1;

public final class DialogFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final String tableName;

    public DialogFunc(String str) {
        this.tableName = str;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "8a002b8bfd955871a86e96ea0a510850", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "8a002b8bfd955871a86e96ea0a510850", new Class[]{Object.class}, Object.class);
        }
        // The table name comes from the constructor, not from the stream, so one DialogFunc serves
        // a single table; another table needs its own instance.
        return TableComment.onDialogCreated(this.tableName, (CommentDialog) obj);
    }
}
