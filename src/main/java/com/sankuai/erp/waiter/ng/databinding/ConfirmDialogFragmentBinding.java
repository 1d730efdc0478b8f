/*
 * Binds the seven views that it maps from the confirm dialog layout to observable state held on a
 * ConfirmDialogFragment. A caller gets an instance through inflate or bind, then hands over the
 * fragment with setFragment or setVariable, which marks every source dirty and schedules a rebind.
 * Listeners on the fragment's ObservableFields and its one LiveData call back into onFieldChange,
 * which sets one bit per source in mDirtyFlags. executeBindings later reads and clears those bits,
 * re-reads and re-registers only the sources whose bits are set, and writes text, visibility and
 * gravity to the matching views. Every method but getFragment first offers the call to PatchProxy,
 * and when that dispatch is taken it returns that result without running its own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;

/**
 * Callers reach the mapped views through these fields instead of looking them up. mboundView4
 * stays private and is changed only by the button-visibility binding, and mboundView0 is mapped
 * but never written.
 */
public class ConfirmDialogFragmentBinding extends ViewDataBinding {
    /**
     * Passed to the PatchProxy check at the top of every method but getFragment; a method's own
     * body runs only when PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    /**
     * Source of every bound value. When it is null, titleView and messageView get null text,
     * tvCancel, rightButtonView, tvTip and mboundView4 are hidden, and tvTip is centred.
     */
    @Nullable
    private ConfirmDialogFragment fragment;
    /**
     * Pending-work bits, read and written only under synchronized(this). Bits 0 to 6 (values 1 to
     * 64) mark a change in observable slot 0 to 6, bit 7 (128) a new fragment, and bit 8 (256) a
     * full invalidation. Larger bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public LinearLayout mboundView0;
    @NonNull
    private LinearLayout mboundView4;
    @NonNull
    public TextView messageView;
    @NonNull
    public TextView rightButtonView;
    @NonNull
    public TextView titleView;
    @NonNull
    public TextView tvCancel;
    @NonNull
    public TextView tvTip;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6f88124dfbd5dd3ac51a624954057332", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6f88124dfbd5dd3ac51a624954057332", new Class[0], Void.TYPE);
        } else {
            // With no included layouts and no id-only views, mapBindings locates all seven views
            // through their binding tags alone. When the patch dispatch is taken these assignments
            // are skipped, and the fields keep the same null default.
            sIncludes = null;
            sViewsWithIds = null;
        }
    }

    public ConfirmDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots (0 to 6, switched on in onFieldChange) for which
        // the base class keeps listener entries.
        super(bindingComponent, root, 7);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, patchRedirect, false, "9e128853dd7a7435b789bd390eab6b07", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, patchRedirect, false, "9e128853dd7a7435b789bd390eab6b07", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All ones keeps every bit pending until invalidateAll below replaces the value with the
        // single full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Returns the views indexed by their binding-tag order in the layout: index 0 is the root
        // LinearLayout and indexes 1 to 6 are the inner views. The 7 sizes that array.
        Object[] mapBindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.messageView = (TextView) mapBindings[5];
        // Each mapped view's binding tag is cleared once it is held in a field. setRootTag then
        // links the root back to this binding so DataBindingUtil can find the binding from the
        // view.
        this.messageView.setTag(null);
        this.titleView = (TextView) mapBindings[6];
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) mapBindings[4];
        this.mboundView4.setTag(null);
        this.rightButtonView = (TextView) mapBindings[3];
        this.rightButtonView.setTag(null);
        this.tvCancel = (TextView) mapBindings[2];
        this.tvCancel.setTag(null);
        this.tvTip = (TextView) mapBindings[1];
        this.tvTip.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so every view gets an initial value, even before a
        // fragment is set.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "011457e8f3717a2c65041dbf95bc4f64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "011457e8f3717a2c65041dbf95bc4f64", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // This is an assignment rather than an OR. Bit 8 is part of every mask tested in
            // executeBindings (0x181 through 0x1c0 all contain 0x100), so all seven sources are
            // re-read and re-registered. Example: pending flags 0x3 become 0x100, and the next
            // pass still rewrites every bound view.
            this.mDirtyFlags = 256L;
        }
        // Schedules a pass instead of binding now; executeBindings runs later, on the next frame
        // or on an explicit executePendingBindings.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "47e1e03d02116a8a5a3747344632308a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "47e1e03d02116a8a5a3747344632308a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Any set bit counts as pending, including a single source bit such as 0x20 left by
            // onChangeLeftText.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "d9f27ce4c3c680e3035651d948a04033", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "d9f27ce4c3c680e3035651d948a04033", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setFragment, which notifies that same id.
        // Any other id returns false and leaves all state untouched. A value that is not a
        // ConfirmDialogFragment fails the cast with ClassCastException.
        if (3 == variableId) {
            setFragment((ConfirmDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ConfirmDialogFragment Fragment) {
        if (PatchProxy.isSupport(new Object[]{Fragment}, this, patchRedirect, false, "4125c7e7a6308075033d80c5638160fd", 4611686018427387904L, new Class[]{ConfirmDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Fragment}, this, patchRedirect, false, "4125c7e7a6308075033d80c5638160fd", new Class[]{ConfirmDialogFragment.class}, Void.TYPE);
            return;
        }
        // Old listeners are not removed here. executeBindings swaps them when it calls
        // updateRegistration with the new fragment's fields.
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 7 (128) is part of every source mask, so the next pass re-reads all seven
            // fragment fields. Example: 0x80 alone matches 0x181, 0x182, 0x184, 0x188, 0x190,
            // 0x1a0 and 0x1c0.
            this.mDirtyFlags |= 128;
        }
        // Notifies callbacks registered on this binding that variable 3 changed, before the rebind
        // is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ConfirmDialogFragment getFragment() {
        return this.fragment;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "5656996766e9ee34f1496196e866fea4", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "5656996766e9ee34f1496196e866fea4", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and this switch maps each slot back to
        // its source type. Slot 2 is the only LiveData; the other six are ObservableFields.
        // Unknown slots return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField) object, fieldId);
            case 1:
                return onChangeMessageText((ObservableField) object, fieldId);
            case 2:
                return onChangeButtonVisibility((MutableLiveData) object, fieldId);
            case 3:
                return onChangeTipText((ObservableField) object, fieldId);
            case 4:
                return onChangeCenterFlag((ObservableField) object, fieldId);
            case 5:
                return onChangeLeftText((ObservableField) object, fieldId);
            case 6:
                return onChangeRightButtonText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A whole-value change, from ObservableField.set or a LiveData update, arrives as fieldId 0;
     * any other id is ignored and returns false. A true return makes the base class request a
     * rebind, so only real changes schedule a pass. The six handlers below follow the same pattern
     * and differ only in the bit they set.
     */
    private boolean onChangeTitleText(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "52fed4678ac60191fdc92e5bac9708a1", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "52fed4678ac60191fdc92e5bac9708a1", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Bit value 1 matches only mask 0x181 among the source checks, so a title change
                // rewrites titleView alone.
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMessageText(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "748e096cfa6ceacb1f09b2e840f6ee79", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "748e096cfa6ceacb1f09b2e840f6ee79", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Bit value 2 matches only mask 0x182, which rewrites messageView's text.
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeButtonVisibility(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, patchRedirect, false, "6392801421e869b811dc0e075967a0b2", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, patchRedirect, false, "6392801421e869b811dc0e075967a0b2", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Bit value 4 matches only mask 0x184, which sets the visibility of the button row
                // mboundView4.
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTipText(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "b8f8d1930eaa2e70be95795dde482521", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "b8f8d1930eaa2e70be95795dde482521", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Slot 3 is registered with the fragment's tipText. Bit value 8 matches mask
                // 0x188, which rewrites the text and visibility of tvCancel.
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCenterFlag(ObservableField<Boolean> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "0ef9a534d22e2a461136f77653dbd61f", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "0ef9a534d22e2a461136f77653dbd61f", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Bit value 16 matches mask 0x190, which changes only tvTip's gravity and leaves
                // its text alone.
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLeftText(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "254c058b3074c94e606bf63b39d6cd76", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "254c058b3074c94e606bf63b39d6cd76", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Slot 5 is registered with the fragment's leftText. Bit value 32 matches mask
                // 0x1a0, which rewrites the text and visibility of rightButtonView.
                this.mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRightButtonText(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "1174a3fb8f197597b0a8fbf687641dcb", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, patchRedirect, false, "1174a3fb8f197597b0a8fbf687641dcb", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId == 0) {
            synchronized (this) {
                // Slot 6 is registered with the fragment's rightButtonText. Bit value 64 matches
                // mask 0x1c0, which rewrites the text and visibility of tvTip.
                this.mDirtyFlags |= 64;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2b2b5849cc462b5aa6f9feec276a82f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2b2b5849cc462b5aa6f9feec276a82f", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every value in this pass comes from the same fragment even if
        // setFragment runs meanwhile.
        ConfirmDialogFragment confirmDialogFragment = this.fragment;
        int tipGravity;
        String titleText;
        int messageVisibility;
        int cancelVisibility;
        String cancelText;
        String messageText;
        String rightButtonText;
        int rightButtonVisibility;
        String tipText;
        int tipVisibility;
        // 0x1ff covers bits 0 to 8. When none of them is set, every value takes its default below,
        // and no write at the end fires because each write tests a subset of these bits.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Each block tests its own source bit plus 0x180 (new fragment or full invalidation).
            // Example: flags 0x2 skip this block, titleText stays null, and the titleView write
            // below is skipped as well.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField<String> titleField = confirmDialogFragment != null ? confirmDialogFragment.titleText : null;
                // Moves the slot 0 listener onto the current field, or drops it when the field is
                // null, so a later set on that field reaches onChangeTitleText.
                updateRegistration(0, titleField);
                titleText = titleField != null ? titleField.get() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> messageField = confirmDialogFragment != null ? confirmDialogFragment.messageText : null;
                updateRegistration(1, messageField);
                messageText = messageField != null ? messageField.get() : null;
            } else {
                messageText = null;
            }
            long visibilityDirty = dirtyFlags & 0x184L;
            if (visibilityDirty != 0L) {
                MutableLiveData<Integer> visibilityData = confirmDialogFragment != null ? confirmDialogFragment.buttonVisibility : null;
                // Slot 2 is observed on the LiveData path, and its changes come back through
                // onChangeButtonVisibility. Example: a posted value of 0 still hides the row,
                // because only 1 shows it.
                updateLiveDataRegistration(2, visibilityData);
                // Only a value of exactly 1 counts as visible. Null unboxes to 0, so a missing
                // fragment or unset LiveData hides mboundView4.
                boolean visible = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null) == 1;
                if (visibilityDirty != 0L) {
                    dirtyFlags = visible ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. This flag drives the button row
                // mboundView4, not messageView.
                messageVisibility = visible ? 0 : 8;
            } else {
                messageVisibility = 0;
            }
            // Slot 3 feeds tvCancel. A null or empty tipText hides the view (8), and any non-empty
            // text shows it (0), so "" gives GONE and "OK" gives VISIBLE.
            long cancelDirty = dirtyFlags & 0x188L;
            if (cancelDirty != 0L) {
                ObservableField<String> cancelField = confirmDialogFragment != null ? confirmDialogFragment.tipText : null;
                updateRegistration(3, cancelField);
                cancelText = cancelField != null ? cancelField.get() : null;
                boolean isCancelEmpty = TextUtils.isEmpty(cancelText);
                if (cancelDirty != 0L) {
                    dirtyFlags = isCancelEmpty ? dirtyFlags | 0x1000L : dirtyFlags | 0x800L;
                }
                cancelVisibility = isCancelEmpty ? 8 : 0;
            } else {
                cancelVisibility = 0;
                cancelText = null;
            }
            long gravityDirty = dirtyFlags & 0x190L;
            if (gravityDirty != 0L) {
                // An unset or null alignLeft unboxes to false, so tvTip is centred unless the flag
                // is explicitly true.
                ObservableField<Boolean> alignField = confirmDialogFragment != null ? confirmDialogFragment.alignLeft : null;
                updateRegistration(4, alignField);
                boolean alignLeft = ViewDataBinding.safeUnbox(alignField != null ? alignField.get() : null);
                if (gravityDirty != 0L) {
                    dirtyFlags = alignLeft ? dirtyFlags | 0x10000L : dirtyFlags | 0x8000L;
                }
                // 3 is Gravity.LEFT, 17 is Gravity.CENTER
                tipGravity = alignLeft ? 3 : 17;
            } else {
                // This 0 never reaches tvTip, because the gravity write below is guarded by the
                // same 0x190 test that skipped this branch.
                tipGravity = 0;
            }
            long rightButtonDirty = dirtyFlags & 0x1a0L;
            if (rightButtonDirty != 0L) {
                // Slot 5 reads leftText for rightButtonView, and empty or null text hides that
                // view.
                ObservableField<String> rightButtonField = confirmDialogFragment != null ? confirmDialogFragment.leftText : null;
                updateRegistration(5, rightButtonField);
                rightButtonText = rightButtonField != null ? rightButtonField.get() : null;
                boolean isRightButtonEmpty = TextUtils.isEmpty(rightButtonText);
                rightButtonVisibility = isRightButtonEmpty ? 8 : 0;
                if (rightButtonDirty != 0L) {
                    dirtyFlags = isRightButtonEmpty ? dirtyFlags | 0x400L : dirtyFlags | 0x200L;
                }
            } else {
                rightButtonText = null;
                rightButtonVisibility = 0;
            }
            long tipDirty = dirtyFlags & 0x1c0L;
            if (tipDirty != 0L) {
                // Slot 6 reads rightButtonText for tvTip; empty or null text hides tvTip while its
                // gravity is kept.
                ObservableField<String> tipField = confirmDialogFragment != null ? confirmDialogFragment.rightButtonText : null;
                updateRegistration(6, tipField);
                tipText = tipField != null ? tipField.get() : null;
                boolean isTipEmpty = TextUtils.isEmpty(tipText);
                if (tipDirty != 0L) {
                    dirtyFlags = isTipEmpty ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
                }
                tipVisibility = isTipEmpty ? 8 : 0;
            } else {
                tipText = null;
                tipVisibility = 0;
            }
        } else {
            // Defaults for a pass with no relevant bit set. None of them is written to a view,
            // because every write below is guarded by a mask these flags fail.
            tipGravity = 0;
            titleText = null;
            messageVisibility = 0;
            cancelVisibility = 0;
            cancelText = null;
            messageText = null;
            rightButtonText = null;
            rightButtonVisibility = 0;
            tipText = null;
            tipVisibility = 0;
        }
        // Each write reuses its read mask, so a view is touched only when its source was re-read
        // in this pass. The writes target separate view state, so their order does not change the
        // result.
        if ((dirtyFlags & 0x182L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.mboundView4.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightButtonView, rightButtonText);
            this.rightButtonView.setVisibility(rightButtonVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, cancelText);
            this.tvCancel.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // tvTip's gravity (slot 4) and its text and visibility (slot 6) are written under
            // different masks, so either can change without touching the other.
            this.tvTip.setGravity(tipGravity);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, tipText);
            this.tvTip.setVisibility(tipVisibility);
        }
    }

    /**
     * Uses the process-wide default DataBindingComponent, which is null when none has been set.
     */
    @NonNull
    public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "912789006e15dbbbfdbfb46bc153029d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ConfirmDialogFragmentBinding.class)) {
            return (ConfirmDialogFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "912789006e15dbbbfdbfb46bc153029d", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ConfirmDialogFragmentBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout through DataBindingUtil, which creates the binding for the inflated
     * root. With attachToRoot true the view is also added to root.
     */
    @NonNull
    public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "a02de7ad70c2cb4e115372939765641f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ConfirmDialogFragmentBinding.class)) {
            return (ConfirmDialogFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "a02de7ad70c2cb4e115372939765641f", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ConfirmDialogFragmentBinding.class);
        }
        return (ConfirmDialogFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.nw_dialog_fragment_confirm, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent container, so no parent layout params are applied to the root.
     */
    @NonNull
    public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, patchRedirect, true, "28eb29cbbb7480e6422a4079f1254459", 4611686018427387904L, new Class[]{LayoutInflater.class}, ConfirmDialogFragmentBinding.class)) {
            return (ConfirmDialogFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, patchRedirect, true, "28eb29cbbb7480e6422a4079f1254459", new Class[]{LayoutInflater.class}, ConfirmDialogFragmentBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "5ef5f3d6e816705540e1d2ec69d063b1", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ConfirmDialogFragmentBinding.class)) {
            return (ConfirmDialogFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "5ef5f3d6e816705540e1d2ec69d063b1", new Class[]{LayoutInflater.class, DataBindingComponent.class}, ConfirmDialogFragmentBinding.class);
        }
        // A null parent with attachToRoot false returns the layout's own root view, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.nw_dialog_fragment_confirm, (ViewGroup) null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    @NonNull
    public static ConfirmDialogFragmentBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "4441a0c7386d4eeac69e23366d52d175", 4611686018427387904L, new Class[]{View.class}, ConfirmDialogFragmentBinding.class)) {
            return (ConfirmDialogFragmentBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "4441a0c7386d4eeac69e23366d52d175", new Class[]{View.class}, ConfirmDialogFragmentBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "66e8a018b5ee373e0f0f5d3bdf8aa480", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, ConfirmDialogFragmentBinding.class)) {
            return (ConfirmDialogFragmentBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "66e8a018b5ee373e0f0f5d3bdf8aa480", new Class[]{View.class, DataBindingComponent.class}, ConfirmDialogFragmentBinding.class);
        }
        // Only a root carrying this layout's binding tag is accepted. A view from another layout,
        // or one with no tag, raises a RuntimeException that names the tag it found.
        if ("layout/nw_dialog_fragment_confirm_0".equals(view.getTag())) {
            return new ConfirmDialogFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
