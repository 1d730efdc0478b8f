/*
 * Binds the SPU header holder's fields by id in the constructor and clears them again in unbind.
 * The source view tree must contain every listed id with the expected type, because the required
 * lookups throw otherwise. The close image is the only view given a click listener; it is kept in
 * viewIvDishPopClose so unbind can detach it. A binding is used once, and a second unbind throws.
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
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;

/**
 * ButterKnife binding of the dish detail page's count header holder: fills its views; a click on its close image
 * (@OnClick 2131493264 = iv_dish_pop_close, the field spuClose) goes to onClick.
 */
public class AbsDishDetailFragment$SpuHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null means the bindings were already
     * cleared.
     */
    private AbsDishDetailFragment.SpuHeaderViewHolder target;

    /**
     * Kept separately so unbind can still reach the close view after target.spuClose has been
     * nulled.
     */
    private View viewIvDishPopClose;

    @UiThread
    public AbsDishDetailFragment$SpuHeaderViewHolder_ViewBinding(final AbsDishDetailFragment.SpuHeaderViewHolder target, View source) {
        this.target = target;
        target.spuFlowLayout = Utils.findRequiredViewAsType(source, R.id.spu_flow, "field 'spuFlowLayout'", FlowLayout.class);
        target.spuNumberPeekLayout = Utils.findRequiredViewAsType(source, R.id.spu_number_peek, "field 'spuNumberPeekLayout'", NumberPeekLayoutV2.class);
        target.spuHeader = Utils.findRequiredViewAsType(source, R.id.header_spu, "field 'spuHeader'", LinearLayout.class);
        // Looked up untyped first, so the same view serves as both the spuClose field, cast on the
        // next line, and the click target.
        View view = Utils.findRequiredView(source, R.id.iv_dish_pop_close, "field 'spuClose' and method 'onClick'");
        target.spuClose = Utils.castView(view, R.id.iv_dish_pop_close, "field 'spuClose'", ImageView.class);
        viewIvDishPopClose = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive too close together, so
        // a quick double tap on close reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.spuTitle = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_title2, "field 'spuTitle'", TextView.class);
        target.spuPrice = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_price2, "field 'spuPrice'", TextView.class);
        target.spuOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_origin_price2, "field 'spuOriginPrice'", TextView.class);
        target.realTimePrice = Utils.findRequiredViewAsType(source, R.id.dish_real_time_price, "field 'realTimePrice'", TextView.class);
        target.spuAttachMsg = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_desc2, "field 'spuAttachMsg'", TextView.class);
        target.spuComboTip = Utils.findRequiredViewAsType(source, R.id.tv_dish_pop_discount2, "field 'spuComboTip'", TextView.class);
        target.mSpuMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dish_original_member_price, "field 'mSpuMemberPriceTv'", TextView.class);
        target.mSpuMemberView = Utils.findRequiredView(source, R.id.dish_pop_member_ll, "field 'mSpuMemberView'");
        target.mSpuBottomView = Utils.findRequiredView(source, R.id.vew_spu_bottom, "field 'mSpuBottomView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsDishDetailFragment.SpuHeaderViewHolder target = this.target;
        // A repeated unbind fails loudly here instead of running on fields that are already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call trips the guard above.
        this.target = null;
        target.spuFlowLayout = null;
        target.spuNumberPeekLayout = null;
        target.spuHeader = null;
        target.spuClose = null;
        target.spuTitle = null;
        target.spuPrice = null;
        target.spuOriginPrice = null;
        target.realTimePrice = null;
        target.spuAttachMsg = null;
        target.spuComboTip = null;
        target.mSpuMemberPriceTv = null;
        target.mSpuMemberView = null;
        target.mSpuBottomView = null;
        // Removing the listener stops the close view from holding the holder through the
        // listener's captured target.
        viewIvDishPopClose.setOnClickListener(null);
        viewIvDishPopClose = null;
    }
}
