/*
 * Binds NavigateMainActivity's tab layout and content container from a view tree and clears both
 * on unbind. The one-argument constructor delegates to the two-argument one, passing the window's
 * decor view. Each method asks PatchProxy whether a replacement is registered on quickRedirect. In
 * the two-argument constructor and in unbind, a dispatched replacement returns before the method's
 * own body runs.
 */
package com.sankuai.erp.waiter.ng.navigate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class NavigateMainActivity_ViewBinding implements Unbinder {
    /**
     * Patch redirect passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    private NavigateMainActivity target;

    @UiThread
    public NavigateMainActivity_ViewBinding(NavigateMainActivity target) {
        // Java requires this(...) to come first, so binding to the decor view happens before the
        // patch check here, and a dispatched patch runs in addition to it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, quickRedirect, false, "7c9aec971fc79f750039b317dbfdba7c", 4611686018427387904L, new Class[]{NavigateMainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, quickRedirect, false, "7c9aec971fc79f750039b317dbfdba7c", new Class[]{NavigateMainActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public NavigateMainActivity_ViewBinding(NavigateMainActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "90100c4ae0130c293a08e64689a49e79", 4611686018427387904L, new Class[]{NavigateMainActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "90100c4ae0130c293a08e64689a49e79", new Class[]{NavigateMainActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when either id is absent or of another type, naming the
        // field in its message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.vw_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.vw_container, "field 'mContentView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1843cec70f4a5b94b6fd8b104a31ca18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1843cec70f4a5b94b6fd8b104a31ca18", new Class[0], Void.TYPE);
            return;
        }
        NavigateMainActivity target = this.target;
        // A second unbind throws because target is nulled on the first; after that, both activity
        // fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTabLayout = null;
        target.mContentView = null;
    }
}
