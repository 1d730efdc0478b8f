/*
 * Passes each item click from a BaseQuickAdapter list to DishSelectDialog.onDishClicked, handing
 * over the adapter, the clicked view and the position unchanged, so the selection logic stays in
 * the dialog.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;

public final class DialogItemClickForwarder implements BaseQuickAdapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Dialog fixed at construction; it receives every click that is not taken over by a patch.
     */
    private final DishSelectDialog target;

    public DialogItemClickForwarder(DishSelectDialog target) {
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The int position is boxed because PatchProxy takes Object arguments; if a patch is
        // installed it handles the click and the dialog never sees it.
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, "9c9946b2b8032bacbe417f5ac090556c", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, "9c9946b2b8032bacbe417f5ac090556c", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        target.onDishClicked(adapter, view, position);
    }
}
