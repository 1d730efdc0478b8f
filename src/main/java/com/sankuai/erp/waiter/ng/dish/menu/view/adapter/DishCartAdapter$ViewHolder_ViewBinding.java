/*
 * Binds the fields shared by DishCartAdapter cart rows by looking up each id in the source view.
 * These are the title, price, original price, campaign tags, attached message with its label, and
 * comment. The ordered and temp row bindings call this constructor first and call its unbind last.
 * unbind drops the target and nulls every field, so the holder no longer keeps these views. It
 * works once, guarded by the null target.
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

public class DishCartAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, and used as the already-unbound flag.
     */
    private DishCartAdapter.ViewHolder target;

    @UiThread
    public DishCartAdapter$ViewHolder_ViewBinding(DishCartAdapter.ViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6325ed1686063215eb567ab75ca70beb", 4611686018427387904L, new Class[]{DishCartAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6325ed1686063215eb567ab75ca70beb", new Class[]{DishCartAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each required lookup throws, naming the quoted field, if its id is missing in source or
        // the view is of another type. A layout lacking any of these ids therefore cannot be
        // bound.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.cart_item_name, "field 'mTitle'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.cart_item_price, "field 'mPrice'", TextView.class);
        target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.cart_item_old_price, "field 'mOriginPrice'", TextView.class);
        target.mCampaignTags = Utils.findRequiredViewAsType(source, R.id.cart_item_campaign, "field 'mCampaignTags'", TextView.class);
        target.mAttachMsg = Utils.findRequiredViewAsType(source, R.id.cart_item_spec, "field 'mAttachMsg'", TextView.class);
        // The spec label is taken as a plain View, so any widget type is accepted for that id.
        target.mAttachMsgLabel = Utils.findRequiredView(source, R.id.cart_item_spec_label, "field 'mAttachMsgLabel'");
        target.mComment = Utils.findRequiredViewAsType(source, R.id.cart_item_comment, "field 'mComment'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0f13b8a0d60a577570ee1bdec9f1141", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0f13b8a0d60a577570ee1bdec9f1141", new Class[0], Void.TYPE);
            return;
        }
        DishCartAdapter.ViewHolder target = this.target;
        // Reached when unbind runs twice on the same binding, including through a subclass's
        // super.unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mPrice = null;
        target.mOriginPrice = null;
        target.mCampaignTags = null;
        target.mAttachMsg = null;
        target.mAttachMsgLabel = null;
        target.mComment = null;
    }
}
