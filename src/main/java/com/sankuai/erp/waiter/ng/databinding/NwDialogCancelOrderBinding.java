/*
 * Binds a cancel-order dialog layout to a CancelOrderDialog, so that four text views show strings
 * held by two LiveData and two ObservableField members of that dialog. setDialog and invalidateAll
 * set bits in dirtyFlags and ask for a rebind, and changes to an observed member arrive through
 * onFieldChange, which sets only that member's bit. executeBindings then takes and clears the
 * flags, moves the listeners to the current dialog's members for the bits that are set, and writes
 * the current strings into the matching views. Instances come from the inflate and bind factories,
 * which require a root view tagged for this layout. Most methods first ask PatchProxy whether to
 * dispatch the call elsewhere; when it does, that result is returned and the rest of the body is
 * skipped.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;

/**
 * The views of the cancel-order layout are public fields, except messageText, which only this
 * binding writes.
 */
public class NwDialogCancelOrderBinding extends ViewDataBinding {
    /**
     * Passed to the PatchProxy checks in the static block and in the methods, together with a key
     * for each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the id of the reason view to slot 5 of the array that mapBindings returns, which the
     * constructor reads as reasonLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public TextView confirmText;
    @NonNull
    public TextView hintText;
    @NonNull
    public LinearLayout reasonLayout;
    @NonNull
    public TextView titleText;
    /**
     * Source of all four texts; while it is null, every view is given null.
     */
    @Nullable
    private CancelOrderDialog dialog;
    @NonNull
    private TextView messageText;
    /**
     * Pending work as bits: bits 0 to 3 follow local observable slots 0 to 3, bit 4 (0x10) the
     * dialog variable and bit 5 (0x20) a full refresh; outside the constructor it is read and
     * written under synchronized(this).
     */
    private long dirtyFlags;

