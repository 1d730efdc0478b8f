/*
 * Connects the eight views of BaseAboutActivity to its fields and disconnects them again. The
 * constructor looks each id up under the given root and writes the result straight into the
 * activity's public fields. unbind writes null into the same eight fields and forgets the
 * activity, so it can run only once. Subclass bindings build on this one and must reach this
 * unbind through super.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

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

public class BaseAboutActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private to this class, so a subclass binding keeps its own target, and this one is still set
     * when the subclass's unbind hands over.
     */
    private BaseAboutActivity target;

    @UiThread
    public BaseAboutActivity_ViewBinding(BaseAboutActivity target) {
        // The decor view is the window's root, so ids anywhere in the activity's content are
        // found. Java requires the this call before the patch check, so the binding is done by
        // then.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "6d82fbe2a233d94dcd79ade65f127f81", 4611686018427387904L, new Class[]{BaseAboutActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "6d82fbe2a233d94dcd79ade65f127f81", new Class[]{BaseAboutActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public BaseAboutActivity_ViewBinding(BaseAboutActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "592d4d3bbd58eae93fb9afd6887d34ed", 4611686018427387904L, new Class[]{BaseAboutActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "592d4d3bbd58eae93fb9afd6887d34ed", new Class[]{BaseAboutActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws an exception naming the field when its id is missing. The AsType
        // lookups also check that the view is a TextView or an ImageView, while the plain lookups
        // accept any View.
        target.mVersionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'mVersionName'", TextView.class);
        target.mBuildTime = Utils.findRequiredViewAsType(source, R.id.build_time, "field 'mBuildTime'", TextView.class);
        target.mViewCheckUpdate = Utils.findRequiredView(source, R.id.viewCheckUpdate, "field 'mViewCheckUpdate'");
        target.mViewCheckUpdateDivider = Utils.findRequiredView(source, R.id.viewCheckUpdateDivider, "field 'mViewCheckUpdateDivider'");
        target.mViewAppName = Utils.findRequiredView(source, R.id.view_app_name, "field 'mViewAppName'");
        target.mViewQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mViewQrCode'", ImageView.class);
        target.mViewLicenceLaw = Utils.findRequiredView(source, R.id.viewLicenceLaw, "field 'mViewLicenceLaw'");
        target.mViewLicencePrivacy = Utils.findRequiredView(source, R.id.viewLicencePrivacy, "field 'mViewLicencePrivacy'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffa9d6d5ba9e85548e10f901602ba4b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffa9d6d5ba9e85548e10f901602ba4b7", new Class[0], Void.TYPE);
            return;
        }
        BaseAboutActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, so each
        // binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling all eight fields drops the activity's references to its views after unbind.
        target.mVersionName = null;
        target.mBuildTime = null;
        target.mViewCheckUpdate = null;
        target.mViewCheckUpdateDivider = null;
        target.mViewAppName = null;
        target.mViewQrCode = null;
        target.mViewLicenceLaw = null;
        target.mViewLicencePrivacy = null;
    }
}
