/*
 * Bridges a ListSelectDialog selection callback into an rx stream. The Subscriber is captured at
 * construction, and each selected list is passed with it to TableOperationManager.emitResult.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.ListSelectDialog;

import java.util.ArrayList;

public final class DialogSelectionHandler implements ListSelectDialog.OnSelectedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed for the life of the handler, so every selection made through this listener reaches
     * this one subscriber.
     */
    private final rx.Subscriber subscriber;

    public DialogSelectionHandler(rx.Subscriber subscriber1) {
        subscriber = subscriber1;
    }

    @Override
    public void onSelected(ArrayList arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "e1b55412d3ab3ddfff8b744039b0e63f", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "e1b55412d3ab3ddfff8b744039b0e63f", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The raw ArrayList goes to emitResult exactly as the dialog delivered it, with no copy or
        // cast.
        TableOperationManager.emitResult(subscriber, arrayList);
    }
}
