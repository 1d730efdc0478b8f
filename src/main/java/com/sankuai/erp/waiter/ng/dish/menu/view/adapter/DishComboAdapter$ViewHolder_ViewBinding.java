/*
 * Attaches the view fields of a DishComboAdapter.ViewHolder to the child views of one inflated
 * combo item and detaches them again. The constructor looks up each view by id through
 * ButterKnife's Utils and keeps the holder as target. unbind later nulls every field and the
 * target, so each binding can be unbound only once. Both methods first ask PatchProxy about
 * changeQuickRedirect; when isSupport reports a redirect, the call is handed to accessDispatch and
 * the method's own body is skipped.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class DishComboAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Redirect passed to PatchProxy at the start of each method; when PatchProxy reports support
     * for the call, the body below the check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields are filled; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private DishComboAdapter.ViewHolder target;

    @UiThread
    public DishComboAdapter$ViewHolder_ViewBinding(DishComboAdapter.ViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[] { target, source }, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[] { DishComboAdapter.ViewHolder.class, View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { target, source }, this, changeQuickRedirect, false, "", new Class[] { DishComboAdapter.ViewHolder.class, View.class }, Void.TYPE);
            return;
        }
        this.target = target;
        // Plain View fields use findRequiredView, and typed fields use findRequiredViewAsType,
        // which also casts to the given class; the quoted field name is used in the error message
        // when a required view is absent.
        target.comboBorder = Utils.findRequiredView(source, R.id.nw_combo_border, "field 'comboBorder'");
        target.comboCount = Utils.findRequiredViewAsType(source, R.id.nw_combo_count, "field 'comboCount'", TextView.class);
        target.comboStatus = Utils.findRequiredViewAsType(source, R.id.nw_bottom_status_txt, "field 'comboStatus'", TextView.class);
        target.comboLayout = Utils.findRequiredViewAsType(source, R.id.nw_bottom_btn_layout, "field 'comboLayout'", LinearLayout.class);
        target.comboReduce = Utils.findRequiredView(source, R.id.nw_bottom_reduce_btn, "field 'comboReduce'");
        target.comboPlus = Utils.findRequiredView(source, R.id.nw_bottom_plus_btn, "field 'comboPlus'");
        target.comboPlusIv = Utils.findRequiredViewAsType(source, R.id.nw_bottom_plus_iv, "field 'comboPlusIv'", ImageView.class);
        target.comboTitle = Utils.findRequiredViewAsType(source, R.id.nw_combo_title, "field 'comboTitle'", TextView.class);
        target.comboAttr = Utils.findRequiredViewAsType(source, R.id.nw_combo_attr, "field 'comboAttr'", TextView.class);
        target.comboInfo = Utils.findRequiredViewAsType(source, R.id.nw_combo_info, "field 'comboInfo'", TextView.class);
        target.comboComment = Utils.findRequiredViewAsType(source, R.id.nw_combo_comment, "field 'comboComment'", TextView.class);
        target.shadowContainer = Utils.findRequiredViewAsType(source, R.id.nw_combo_item_container, "field 'shadowContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Read into a local so the fields can be cleared after the shared reference is dropped.
        DishComboAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A repeated unbind fails loudly instead of silently nulling an already cleared
            // holder.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so any later call reaches the
        // exception above.
        this.target = null;
        target.comboBorder = null;
        target.comboCount = null;
        target.comboStatus = null;
        target.comboLayout = null;
        target.comboReduce = null;
        target.comboPlus = null;
        target.comboPlusIv = null;
        target.comboTitle = null;
        target.comboAttr = null;
        target.comboInfo = null;
        target.comboComment = null;
        target.shadowContainer = null;
    }
}
