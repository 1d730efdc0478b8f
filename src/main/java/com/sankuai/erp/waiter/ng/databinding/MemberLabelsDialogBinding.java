/*
 * Binds the member label dialog layout. The constructor places eight views into fields: the root
 * in slot 0, two click targets in slots 1 and 2 that are found by their layout tags, and five
 * id-only views in slots 3 to 7. It also creates two click callbacks that route back into
 * _internalCallbackOnClick with source ids 1 and 2. A MemberEditLabelDialog arrives through
 * setDialog, or through setVariable with id 3, and a click on either target calls close on that
 * dialog when it is non-null. dirtyFlags uses bit 0x1 for the dialog and bit 0x2 for
 * invalidateAll; executeBindings attaches the listeners only when 0x2 is set. Most methods first
 * defer to PatchProxy when a replacement is registered on redirect.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.dialog.MemberEditLabelDialog;
import com.sankuai.ng.common.widget.mobile.view.label.LabelContainer;
import com.sankuai.erp.waiter.service.core.widget.NoStateLinearLayout;

/**
 * Implementing the generated OnClickListener.Listener lets each callback object call
 * _internalCallbackOnClick on this binding with its own source id.
 */
public class MemberLabelsDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Hook passed to every PatchProxy.isSupport check in this class; when isSupport reports a
     * match, the call is routed to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect redirect;

    @Nullable
    private static ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static SparseIntArray viewsWithIds;
    /**
     * Filled from slot 6 of the mapped views through the confirm_layout id.
     */
    @NonNull
    public android.widget.FrameLayout confirmLayout;

    /**
     * Root view in slot 0; the constructor clears its layout tag after mapping.
     */
    @NonNull
    private NoStateLinearLayout mboundView0;
    /**
     * Slot 1 view; executeBindings gives it cancelListener, whose clicks arrive as source id 1.
     */
    @NonNull
    private View mboundView1;
    /**
     * Slot 2 image; executeBindings gives it closeListener, whose clicks arrive as source id 2.
     */
    @NonNull
    public ImageView mboundView2;
    @NonNull
    public LinearLayout mboundView3;
    @NonNull
    public TextView mboundView4;
    @NonNull
    public LabelContainer mboundView5;
    @NonNull
    public TextView mboundView7;
    // variables
    @Nullable
    private MemberEditLabelDialog dialog;
    // listeners
    @Nullable
    private View.OnClickListener closeListener;
    /**
     * Built once in the constructor with source id 1; it is held in a field so that every rebind
     * attaches the same instance.
     */
    @Nullable
    private View.OnClickListener cancelListener;
    // runtime
    private long dirtyFlags;

    static {
        // Only slots 3 to 7 are listed by id. Slots 0 to 2 are located through their layout tags,
        // which is why the constructor asks mapBindings for 8 slots.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "b6b96b929dde83ca048cff32968b7e67", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "b6b96b929dde83ca048cff32968b7e67", new Class[0], Void.TYPE);
        } else {
            includes = null;
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.member_label_weight_header, 3);
            viewsWithIds.put(R.id.member_label_weight_title, 4);
            viewsWithIds.put(R.id.member_lc_label, 5);
            viewsWithIds.put(R.id.confirm_layout, 6);
            viewsWithIds.put(R.id.tv_confirm, 7);
        }
    }

    public MemberLabelsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, redirect, false, "72f9d9df4bafd34ec7dd8d686a21e16d", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, redirect, false, "72f9d9df4bafd34ec7dd8d686a21e16d", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Setting -1 marks every bit during construction; invalidateAll at the end then narrows
        // the flags to 0x2, so the first pass attaches the listeners.
        this.dirtyFlags = -1;
        // Fills an 8-slot array by walking the tree under root, using tags for slots 0 to 2 and
        // viewsWithIds for slots 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.confirmLayout = (android.widget.FrameLayout) bindings[6];
        this.mboundView0 = (com.sankuai.erp.waiter.service.core.widget.NoStateLinearLayout) bindings[0];
        // Layout tags on the root and on slots 1 and 2 are cleared once mapping has used them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (LabelContainer) bindings[5];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        this.closeListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Both callbacks are created before invalidateAll so that they exist when the first
        // executeBindings runs. Their ids, 2 for close and 1 for cancel, are the sourceId values
        // that _internalCallbackOnClick switches on.
        this.cancelListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6514b7d4900966a14b6109a1771b4e7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6514b7d4900966a14b6109a1771b4e7c", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "7e19c3ba859fdfb98d17d7fd4a1c42e6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "7e19c3ba859fdfb98d17d7fd4a1c42e6", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] objArr = {variableId, variable};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "49f402da797057281dc575a1a71b9dd0", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), variable}, this, redirect, false, "49f402da797057281dc575a1a71b9dd0", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 3 is the binding id of the dialog variable
        if (3 == variableId) {
            setDialog((MemberEditLabelDialog) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the dialog, marks bit 0x1, notifies observers of property 3 and requests a rebind.
     * The click callback reads this field at click time, so a new dialog takes effect on the next
     * click even before the rebind runs.
     */
    public void setDialog(@Nullable MemberEditLabelDialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, redirect, false, "9bab7aee56f4652366fccc551353f3f9", 4611686018427387904L, new Class[]{MemberEditLabelDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, redirect, false, "9bab7aee56f4652366fccc551353f3f9", new Class[]{MemberEditLabelDialog.class}, Void.TYPE);
            return;
        }
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MemberEditLabelDialog getDialog() {
        return dialog;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b5b965f93bb8f792f44f45bd9e3fa789", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b5b965f93bb8f792f44f45bd9e3fa789", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberEditLabelDialog dialog = this.dialog;
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets its stored listener through DataBindingAdapter.onClick; the listener
            // instances are created once in the constructor and reused on every pass.
            DataBindingAdapter.onClick(this.mboundView1, this.cancelListener);
            DataBindingAdapter.onClick(this.mboundView2, this.closeListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean dialogJavaLangObjectNull = false;
        boolean dialogJavaLangObjectNull1 = false;
        switch (sourceId) {
            case 1: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.close();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {
                    dialog.close();
                }
                break;
            }
        }
    }

    @NonNull
    public static MemberLabelsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, "ef641b23d34a14c90b0683b7a84eb3ed", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberLabelsDialogBinding.class)) {
            return (MemberLabelsDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, "ef641b23d34a14c90b0683b7a84eb3ed", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberLabelsDialogBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static MemberLabelsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, redirect, true, "4ecbfb21dacdebafa6fffb69d24d30a3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberLabelsDialogBinding.class)) {
            return (MemberLabelsDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, redirect, true, "4ecbfb21dacdebafa6fffb69d24d30a3", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberLabelsDialogBinding.class);
        }
        return (MemberLabelsDialogBinding) DataBindingUtil.inflate(inflater, R.layout.nw_dialog_labels, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberLabelsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, redirect, true, "3a56a8d3798dadf73ccb83d874c7bc5a", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberLabelsDialogBinding.class)) {
            return (MemberLabelsDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, redirect, true, "3a56a8d3798dadf73ccb83d874c7bc5a", new Class[]{LayoutInflater.class}, MemberLabelsDialogBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLabelsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, redirect, true, "7e99a78b2e16afdd6c3191c4dfb96f97", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberLabelsDialogBinding.class)) {
            return (MemberLabelsDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, redirect, true, "7e99a78b2e16afdd6c3191c4dfb96f97", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberLabelsDialogBinding.class);
        }
        return bind(inflater.inflate(R.layout.nw_dialog_labels, null, false), bindingComponent);
    }

    @NonNull
    public static MemberLabelsDialogBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, redirect, true, "1a893a23b3b6a967e9763f3c3a7a6fb6", 4611686018427387904L, new Class[]{View.class}, MemberLabelsDialogBinding.class)) {
            return (MemberLabelsDialogBinding) PatchProxy.accessDispatch(new Object[]{view}, null, redirect, true, "1a893a23b3b6a967e9763f3c3a7a6fb6", new Class[]{View.class}, MemberLabelsDialogBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLabelsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, redirect, true, "5ebf33fc49c4a2fabfc1db2b3f1f4e9b", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberLabelsDialogBinding.class)) {
            return (MemberLabelsDialogBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, redirect, true, "5ebf33fc49c4a2fabfc1db2b3f1f4e9b", new Class[]{View.class, DataBindingComponent.class}, MemberLabelsDialogBinding.class);
        }
        if (!"layout/nw_dialog_labels_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemberLabelsDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
