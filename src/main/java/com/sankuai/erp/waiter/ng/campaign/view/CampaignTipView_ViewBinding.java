/*
 * Binds CampaignTipView's six child views by resource ID into its public fields, and clears them
 * again on unbind. ButterKnife.bind(this, this) in the view resolves to the two-argument
 * constructor, so the view serves as both target and source. Each lookup is required and typed,
 * which means a missing ID or a mismatched view class fails the binding. unbind may run only once,
 * and a second call throws.
 */
package com.sankuai.erp.waiter.ng.campaign.view;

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

public class CampaignTipView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This field is non-null from binding until unbind. unbind uses it to detect a repeated call.
     */
    private CampaignTipView target;

    @UiThread
    public CampaignTipView_ViewBinding(CampaignTipView target) {
        // Delegation binds the target to itself as source before the patch check below runs. A
        // patch dispatched there therefore cannot prevent the binding.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "8c8863fd911f1b716a3238f7e3047daf", 4611686018427387904L, new Class[]{CampaignTipView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "8c8863fd911f1b716a3238f7e3047daf", new Class[]{CampaignTipView.class}, Void.TYPE);
        }
    }

    @UiThread
    public CampaignTipView_ViewBinding(CampaignTipView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "bf584dde9886204159a8bcb47e1a57c4", 4611686018427387904L, new Class[]{CampaignTipView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "bf584dde9886204159a8bcb47e1a57c4", new Class[]{CampaignTipView.class, View.class}, Void.TYPE);
            // When a patch takes over, target stays null and none of the fields are assigned. A
            // later unbind would then throw.
            return;
        }
        this.target = target;
        // Each lookup names its field in the failure message. The message points to the field
        // whose view is absent or has the wrong class.
        target.mCartCampaignEdit = Utils.findRequiredViewAsType(source, R.id.cart_campaign_ed, "field 'mCartCampaignEdit'", TextView.class);
        target.mCampaignLabel = Utils.findRequiredViewAsType(source, R.id.cart_campaign_label, "field 'mCampaignLabel'", ImageView.class);
        target.mCartCampaignInfo = Utils.findRequiredViewAsType(source, R.id.cart_campaign_info, "field 'mCartCampaignInfo'", TextView.class);
        target.mCarLayout = Utils.findRequiredViewAsType(source, R.id.campaign_cart_layout, "field 'mCarLayout'", RelativeLayout.class);
        target.mCheckoutLayout = Utils.findRequiredViewAsType(source, R.id.order_discount_info, "field 'mCheckoutLayout'", LinearLayout.class);
        target.mCampaignTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'mCampaignTotalPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fbf534af933ad00c4aa0e8dab90e433d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fbf534af933ad00c4aa0e8dab90e433d", new Class[0], Void.TYPE);
            return;
        }
        CampaignTipView target = this.target;
        // A second unbind, or an unbind after a patched constructor, reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder drops its own reference first. After that, each view field on the target is
        // nulled so the view no longer holds its children through these fields.
        this.target = null;
        target.mCartCampaignEdit = null;
        target.mCampaignLabel = null;
        target.mCartCampaignInfo = null;
        target.mCarLayout = null;
        target.mCheckoutLayout = null;
        target.mCampaignTotalPrice = null;
    }
}
