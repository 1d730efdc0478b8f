/*
 * Fills the body holder's fields from the source view in the constructor, using required lookups
 * that throw when an id is missing or has another view type. unbind undoes every one of those
 * assignments. The comment row is the only click target, and its view is kept in viewCommentTv so
 * unbind can clear its listener. A binding serves one bind, so a second unbind throws.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;

/**
 * ButterKnife binding of the dish detail page's body holder (specs, methods, side dishes, box, comment, confirm
 * bar): fills its views, sends a click on the comment row to onClick, and clears them in unbind.
 */
public class AbsDishDetailFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how the guard there detects a repeated call.
     */
    private AbsDishDetailFragment.ViewHolder target;

    /**
     * Held apart from target.dishComment so the listener can be removed after that field is
     * nulled.
     */
    private View viewCommentTv;

    @UiThread
    public AbsDishDetailFragment$ViewHolder_ViewBinding(final AbsDishDetailFragment.ViewHolder target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.dishMultiSpec = Utils.findRequiredViewAsType(source, R.id.dish_multi_spec, "field 'dishMultiSpec'", LinearLayout.class);
        target.dishMultiFlowLayout = Utils.findRequiredViewAsType(source, R.id.dish_multi_flow, "field 'dishMultiFlowLayout'", FlowLayout.class);
        // Both of these lookups cast to the app's own detail views, so the layout must declare
        // those exact classes at these ids.
        target.dishMethod = Utils.findRequiredViewAsType(source, R.id.dish_method, "field 'dishMethod'", DishDetailMethodView.class);
        target.dishSide = Utils.findRequiredViewAsType(source, R.id.dish_side, "field 'dishSide'", DishDetailSideDishView.class);
        // dishCommentEt is the text view at id comment, while the click target is the separate
        // comment_tv view found next.
        target.dishCommentEt = Utils.findRequiredViewAsType(source, R.id.comment, "field 'dishCommentEt'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.comment_tv, "field 'dishComment' and method 'onClick'");
        // Kept as a plain View, so no cast is needed; the same reference becomes the click target.
        target.dishComment = view;
        viewCommentTv = view;
        // Debounced, so a quick double tap on the comment row reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mNumberView and dishConfirm are plain Views, while the confirm text and box views are
        // cast to their types.
        target.mNumberView = Utils.findRequiredView(source, R.id.number_view, "field 'mNumberView'");
        target.mConfirmPriceTv = Utils.findRequiredViewAsType(source, R.id.confirm_price_tv, "field 'mConfirmPriceTv'", TextView.class);
        target.dishConfirm = Utils.findRequiredView(source, R.id.bt_dish_confirm, "field 'dishConfirm'");
        target.dishConfirmTv = Utils.findRequiredViewAsType(source, R.id.bt_dish_confirm_tv, "field 'dishConfirmTv'", TextView.class);
        target.mBoxTv = Utils.findRequiredViewAsType(source, R.id.box_tv, "field 'mBoxTv'", TextView.class);
        target.mBoxLayout = Utils.findRequiredViewAsType(source, R.id.box_layout, "field 'mBoxLayout'", RelativeLayout.class);
        target.mBoxCheckBox = Utils.findRequiredViewAsType(source, R.id.box_checker, "field 'mBoxCheckBox'", CheckerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsDishDetailFragment.ViewHolder target = this.target;
        // A repeated unbind fails here instead of touching fields that are already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.scrollView = null;
        target.dishMultiSpec = null;
        target.dishMultiFlowLayout = null;
        target.dishMethod = null;
        target.dishSide = null;
        target.dishCommentEt = null;
        target.dishComment = null;
        target.mNumberView = null;
        target.mConfirmPriceTv = null;
        target.dishConfirm = null;
        target.dishConfirmTv = null;
        target.mBoxTv = null;
        target.mBoxLayout = null;
        target.mBoxCheckBox = null;
        // Detaching the listener drops the comment view's hold on the holder before the reference
        // is released.
        viewCommentTv.setOnClickListener(null);
        viewCommentTv = null;
    }
}
