/*
 * Concrete binding for the unbind dialog that finds its views through mapBindings and passes them
 * to the parent constructor. It declares no variables and observes no fields, so a rebind only
 * clears the dirty flag.
 */
package com.sankuai.erp.waiter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

public class UnbindDialogBindingImpl extends UnbindDialogBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 非 0 表示仍有待执行的绑定
    public long mDirtyFlags = -1L;

    static {
        // Each id maps to a slot in the bindings array; slot 0 is the root, so R.id.cancel_bt at 5
        // becomes cancelBt through bindings[5].
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.unbind_content, 2);
        sViewsWithIds.put(R.id.ll_guide_link, 3);
        sViewsWithIds.put(R.id.guide_link__bt, 4);
        sViewsWithIds.put(R.id.cancel_bt, 5);
    }

    public UnbindDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    public UnbindDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count matches onFieldChange never having a field to observe.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        // The root's tag is cleared before setRootTag ties this binding to root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, since there are no variables to mark separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so hasPendingBindings reports false afterwards;
        // no views are updated after the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
