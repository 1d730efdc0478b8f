/*
 * Implements TableComment.OnCommentDoneListener by invoking bridge$lambda$3$DishActivity on the
 * DishActivity passed to the constructor. The listener method has no parameters, so nothing about
 * the comment reaches the activity through this class.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.TableComment;

/**
 * 桌台备注完成的回调
 */
public final class TableCommentCallback implements TableComment.OnCommentDoneListener {
    public static ChangeQuickRedirect patchRedirect;
    private final DishActivity activity;

    public TableCommentCallback(DishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentDone() {
        // A no-argument method gives PatchProxy empty object and class arrays; a redirect skips
        // the activity call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d562531fd48115f2fcb46bffbc5cf6e",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d562531fd48115f2fcb46bffbc5cf6e",
                    new Class[0], void.class);
            return;
        }
        activity.bridge$lambda$3$DishActivity();
    }
}
