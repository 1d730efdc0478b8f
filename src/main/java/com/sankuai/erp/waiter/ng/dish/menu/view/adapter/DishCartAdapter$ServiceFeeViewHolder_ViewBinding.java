/*
 * Binds the single service fee TextView of DishCartAdapter.ServiceFeeViewHolder with ButterKnife
 * and implements Unbinder to release it. It does not extend the ViewHolder binding, so
 * mServiceFeeTv is the only field it sets. The target is remembered until unbind, which succeeds
 * once; a second call throws.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class DishCartAdapter$ServiceFeeViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DishCartAdapter.ServiceFeeViewHolder target;

    @UiThread
    public DishCartAdapter$ServiceFeeViewHolder_ViewBinding(DishCartAdapter.ServiceFeeViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4bb443173fa135eba71f033b2d5fb2d2", 4611686018427387904L, new Class[]{DishCartAdapter.ServiceFeeViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4bb443173fa135eba71f033b2d5fb2d2", new Class[]{DishCartAdapter.ServiceFeeViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Throws if service_fee_tv is missing from source or is not a TextView; the quoted field
        // name appears in that error.
        target.mServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.service_fee_tv, "field 'mServiceFeeTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd7a444a41bb2dd28f6dc1ab4f908745", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd7a444a41bb2dd28f6dc1ab4f908745", new Class[0], Void.TYPE);
            return;
        }
        DishCartAdapter.ServiceFeeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field so that any later unbind reaches the
        // IllegalStateException above.
        this.target = null;
        target.mServiceFeeTv = null;
    }
}