    static {
        // If PatchProxy reports a target for this initializer, accessDispatch runs instead and the
        // id map stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dd8f95d2d18bcacbcdd45aecf5c5dd55",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "dd8f95d2d18bcacbcdd45aecf5c5dd55", new Class[0], Void.TYPE);
            sViewsWithIds = null;
        } else {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.viewReason, 5);
        }
    }

    public NwDialogCancelOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves four local observable slots, numbered 0 to 3 as used by onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 4);
        // When the call is dispatched, the constructor returns right after super, so no view field
        // is assigned and no first pass is requested.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false,
                "4695cf5f5e297db21b88cc7234e6492f", 4611686018427387904L,
                new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false,
                    "4695cf5f5e297db21b88cc7234e6492f", new Class[]{DataBindingComponent.class, View.class},
                    Void.TYPE);
            return;
        }
        // All bits are set here until invalidateAll below replaces the value with 0x20.
        this.dirtyFlags = -1;
        // Six views are collected: the tagged views fill slots 0 to 4, and the id map fills slot
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.titleText = (TextView) bindings[4];
        // These tags only served mapBindings to locate the views, so they are cleared once the
        // views are found.
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.confirmText = (TextView) bindings[1];
        this.confirmText.setTag(null);
        // Found through its id rather than a tag, so its tag is left as it is.
        this.reasonLayout = (LinearLayout) bindings[5];
        // Stores this binding on the root, so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Schedules the first executeBindings pass, which fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d4a29d24367055a127d2022c3cca341a", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d4a29d24367055a127d2022c3cca341a", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // An assignment rather than an OR: every mask in executeBindings contains 0x20, so
            // overwriting other pending bits loses no update.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dacd41c394ca962eb0244b0063e69306", 4611686018427387904L, new Class[0],
                Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "dacd41c394ca962eb0244b0063e69306", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            // Any set bit counts, including one left by a field change that has not been bound
            // yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect,
                false, "567008d873fd9059443969800e5fe341", 4611686018427387904L,
                new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this,
                    changeQuickRedirect, false, "567008d873fd9059443969800e5fe341",
                    new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id sets nothing and returns false, so the
        // caller can tell the variable was not taken.
        if (3 == variableId) {
            setDialog((CancelOrderDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable CancelOrderDialog Dialog) {
        if (PatchProxy.isSupport(new Object[]{Dialog}, this, changeQuickRedirect, false,
                "471fb9579651070797ae220f8a7cae40", 4611686018427387904L,
                new Class[]{CancelOrderDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Dialog}, this, changeQuickRedirect, false,
                    "471fb9579651070797ae220f8a7cae40", new Class[]{CancelOrderDialog.class},
                    Void.TYPE);
            return;
        }
        // A null dialog is allowed; the next pass then unregisters every observed member and sets
        // all four texts to null.
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 4 is in every mask for a view, so replacing the dialog refreshes all four texts;
            // for example 0x10 & 0x32 is not zero, so messageText is updated.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        // The rebind is requested even when the same dialog is passed in again.
        super.requestRebind();
    }

    @Nullable
    public CancelOrderDialog getDialog() {
        // Returns the dialog last given to setDialog or setVariable, which may be null.
        return dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this,
                changeQuickRedirect, false, "2953ddd98923ed4e0f3777aa57d81bbc",
                4611686018427387904L,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false,
                    "2953ddd98923ed4e0f3777aa57d81bbc",
                    new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the slot that executeBindings passed when it registered the observable;
        // an id outside 0 to 3 returns false.
        switch (localFieldId) {
        case 0:
            return onReasonChanged((MutableLiveData<String>) object, fieldId);
        case 1:
            return onMessageChanged((ObservableField<String>) object, fieldId);
        case 2:
            return onHintChanged((ObservableField<String>) object, fieldId);
        case 3:
            return onConfirmChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onReasonChanged(MutableLiveData<String> Reason, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Reason, fieldId}, this, changeQuickRedirect, false,
                "9be3a9bbf8e37b1ae16368fabcc6b12a", 4611686018427387904L,
                new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Reason, fieldId}, this,
                    changeQuickRedirect, false, "9be3a9bbf8e37b1ae16368fabcc6b12a",
                    new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Only fieldId 0, a change of the whole value, sets bit 0 and returns true so a rebind
        // follows; any other property id is ignored.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageChanged(ObservableField<String> Message, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Message, fieldId}, this, changeQuickRedirect, false,
                "6a833a5e118b43b0b37087baf360b46d", 4611686018427387904L,
                new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Message, fieldId}, this,
                    changeQuickRedirect, false, "6a833a5e118b43b0b37087baf360b46d",
                    new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Same rule as onReasonChanged, but it sets bit 1, which only messageText's mask tests
        // besides bits 4 and 5.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Hint, fieldId}, this, changeQuickRedirect, false,
                "431d6ffb095246cb26b11b2f9cd0c4a3", 4611686018427387904L,
                new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Hint, fieldId}, this,
                    changeQuickRedirect, false, "431d6ffb095246cb26b11b2f9cd0c4a3",
                    new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE);
        }
        // fieldId 0 sets bit 2, which leads to a refresh of hintText alone.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onConfirmChanged(MutableLiveData<String> Confirm, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Confirm, fieldId}, this, changeQuickRedirect, false,
                "67ff006aa6f5f425e739d4b58b782a31", 4611686018427387904L,
                new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Confirm, fieldId}, this,
                    changeQuickRedirect, false, "67ff006aa6f5f425e739d4b58b782a31",
                    new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE);
        }
        // fieldId 0 sets bit 3, which leads to a refresh of the confirm text alone.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e9fb711091fbfde6604650b37fe1455e", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e9fb711091fbfde6604650b37fe1455e", new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets new bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dialogHint = null;
        String dialogReason = null;
        // Read once into a local, so the whole pass uses one dialog even if setDialog is called
        // during it.
        CancelOrderDialog dialog = this.dialog;
        String dialogConfirm = null;
        String dialogMessage = null;

        // 0x3f covers all six bits; with no bit set nothing is read, and none of the setText
        // checks below match either.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is bit 0 (this LiveData changed), bit 4 (new dialog) and bit 5 (full refresh).
            if (((dirtyFlags & 0x31L) != 0)) {
                MutableLiveData<String> dialogReasonData = null;

                // The dialog's title LiveData supplies the text shown in titleText.
                if (dialog != null) {
                    // read dialog.reason
                    dialogReasonData = dialog.title;
                }
                // Registering again on each pass moves the listener to the current dialog's
                // LiveData, or removes it when that is null, so an old dialog no longer causes
                // updates.
                updateLiveDataRegistration(0, dialogReasonData);
                if (dialogReasonData != null) {
                    // getValue can be null before any value is set; in that case titleText is
                    // given null.
                    dialogReason = dialogReasonData.getValue();
                }
            }
            // 0x32 is bit 1, bit 4 and bit 5; the tableName field supplies messageText.
            if (((dirtyFlags & 0x32L) != 0)) {
                ObservableField<String> dialogMessageField = null;

                if (dialog != null) {
                    // read dialog.message
                    dialogMessageField = dialog.tableName;
                }
                // Slot 1 matches case 1 in onFieldChange, so a later set on this field reaches
                // onMessageChanged.
                updateRegistration(1, dialogMessageField);
                if (dialogMessageField != null) {
                    dialogMessage = dialogMessageField.get();
                }
            }
            // 0x34 is bit 2, bit 4 and bit 5; the dialog's reason field supplies hintText.
            if (((dirtyFlags & 0x34L) != 0)) {
                ObservableField<String> dialogHintField = null;

                if (dialog != null) {
                    // read dialog.hint
                    dialogHintField = dialog.reason;
                }
                // Slot 2 routes later changes of this field to onHintChanged.
                updateRegistration(2, dialogHintField);
                if (dialogHintField != null) {
                    dialogHint = dialogHintField.get();
                }
            }
            // 0x38 is bit 3, bit 4 and bit 5; the dialog's confirmText LiveData supplies the
            // confirm view.
            if (((dirtyFlags & 0x38L) != 0)) {
                MutableLiveData<String> dialogConfirmData = null;

                if (dialog != null) {
                    // read dialog.confirm
                    dialogConfirmData = dialog.confirmText;
                }
                // Slot 3 routes later changes of this LiveData to onConfirmChanged.
                updateLiveDataRegistration(3, dialogConfirmData);
                if (dialogConfirmData != null) {
                    dialogConfirm = dialogConfirmData.getValue();
                }
            }
        }
        // Each view is written only when its own mask matches; for example flags of 0x4 from a
        // reason change update hintText alone, because 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38 are
        // all zero.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogReason);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, dialogMessage);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, dialogHint);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.confirmText, dialogConfirm);
        }
    }
    /**
     * Inflates through DataBindingUtil with an optional parent, using the default binding
     * component.
     */
    @NonNull
    public static NwDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed as a Byte of 1 or 0 in the argument array given to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "89f48a3b64df7e032c17609d3ee4d999", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NwDialogCancelOrderBinding.class)) {
            return (NwDialogCancelOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "89f48a3b64df7e032c17609d3ee4d999", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NwDialogCancelOrderBinding.class);
        }
        // Passes on the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "4f49beb8b2d1c0fd452c357af4ec6479", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, NwDialogCancelOrderBinding.class)) {
            return (NwDialogCancelOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "4f49beb8b2d1c0fd452c357af4ec6479", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, NwDialogCancelOrderBinding.class);
        }
        // DataBindingUtil inflates the cancel-order layout and returns the binding it makes for
        // the root; the cast relies on that layout producing this class.
        return (NwDialogCancelOrderBinding) DataBindingUtil.inflate(inflater, R.layout.nw_dialog_cancel_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NwDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "bf70c9737356d8bb640c318cf92fef6c", 4611686018427387904L, new Class[]{LayoutInflater.class}, NwDialogCancelOrderBinding.class)) {
            return (NwDialogCancelOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "bf70c9737356d8bb640c318cf92fef6c", new Class[]{LayoutInflater.class}, NwDialogCancelOrderBinding.class);
        }
        // Same as the version that takes a component, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "3a054d6a397dd6d17fdae781775d9493", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, NwDialogCancelOrderBinding.class)) {
            return (NwDialogCancelOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "3a054d6a397dd6d17fdae781775d9493", new Class[]{LayoutInflater.class, DataBindingComponent.class}, NwDialogCancelOrderBinding.class);
        }
        // Inflated with no parent and not attached, so the caller must place the binding's root
        // itself; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.nw_dialog_cancel_order, null, false), bindingComponent);
    }

    @NonNull
    public static NwDialogCancelOrderBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "28a53445a8b3fe04be57e4e9568fa48d", 4611686018427387904L, new Class[]{View.class}, NwDialogCancelOrderBinding.class)) {
            return (NwDialogCancelOrderBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "28a53445a8b3fe04be57e4e9568fa48d", new Class[]{View.class}, NwDialogCancelOrderBinding.class);
        }
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwDialogCancelOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "28830fe7f10bad384404b0dc88f92255", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, NwDialogCancelOrderBinding.class)) {
            return (NwDialogCancelOrderBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "28830fe7f10bad384404b0dc88f92255", new Class[]{View.class, DataBindingComponent.class}, NwDialogCancelOrderBinding.class);
        }
        // The root must carry this layout's tag; a view from another layout, or one without a tag,
        // fails here with its actual tag, possibly null, in the message.
        if (!"layout/nw_dialog_cancel_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and that binding schedules its own first pass from its
        // constructor.
        return new NwDialogCancelOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.reason
        flag 1 (0x2L): dialog.message
        flag 2 (0x4L): dialog.hint
        flag 3 (0x8L): dialog.confirm
        flag 4 (0x10L): dialog
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
