/*
 * ButterKnife binding for NetErrorLayout. The constructor finds the required neterror_refresh view
 * in the source view and attaches a debouncing click listener that calls the layout's onClick. It
 * keeps references to both the layout and the view. unbind undoes this once, clearing the listener
 * and both references; a second call throws.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class NetErrorLayout_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private NetErrorLayout layout;
    /**
     * Kept so that unbind can detach the listener from the same view it was attached to.
     */
    private View refreshButton;

    @UiThread
    public NetErrorLayout_ViewBinding(NetErrorLayout target) {
        // Uses the layout itself as the view searched for neterror_refresh.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "a7019bc925f93beba68cb8caca033bae", 4611686018427387904L, new Class[]{NetErrorLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "a7019bc925f93beba68cb8caca033bae", new Class[]{NetErrorLayout.class}, Void.TYPE);
        }
    }

    @UiThread
    public NetErrorLayout_ViewBinding(final NetErrorLayout layout, View source) {
        if (PatchProxy.isSupport(new Object[]{layout, source}, this, patchRedirect, false, "c0e6ca103f3fa8ce2500a73800a03b98", 4611686018427387904L, new Class[]{NetErrorLayout.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout, source}, this, patchRedirect, false, "c0e6ca103f3fa8ce2500a73800a03b98", new Class[]{NetErrorLayout.class, View.class}, Void.TYPE);
            return;
        }
        this.layout = layout;
        View view;
        // Throws if the view is absent, with a message naming the method that needed it, so a
        // layout without the button fails at bind time rather than on a tap.
        view = Utils.findRequiredView(source, R.id.neterror_refresh, "method 'onClick'");
        refreshButton = view;
        // The debouncing base class drops rapid repeat taps and calls doClick only for accepted
        // ones.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, patchRedirect, false, "172186a192eb42ac7459725389704cf6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, patchRedirect, false, "172186a192eb42ac7459725389704cf6", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls the captured final constructor parameter rather than the field, so
                    // this call does not depend on the field being set.
                    layout.onClick(clicked);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d8646d3c94a1e6d8158b12926d04003", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d8646d3c94a1e6d8158b12926d04003", new Class[0], Void.TYPE);
            return;
        }
        NetErrorLayout layout = this.layout;
        // The layout field doubles as the bound flag: null means unbind has already run.
        if (layout == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.layout = null;
        // Detaching the listener stops taps from reaching onClick once the binding is cleared.
        refreshButton.setOnClickListener(null);
        refreshButton = null;
    }
}
