/*
 * Binds views from a CampaignDishChooseFragment layout to the fragment's fields and sends clicks
 * on three views to its confirm, close and not-participate handlers; unbind undoes all of it. The
 * constructor looks up each view by id under the given root and writes it into the fragment. It
 * also keeps the three clickable views in its own fields so unbind can detach their listeners
 * later. Call the constructor once before unbind, and call unbind only once, because a second call
 * throws.
 */
package com.sankuai.erp.waiter.ng.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;

public class CampaignDishChooseFragment_ViewBinding implements Unbinder {

    /**
     * A static hook read by every PatchProxy.isSupport check in this class; when that check
     * returns true, the method forwards its arguments to PatchProxy.accessDispatch and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment whose fields get filled; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private CampaignDishChooseFragment target;

    /**
     * Kept so unbind can remove the confirm button's click listener after the local variable in
     * the constructor is gone.
     */
    private View confirmBtnView;

    private View closeView;

    private View cancelView;

    /**
     * Every lookup goes through a findRequired call that throws if the id is absent from the
     * layout, so a layout missing any of these ids fails here rather than later; the quoted string
     * names the field or method in that error.
     */
    @UiThread
    public CampaignDishChooseFragment_ViewBinding(final CampaignDishChooseFragment target,
                                                  View view) {
        // If this check succeeds, no view is bound and target stays null, so a later unbind throws
        // IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "8a273bc30f17e32fa051adddc883ef11", 4611686018427387904L, new Class[]{CampaignDishChooseFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "8a273bc30f17e32fa051adddc883ef11", new Class[]{CampaignDishChooseFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        target.mCampaignTv =
                Utils.findRequiredViewAsType(view, R.id.campaign_tv_title, "field 'mCampaignTv'", TextView.class);
        target.mChooseDescTv = Utils
                .findRequiredViewAsType(view, R.id.campaign_tv_choose_desc, "field 'mChooseDescTv'", TextView.class);
        target.mDishRv =
                Utils.findRequiredViewAsType(view, R.id.campaign_rv_dish, "field 'mDishRv'", RecyclerView.class);
        // mContent and mEmptyView are taken as plain View, so no type check applies to them.
        target.mContent = Utils.findRequiredView(view, R.id.campaign_dish_content, "field 'mContent'");
        target.mEmptyView = Utils.findRequiredView(view, R.id.campaign_dish_empty, "field 'mEmptyView'");
        // One lookup serves both the mConfirmBtn field and the onConfirmClick handler, so the
        // message names both uses.
        View view1 =
                Utils.findRequiredView(view, R.id.campaign_btn_confrim, "field 'mConfirmBtn' and method 'onConfirmClick'");
        // Throws if the view under this id is not a RadiusButton.
        target.mConfirmBtn = Utils.castView(view1, R.id.campaign_btn_confrim,
                "field 'mConfirmBtn'", RadiusButton.class);
        confirmBtnView = view1;
        // DebouncingOnClickListener drops further clicks until the current one has been dispatched,
        // so a quick double tap calls onConfirmClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "480671e0b491157dbb0690f0d4ebc954", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "480671e0b491157dbb0690f0d4ebc954", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The captured constructor parameter is used here, not this.target, so the
                // listener would still reach the fragment after unbind clears the field; unbind
                // removes the listeners for that reason.
                target.onConfirmClick();
            }
        });
        // view1 is reused for the close icon, which is safe to overwrite because the confirm view
        // is already held in confirmBtnView.
        view1 = Utils.findRequiredView(view, R.id.campaign_iv_close, "method 'onCloseClick'");
        closeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0475e42fbc748828cbe6286082b3969e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0475e42fbc748828cbe6286082b3969e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onCloseClick();
            }
        });
        // The not-participate button gets no field on the fragment; only its click listener is
        // bound.
        view1 = Utils.findRequiredView(view, R.id.campaign_btn_not_participate, "method 'onCancelClick'");
        cancelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6ac1d0ce824878450d642246cc18a81a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6ac1d0ce824878450d642246cc18a81a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onCancelClick();
            }
        });
    }

    /**
     * Clears this.target first, so a second call hits the IllegalStateException. It then nulls
     * each fragment field and removes and drops the three listeners, so neither object keeps
     * references to the views.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d52acbd582d4cedf54d766d5cdec513", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d52acbd582d4cedf54d766d5cdec513", new Class[0], Void.TYPE);
            return;
        }
        CampaignDishChooseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCampaignTv = null;
        target.mChooseDescTv = null;
        target.mDishRv = null;
        target.mContent = null;
        target.mEmptyView = null;
        target.mConfirmBtn = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
