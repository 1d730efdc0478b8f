/*
 * A ButterKnife binder that fills three view fields on QrScanPlusActivity from a root view and
 * later clears them. The one-argument constructor takes the activity window's decor view as that
 * root and delegates to the two-argument one, which looks up each view by id and checks its type.
 * unbind may run only once per binding.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;

public class QrScanPlusActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect redirector;
    /**
     * Set by the two-argument constructor and nulled by unbind; a null value marks the bindings as
     * cleared.
     */
    private QrScanPlusActivity target;

    @UiThread
    public QrScanPlusActivity_ViewBinding(QrScanPlusActivity qrScanPlusActivity) {
        // The decor view is read before this constructor's body runs, so the activity's window
        // must already exist, and the binding is complete before the Robust check below.
        this(qrScanPlusActivity, qrScanPlusActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{qrScanPlusActivity}, this, redirector, false, "ea4fd7b87186f5b93d09fe7009509e30", 4611686018427387904L, new Class[]{QrScanPlusActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{qrScanPlusActivity}, this, redirector, false, "ea4fd7b87186f5b93d09fe7009509e30", new Class[]{QrScanPlusActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public QrScanPlusActivity_ViewBinding(QrScanPlusActivity qrScanPlusActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{qrScanPlusActivity, view}, this, redirector, false, "eba5afd538eb869dec56ab6665f2766b", 4611686018427387904L, new Class[]{QrScanPlusActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{qrScanPlusActivity, view}, this, redirector, false, "eba5afd538eb869dec56ab6665f2766b", new Class[]{QrScanPlusActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = qrScanPlusActivity;
        // findRequiredViewAsType throws if the id is not found under the given view or the view is
        // not of the requested class, and the quoted field name appears in that error message.
        qrScanPlusActivity.mEtMoneyInput = Utils.findRequiredViewAsType(view, R.id.tv_put_money_input, "field 'mEtMoneyInput'", TextView.class);
        qrScanPlusActivity.mInputRelativeLayout = Utils.findRequiredViewAsType(view, R.id.nw_layout_money_input, "field 'mInputRelativeLayout'", LinearLayout.class);
        qrScanPlusActivity.mZXingView = Utils.findRequiredViewAsType(view, R.id.nw_zXing_view, "field 'mZXingView'", ZXingView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "86b6838d02d61ea8ff54a0676e3b121c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "86b6838d02d61ea8ff54a0676e3b121c", new Class[0], Void.TYPE);
            return;
        }
        QrScanPlusActivity qrScanPlusActivity = this.target;
        if (qrScanPlusActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind hits the check above; nulling
        // the fields stops the activity from holding the views.
        this.target = null;
        qrScanPlusActivity.mEtMoneyInput = null;
        qrScanPlusActivity.mInputRelativeLayout = null;
        qrScanPlusActivity.mZXingView = null;
    }
}
