/*
 * Mapping function that turns each Void event into the result of TableComment.onCommentClicked for
 * the table name captured at construction.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class CommentFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final String tableName;

    public CommentFunc(String str) {
        this.tableName = str;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ad2f47cbb0d39b2e7fea4456b4313de9", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ad2f47cbb0d39b2e7fea4456b4313de9", new Class[]{Object.class}, Object.class);
        }
        // The Void value is forwarded as is; the table name fixed in the constructor is the one
        // piece of data this function supplies itself.
        return TableComment.onCommentClicked(this.tableName, (Void) obj);
    }
}
