/*
 * Common base for the table list's view holders. It passes the item view on to
 * RecyclerView.ViewHolder and leaves bind abstract, so an adapter can hand any ViewModelHolder to
 * whichever subclass it created.
 */
package com.sankuai.erp.waiter.ng.table.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;

public abstract class BaseTableHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseTableHolder(@NonNull View view) {
        super(view);
        // The constructor has no body of its own; this check only lets a redirect run after
        // super(view).
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "20a0cd059c171d9ec065777e3c634310", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "20a0cd059c171d9ec065777e3c634310", new Class[]{View.class}, Void.TYPE);
        }
    }

    /**
     * Subclasses test the concrete item type themselves and skip items they do not handle.
     */
    public abstract void bind(ViewModelHolder itemModel);
}
