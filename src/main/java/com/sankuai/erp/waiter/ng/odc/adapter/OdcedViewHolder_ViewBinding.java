/*
 * Finds the three text views of an order row inside a given item view and stores them in an
 * OdcedViewHolder's orderName, orderStatus and orderInfo fields. unbind clears them again. The
 * constructor does all the binding at once, and unbind may run only once after it.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class OdcedViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    private OdcedViewHolder target;

    @UiThread
    public OdcedViewHolder_ViewBinding(OdcedViewHolder odcedViewHolder, View view) {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and returns, so
        // target and the holder's fields stay unset.
        if (PatchProxy.isSupport(new Object[]{odcedViewHolder, view}, this, quickRedirect, false, "caa568f63c39f6531a4d95db7f2c81cb", 4611686018427387904L, new Class[]{OdcedViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcedViewHolder, view}, this, quickRedirect, false, "caa568f63c39f6531a4d95db7f2c81cb", new Class[]{OdcedViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = odcedViewHolder;
        // Each lookup throws an IllegalStateException naming the quoted field if the item view
        // lacks the id or holds another view type, so a layout missing one of these ids fails
        // here, at bind time.
        odcedViewHolder.orderName = Utils.findRequiredViewAsType(view, R.id.odced_order_name, "field 'orderName'", TextView.class);
        odcedViewHolder.orderStatus = Utils.findRequiredViewAsType(view, R.id.odced_order_status, "field 'orderStatus'", TextView.class);
        odcedViewHolder.orderInfo = Utils.findRequiredViewAsType(view, R.id.odced_order_info, "field 'orderInfo'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "75a1fccf5db57ae1aff9132676d6fbd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "75a1fccf5db57ae1aff9132676d6fbd9", new Class[0], Void.TYPE);
            return;
        }
        OdcedViewHolder odcedViewHolder = this.target;
        // target is nulled on the first call, so a second unbind lands here and throws.
        if (odcedViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        odcedViewHolder.orderName = null;
        odcedViewHolder.orderStatus = null;
        odcedViewHolder.orderInfo = null;
    }
}
