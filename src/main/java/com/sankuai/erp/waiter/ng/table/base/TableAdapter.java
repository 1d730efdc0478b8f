/*
 * Abstract RecyclerView adapter for the table grid. Besides the usual binding, it answers two
 * questions the grid container relies on: whether a position is a sticky row, and the full list of
 * sticky positions.
 */
package com.sankuai.erp.waiter.ng.table.base;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class TableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public TableAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de1b881a4b6691299e18b0bdafb9a157", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de1b881a4b6691299e18b0bdafb9a157", new Class[0], Void.TYPE);
        }
    }

    /**
     * A sticky position fills the whole grid width and drives the floating header.
     */
    public abstract boolean isStickyPosition(int position);

    public abstract List<Integer> getStickyIndexes();
}
