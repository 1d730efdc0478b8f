/*
 * Binds the nw_pad_number_input_view layout to two fields: the root LinearLayout and the view with
 * id pay_number_input_panel. It declares no variables and no binding expressions, so its rebind
 * cycle only sets and clears mDirtyFlags. Factories inflate the layout either through
 * DataBindingUtil or through a plain LayoutInflater followed by bind, and bind accepts only a view
 * that carries the layout's tag. The constructor maps the tree into a two-slot array, assigns both
 * fields, and invalidates. Most methods first offer their call to PatchProxy and skip their own
 * body when it is taken.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class PayNumberInputViewBinding extends ViewDataBinding {
    /**
     * Given to each PatchProxy check below; when isSupport accepts a call, accessDispatch handles
     * it instead of the generated body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Gives R.id.pay_number_input_panel slot 1 in the mapped array; slot 0 is kept for the root.
     */
    @Nullable
    private static SparseIntArray viewsWithIds;
    /**
     * Filled from slot 1 as a plain View, with no cast to a narrower widget type.
     */
    @Nullable
    public View payNumberInputPanel;

    @NonNull
    public LinearLayout rootLayout;
    /**
     * Non-zero means a rebind is pending; after construction it changes only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // The single-entry table is created only when the patch check declines; otherwise
        // viewsWithIds remains null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c583c5e2717e529d156a99dea9200ac9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c583c5e2717e529d156a99dea9200ac9", new Class[0], Void.TYPE);
        } else {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.pay_number_input_panel, 1);
        }
    }

    public PayNumberInputViewBinding(@NonNull DataBindingComponent fVar, @NonNull View view) {
        // super runs before the patch check, so on the dispatched path the instance exists but
        // neither view field is assigned.
        super(fVar, view, 0);
        if (PatchProxy.isSupport(new Object[]{fVar, view}, this, changeQuickRedirect, false, "bcd5c4d924048dc0ea7b5a5a9ec83e01", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fVar, view}, this, changeQuickRedirect, false, "bcd5c4d924048dc0ea7b5a5a9ec83e01", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Starts fully dirty with every bit set; invalidateAll at the end of the constructor
        // overwrites this with 1.
        this.mDirtyFlags = -1;
        // The 2 counts the root plus the one id in viewsWithIds, so the root lands at index 0 and
        // the panel at index 1.
        Object[] mapBindings = mapBindings(fVar, view, 2, includes, viewsWithIds);
        this.payNumberInputPanel = (View) mapBindings[1];
        this.rootLayout = (LinearLayout) mapBindings[0];
        // The root's layout tag has served its purpose once mapping is done, so it is cleared.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so that it can later be looked up from that
        // view.
        setRootTag(view);
        // Invoked only after both fields are assigned, so the scheduled rebind runs against a
        // complete binding.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4695bccc78f7fb10a7b3ebb19704462", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4695bccc78f7fb10a7b3ebb19704462", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Any non-zero value means pending; 1 replaces the previous value, and
            // hasPendingBindings stays true until executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        // Queues executeBindings to run later rather than in this call.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd493688c239b4904faae88a3c6a3abc", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd493688c239b4904faae88a3c6a3abc", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a02f1cb812fbb8b59f596935a6e7fb5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a02f1cb812fbb8b59f596935a6e7fb5c", new Class[0], Void.TYPE);
            return;
        }
        // Zeroes the flags under the lock so hasPendingBindings returns false; there are no views
        // to update.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PayNumberInputViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e362e312e08b457cfa7f45a5d24f473e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PayNumberInputViewBinding.class)) {
            return (PayNumberInputViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e362e312e08b457cfa7f45a5d24f473e", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PayNumberInputViewBinding.class);
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayNumberInputViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent fVar) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0), fVar}, null, changeQuickRedirect, true, "bd45066728fc494c12ffcd37da0cc8dd", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PayNumberInputViewBinding.class)) {
            return (PayNumberInputViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0), fVar}, null, changeQuickRedirect, true, "bd45066728fc494c12ffcd37da0cc8dd", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PayNumberInputViewBinding.class);
        }
        return (PayNumberInputViewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_pad_number_input_view, viewGroup, z, fVar);
    }

    @NonNull
    public static PayNumberInputViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "81e7d454da90545d6b285155d3025abe", 4611686018427387904L, new Class[]{LayoutInflater.class}, PayNumberInputViewBinding.class)) {
            return (PayNumberInputViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "81e7d454da90545d6b285155d3025abe", new Class[]{LayoutInflater.class}, PayNumberInputViewBinding.class);
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayNumberInputViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent fVar) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, fVar}, null, changeQuickRedirect, true, "5ceb86b4a9ca9a1b8ac65e842df2d7f5", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, PayNumberInputViewBinding.class)) {
            return (PayNumberInputViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, fVar}, null, changeQuickRedirect, true, "5ceb86b4a9ca9a1b8ac65e842df2d7f5", new Class[]{LayoutInflater.class, DataBindingComponent.class}, PayNumberInputViewBinding.class);
        }
        return bind(layoutInflater.inflate(R.layout.nw_pad_number_input_view, (ViewGroup) null, false), fVar);
    }

    @NonNull
    public static PayNumberInputViewBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "dcfdf88b8bd2775b284cde1f614fc746", 4611686018427387904L, new Class[]{View.class}, PayNumberInputViewBinding.class)) {
            return (PayNumberInputViewBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "dcfdf88b8bd2775b284cde1f614fc746", new Class[]{View.class}, PayNumberInputViewBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayNumberInputViewBinding bind(@NonNull View view, @Nullable DataBindingComponent fVar) {
        if (PatchProxy.isSupport(new Object[]{view, fVar}, null, changeQuickRedirect, true, "7f068acf6dee91ae77e3063f9db31f35", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, PayNumberInputViewBinding.class)) {
            return (PayNumberInputViewBinding) PatchProxy.accessDispatch(new Object[]{view, fVar}, null, changeQuickRedirect, true, "7f068acf6dee91ae77e3063f9db31f35", new Class[]{View.class, DataBindingComponent.class}, PayNumberInputViewBinding.class);
        } else if ("layout/nw_pad_number_input_view_0".equals(view.getTag())) {
            return new PayNumberInputViewBinding(fVar, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
