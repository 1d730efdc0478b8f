/*
 * Binds the nw_pad_dialog_confirm_order layout, which has no variables or expressions, to a set of
 * public view fields. The static table gives six view ids the slots 1–6, and the constructor
 * copies the root LinearLayout and three icon/tip pairs from the mapped array into fields. Every
 * inflate and bind overload ends in bind(View, DataBindingComponent), which checks the root tag
 * before constructing. The dirty-flag cycle only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it. All methods except setVariable and
 * onFieldChange first ask PatchProxy.isSupport and, when it returns true, hand the call to
 * PatchProxy.accessDispatch instead of running their own body.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadDialogConfirmOrderBinding extends ViewDataBinding {
    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in this class; which path a
     * method takes depends on what isSupport reports for it.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public ImageView imgIcon1;
    @NonNull
    public ImageView imgIcon2;
    @NonNull
    public ImageView imgIcon3;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public TextView tvTip1;
    @NonNull
    public TextView tvTip2;
    @NonNull
    public TextView tvTip3;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this) blocks. Nonzero means a
     * rebind is outstanding; with no variables the only bit used here is 1.
     */
    private long mDirtyFlags;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "cdc75366f8d0b2e467eb8d8867410d10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "cdc75366f8d0b2e467eb8d8867410d10", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view, which
            // has no entry in this table; that is why the constructor asks for 7 slots.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.img_icon1, 1);
            sViewsWithIds.put(R.id.tv_tip1, 2);
            sViewsWithIds.put(R.id.img_icon2, 3);
            sViewsWithIds.put(R.id.tv_tip2, 4);
            sViewsWithIds.put(R.id.img_icon3, 5);
            sViewsWithIds.put(R.id.tv_tip3, 6);
        }
    }

    public PadDialogConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 tells ViewDataBinding that this layout observes no fields, so onFieldChange is
        // never given anything to react to.
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, patchRedirect, false, "8245b09165c95afdc3ee560aa8223c0d", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, patchRedirect, false, "8245b09165c95afdc3ee560aa8223c0d", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Starts with every bit set; invalidateAll below replaces this with 1 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        // Fills a 7-element array by walking the hierarchy: index 0 is the root and 1..6 are the
        // views registered in sViewsWithIds. An id missing from the layout would leave its slot
        // null, and the matching field would be null.
        Object[] mapBindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.imgIcon1 = (ImageView) mapBindings[1];
        this.imgIcon2 = (ImageView) mapBindings[3];
        this.imgIcon3 = (ImageView) mapBindings[5];
        this.rootLayout = (LinearLayout) mapBindings[0];
        // The root's "layout/..._0" tag is only needed so that bind() can recognise the layout, so
        // it is cleared once the view has been mapped.
        this.rootLayout.setTag(null);
        this.tvTip1 = (TextView) mapBindings[2];
        this.tvTip2 = (TextView) mapBindings[4];
        this.tvTip3 = (TextView) mapBindings[6];
        // Attaches this binding to the root view so that later lookups on that view return this
        // instance.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5a87b982f0a8fe7c91c0926eb9eddf75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5a87b982f0a8fe7c91c0926eb9eddf75", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns instead of OR-ing because 1 is the only bit this layout has, so
            // hasPendingBindings reports true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b922b043db85074df9dc932b66a1bdc4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b922b043db85074df9dc932b66a1bdc4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // For example, right after construction the flags are 1, so this returns true; after
            // executeBindings they are 0 and it returns false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // There are no layout variables, so any id is accepted and reported as handled while
        // nothing is stored.
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // No fields are observed, so a change never calls for a rebind.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b13089a9c6966438c52db9b6d15a1387", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b13089a9c6966438c52db9b6d15a1387", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // There are no expressions to evaluate; taking and zeroing the flags under the lock is
            // the whole effect, which makes hasPendingBindings false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PadDialogConfirmOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "9c6a9144487cb504fe0e1c9c262abe1e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PadDialogConfirmOrderBinding.class)) ? (PadDialogConfirmOrderBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "9c6a9144487cb504fe0e1c9c262abe1e", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PadDialogConfirmOrderBinding.class) : inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadDialogConfirmOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate both inflates the layout and creates the binding, attaching the
        // result to viewGroup only when attachToParent is true.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "73c95dd6290df36dc4ac4cdd9f8808a7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PadDialogConfirmOrderBinding.class)) ? (PadDialogConfirmOrderBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "73c95dd6290df36dc4ac4cdd9f8808a7", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PadDialogConfirmOrderBinding.class) : (PadDialogConfirmOrderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_pad_dialog_confirm_order, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static PadDialogConfirmOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and goes through the two-argument overload, which yields a
        // detached view.
        return (PatchProxy.isSupport(new Object[]{layoutInflater}, null, patchRedirect, true, "8ed1a5f140c4f25026d23dc44c688d1b", 4611686018427387904L, new Class[]{LayoutInflater.class}, PadDialogConfirmOrderBinding.class)) ? (PadDialogConfirmOrderBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, patchRedirect, true, "8ed1a5f140c4f25026d23dc44c688d1b", new Class[]{LayoutInflater.class}, PadDialogConfirmOrderBinding.class) : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadDialogConfirmOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false produces a standalone hierarchy that the caller
        // must add to a container itself; the view then goes through the tag check in bind.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, patchRedirect, true, "b64f1a1143b1b91fc9289da538b06b2d", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, PadDialogConfirmOrderBinding.class)) ? (PadDialogConfirmOrderBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, patchRedirect, true, "b64f1a1143b1b91fc9289da538b06b2d", new Class[]{LayoutInflater.class, DataBindingComponent.class}, PadDialogConfirmOrderBinding.class) : bind(layoutInflater.inflate(R.layout.nw_pad_dialog_confirm_order, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PadDialogConfirmOrderBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "16b78ecf9d1a5ef8f3ba1ba59c555a7e", 4611686018427387904L, new Class[]{View.class}, PadDialogConfirmOrderBinding.class)) ? (PadDialogConfirmOrderBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "16b78ecf9d1a5ef8f3ba1ba59c555a7e", new Class[]{View.class}, PadDialogConfirmOrderBinding.class) : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadDialogConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "db57f19592d49cf3cb9bce24d042ba3a", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, PadDialogConfirmOrderBinding.class)) {
            return (PadDialogConfirmOrderBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "db57f19592d49cf3cb9bce24d042ba3a", new Class[]{View.class, DataBindingComponent.class}, PadDialogConfirmOrderBinding.class);
        }
        // Only a root that carries exactly this layout's tag is accepted. A view from another
        // layout, or one whose tag was already cleared by an earlier binding, fails this check.
        if ("layout/nw_pad_dialog_confirm_order_0".equals(view.getTag())) {
            return new PadDialogConfirmOrderBinding(bindingComponent, view);
        }
        // For example, a view with no tag produces the message "view tag isn't correct on
        // view:null", because string concatenation prints null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
