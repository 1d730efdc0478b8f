/*
 * Fills TabView's three child fields from a root view and clears them again on unbind. Each lookup
 * is by id and is checked for the expected type, and unbind can run only once per binding.
 */
package com.sankuai.erp.waiter.ng.navigate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.TipView;

public class TabView_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind and marks the binding as live.
     */
    private TabView target;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public TabView_ViewBinding(TabView tabView) {
        // The tab is its own root because its layout is inflated into itself; as Java requires,
        // the delegated binding finishes before the patch check below.
        this(tabView, tabView);
        if (PatchProxy.isSupport(new Object[]{tabView}, this, changeQuickRedirect, false, "9f8aaf975f101fd65550555cff533590", 4611686018427387904L, new Class[]{TabView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabView}, this, changeQuickRedirect, false, "9f8aaf975f101fd65550555cff533590", new Class[]{TabView.class}, Void.TYPE);
        }
    }

    @UiThread
    public TabView_ViewBinding(TabView tabView, View view) {
        if (PatchProxy.isSupport(new Object[]{tabView, view}, this, changeQuickRedirect, false, "44b47134fefb16d205e60ee36bf0bda0", 4611686018427387904L, new Class[]{TabView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabView, view}, this, changeQuickRedirect, false, "44b47134fefb16d205e60ee36bf0bda0", new Class[]{TabView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = tabView;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and it puts the field description in the message.
        tabView.tv = Utils.findRequiredViewAsType(view, R.id.nw_vw_tab_tv, "field 'tv'", TextView.class);
        tabView.iv = Utils.findRequiredViewAsType(view, R.id.nw_vw_tab_iv, "field 'iv'", ImageView.class);
        tabView.tipView = Utils.findRequiredViewAsType(view, R.id.nw_vw_tab_tip, "field 'tipView'", TipView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "528a50bbbce484dcd091a8542c4298e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "528a50bbbce484dcd091a8542c4298e0", new Class[0], Void.TYPE);
            return;
        }
        TabView tabView = this.target;
        if (tabView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, TabView methods that use tv, iv or tipView must not be called, since those
        // fields stay null until the tab is bound again.
        this.target = null;
        tabView.tv = null;
        tabView.iv = null;
        tabView.tipView = null;
    }
}
