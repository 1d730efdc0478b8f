/*
 * Forwards long presses on a table tile to TableHolder.handleLongClick and returns its result,
 * unless a PatchProxy redirect answers instead.
 */
package com.sankuai.erp.waiter.ng.table.holder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolderLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once, so the listener keeps this holder reachable for as long as the view keeps the
     * listener.
     */
    private final TableHolder holder;

    public HolderLongClickListener(TableHolder holder) {
        this.holder = holder;
    }


    @Override
    public boolean onLongClick(View v) {
        // On its normal path handleLongClick returns true, so the long press is reported as
        // consumed.
        return PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f4b680c1837e260db23889896e3301a5", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f4b680c1837e260db23889896e3301a5", new Class[]{View.class}, Boolean.TYPE)).booleanValue() : this.holder.handleLongClick(v);
    }
}
