/*
 * Binds the weight text, the number picker and the weight input container of
 * DishCartAdapter.TempViewHolder with ButterKnife. This happens after the base ViewHolder binding
 * has filled the shared cart fields. unbind does the reverse order: it clears these three fields,
 * then calls the base unbind. Each binding can be unbound once; a second call throws.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;

public class DishCartAdapter$TempViewHolder_ViewBinding extends DishCartAdapter$ViewHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DishCartAdapter.TempViewHolder target;

    @UiThread
    public DishCartAdapter$TempViewHolder_ViewBinding(DishCartAdapter.TempViewHolder target, View source) {
        super(target, source);
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "fe671079d234d589f4eaba3a20ae4bfc", 4611686018427387904L, new Class[]{DishCartAdapter.TempViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "fe671079d234d589f4eaba3a20ae4bfc", new Class[]{DishCartAdapter.TempViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if its id is missing from source. The first two also throw if the
        // view is of a different type.
        target.mWeightNum = Utils.findRequiredViewAsType(source, R.id.weight_num_text, "field 'mWeightNum'", TextView.class);
        target.mNumberPeekLayout = Utils.findRequiredViewAsType(source, R.id.cart_item_number, "field 'mNumberPeekLayout'", NumberPeekLayoutV2.class);
        // The input container is bound as a plain View with no type check.
        target.mInputLayout = Utils.findRequiredView(source, R.id.weight_input_layout, "field 'mInputLayout'");
    }

    @Override // com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishCartAdapter$ViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc60870f7818ff3cec10d9ed392974d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc60870f7818ff3cec10d9ed392974d4", new Class[0], Void.TYPE);
            return;
        }
        DishCartAdapter.TempViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call is caught by the check above.
        this.target = null;
        target.mWeightNum = null;
        target.mNumberPeekLayout = null;
        target.mInputLayout = null;
        // Called last, so the shared fields are released after this class's own. The base unbind
        // throws if it was already unbound.
        super.unbind();
    }
}
