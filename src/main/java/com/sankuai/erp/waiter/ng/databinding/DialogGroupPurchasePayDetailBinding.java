/*
 * Generated data-binding class for the nw_dialog_group_purchase_pay_detail layout, holding the
 * root container, title text, pay list and right button views and a GroupPurchasePayDetailDialog
 * variable. Creation goes through inflate or bind, which checks the root view's layout tag before
 * the constructor maps the four views. No observable fields are tracked and no view is written
 * from the dialog. setDialog only stores the reference, and executeBindings only clears the dirty
 * flags, so callers fill the views directly through the public fields.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.GroupPurchasePayDetailDialog;

public class DialogGroupPurchasePayDetailBinding extends ViewDataBinding {
    /**
     * Checked by each guarded method; when PatchProxy.isSupport returns true, the call goes to
     * accessDispatch and the body below it is skipped. setDialog, getDialog and onFieldChange have
     * no such guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map used by mapBindings for the three child views that have ids but no binding
     * tags.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public TextView buttonText;
    @NonNull
    public LinearLayout container;
    @NonNull
    public RecyclerView listData;
    @NonNull
    public TextView titleText;
    /**
     * Only the -1 set in the constructor and bit 2 from invalidateAll are ever stored;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @Nullable
    private GroupPurchasePayDetailDialog dialog;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ba4d1087446d2b40ebff752a928eb607", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ba4d1087446d2b40ebff752a928eb607", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Slots 1 to 3 come from this map, and slot 0 is the tagged root, which matches the
            // four-slot mapBindings call in the constructor.
            sViewsWithIds.put(R.id.tv_title, 1);
            sViewsWithIds.put(R.id.listPays, 2);
            sViewsWithIds.put(R.id.btnRight, 3);
        }
    }

    public DialogGroupPurchasePayDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local observable fields, so onFieldChange can never be asked about a registered
        // field.
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "de5a7eca3a1e3427f12a2c8c9a878f55", 4611686018427387904L, new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "de5a7eca3a1e3427f12a2c8c9a878f55", new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All bits set while mapping; invalidateAll then narrows this to bit 2.
        this.mDirtyFlags = -1;
        // Four slots: 0 container, 1 titleText (tv_title), 2 listData (listPays), 3 buttonText
        // (btnRight).
        Object[] mapBindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.buttonText = (TextView) mapBindings[3];
        this.listData = (RecyclerView) mapBindings[2];
        this.container = (LinearLayout) mapBindings[0];
        // Only the root has a binding tag to clear; the other three views were found by id.
        this.container.setTag(null);
        this.titleText = (TextView) mapBindings[1];
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static DialogGroupPurchasePayDetailBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "db713812a39eea3c073708ef2e6c1789", 4611686018427387904L, new Class[]{View.class}, DialogGroupPurchasePayDetailBinding.class)) {
            return (DialogGroupPurchasePayDetailBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "db713812a39eea3c073708ef2e6c1789", new Class[]{View.class}, DialogGroupPurchasePayDetailBinding.class);
        }
        // Falls back to the default DataBindingComponent, which may be null.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGroupPurchasePayDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "fe03f0a2800ff6368c8309cceca6bf8f", 4611686018427387904L, new Class[]{View.class, android.databinding.DataBindingComponent.class}, DialogGroupPurchasePayDetailBinding.class)) {
            return (DialogGroupPurchasePayDetailBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "fe03f0a2800ff6368c8309cceca6bf8f", new Class[]{View.class, android.databinding.DataBindingComponent.class}, DialogGroupPurchasePayDetailBinding.class);
        } else if ("layout/nw_dialog_group_purchase_pay_detail_0".equals(view.getTag())) {
            return new DialogGroupPurchasePayDetailBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static DialogGroupPurchasePayDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "1cfbe3d7047dd5eb07016196fec60038", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogGroupPurchasePayDetailBinding.class)) {
            return (DialogGroupPurchasePayDetailBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "1cfbe3d7047dd5eb07016196fec60038", new Class[]{LayoutInflater.class}, DialogGroupPurchasePayDetailBinding.class);
        }
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGroupPurchasePayDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "e249407e68a17eea78d28f629eb19424", 4611686018427387904L, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, DialogGroupPurchasePayDetailBinding.class)) {
            return (DialogGroupPurchasePayDetailBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "e249407e68a17eea78d28f629eb19424", new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, DialogGroupPurchasePayDetailBinding.class);
        }
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container.
        return bind(layoutInflater.inflate(R.layout.nw_dialog_group_purchase_pay_detail, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGroupPurchasePayDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dcf2817d34cf42cf0d0c4ae3c75d2ac3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogGroupPurchasePayDetailBinding.class)) {
            return (DialogGroupPurchasePayDetailBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dcf2817d34cf42cf0d0c4ae3c75d2ac3", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogGroupPurchasePayDetailBinding.class);
        }
        return inflate(layoutInflater, viewGroup, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGroupPurchasePayDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "ae182d483d229b75be54dee738f7caec", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, DialogGroupPurchasePayDetailBinding.class)) {
            return (DialogGroupPurchasePayDetailBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "ae182d483d229b75be54dee738f7caec", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, DialogGroupPurchasePayDetailBinding.class);
        }
        // DataBindingUtil creates the binding for this layout; the cast assumes the layout id maps
        // to this class.
        return (DialogGroupPurchasePayDetailBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_group_purchase_pay_detail, viewGroup, attachToParent, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a80e71e61142c4db4a1a2dccca0b450e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a80e71e61142c4db4a1a2dccca0b450e", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Bit 2 is the only flag this binding defines; setting it makes hasPendingBindings
            // true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        // Queues executeBindings, whose only effect here is to reset the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad39d34adf658ebeb03b2133944e6dff", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad39d34adf658ebeb03b2133944e6dff", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "ea3c59d377f927afea0174fae8d36588", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "ea3c59d377f927afea0174fae8d36588", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (3 != variableId) {
            return false;
        } else {
            // The cast throws ClassCastException for a non-null object of another type; null is
            // stored as is.
            setDialog((GroupPurchasePayDetailDialog) variable);
            return true;
        }
    }

    public void setDialog(@Nullable GroupPurchasePayDetailDialog groupPurchasePayDetailDialog) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so no view
        // changes as a result.
        this.dialog = groupPurchasePayDetailDialog;
    }

    @Nullable
    public GroupPurchasePayDetailDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field change is reported as needing no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf7ca4d3e7868232650dbb02a38ec4e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf7ca4d3e7868232650dbb02a38ec4e4", new Class[0], Void.TYPE);
            return;
        }
        // Swaps the flags to 0 under the lock; the local copy is not used, and no view is updated
        // from the dialog.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
