/*
 * Binds the one view AboutActivity adds on top of the base bindings, and clears it again on
 * unbind. The two-argument constructor runs the base binding first and then looks up
 * viewNetworkDiagnose. unbind clears this class's field before handing on to the base. Each class
 * checks its own private target, so a second unbind fails here first.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import android.support.annotation.UiThread;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding extends BaseAboutActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the search root. Java requires this delegation first, so
        // the views are already bound when the patch check runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "0c921e9d6f737f6276ff4f0ba78ba3dd", 4611686018427387904L, new Class[]{AboutActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "0c921e9d6f737f6276ff4f0ba78ba3dd", new Class[]{AboutActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ccdd1acaa1d93703ad3da7a8360124b7", 4611686018427387904L, new Class[]{AboutActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ccdd1acaa1d93703ad3da7a8360124b7", new Class[]{AboutActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Throws an exception naming mViewLicenceLaw if the layout has no viewNetworkDiagnose
        // view; this assigns the subclass field, not the base one.
        target.mViewLicenceLaw = Utils.findRequiredView(source, R.id.viewNetworkDiagnose, "field 'mViewLicenceLaw'");
    }

    @Override // com.sankuai.erp.waiter.ng.navigate.about.BaseAboutActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f149c7be22d9740451c606c1c454545", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f149c7be22d9740451c606c1c454545", new Class[0], Void.TYPE);
            return;
        }
        AboutActivity target = this.target;
        // A second unbind finds target null and throws, so the binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewLicenceLaw = null;
        // Required by the base's @CallSuper; without it the eight base fields would keep their
        // views.
        super.unbind();
    }
}
