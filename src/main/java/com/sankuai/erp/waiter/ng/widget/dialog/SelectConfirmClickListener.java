/*
 * Routes a click to onConfirm on the SelectDialog it was built with; SelectDialog attaches one of
 * these to its titleText view in setupViews.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final SelectDialog selectDialog;

    public SelectConfirmClickListener(SelectDialog selectDialog) {
        this.selectDialog = selectDialog;
    }

    @Override
    public void onClick(final View v) {
        // When PatchProxy dispatches to a patch, onConfirm is not called, so no selection is
        // delivered and the dialog stays open.
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "6ca40ea57adeeaefc77f234573ba1f78", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "6ca40ea57adeeaefc77f234573ba1f78", new Class[]{View.class}, Void.TYPE);
        } else {
            selectDialog.onConfirm(v);
        }

    }
}
