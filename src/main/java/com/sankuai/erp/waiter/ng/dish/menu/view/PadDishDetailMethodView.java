/*
 * Subclass of DishDetailMethodView that overrides two size getters with values read from dimension
 * resources. The three constructors only delegate to the superclass. getSpace and getAttrWidth
 * recompute pixel sizes from the current context's resources on every call.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadDishDetailMethodView extends DishDetailMethodView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PadDishDetailMethodView(Context context) {
        super(context);
        // Java requires the super call first, so the PatchProxy check here runs only after the
        // superclass has been constructed.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "14cc04eda6097dc14cbc4b3c6a288451", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "14cc04eda6097dc14cbc4b3c6a288451", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PadDishDetailMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d936cc71d84e10f31222890a98588f0a", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d936cc71d84e10f31222890a98588f0a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }


    public PadDishDetailMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2f6d10693466922f98167ea96286b28a", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2f6d10693466922f98167ea96286b28a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }


    @Override
    public int getSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f788e975cada17301d8a9968d32a67b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f788e975cada17301d8a9968d32a67b", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns dp_10 in pixels, the same value getAttrWidth subtracts three times. For example,
        // it returns 20 when dp_10 resolves to 20 px.
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public int getAttrWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f5a7e9f205f622ac7ab419af4692490", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f5a7e9f205f622ac7ab419af4692490", new Class[0], Integer.TYPE)).intValue();
        }
        // Uses integer division. If dp_500, dp_20 and dp_10 resolve to 1000, 40 and 20 px, the
        // width is (1000 - 2*40 - 3*20) / 4 = 860 / 4 = 215. With 500, 20 and 10 it is 430 / 4 =
        // 107, and the half pixel is dropped. The formula fits four equal widths into dp_500 after
        // two dp_20 margins and three dp_10 gaps.
        return (getContext().getResources().getDimensionPixelSize(R.dimen.dp_500) -
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_20) * 2 -
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)
                        * 3) / 4;
    }
}
