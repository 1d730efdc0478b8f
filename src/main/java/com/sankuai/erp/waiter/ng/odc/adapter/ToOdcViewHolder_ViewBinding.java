/*
 * Binds a ToOdcViewHolder to its item view. It finds six text views by id and stores them in the
 * holder's fields. It also attaches click listeners to the accept view, the reject view and the
 * odc_content view, and each listener calls the holder's onClick with the clicked view. The three
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after clearing the holder's fields. The constructor must run before any of the holder's views
 * are used, and unbind may run only once.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class ToOdcViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The bound holder. unbind nulls it, and a null value marks the bindings as already cleared.
     */
    private ToOdcViewHolder target;
    /**
     * The accept, reject and odc_content views as found below. They are kept only so unbind can
     * remove the listeners set on them.
     */
    private View view2131494155;
    private View view2131494159;
    private View view2131493755;

    @UiThread
    public ToOdcViewHolder_ViewBinding(final ToOdcViewHolder toOdcViewHolder, View view) {
        // When PatchProxy.isSupport returns true, no view is looked up and the holder's fields
        // stay unset.
        if (PatchProxy.isSupport(new Object[]{toOdcViewHolder, view}, this, quickRedirect, false, "ac6ea35f8e4efba1988bb8edcdebd8e2", 4611686018427387904L, new Class[]{ToOdcViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toOdcViewHolder, view}, this, quickRedirect, false, "ac6ea35f8e4efba1988bb8edcdebd8e2", new Class[]{ToOdcViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = toOdcViewHolder;
        // Each id must exist and hold a TextView. Otherwise binding throws an
        // IllegalStateException naming the quoted field.
        toOdcViewHolder.orderName = Utils.findRequiredViewAsType(view, R.id.to_odc_order_name, "field 'orderName'", TextView.class);
        toOdcViewHolder.orderStatus = Utils.findRequiredViewAsType(view, R.id.to_odc_order_status, "field 'orderStatus'", TextView.class);
        toOdcViewHolder.orderInfo = Utils.findRequiredViewAsType(view, R.id.to_odc_order_info, "field 'orderInfo'", TextView.class);
        // Finding and casting in two steps lets the same view go into orderAccept and also into
        // this object's field for its listener.
        View view2 = Utils.findRequiredView(view, R.id.to_odc_order_accept, "field 'orderAccept' and method 'onClick'");
        toOdcViewHolder.orderAccept = Utils.castView(view2, R.id.to_odc_order_accept, "field 'orderAccept'", TextView.class);
        this.view2131494155 = view2;
        // ButterKnife's DebouncingOnClickListener filters clicks that come too soon after the
        // previous one before doClick runs. This keeps a quick double tap on accept from reaching
        // onClick twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                if (PatchProxy.isSupport(new Object[]{view3}, this, quickRedirect, false, "08e6c39be5662cb46006f9458adbdac9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, quickRedirect, false, "08e6c39be5662cb46006f9458adbdac9", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Each of the three listeners passes the clicked view itself, so onClick can
                    // read both its id and its tag.
                    toOdcViewHolder.onClick(view3);
                }
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.to_odc_order_reject, "field 'orderReject' and method 'onClick'");
        toOdcViewHolder.orderReject = Utils.castView(view3, R.id.to_odc_order_reject, "field 'orderReject'", TextView.class);
        this.view2131494159 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                if (PatchProxy.isSupport(new Object[]{view4}, this, quickRedirect, false, "232edb3b2640ff55c8957e6ba42fe3ff", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, quickRedirect, false, "232edb3b2640ff55c8957e6ba42fe3ff", new Class[]{View.class}, Void.TYPE);
                } else {
                    toOdcViewHolder.onClick(view4);
                }
            }
        });
        // orderCountDown gets no listener. odc_content, next, gets only a listener and goes into
        // no holder field.
        toOdcViewHolder.orderCountDown = Utils.findRequiredViewAsType(view, R.id.to_odc_order_count_down, "field 'orderCountDown'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.odc_content, "method 'onClick'");
        this.view2131493755 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view5) {
                if (PatchProxy.isSupport(new Object[]{view5}, this, quickRedirect, false, "da8ba0a592c4f25396b13608dd14addc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view5}, this, quickRedirect, false, "da8ba0a592c4f25396b13608dd14addc", new Class[]{View.class}, Void.TYPE);
                } else {
                    toOdcViewHolder.onClick(view5);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4e0abdca09039b26eeba0b0e48c02894", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4e0abdca09039b26eeba0b0e48c02894", new Class[0], Void.TYPE);
            return;
        }
        ToOdcViewHolder toOdcViewHolder = this.target;
        if (toOdcViewHolder == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once these fields are null, a later countdown tick sees a null orderCountDown and skips
        // its update.
        toOdcViewHolder.orderName = null;
        toOdcViewHolder.orderStatus = null;
        toOdcViewHolder.orderInfo = null;
        toOdcViewHolder.orderAccept = null;
        toOdcViewHolder.orderReject = null;
        toOdcViewHolder.orderCountDown = null;
        // Removing the listeners means these views no longer keep the anonymous listeners that
        // hold the holder.
        this.view2131494155.setOnClickListener(null);
        this.view2131494155 = null;
        this.view2131494159.setOnClickListener(null);
        this.view2131494159 = null;
        this.view2131493755.setOnClickListener(null);
        this.view2131493755 = null;
    }
}
