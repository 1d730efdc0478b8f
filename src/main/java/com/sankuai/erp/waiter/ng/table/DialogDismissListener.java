/*
 * Adapts the dismiss callback of a WaiterBaseDialogFragment to TableFragment.onDialogDismissed,
 * passing the dismissed dialog through unchanged so the table screen can tell which dialog closed.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;

/**
 * dialog关闭事件
 */
public final class DialogDismissListener implements WaiterBaseDialogFragment.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public DialogDismissListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentDismissed(WaiterBaseDialogFragment fragment) {
        // The dialog argument and its declared type are handed to the patch check, so a patch sees
        // the same parameter.
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "8f7b5628aee3b39323ed1243fdead92d", 4611686018427387904L, new Class[]{WaiterBaseDialogFragment.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "8f7b5628aee3b39323ed1243fdead92d", new Class[]{WaiterBaseDialogFragment.class}, void.class);
            return;
        }
        // The parameter shadows the field. Here this.fragment is the TableFragment, and the bare
        // name is the dismissed dialog, so removing the this prefix changes which object gets
        // called.
        this.fragment.onDialogDismissed(fragment);
    }
}
