/*
 * Binds the single-choice row ViewHolder to its layout. The constructor finds four required child
 * views in the row and stores them on the holder, and unbind clears them again. Each method first
 * asks PatchProxy whether a patch replaces it; if one does, the call is dispatched there and the
 * normal body is skipped.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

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

public class BaseSingleChoicePopupWindowFragment$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private BaseSingleChoicePopupWindowFragment.ViewHolder holder;

    @UiThread
    public BaseSingleChoicePopupWindowFragment$ViewHolder_ViewBinding(BaseSingleChoicePopupWindowFragment.ViewHolder holder, View source) {
        // When a patch handles the constructor, the holder reference stays null and no views are
        // bound.
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, patchRedirect, false, "5391e300c27851f31273ae1be1a41f57", 4611686018427387904L, new Class[]{BaseSingleChoicePopupWindowFragment.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, patchRedirect, false, "5391e300c27851f31273ae1be1a41f57", new Class[]{BaseSingleChoicePopupWindowFragment.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = holder;
        // findRequiredViewAsType fails when the id is missing or has the wrong view type, and the
        // quoted field name is used in that error message.
        holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        holder.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        holder.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5af7e91d7ac8fabf188c994b547dd201", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5af7e91d7ac8fabf188c994b547dd201", new Class[0], Void.TYPE);
            return;
        }
        // The stored holder also marks the binding as live, so a second unbind finds null and
        // throws.
        BaseSingleChoicePopupWindowFragment.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before its fields are cleared, so any later unbind call
        // fails at once.
        this.holder = null;
        holder.mTvName = null;
        holder.mTvDesc = null;
        holder.mIvIcon = null;
        holder.mTvNum = null;
    }
}
