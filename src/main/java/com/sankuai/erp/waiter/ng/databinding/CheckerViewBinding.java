/*
 * Binds the checker layout's root view to a CheckerView so that a click on the root toggles that
 * checker. The static factories either inflate the layout or wrap an existing view, and bind()
 * checks the root's layout tag before the constructor maps the view and builds a click listener
 * that calls back into this binding with source id 1. mDirtyFlags, guarded by the binding's own
 * monitor, records pending work: bit 0x1 marks a new checker and bit 0x2 a full invalidation, and
 * executeBindings acts only on 0x2, attaching the listener to the root. The click callback reads
 * mChecker when the click happens, so swapping the checker needs no re-attach, and most methods
 * first offer the call to the PatchProxy hook, which can replace the whole body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

public class CheckerViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Static hook handed to each PatchProxy check in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root, which has no id-to-slot entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Robust hot-patch hook for the class initializer
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "67311e1022018ccab012d46544112d0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "67311e1022018ccab012d46544112d0f", new Class[0], Void.TYPE);
        }
    }

    /**
     * The inflated layout's root and the single click target wired up in executeBindings.
     */
    @NonNull
    public View root;
    // variables
    @Nullable
    private CheckerView mChecker;
    /**
     * Pending-rebind bits, 0x1 from setChecker and 0x2 from invalidateAll; after construction
     * every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;
    // listeners
    @Nullable
    private View.OnClickListener mRootLayoutAndroidViewViewOnClickListener;

    /**
     * Expects a view that passed the tag check in bind(); the 0 given to super means no observable
     * fields are tracked, which is why onFieldChange returns false.
     */
    public CheckerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "af6637a3a73c3b8b8bd71d73b598bdcc", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "af6637a3a73c3b8b8bd71d73b598bdcc", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            // When a patch handles the constructor, everything below is skipped, including view
            // mapping and listener creation.
            return;
        }
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 0x2.
        this.mDirtyFlags = -1;
        // An array of length 1: the root lands in slot 0, the only slot this layout maps.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.root = (View) bindings[0];
        // Clears the plain layout tag that bind() checked, now that the view is mapped.
        this.root.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mRootLayoutAndroidViewViewOnClickListener = new OnClickListener(this, 1);
        // The listener created just above carries source id 1, which _internalCallbackOnClick
        // receives; invalidateAll then sets 0x2 and requests the first rebind, and that rebind
        // attaches the listener.
        invalidateAll();
    }


    /**
     * Assigns 0x2 outright rather than OR-ing it in, so a pending 0x1 is dropped; executeBindings
     * tests only 0x2.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44cc9089f871bb1b569e5713392962ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44cc9089f871bb1b569e5713392962ff", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92d92319dd315bafae7707728267ebcd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92d92319dd315bafae7707728267ebcd", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 3 so the caller can tell the variable does not belong to
     * this layout; a non-null value of another type fails the CheckerView cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "1e5005675333e1f5573d6caa5f640093", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "1e5005675333e1f5573d6caa5f640093", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 3 is the BR id of the bound checker variable
        if (3 == variableId) {
            setChecker((CheckerView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and clicks then do nothing. The value is stored before the flag is raised,
     * property 3 is announced, and a rebind is requested; on its own that rebind finds no 0x2 bit
     * and touches no view.
     */
    public void setChecker(@Nullable CheckerView Checker) {
        if (PatchProxy.isSupport(new Object[]{Checker}, this, changeQuickRedirect, false, "a8e82296307e88888443316d8c33a239", 4611686018427387904L, new Class[]{CheckerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Checker}, this, changeQuickRedirect, false, "a8e82296307e88888443316d8c33a239", new Class[]{CheckerView.class}, Void.TYPE);
            return;
        }
        this.mChecker = Checker;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CheckerView getChecker() {
        // Null until setChecker or setVariable supplies a value.
        return mChecker;
    }

    /**
     * The flags are copied and zeroed in one locked step, so any change made while binding sets
     * fresh bits for the next pass.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "686761f93bb739ce8ee8d97ec29a8f84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "686761f93bb739ce8ee8d97ec29a8f84", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckerView checker = mChecker;
        // Only a full invalidation re-attaches the listener; for example, flags of 0x1 from
        // setChecker alone give 0x1 & 0x2 == 0, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingAdapter.onClick(this.root, mRootLayoutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Runs on a click of the root; sourceId is not checked because the only listener made here
        // uses id 1. Reading the field at click time means the latest setChecker wins, and with no
        // checker the click is ignored.
        CheckerView checker = mChecker;
        // checker != null
        boolean checkerJavaLangObjectNull = false;


        checkerJavaLangObjectNull = (checker) != (null);
        if (checkerJavaLangObjectNull) {


            checker.toggle();
        }
    }

    @NonNull
    public static CheckerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "00177336bb52cc44ff8b479913101750", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CheckerViewBinding.class)) {
            return (CheckerViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "00177336bb52cc44ff8b479913101750", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CheckerViewBinding.class);
        }
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "330bcb9f57b70ef4bf5ecff51173c388", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, CheckerViewBinding.class)) {
            return (CheckerViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "330bcb9f57b70ef4bf5ecff51173c388", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, CheckerViewBinding.class);
        }
        // DataBindingUtil inflates the layout and returns its binding; with attachToRoot true the
        // view is also added to root.
        return (CheckerViewBinding) DataBindingUtil.inflate(inflater, R.layout.nw_member_checker_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CheckerViewBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "54f3a6af5abb8c90044810d0b5228628", 4611686018427387904L, new Class[]{LayoutInflater.class}, CheckerViewBinding.class)) {
            return (CheckerViewBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "54f3a6af5abb8c90044810d0b5228628", new Class[]{LayoutInflater.class}, CheckerViewBinding.class);
        }
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "26057be56ae817b3b11ac5b395ed5b9e", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, CheckerViewBinding.class)) {
            return (CheckerViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "26057be56ae817b3b11ac5b395ed5b9e", new Class[]{LayoutInflater.class, DataBindingComponent.class}, CheckerViewBinding.class);
        }
        // With a null parent the view is not attached to anything; bind() then applies the tag
        // check.
        return bind(inflater.inflate(R.layout.nw_member_checker_view, null, false), bindingComponent);
    }

    @NonNull
    public static CheckerViewBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "0eb1ddce21bf6aadc2ce1fc784f89255", 4611686018427387904L, new Class[]{View.class}, CheckerViewBinding.class)) {
            return (CheckerViewBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "0eb1ddce21bf6aadc2ce1fc784f89255", new Class[]{View.class}, CheckerViewBinding.class);
        }
        // Same tag check as below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "6958ada3be9e10beaa7c13d0c5731856", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, CheckerViewBinding.class)) {
            return (CheckerViewBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "6958ada3be9e10beaa7c13d0c5731856", new Class[]{View.class, DataBindingComponent.class}, CheckerViewBinding.class);
        }
        // Calling equals on the constant also covers a null tag, which produces this exception
        // rather than a NullPointerException; a view inflated from any other layout carries a
        // different tag and is rejected.
        if (!"layout/nw_member_checker_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckerViewBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
