/*
 * Binds the nw_pad_dialog_fragment_change_mode layout to view fields and one variable, a
 * BasePadVerifyCalendarDialogFragment that is dismissed when the back image is clicked. The
 * constructor maps eight slots and creates one shared click listener, then invalidateAll sets
 * dirty bit 2. On the next executeBindings, that bit causes imgBack and the listener to be passed
 * to DataBindingAdapter.onClick. setVariable with id 3 or setDialogFragment stores the fragment
 * and sets bit 1. A click reads the current fragment only when it happens, so a fragment set after
 * binding still receives the dismiss call. All methods except getDialogFragment, onFieldChange and
 * the click callback first ask PatchProxy.isSupport and defer to PatchProxy.accessDispatch when it
 * returns true.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.BasePadVerifyCalendarDialogFragment;
import com.sankuai.erp.rms.waiter.pad.order.common.view.PadNumberInputView;

public class PadDialogFragmentChangeModeBinding extends ViewDataBinding implements OnClickListener.Listener {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    /**
     * One instance is created in the constructor and shared by every rebind; its clicks come back
     * through _internalCallbackOnClick with id 1.
     */
    @Nullable
    private View.OnClickListener clickListener;
    @NonNull
    public ImageView imgBack;
    @NonNull
    public LinearLayout rootLayout;
    /**
     * The variable with id 3. It may be null, in which case a click does nothing.
     */
    @Nullable
    private BasePadVerifyCalendarDialogFragment dialogFragment;
    /**
     * Bit 1 is set when dialogFragment changes and bit 2 by invalidateAll; all access is inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public PadNumberInputView numberInputView;
    @NonNull
    public TextView tvInput1;
    @NonNull
    public TextView tvInput2;
    @NonNull
    public TextView tvInput3;
    @NonNull
    public TextView tvInput4;
    @NonNull
    public TextView tvTitle;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6b40b1a9b1d0886d6871c97ee93a1714", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6b40b1a9b1d0886d6871c97ee93a1714", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Slots 0 (the root) and 1 (imgBack) are absent here, because those views are found
            // through their binding tags rather than by id.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_title, 2);
            sViewsWithIds.put(R.id.tv_input1, 3);
            sViewsWithIds.put(R.id.tv_input2, 4);
            sViewsWithIds.put(R.id.tv_input3, 5);
            sViewsWithIds.put(R.id.tv_input4, 6);
            sViewsWithIds.put(R.id.view_number_input, 7);
        }
    }

    public PadDialogFragmentChangeModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, patchRedirect, false, "b449a064e9c6704b10e7570b35fbe760", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, patchRedirect, false, "b449a064e9c6704b10e7570b35fbe760", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.mDirtyFlags = -1L;
        // Builds an array of 8 elements: 0 is the root, 1 is the tagged imgBack, and 2..7 come
        // from sViewsWithIds.
        Object[] mapBindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.imgBack = (ImageView) mapBindings[1];
        // imgBack was located through its binding tag, which is cleared now that it has been
        // mapped.
        this.imgBack.setTag(null);
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.tvInput1 = (TextView) mapBindings[3];
        this.tvInput2 = (TextView) mapBindings[4];
        this.tvInput3 = (TextView) mapBindings[5];
        this.tvInput4 = (TextView) mapBindings[6];
        this.tvTitle = (TextView) mapBindings[2];
        // The number input is a custom view type, so this cast needs the layout to declare a
        // PadNumberInputView with the id view_number_input.
        this.numberInputView = (PadNumberInputView) mapBindings[7];
        setRootTag(view);
        // Must be created before invalidateAll, because the rebind that follows passes this
        // listener to the click adapter.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b7c4fbecdfed7bb251399b00de72678b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b7c4fbecdfed7bb251399b00de72678b", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Overwrites any pending bit 1 with 2. Only bit 2 triggers work in executeBindings, so
            // nothing is lost, and the click callback reads dialogFragment directly in any case.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4ed059057fa785aec31cf281cb44ae25", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4ed059057fa785aec31cf281cb44ae25", new Class[0], Boolean.TYPE)).booleanValue();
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
        if (PatchProxy.isSupport(new Object[]{new Integer(i), obj}, this, patchRedirect, false, "40306340bef09cb36612e80f46df3f60", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), obj}, this, patchRedirect, false, "40306340bef09cb36612e80f46df3f60", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Id 3 is the only variable this layout knows. For example, setVariable(3, fragment)
        // stores it and returns true, while setVariable(5, x) returns false and changes nothing. A
        // non-null obj of the wrong type throws ClassCastException in the cast.
        if (3 == i) {
            setDialogFragment((BasePadVerifyCalendarDialogFragment) obj);
        } else {
            return false;
        }
        return true;
    }

    public void setDialogFragment(@Nullable BasePadVerifyCalendarDialogFragment basePadVerifyCalendarDialogFragment) {
        if (PatchProxy.isSupport(new Object[]{basePadVerifyCalendarDialogFragment}, this, patchRedirect, false, "d8c2f4505d820760cf8531c260159913", 4611686018427387904L, new Class[]{BasePadVerifyCalendarDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{basePadVerifyCalendarDialogFragment}, this, patchRedirect, false, "d8c2f4505d820760cf8531c260159913", new Class[]{BasePadVerifyCalendarDialogFragment.class}, Void.TYPE);
            return;
        }
        // The field is written outside the lock; only the dirty bits are guarded.
        this.dialogFragment = basePadVerifyCalendarDialogFragment;
        synchronized (this) {
            // OR keeps a pending bit 2 intact, so a fragment set before the first rebind still
            // lets the listener be attached.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that property 3 changed, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public BasePadVerifyCalendarDialogFragment getDialogFragment() {
        return this.dialogFragment;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "19502b43dd605016800ac9f74648b8f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "19502b43dd605016800ac9f74648b8f2", new Class[0], Void.TYPE);
            return;
        }
        // Flags are copied and zeroed together under the lock, so a set made during the rebind
        // raises new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the fragment here has no effect on what is bound, because the click callback
        // fetches it again when a click happens.
        BasePadVerifyCalendarDialogFragment basePadVerifyCalendarDialogFragment = this.dialogFragment;
        // Example: after construction the flags are 2, so 2 & 2 lets this run. A later
        // setDialogFragment alone leaves them at 1, and 1 & 2 is 0, so the listener is not passed
        // again.
        if ((dirtyFlags & 2) != 0) {
            DataBindingAdapter.onClick(this.imgBack, this.clickListener);
        }
    }

    @Override // android.databinding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        boolean hasFragment = true;
        // The field is read into a local once, so the null check and the call use the same
        // reference even if setDialogFragment runs in between.
        BasePadVerifyCalendarDialogFragment basePadVerifyCalendarDialogFragment = this.dialogFragment;
        if (basePadVerifyCalendarDialogFragment == null) {
            hasFragment = false;
        }
        if (hasFragment) {
            basePadVerifyCalendarDialogFragment.dismissSafely();
        }
    }

    @NonNull
    public static PadDialogFragmentChangeModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "243d476e1495c8c8697db05a7621ca34", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PadDialogFragmentChangeModeBinding.class)) ? (PadDialogFragmentChangeModeBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "243d476e1495c8c8697db05a7621ca34", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PadDialogFragmentChangeModeBinding.class) : inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadDialogFragmentChangeModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding, attaching the
        // result to viewGroup only when attachToParent is true.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "7518bfea656e5214cad1c56fecb90763", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PadDialogFragmentChangeModeBinding.class)) ? (PadDialogFragmentChangeModeBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "7518bfea656e5214cad1c56fecb90763", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PadDialogFragmentChangeModeBinding.class) : (PadDialogFragmentChangeModeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_pad_dialog_fragment_change_mode, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static PadDialogFragmentChangeModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and goes through the two-argument overload.
        return (PatchProxy.isSupport(new Object[]{layoutInflater}, null, patchRedirect, true, "b00091589fa7db5fc03fcbb929c0ba62", 4611686018427387904L, new Class[]{LayoutInflater.class}, PadDialogFragmentChangeModeBinding.class)) ? (PadDialogFragmentChangeModeBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, patchRedirect, true, "b00091589fa7db5fc03fcbb929c0ba62", new Class[]{LayoutInflater.class}, PadDialogFragmentChangeModeBinding.class) : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadDialogFragmentChangeModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the new root to bind, which
        // checks its tag.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, patchRedirect, true, "b20edd9e31d04f8d779d27d198af9749", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, PadDialogFragmentChangeModeBinding.class)) ? (PadDialogFragmentChangeModeBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, patchRedirect, true, "b20edd9e31d04f8d779d27d198af9749", new Class[]{LayoutInflater.class, DataBindingComponent.class}, PadDialogFragmentChangeModeBinding.class) : bind(layoutInflater.inflate(R.layout.nw_pad_dialog_fragment_change_mode, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PadDialogFragmentChangeModeBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "52e260b870aeeb641ad559971fa4fdfe", 4611686018427387904L, new Class[]{View.class}, PadDialogFragmentChangeModeBinding.class)) ? (PadDialogFragmentChangeModeBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "52e260b870aeeb641ad559971fa4fdfe", new Class[]{View.class}, PadDialogFragmentChangeModeBinding.class) : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadDialogFragmentChangeModeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "340d9d51f16cb436ec9e47ce8be51ce0", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, PadDialogFragmentChangeModeBinding.class)) {
            return (PadDialogFragmentChangeModeBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "340d9d51f16cb436ec9e47ce8be51ce0", new Class[]{View.class, DataBindingComponent.class}, PadDialogFragmentChangeModeBinding.class);
        }
        // Accepts only a root tagged for this layout. A view inflated from another layout, or one
        // already bound and whose tag was cleared, ends in the exception below.
        if ("layout/nw_pad_dialog_fragment_change_mode_0".equals(view.getTag())) {
            return new PadDialogFragmentChangeModeBinding(bindingComponent, view);
        }
        // String concatenation turns a null tag into "null" in the message, so the exception
        // itself does not fail.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
