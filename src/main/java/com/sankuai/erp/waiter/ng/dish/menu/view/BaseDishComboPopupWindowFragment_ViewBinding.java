/*
 * Wires the views of a combo-dish popup layout into the fields of a
 * BaseDishComboPopupWindowFragment and sends clicks on four of them to the fragment's single
 * onClick. The constructor does every lookup and listener registration at once from the inflated
 * source view. unbind undoes that work: it nulls the fragment's fields and detaches the four
 * listeners. Between these two calls the binder keeps the target and the four clickable views as
 * its own state, so unbind must run once and only after construction. Each method first asks
 * PatchProxy whether to hand the call to patchRedirect, and if so it skips its own body.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;

public class BaseDishComboPopupWindowFragment_ViewBinding implements Unbinder {
    /**
     * Read by every PatchProxy check in this class, and being static it is shared by all binder
     * instances.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept so unbind can reach the fragment; unbind sets it to null and then uses that null to
     * detect a second call.
     */
    private BaseDishComboPopupWindowFragment target;
    /**
     * The four clickable views are held only so unbind can remove their listeners. The fragment
     * has no field for confirm_layout or nw_combo_close, so these fields are the only references
     * to those two views.
     */
    private View realTimePriceView;
    private View commentEtView;
    private View confirmLayoutView;
    private View closeView;

    @UiThread
    public BaseDishComboPopupWindowFragment_ViewBinding(final BaseDishComboPopupWindowFragment target, View source) {
        // When PatchProxy says patchRedirect takes this call, accessDispatch runs in place of the
        // body and no view is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "6aefab535d3516678512b7a297130c99", 4611686018427387904L, new Class[]{BaseDishComboPopupWindowFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "6aefab535d3516678512b7a297130c99", new Class[]{BaseDishComboPopupWindowFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted string names the field in that error.
        target.mComboTitle = Utils.findRequiredViewAsType(source, R.id.nw_combo_title, "field 'mComboTitle'", TextView.class);
        target.mComboPrice = Utils.findRequiredViewAsType(source, R.id.nw_combo_price, "field 'mComboPrice'", TextView.class);
        View view;
        // The view is looked up once and used both for the field, via castView, and for the
        // listener, so both refer to the same widget.
        view = Utils.findRequiredView(source, R.id.nw_combo_real_time_price, "field 'mRealTimePrice' and method 'onClick'");
        target.mRealTimePrice = Utils.castView(view, R.id.nw_combo_real_time_price, "field 'mRealTimePrice'", TextView.class);
        realTimePriceView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
        // reach target.onClick once. All four views share that one onClick, which has only v to
        // tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                // With no redirect the click goes to the fragment's onClick; otherwise
                // accessDispatch receives v instead.
                if (!PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "a806299b1db97de991f84b9fac0a76f0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    target.onClick(v);
                } else {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "a806299b1db97de991f84b9fac0a76f0", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        // Bound as a plain View, so unlike its neighbours no type check or cast is applied.
        target.mMemberPriceView = Utils.findRequiredView(source, R.id.container_dish_member_price, "field 'mMemberPriceView'");
        target.mMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dish_member_price, "field 'mMemberPriceTv'", TextView.class);
        target.mConfirmPriceTv = Utils.findRequiredViewAsType(source, R.id.nw_confirm_price, "field 'mConfirmPriceTv'", TextView.class);
        target.mComboPriceNumberPeek = Utils.findRequiredViewAsType(source, R.id.nw_combo_price_layout, "field 'mComboPriceNumberPeek'", NumberPeekLayoutV2.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nw_combo_container, "field 'mRecyclerView'", RecyclerView.class);
        target.mAttachMsg = Utils.findRequiredViewAsType(source, R.id.dish_combo_attach_msg, "field 'mAttachMsg'", TextView.class);
        target.mBoxLayout = Utils.findRequiredViewAsType(source, R.id.nw_box_layout, "field 'mBoxLayout'", RelativeLayout.class);
        target.mBoxTv = Utils.findRequiredViewAsType(source, R.id.tv_box_text, "field 'mBoxTv'", TextView.class);
        target.mBoxCheckBox = Utils.findRequiredViewAsType(source, R.id.nw_box_checkBox, "field 'mBoxCheckBox'", CheckerView.class);
        View view2;
        // castView accepts this view as long as it is a TextView or a subclass of one.
        view2 = Utils.findRequiredView(source, R.id.nw_combo_comment_et, "field 'dishCommentEt' and method 'onClick'");
        target.dishCommentEt = Utils.castView(view2, R.id.nw_combo_comment_et, "field 'dishCommentEt'", TextView.class);
        commentEtView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "f6c21c4308d97614f40c2b1e3c19fcba", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    target.onClick(v);
                } else {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "f6c21c4308d97614f40c2b1e3c19fcba", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        // These descriptions name only the method, so the fragment gets no field for
        // confirm_layout or nw_combo_close; the binder's own fields keep them for unbind.
        view2 = Utils.findRequiredView(source, R.id.confirm_layout, "method 'onClick'");
        this.confirmLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "74190d913627f704c3de1e71e20a8400", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    target.onClick(v);
                } else {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "74190d913627f704c3de1e71e20a8400", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        view2 = Utils.findRequiredView(source, R.id.nw_combo_close, "method 'onClick'");
        this.closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b718f74e3c009cd3d2180da5c80d54a8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    target.onClick(v);
                } else {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b718f74e3c009cd3d2180da5c80d54a8", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
    }

    /**
     * CallSuper requires any subclass overriding unbind to call this one, or the fields and
     * listeners bound here stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c6f8d3250a3c6201f52f6ff9c5c8e1d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c6f8d3250a3c6201f52f6ff9c5c8e1d0", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local before clearing so the fragment's fields can still be reached after
        // this.target is nulled.
        BaseDishComboPopupWindowFragment target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing the already-nulled view fields
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any repeated call is caught by the check above.
        this.target = null;
        target.mComboTitle = null;
        target.mComboPrice = null;
        target.mRealTimePrice = null;
        target.mMemberPriceView = null;
        target.mMemberPriceTv = null;
        target.mConfirmPriceTv = null;
        target.mComboPriceNumberPeek = null;
        target.mRecyclerView = null;
        target.mAttachMsg = null;
        target.mBoxLayout = null;
        target.mBoxTv = null;
        target.mBoxCheckBox = null;
        target.dishCommentEt = null;
        // Removing each listener releases the anonymous class, which holds the fragment through
        // the captured target.
        realTimePriceView.setOnClickListener(null);
        realTimePriceView = null;
        commentEtView.setOnClickListener(null);
        commentEtView = null;
        confirmLayoutView.setOnClickListener(null);
        confirmLayoutView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
