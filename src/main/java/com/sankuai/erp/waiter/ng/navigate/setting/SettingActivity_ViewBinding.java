/*
 * Connects SettingActivity's two menu entries to its onClick method after the layout is set. The
 * constructor finds each entry view in the given root, keeps it in a field and gives it a listener
 * that forwards the tapped view to the activity. unbind later removes both listeners and drops
 * every reference, and it may run only once per binding.
 */
package com.sankuai.erp.waiter.ng.navigate.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the sign that the bindings are
     * still live.
     */
    private SettingActivity activity;
    /**
     * Both entry views are kept only so unbind can detach their listeners.
     */
    private View dishSettingLayout;
    private View odcSettingLayout;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity) {
        // Java runs this delegating call first, so the full binding, with the window's decor view
        // as root, is already done before the patch check on the next line; a dispatch there runs
        // in addition to it, not instead of it.
        this(settingActivity, settingActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{settingActivity}, this, changeQuickRedirect, false, "ad3bae04d6734b00ba3ede7d62f69048", 4611686018427387904L, new Class[]{SettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingActivity}, this, changeQuickRedirect, false, "ad3bae04d6734b00ba3ede7d62f69048", new Class[]{SettingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{settingActivity, view}, this, changeQuickRedirect, false, "bdffcad085c32403fcd2aee41944d351", 4611686018427387904L, new Class[]{SettingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingActivity, view}, this, changeQuickRedirect, false, "bdffcad085c32403fcd2aee41944d351", new Class[]{SettingActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = settingActivity;
        // findRequiredView throws an IllegalStateException naming the id and the "method
        // 'onClick'" description if the layout lacks this view, so a renamed or removed entry
        // fails at bind time rather than on tap.
        View dishView = Utils.findRequiredView(view, R.id.dish_setting_layout, "method 'onClick'");
        this.dishSettingLayout = dishView;
        // DebouncingOnClickListener drops clicks that arrive too quickly after another, so a double
        // tap opens the sub-screen once.
        dishView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f96fa2abc506259ae9e08d5ccc7c07d4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f96fa2abc506259ae9e08d5ccc7c07d4", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Forwards the tapped view itself, so the activity's onClick sees
                    // R.id.dish_setting_layout and opens the dish screen.
                    settingActivity.onClick(view2);
                }
            }
        });
        View odcView = Utils.findRequiredView(view, R.id.odc_setting_layout, "method 'onClick'");
        this.odcSettingLayout = odcView;
        // Same debounced forwarding as the dish entry; here onClick receives
        // R.id.odc_setting_layout.
        odcView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "fcfbe07514484be0652a33bbe06b7093", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "fcfbe07514484be0652a33bbe06b7093", new Class[]{View.class}, Void.TYPE);
                } else {
                    settingActivity.onClick(view2);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a36a5d25b2b2517f66f1e302b8cda01f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a36a5d25b2b2517f66f1e302b8cda01f", new Class[0], Void.TYPE);
            return;
        }
        // A second unbind on the same binding throws instead of clearing fields that are already
        // null.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Listeners are removed before the view fields are nulled, because the fields are the only
        // handle to the views; after this the views no longer hold the anonymous listeners or the
        // activity those listeners captured.
        this.dishSettingLayout.setOnClickListener(null);
        this.dishSettingLayout = null;
        this.odcSettingLayout.setOnClickListener(null);
        this.odcSettingLayout = null;
    }
}
