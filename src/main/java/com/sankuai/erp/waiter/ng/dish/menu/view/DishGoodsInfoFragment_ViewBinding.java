/*
 * Connects the annotated view fields of DishGoodsInfoFragment and its close handler to the views
 * of an inflated layout, and later releases them. The constructor looks up each view by id,
 * assigns it directly into the fragment's public fields, and routes clicks on the close view to
 * the fragment's onClick. unbind reverses this and can succeed only once.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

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

public class DishGoodsInfoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private DishGoodsInfoFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View closeView;

    @UiThread
    public DishGoodsInfoFragment_ViewBinding(final DishGoodsInfoFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "201426a9c3455cb299d71411c0ba17c6", 4611686018427387904L, new Class[]{DishGoodsInfoFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "201426a9c3455cb299d71411c0ba17c6", new Class[]{DishGoodsInfoFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, with a message naming the field, if the id is
        // missing or the view has another type. A layout mismatch therefore fails at bind time
        // rather than as a later null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.combo_info_title, "field 'mTitle'", TextView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.combo_info_comment, "field 'mComment'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.combo_info_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpu = Utils.findRequiredViewAsType(source, R.id.combo_info_spu, "field 'mSpu'", TextView.class);
        // The description names the method, so a missing close view is reported against onClick.
        view = Utils.findRequiredView(source, R.id.combo_info_close, "method 'onClick'");
        closeView = view;
        // DebouncingOnClickListener lets one click through and drops further clicks until it
        // re-enables itself on a later main-thread pass. A quick double tap therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "abb3d847fbb231e2d87fbea68b6ad12a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "abb3d847fbb231e2d87fbea68b6ad12a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8119f72230f9ffa3aaee6f4ba2a7ee7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8119f72230f9ffa3aaee6f4ba2a7ee7", new Class[0], Void.TYPE);
            return;
        }
        DishGoodsInfoFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment holds no views after unbind.
        target.mTitle = null;
        target.mComment = null;
        target.mTvReason = null;
        target.mRecyclerView = null;
        target.mSpu = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
