/*
 * Binds the count TextView of a DishCartAdapter.OrderedViewHolder with ButterKnife. It builds on
 * the shared cart fields bound by the ViewHolder binding base class. The constructor lets the base
 * bind first. unbind clears this class's field, then calls super.unbind to clear the base fields.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class DishCartAdapter$OrderedViewHolder_ViewBinding extends DishCartAdapter$ViewHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DishCartAdapter.OrderedViewHolder target;

    @UiThread
    public DishCartAdapter$OrderedViewHolder_ViewBinding(DishCartAdapter.OrderedViewHolder target, View source) {
        // super runs before the redirect check, so the shared cart fields are bound even when the
        // rest of this constructor is redirected.
        super(target, source);
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "49fee90a88f80824e485070b3beffa84", 4611686018427387904L, new Class[]{DishCartAdapter.OrderedViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "49fee90a88f80824e485070b3beffa84", new Class[]{DishCartAdapter.OrderedViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if count_view is missing from source or is not a TextView;
        // the quoted field name is used in that error.
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'mCount'", TextView.class);
    }

    @Override // com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishCartAdapter$ViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "554ba088ef0a7592daed4386894dffd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "554ba088ef0a7592daed4386894dffd0", new Class[0], Void.TYPE);
            return;
        }
        DishCartAdapter.OrderedViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mCount = null;
        // The base keeps its own target reference, so super.unbind clears the shared fields and
        // throws in the same way if they were already cleared.
        super.unbind();
    }
}
