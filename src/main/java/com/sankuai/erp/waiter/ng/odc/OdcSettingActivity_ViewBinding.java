/*
 * Binds OdcSettingActivity's switch and tip view, either from the activity window's decor view or
 * from a given root, and clears them in unbind. Only the two-argument constructor does the
 * lookups; the one-argument form delegates to it.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class OdcSettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private OdcSettingActivity target;

    @UiThread
    public OdcSettingActivity_ViewBinding(OdcSettingActivity odcSettingActivity) {
        // Java requires this(...) to be the first statement, so the patch check below runs only
        // after the lookups have already been done by the two-argument constructor.
        this(odcSettingActivity, odcSettingActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{odcSettingActivity}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OdcSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcSettingActivity}, this, patchRedirect, false, "", new Class[]{OdcSettingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public OdcSettingActivity_ViewBinding(OdcSettingActivity odcSettingActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{odcSettingActivity, view}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OdcSettingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcSettingActivity, view}, this, patchRedirect, false, "", new Class[]{OdcSettingActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = odcSettingActivity;
        // Both views are required; a missing id or a wrong view type throws here, with the field
        // named in the message.
        odcSettingActivity.mSwitch = Utils.findRequiredViewAsType(view, R.id.odc_sb, "field 'mSwitch'", Switch.class);
        odcSettingActivity.mSettingTip = Utils.findRequiredViewAsType(view, R.id.setting_tip, "field 'mSettingTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        OdcSettingActivity odcSettingActivity = this.target;
        // A null target means the bindings were already cleared; throwing keeps unbind single-use.
        if (odcSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        odcSettingActivity.mSwitch = null;
        odcSettingActivity.mSettingTip = null;
    }
}
