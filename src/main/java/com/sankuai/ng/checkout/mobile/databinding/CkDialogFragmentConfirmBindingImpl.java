/*
 * 数据绑定编译器为 ck_dialog_fragment_confirm 生成的绑定实现（checkout.mobile 的映射器按此名创建它）。
 * 观察 fragment 的 title、message、cancelText、confirmText 四个 ObservableField（本地字段 0-3），
 * 变化或换 fragment 时置脏位并请求重绑，executeBindings 只刷新脏位对应的文字。按钮点击由 fragment 自己挂。
 */
package com.sankuai.ng.checkout.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ng.checkout.BindingVariables;
import com.sankuai.ng.checkout.mobile.dialog.ConfirmDialogFragment;

/**
 * Dirty bits map as follows: bit 0 title, bit 1 message, bit 2 cancelText, bit 3 confirmText, bit
 * 4 the fragment variable, bit 5 a full invalidation.
 */
public class CkDialogFragmentConfirmBindingImpl extends ConfirmDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // 位 0-3：title、message、cancelText、confirmText；位 4：fragment；位 5：初次绑定
    private long mDirtyFlags = -1L;

    public CkDialogFragmentConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views from the root: index 0 the root LinearLayout, 1 the title text, 2 the
        // message text, 3 the cancel button, 4 the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CkDialogFragmentConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per ObservableField of the fragment, with listener slots 0 to 3.
        super(bindingComponent, root, 4, (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the binding tags that the layout puts on the bound views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 5 is set, yet every mask in executeBindings includes 0x20, so all four
            // texts are read and written again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any field change or setFragment until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment variable is known; any other id returns false and changes nothing.
        if (BindingVariables.fragment == variableId) {
            setFragment((ConfirmDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ConfirmDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 4 is in every mask, so a new fragment makes all four fields re-register and all
            // four texts refresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 3 exist. Any other id is not handled and causes no rebind.
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
            case 3:
                return onChangeFragmentField(localFieldId, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentField(int localFieldId, int fieldId) {
        // Only the catch-all property id marks a field dirty. For slot 2 that sets 0x4, which
        // matches only the 0x34 mask, so only the cancel button text is redone.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialogFragment fragment = mFragment;
        String fragmentTitleGet = null;
        String fragmentMessageGet = null;
        String fragmentCancelTextGet = null;
        String fragmentConfirmTextGet = null;

        // 0x3f covers all six bits, so this block is skipped when none of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // A null fragment yields a null field; updateRegistration then drops the slot's
                // listener, and the text is set to null.
                ObservableField<String> fragmentTitle = fragment != null ? fragment.title : null;
                // Moves the slot's listener to the field that is current now, so an earlier
                // fragment's field stops triggering rebinds.
                updateRegistration(0, fragmentTitle);
                if (fragmentTitle != null) {
                    fragmentTitleGet = fragmentTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> fragmentMessage = fragment != null ? fragment.message : null;
                updateRegistration(1, fragmentMessage);
                if (fragmentMessage != null) {
                    fragmentMessageGet = fragmentMessage.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> fragmentCancelText = fragment != null ? fragment.cancelText : null;
                updateRegistration(2, fragmentCancelText);
                if (fragmentCancelText != null) {
                    fragmentCancelTextGet = fragmentCancelText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> fragmentConfirmText = fragment != null ? fragment.confirmText : null;
                updateRegistration(3, fragmentConfirmText);
                if (fragmentConfirmText != null) {
                    fragmentConfirmTextGet = fragmentConfirmText.get();
                }
            }
        }
        // Writes a view only when a matching bit is set, so an unchanged text is not reassigned.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, fragmentTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, fragmentMessageGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(btnCancel, fragmentCancelTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(btnConfirm, fragmentConfirmTextGet);
        }
    }
}
