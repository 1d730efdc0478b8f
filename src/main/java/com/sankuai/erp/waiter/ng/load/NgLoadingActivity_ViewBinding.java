/*
 * Fills and later clears the three view fields of NgLoadingActivity, in the form ButterKnife.bind
 * expects. Each method first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect. If one is, accessDispatch runs it in place of the body below. The activity
 * kept at bind time is what unbind later clears, so unbind succeeds only once.
 */
package com.sankuai.erp.waiter.ng.load;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class NgLoadingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NgLoadingActivity activity;

    @UiThread
    public NgLoadingActivity_ViewBinding(NgLoadingActivity target) {
        // Binds against the window's decor view, so setContentView must already have run, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "193b8cc3c475e9422bc165a9f8f56dbf", 4611686018427387904L, new Class[]{NgLoadingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "193b8cc3c475e9422bc165a9f8f56dbf", new Class[]{NgLoadingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public NgLoadingActivity_ViewBinding(NgLoadingActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "7764641e85097dc6990659803a0f1aa7", 4611686018427387904L, new Class[]{NgLoadingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "7764641e85097dc6990659803a0f1aa7", new Class[]{NgLoadingActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = target;
        // The findRequired helpers throw when an id is missing from the layout or has the wrong
        // type, and the quoted field name appears in the message.
        target.inputIpView = Utils.findRequiredView(source, R.id.view_input_ip, "field 'inputIpView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5064348da8433adb26243ab5338f77d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5064348da8433adb26243ab5338f77d6", new Class[0], Void.TYPE);
            return;
        }
        NgLoadingActivity target = this.activity;
        // A second unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the activity reference first is what makes any later unbind hit the check
        // above.
        this.activity = null;
        target.inputIpView = null;
        target.title = null;
        target.text = null;
    }
}
