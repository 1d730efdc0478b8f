/*
 * Binds a two-option mode row to a DishModeSettingItem and an Integer mode, and writes the chosen
 * option back to the item when either shadow layout is clicked. Setters record a dirty bit under
 * the object lock and request a rebind: 1 for the item, 2 for the mode, 4 for a full refresh.
 * executeBindings later takes and clears those bits, and it recomputes selection and text
 * visibility only when bit 2 or 4 is set. Click listeners are attached only on a full refresh, and
 * they read mItem at click time. Most methods and the static block first ask PatchProxy whether a
 * redirect applies; if it does, its result is returned and the rest of the body is skipped.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishShadowLayout;
import com.sankuai.erp.waiter.ng.dish.setting.item.DishModeSettingItem;

public class SettingDishModeItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bitmask guarded by synchronized(this): 1 means the item changed, 2 means the
     * mode changed, 4 means a full refresh. Bits 8 to 256 are only set on a local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private ConstraintLayout rootLayout;
    @Nullable
    private DishModeSettingItem mItem;
    @NonNull
    public DishShadowLayout shadowLayoutFirst;
    /**
     * Null is unboxed to 0 during binding, so a null mode leaves both options unselected.
     */
    @Nullable
    private Integer mMode;
    /**
     * Created with source ids 1 and 2; both route clicks to _internalCallbackOnClick with that id.
     */
    @Nullable
    private View.OnClickListener mCallback1;
    @Nullable
    private View.OnClickListener mCallback2;
    @NonNull
    private TextView mTextView1;
    @NonNull
    private View mIndicatorView;
    @NonNull
    private TextView mTextView2;
    @NonNull
    public DishShadowLayout shadowLayoutSecond;
    @NonNull
    public View mSelectedView;
    @NonNull
    public TextView mTitle;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a25ef28b7385a50cd80f33dde4717f75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a25ef28b7385a50cd80f33dde4717f75", new Class[0], Void.TYPE);
            // the fields keep their default values when the patch takes over
            sIncludes = null;
            sViewsWithIds = null;
        } else {
            sIncludes = null;
            // Gives the title view the fixed slot 7 in the array that mapBindings fills, matching
            // the cast of bindings[7] in the constructor.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_title, 7);
        }
    }

    public SettingDishModeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, patchRedirect, false, "d14db88c25f0f2199ace19eb913a3645", 4611686018427387904L, new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, patchRedirect, false, "d14db88c25f0f2199ace19eb913a3645", new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Marks everything dirty, but invalidateAll below then replaces the value with 4.
        this.mDirtyFlags = -1L;
        // Collects the 8 views of the layout into slots 0 to 7, and each field below is cast from
        // its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.shadowLayoutFirst = (DishShadowLayout) bindings[1];
        // Clearing the tags stops these views from being matched again as binding targets.
        this.shadowLayoutFirst.setTag(null);
        this.shadowLayoutSecond = (DishShadowLayout) bindings[4];
        this.shadowLayoutSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTextView1 = (TextView) bindings[3];
        this.mTextView1.setTag(null);
        this.mIndicatorView = (View) bindings[5];
        this.mIndicatorView.setTag(null);
        this.mTextView2 = (TextView) bindings[6];
        this.mTextView2.setTag(null);
        this.mSelectedView = (View) bindings[2];
        this.mSelectedView.setTag(null);
        // The title is only looked up here; no step in executeBindings ever writes to it.
        this.mTitle = (TextView) bindings[7];
        this.setRootTag(root);
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to attach click listeners and apply mode-dependent state, even
        // before any setter runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06e9e7ee5862b809ff8c0e02c7b622bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06e9e7ee5862b809ff8c0e02c7b622bb", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Plain assignment rather than OR, so a pending item bit 1 is dropped. Bit 4 alone
            // still covers the mode work, because the mode mask 6 includes it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "136e4305d8390034a5a17cba3a177729", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "136e4305d8390034a5a17cba3a177729", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] objArr = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "2bbf7e1820cf7f21b30d3a009df45080", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "2bbf7e1820cf7f21b30d3a009df45080", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Ids 3 and 5 match the ids that setItem and setMode pass to notifyPropertyChanged. Any
        // other id is left untouched and reported as unhandled.
        if (3 == variableId) {
            setItem((DishModeSettingItem) variable);
        } else if (5 == variableId) {
            setMode((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DishModeSettingItem Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, patchRedirect, false, "203e40eda0e750c873fab2ef60506491", 4611686018427387904L, new Class[]{DishModeSettingItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, patchRedirect, false, "203e40eda0e750c873fab2ef60506491", new Class[]{DishModeSettingItem.class}, Void.TYPE);
            return;
        }
        // The field is written before the lock is taken; only the dirty bit itself is guarded.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        // Bit 1 alone triggers no view update in executeBindings. The new item takes effect
        // through the click handler, which reads mItem when a click arrives.
        super.requestRebind();
    }

    @Nullable
    public DishModeSettingItem getItem() {
        return this.mItem;
    }

    public void setMode(@Nullable Integer Mode) {
        if (PatchProxy.isSupport(new Object[]{Mode}, this, patchRedirect, false, "9cf5299bbb5825fcb355988ce8a9e817", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Mode}, this, patchRedirect, false, "9cf5299bbb5825fcb355988ce8a9e817", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.mMode = Mode;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Integer getMode() {
        return this.mMode;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0c741d0db74cf13041ebe0baf19d8cf2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c741d0db74cf13041ebe0baf19d8cf2", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed atomically, so a setter that runs during this pass
            // marks a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DishModeSettingItem item = this.mItem;
        final Integer mode = this.mMode;
        // Mask 6 is mode (2) or full refresh (4); either one requires the selection and visibility
        // state to be recomputed.
        long modeDirty = dirtyFlags & 6L;
        // 8 is View.GONE, so the first text view stays hidden unless the selection logic below
        // turns it visible.
        int textView1Visibility = 8;
        int modeValue;
        int textView2Visibility;
        boolean selected2;
        boolean modeIsFirst;
        if (modeDirty != 0L) {
            // safeUnbox maps a null mode to 0, which matches neither 1 nor 2.
            modeValue = ViewDataBinding.safeUnbox(mode);
            modeIsFirst = modeValue == 1;
            selected2 = modeValue == 2;
            if (modeDirty != 0L) {
                if (modeIsFirst) {
                    // Bits 256 and 128 record which branch was taken for mode 1. Only 128, meaning
                    // the mode is not 1, is read again below.
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (selected2) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // 0 is View.VISIBLE: the second text view shows only for mode 2.
            textView2Visibility = selected2 ? 0 : 8;
        } else {
            // These defaults are used only when bits 2 and 4 are both clear. In that case the
            // visibility block below does not run, so they never reach a view.
            modeValue = 0;
            textView2Visibility = 0;
            selected2 = false;
            modeIsFirst = false;
        }
        // mode -1 is treated like mode 1
        boolean selected = (dirtyFlags & 128L) != 0L && modeValue == -1;
        // Example with mode 1: modeIsFirst is true, so selected becomes true and textView1 turns
        // visible. With mode -1: bit 128 is set and the value matches, so selected is already
        // true.
        long selectedDirty = dirtyFlags & 6L;
        if (selectedDirty != 0L) {
            if (modeIsFirst) {
                selected = true;
            }
            if (selectedDirty != 0L) {
                if (selected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if (selected) {
                textView1Visibility = 0;
            }
        } else {
            selected = false;
            textView1Visibility = 0;
        }
        // Listeners are attached only on a full refresh, so setting the item or mode never
        // reattaches them.
        if ((dirtyFlags & 4L) != 0) {
            DataBindingAdapter.onClick(this.shadowLayoutFirst, this.mCallback1);
            DataBindingAdapter.onClick(this.shadowLayoutSecond, this.mCallback2);
        }
        // Trace for mode 2: textView1 stays GONE (8), the indicator is selected, textView2 becomes
        // VISIBLE (0), and the selected view is cleared. For a null mode, unboxed to 0, both text
        // views are GONE and neither view is selected.
        if ((dirtyFlags & 6L) != 0) {
            this.mTextView1.setVisibility(textView1Visibility);
            this.mIndicatorView.setSelected(selected2);
            this.mTextView2.setVisibility(textView2Visibility);
            this.mSelectedView.setSelected(selected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is 1 for the first shadow layout and 2 for the second, as wired in the
        // constructor. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                final DishModeSettingItem item = this.mItem;
                itemJavaLangObjectNull = (item != null);
                if (itemJavaLangObjectNull) {
                    // Writes to the item only. This binding's mMode changes only if a caller later
                    // passes the new value to setMode.
                    item.setMode(1);
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                final DishModeSettingItem item = this.mItem;
                // If no item has been set yet, the click is ignored rather than throwing.
                itemJavaLangObjectNull = (item != null);
                if (itemJavaLangObjectNull) {
                    item.setMode(2);
                }
                break;
            }
        }
    }

    @NonNull
    public static SettingDishModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "d44d3bc93ca5a9fb1c7c89c8bb6ce634", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SettingDishModeItemBinding.class)) {
            return (SettingDishModeItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "d44d3bc93ca5a9fb1c7c89c8bb6ce634", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SettingDishModeItemBinding.class);
        }
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingDishModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "22e2764936e41c5a5b2028fc475853ca", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, SettingDishModeItemBinding.class)) {
            return (SettingDishModeItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "22e2764936e41c5a5b2028fc475853ca", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, SettingDishModeItemBinding.class);
        }
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for it.
        return (SettingDishModeItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.sankuai.erp.rms.waiter.pad.R.layout.nw_layout_setting_dish_mode_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingDishModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, patchRedirect, true, "528561bcaa6f5e22fef930004c3da0b3", 4611686018427387904L, new Class[]{LayoutInflater.class}, SettingDishModeItemBinding.class)) {
            return (SettingDishModeItemBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, patchRedirect, true, "528561bcaa6f5e22fef930004c3da0b3", new Class[]{LayoutInflater.class}, SettingDishModeItemBinding.class);
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingDishModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "7bcfb72287a8ba6a30d3c0794c48dc57", 4611686018427387904L, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, SettingDishModeItemBinding.class)) {
            return (SettingDishModeItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "7bcfb72287a8ba6a30d3c0794c48dc57", new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, SettingDishModeItemBinding.class);
        }
        // Inflated with no parent and not attached, then checked and wrapped through bind.
        return bind(inflater.inflate(com.sankuai.erp.rms.waiter.pad.R.layout.nw_layout_setting_dish_mode_item, null, false), bindingComponent);
    }

    @NonNull
    public static SettingDishModeItemBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "ceedf8e43fd530f3a991143e9ef2893a", 4611686018427387904L, new Class[]{View.class}, SettingDishModeItemBinding.class)) {
            return (SettingDishModeItemBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "ceedf8e43fd530f3a991143e9ef2893a", new Class[]{View.class}, SettingDishModeItemBinding.class);
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingDishModeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "7cfa6cabd88f2755461502787b2c4288", 4611686018427387904L, new Class[]{View.class, android.databinding.DataBindingComponent.class}, SettingDishModeItemBinding.class)) {
            return (SettingDishModeItemBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "7cfa6cabd88f2755461502787b2c4288", new Class[]{View.class, android.databinding.DataBindingComponent.class}, SettingDishModeItemBinding.class);
        }
        // Rejects any view whose root tag is not this layout's binding tag, including a view with
        // no tag. The message then ends in "null".
        if (!"layout/nw_layout_setting_dish_mode_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Views that pass the check go through the full constructor: view mapping, listener
        // creation and the initial refresh.
        return new SettingDishModeItemBinding(bindingComponent, view);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed local fields, so there is never a field change
        // to report and this always answers false.
        return false;
    }
}
