/*
 * Binds the weight header holder's views from the source view onto the holder's fields. The
 * constructor looks each view up by id and wires a debounced click on the close image to the
 * holder's onClick. unbind then clears every field and that listener, and it may run only once per
 * binding.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;

/**
 * ButterKnife binding of the dish detail page's weight header holder: fills its views; a click on its close image
 * (iv_dish_pop_close2) goes to onClick.
 */
public class AbsDishDetailFragment$WeightHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. Null means unbind has already run, and a second unbind call throws.
     */
    private AbsDishDetailFragment.WeightHeaderViewHolder target;

    /**
     * The close image is kept here so that unbind can remove its click listener after the holder's
     * own weightClose field has been cleared.
     */
    private View viewIvDishPopClose2;

    @UiThread
    public AbsDishDetailFragment$WeightHeaderViewHolder_ViewBinding(final AbsDishDetailFragment.WeightHeaderViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view is of
        // another type. The quoted text names the field in that error message.
        target.weightFlowLayout = Utils.findRequiredViewAsType(source, R.id.weight_flow, "field 'weightFlowLayout'", FlowLayout.class);
        target.weightHeader = Utils.findRequiredViewAsType(source, R.id.header_weight, "field 'weightHeader'", LinearLayout.class);
        target.weightTitle = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_title, "field 'weightTitle'", TextView.class);
        target.weightPrice = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_price, "field 'weightPrice'", TextView.class);
        target.weightOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_origin_price, "field 'weightOriginPrice'", TextView.class);
        target.weightUnit = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_weight_unit, "field 'weightUnit'", TextView.class);
        target.weightEditText = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_weight_edit, "field 'weightEditText'", TextView.class);
        target.realTimePrice = Utils.findRequiredViewAsType(source, R.id.dish_real_time_price, "field 'realTimePrice'", TextView.class);
        target.weightLabel = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_desc, "field 'weightLabel'", TextView.class);
        target.weightComboTip = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_discount, "field 'weightComboTip'", TextView.class);
        // This view is stored as a plain View, so any view type in the layout is accepted.
        target.mWeightBottomView = Utils.findRequiredView(source, R.id.vew_weight_bottom, "field 'mWeightBottomView'");
        // A single lookup serves both the weightClose field and the click handler, which is why
        // the description names both.
        View view = Utils.findRequiredView(source, R.id.iv_dish_pop_close2, "field 'weightClose' and method 'onClick'");
        // castView checks the view already found against ImageView, so the id is not looked up a
        // second time.
        target.weightClose = Utils.castView(view, R.id.iv_dish_pop_close2, "field 'weightClose'", ImageView.class);
        viewIvDishPopClose2 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled on the main thread, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWeightMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dish_original_member_price2, "field 'mWeightMemberPriceTv'", TextView.class);
        target.mWeightMemberVivew = Utils.findRequiredView(source, R.id.dish_pop_member_ll2, "field 'mWeightMemberVivew'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so that this.target can be nulled before the
        // holder's fields are cleared.
        AbsDishDetailFragment.WeightHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes any later unbind call fail the null check above.
        this.target = null;
        target.weightFlowLayout = null;
        target.weightHeader = null;
        target.weightTitle = null;
        target.weightPrice = null;
        target.weightOriginPrice = null;
        target.weightUnit = null;
        target.weightEditText = null;
        target.realTimePrice = null;
        target.weightLabel = null;
        target.weightComboTip = null;
        target.mWeightBottomView = null;
        target.weightClose = null;
        target.mWeightMemberPriceTv = null;
        target.mWeightMemberVivew = null;
        // The listener is removed because the anonymous listener holds the target, which would
        // keep the holder reachable through the close view.
        viewIvDishPopClose2.setOnClickListener(null);
        viewIvDishPopClose2 = null;
    }
}
