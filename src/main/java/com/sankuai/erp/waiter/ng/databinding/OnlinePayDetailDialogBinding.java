/*
 * Binds the views of the nw_dialog_online_pay_detail layout to typed fields and holds an
 * OnlinePayDetailDialog reference that callers set through variable id 3. Static factories either
 * inflate the layout (through DataBindingUtil.inflate, or a plain LayoutInflater followed by bind)
 * or wrap an existing view, and bind checks the root tag before constructing. The constructor maps
 * the view tree once into a five-slot array, assigns the fields, then invalidates so a rebind is
 * scheduled. executeBindings only clears mDirtyFlags, because no view property here depends on the
 * dialog. Most methods first offer their call to PatchProxy and run their own body only when that
 * check declines.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.sankuai.erp.waiter.ng.widget.dialog.OnlinePayDetailDialog;

public class OnlinePayDetailDialogBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy check in this class; when PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps each tagged child's resource id to its slot in the array returned by mapBindings; slot
     * 0 is reserved for the root, so the ids take slots 1 to 4.
     */
    @Nullable
    private static SparseIntArray viewsWithIds;
    @NonNull
    public TextView btnRight;
    @NonNull
    public RecyclerView listPays;

    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public TextView dishName;
    @NonNull
    public TextView title;
    /**
     * Set only through setDialog, either directly or via setVariable with id 3; executeBindings
     * never reads it.
     */
    @Nullable
    private OnlinePayDetailDialog mDialog;
    /**
     * Non-zero while a rebind is pending; after construction it is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // The id table is built only when the patch check declines; otherwise viewsWithIds stays
        // null and mapBindings receives null for it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c72d3cd4fde0e720d2473a2403074337", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c72d3cd4fde0e720d2473a2403074337", new Class[0], Void.TYPE);
        } else {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.tv_title, 1);
            viewsWithIds.put(R.id.tv_dish_name, 2);
            viewsWithIds.put(R.id.listPays, 3);
            viewsWithIds.put(R.id.btnRight, 4);
        }
    }

    public OnlinePayDetailDialogBinding(@NonNull DataBindingComponent fVar, @NonNull View view) {
        // The base constructor runs before the patch check, so a dispatched call still gets a base
        // instance, but the view fields below stay unassigned.
        super(fVar, view, 0);
        if (PatchProxy.isSupport(new Object[]{fVar, view}, this, changeQuickRedirect, false, "d8218b011dfbbaf12810bd5ab86c6ced", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fVar, view}, this, changeQuickRedirect, false, "d8218b011dfbbaf12810bd5ab86c6ced", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // -1 sets every bit, so the binding counts as fully dirty until invalidateAll below
        // replaces the value with 2.
        this.mDirtyFlags = -1;
        // Walks the view tree once. The 5 is the root plus the four ids in viewsWithIds, and each
        // view found lands at its mapped index; for example, R.id.btnRight ends up at 4 and the
        // root at 0.
        Object[] mapBindings = mapBindings(fVar, view, 5, includes, viewsWithIds);
        this.btnRight = (TextView) mapBindings[4];
        this.listPays = (RecyclerView) mapBindings[3];
        // Slot 0 always holds the root view; its layout tag has already served bind and the
        // mapping step, so it is cleared here.
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.dishName = (TextView) mapBindings[2];
        this.title = (TextView) mapBindings[1];
        // Records this binding on the root view so that a later lookup from the view can return
        // it.
        setRootTag(view);
        // Called last, after every field is set, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75c93da94a4343158868a7582cd1f45b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75c93da94a4343158868a7582cd1f45b", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Any non-zero value counts as pending; writing 2 overwrites whatever was there,
            // including the constructor's -1.
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4843ee5c3a98bc8e88797ac413e933c6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4843ee5c3a98bc8e88797ac413e933c6", new Class[0], Boolean.TYPE)).booleanValue();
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
        if (PatchProxy.isSupport(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, "f621ad3b8bf26a0fa4f16f07ad9df8d7", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, "f621ad3b8bf26a0fa4f16f07ad9df8d7", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean z = true;
        // Only variable id 3 is accepted. Its value is cast to OnlinePayDetailDialog, where a
        // value of another type throws ClassCastException, then stored, and true is returned. Any
        // other id returns false and leaves the binding unchanged.
        if (3 == i) {
            setDialog((OnlinePayDetailDialog) obj);
        } else {
            z = false;
        }
        return z;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The base constructor was given 0 observed fields, so no change notification ever marks
        // this binding dirty.
        return false;
    }

    /**
     * Stores the reference only; it neither sets mDirtyFlags nor requests a rebind.
     */
    public void setDialog(@Nullable OnlinePayDetailDialog onlinePayDetailDialog) {
        this.mDialog = onlinePayDetailDialog;
    }

    @Nullable
    public OnlinePayDetailDialog getDialog() {
        return this.mDialog;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "575e91a8e42003ecbbfd91bf952ad78b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "575e91a8e42003ecbbfd91bf952ad78b", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Reads and clears the flags under the lock, which turns hasPendingBindings false; no
            // view is updated here.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e11ea685941bda14e5c2375c3e32018b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OnlinePayDetailDialogBinding.class)) {
            return (OnlinePayDetailDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e11ea685941bda14e5c2375c3e32018b", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OnlinePayDetailDialogBinding.class);
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent fVar) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0), fVar}, null, changeQuickRedirect, true, "28c667481acb0aa5f85de06a6a6c18ec", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, OnlinePayDetailDialogBinding.class)) {
            return (OnlinePayDetailDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0), fVar}, null, changeQuickRedirect, true, "28c667481acb0aa5f85de06a6a6c18ec", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, OnlinePayDetailDialogBinding.class);
        }
        return (OnlinePayDetailDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_online_pay_detail, viewGroup, z, fVar);
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "e7d3e9d932184335e02ca8aa16009d23", 4611686018427387904L, new Class[]{LayoutInflater.class}, OnlinePayDetailDialogBinding.class)) {
            return (OnlinePayDetailDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "e7d3e9d932184335e02ca8aa16009d23", new Class[]{LayoutInflater.class}, OnlinePayDetailDialogBinding.class);
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent fVar) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, fVar}, null, changeQuickRedirect, true, "2bf9b0a44ea60c69703b02d1519e9c0c", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, OnlinePayDetailDialogBinding.class)) {
            return (OnlinePayDetailDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, fVar}, null, changeQuickRedirect, true, "2bf9b0a44ea60c69703b02d1519e9c0c", new Class[]{LayoutInflater.class, DataBindingComponent.class}, OnlinePayDetailDialogBinding.class);
        }
        return bind(layoutInflater.inflate(R.layout.nw_dialog_online_pay_detail, (ViewGroup) null, false), fVar);
    }

    @NonNull
    public static OnlinePayDetailDialogBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "f565a98455d075b3d997e5a01a58e7fd", 4611686018427387904L, new Class[]{View.class}, OnlinePayDetailDialogBinding.class)) {
            return (OnlinePayDetailDialogBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "f565a98455d075b3d997e5a01a58e7fd", new Class[]{View.class}, OnlinePayDetailDialogBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlinePayDetailDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent fVar) {
        if (PatchProxy.isSupport(new Object[]{view, fVar}, null, changeQuickRedirect, true, "26197013e9a7b5a5642171811e9f4281", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, OnlinePayDetailDialogBinding.class)) {
            return (OnlinePayDetailDialogBinding) PatchProxy.accessDispatch(new Object[]{view, fVar}, null, changeQuickRedirect, true, "26197013e9a7b5a5642171811e9f4281", new Class[]{View.class, DataBindingComponent.class}, OnlinePayDetailDialogBinding.class);
        } else if ("layout/nw_dialog_online_pay_detail_0".equals(view.getTag())) {
            return new OnlinePayDetailDialogBinding(fVar, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
