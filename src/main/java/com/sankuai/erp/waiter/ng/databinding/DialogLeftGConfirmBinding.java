/*
 * Binds a LeftConfirmDialog's observable texts and its progress LiveData to the TextViews of the
 * nw_dialog_left_g_confirm layout. Instances come from inflate or bind: they check the root tag,
 * and the constructor maps the six views and then invalidates everything. setDialog or setVariable
 * stores the dialog and sets its dirty bit. Each onChange handler sets one bit when a registered
 * observable fires. executeBindings then takes and clears the shared dirtyFlags under the object
 * lock, re-registers listeners for the dirty sources, reads their values and writes only the views
 * whose masks match. All methods but getDialog first ask PatchProxy whether to hand the call to
 * accessDispatch instead of running their own body.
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
import com.sankuai.erp.waiter.ng.widget.dialog.LeftConfirmDialog;

/**
 * After construction, each read or write of dirtyFlags happens inside synchronized(this), because
 * observable callbacks and executeBindings may touch it from different paths.
 */
public class DialogLeftGConfirmBinding extends ViewDataBinding {

    /**
     * Every PatchProxy.isSupport call consults this field. When that call returns true, the
     * method's own body is skipped and the value from accessDispatch is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public TextView tipView;
    @NonNull
    public TextView titleView;
    @NonNull
    public LinearLayout buttonContainer;
    @NonNull
    private LinearLayout contentContainer;
    @NonNull
    public TextView messageView;
    @NonNull
    public TextView confirmView;
    /**
     * Bits 1, 2, 4, 8 and 16 follow registration slots 0 to 4, which hold the dialog's
     * confirmText, cancelText, progress, message and title. Bit 32 marks a new dialog and bit 64
     * is set by invalidateAll, so 127 is the union of all seven.
     */
    private long dirtyFlags;
    @Nullable
    private LeftConfirmDialog dialog;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "077e2d9da7217c5d5abcce9dc91d9f68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "077e2d9da7217c5d5abcce9dc91d9f68", new Class[0], Void.TYPE);
        } else {
            // With both tables null, mapBindings gets no included layouts and no extra id-only
            // views, so it locates views only through their binding tags.
            sIncludes = null;
            sViewsWithIds = null;
        }
    }

    public DialogLeftGConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 is the count of observable slots, matching ids 0 to 4 passed to updateRegistration
        // and updateLiveDataRegistration in executeBindings.
        super(bindingComponent, view, 5);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "cdc49079e3c0b7633f47110b2d1500a5", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "cdc49079e3c0b7633f47110b2d1500a5", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // This value does not last: invalidateAll at the end of the constructor assigns 64 in its
        // place.
        this.dirtyFlags = -1;
        // The 6 is the length of the returned array. Indices 0 to 5 are cast below, so the layout
        // must supply these exact view types there, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.tipView = (TextView) bindings[4];
        // Each tag is cleared right after its view is fetched, so the lookup tag does not remain
        // on the view.
        this.tipView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[0];
        this.buttonContainer.setTag(null);
        this.contentContainer = (LinearLayout) bindings[3];
        this.contentContainer.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.confirmView = (TextView) bindings[1];
        this.confirmView.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil can return it for that
        // view later.
        setRootTag(view);
        // Sets bit 64, which every per-view mask contains, so the first executeBindings writes all
        // five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eee9fc92bcb8e60cd32dc566bfbb43d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eee9fc92bcb8e60cd32dc566bfbb43d", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Plain assignment discards any single-source bits, and that loses nothing: bit 64
            // alone passes every mask tested in executeBindings.
            this.dirtyFlags = 64L;
        }
        // Schedules executeBindings rather than running it inline, so several invalidations in a
        // row cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29a2706509b917f7bbc2fc2e1f3d5790", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29a2706509b917f7bbc2fc2e1f3d5790", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Stays true from construction, or from any setter or observable change, until
            // executeBindings takes and zeroes the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "a8ed83182afe51bdf1312686b18ceaba", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "a8ed83182afe51bdf1312686b18ceaba", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (3 != variableId) {
            return false;
        } else {
            // The cast throws a ClassCastException if something other than a LeftConfirmDialog, or
            // null, arrives under id 3.
            setDialog((LeftConfirmDialog) variable);
            return true;
        }
    }

    public void setDialog(@Nullable LeftConfirmDialog leftConfirmDialog) {
        if (PatchProxy.isSupport(new Object[]{leftConfirmDialog}, this, changeQuickRedirect, false, "4f69066f5b46f4bf874f65618cca58d1", 4611686018427387904L, new Class[]{LeftConfirmDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftConfirmDialog}, this, changeQuickRedirect, false, "4f69066f5b46f4bf874f65618cca58d1", new Class[]{LeftConfirmDialog.class}, Void.TYPE);
            return;
        }
        this.dialog = leftConfirmDialog;
        synchronized (this) {
            // Bit 32 appears in every mask, so replacing the dialog, even with null, re-registers
            // all five observables and rewrites all five views.
            this.dirtyFlags |= 32;
        }
        // Tells listeners on this binding that property id 3 changed, before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public LeftConfirmDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "0da7d2d94c9d9b2d036cbe67752e8e76", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "0da7d2d94c9d9b2d036cbe67752e8e76", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Slot ids match the first argument given to the registration calls in executeBindings. An
        // id outside 0 to 4 is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeStatus((MutableLiveData) object, fieldId);
            case 3:
                return onChangeContent((ObservableField) object, fieldId);
            case 4:
                return onChangeHint((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 0, which executeBindings registers to the dialog's confirmText. Only fieldId 0,
     * the whole-object change id, sets bit 1 and returns true to ask for a rebind.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "8d9f032b35797baf90c838dfbba18a30", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "8d9f032b35797baf90c838dfbba18a30", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Handles slot 1, the dialog's cancelText. A whole-value change sets bit 2, which later passes
     * only mask 98 and refreshes tipView's text.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "29c814d0d36de9fa2685b277e843bd97", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "29c814d0d36de9fa2685b277e843bd97", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Handles slot 2, the progress LiveData. Bit 4 passes only mask 100, so a progress change
     * recomputes the tip visibility and nothing else.
     */
    private boolean onChangeStatus(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "0dad605f424df70503e146cb2f020e80", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "0dad605f424df70503e146cb2f020e80", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Handles slot 3, the dialog's message. Bit 8 passes only mask 104, which rewrites
     * messageView.
     */
    private boolean onChangeContent(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "0f6534b2c2c9d5d635977da66e3c5add", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "0f6534b2c2c9d5d635977da66e3c5add", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Handles slot 4, the dialog's title. Bit 16 passes only mask 112, which updates both the text
     * and the visibility of confirmView.
     */
    private boolean onChangeHint(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "f427f5ebead58d74f8991f74ffe7db8e", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "f427f5ebead58d74f8991f74ffe7db8e", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        String titleText;
        String confirmText;
        int tipVisibility;
        String cancelText;
        String messageText;
        int confirmVisibility;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb82de3d0e2de4fae3b6bc7cbbfe14b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb82de3d0e2de4fae3b6bc7cbbfe14b3", new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and queues another pass, so it is not wiped by this one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeftConfirmDialog leftConfirmDialog = this.dialog;
        // Example: a title change alone gives dirty 16. This outer test passes, masks 97, 98, 100
        // and 104 fail, and mask 112 passes. Only the title is read, and only confirmView is
        // written.
        if ((127 & dirty) != 0) {
            if ((97 & dirty) != 0) {
                ObservableField<String> confirmField = leftConfirmDialog != null ? leftConfirmDialog.confirmText : null;
                // Re-registering on each pass moves the slot 0 listener to the current dialog's
                // field. When the dialog is null, null is passed, which drops the listener on the
                // previous dialog's field.
                updateRegistration(0, confirmField);
                if (confirmField != null) {
                    confirmText = confirmField.get();
                } else {
                    confirmText = null;
                }
            } else {
                confirmText = null;
            }
            if ((98 & dirty) != 0) {
                ObservableField<String> cancelField = leftConfirmDialog != null ? leftConfirmDialog.cancelText : null;
                updateRegistration(1, cancelField);
                if (cancelField != null) {
                    cancelText = cancelField.get();
                } else {
                    cancelText = null;
                }
            } else {
                cancelText = null;
            }
            // Progress is re-read when bit 4, a new dialog or a full invalidation is pending.
            long progressDirty = dirty & 100;
            if (progressDirty != 0) {
                MutableLiveData<Integer> mutableLiveData = leftConfirmDialog != null ? leftConfirmDialog.progress : null;
                updateLiveDataRegistration(2, mutableLiveData);
                // The tip is shown only while the progress value is 1
                boolean showTip = ViewDataBinding.safeUnbox(mutableLiveData != null ? mutableLiveData.getValue() : null) == 1;
                if (progressDirty != 0) {
                    if (showTip) {
                        dirty |= 256;
                    } else {
                        dirty |= 128;
                    }
                }
                if (showTip) {
                    tipVisibility = 0;
                } else {
                    // 8 is View.GONE. safeUnbox turns a null LiveData or a null value into 0, so
                    // with no progress the tip is hidden.
                    tipVisibility = 8;
                }
            } else {
                // This default is never applied, because mask 100 is not met and tipView's
                // visibility is left untouched.
                tipVisibility = 0;
            }
            if ((104 & dirty) != 0) {
                ObservableField<String> messageField = leftConfirmDialog != null ? leftConfirmDialog.message : null;
                updateRegistration(3, messageField);
                if (messageField != null) {
                    messageText = messageField.get();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            long titleDirty = dirty & 112;
            if (titleDirty != 0) {
                ObservableField<String> titleField = leftConfirmDialog != null ? leftConfirmDialog.title : null;
                updateRegistration(4, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
                // isEmpty is true for both null and "", so a missing dialog, a missing field or an
                // empty title all count as empty.
                boolean empty = TextUtils.isEmpty(titleText);
                if (titleDirty != 0) {
                    if (empty) {
                        dirty |= 1024;
                    } else {
                        dirty |= 512;
                    }
                }
                // Example: a title of "" gives GONE (8), while "OK" gives VISIBLE (0) and the text
                // is shown.
                confirmVisibility = empty ? 8 : 0;
            } else {
                titleText = null;
                confirmVisibility = 0;
            }
        } else {
            // Reached only when dirty has none of the bits in 127. Every later mask is a subset of
            // 127, so none of these defaults reaches a view.
            titleText = null;
            confirmText = null;
            tipVisibility = 0;
            cancelText = null;
            messageText = null;
            confirmVisibility = 0;
        }
        if ((98 & dirty) != 0) {
            // tipView shows the dialog's cancelText, and it is written only when that text, the
            // dialog or a full invalidation is dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, cancelText);
        }
        if ((100 & dirty) != 0) {
            // The visibility is applied separately from the text, so a progress change never
            // rewrites tipView's text.
            this.tipView.setVisibility(tipVisibility);
        }
        if ((97 & dirty) != 0) {
            // titleView shows the dialog's confirmText, driven by slot 0 and bit 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, confirmText);
        }
        if ((104 & dirty) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        if ((112 & dirty) != 0) {
            // confirmView takes the dialog's title text, and its visibility comes from the same
            // value, so both are set together under mask 112.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmView, titleText);
            this.confirmView.setVisibility(confirmVisibility);
        }
    }

    @NonNull
    public static DialogLeftGConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "93cd17de31f172d7d4e5ab80f8276580", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogLeftGConfirmBinding.class)) {
            return (DialogLeftGConfirmBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "93cd17de31f172d7d4e5ab80f8276580", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogLeftGConfirmBinding.class);
        }
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLeftGConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "51f7b02ff745f7b7d54fd3a0de83b3aa", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogLeftGConfirmBinding.class)) {
            return (DialogLeftGConfirmBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "51f7b02ff745f7b7d54fd3a0de83b3aa", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogLeftGConfirmBinding.class);
        }
        // DataBindingUtil inflates the layout under the given parent, attaching it only when
        // attachToParent is true, and returns the binding it builds for that layout.
        return (DialogLeftGConfirmBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_left_g_confirm, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogLeftGConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "b46adab12d65bae525a33a369670f97b", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogLeftGConfirmBinding.class)) {
            return (DialogLeftGConfirmBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "b46adab12d65bae525a33a369670f97b", new Class[]{LayoutInflater.class}, DialogLeftGConfirmBinding.class);
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLeftGConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "db141dab59e1a587121edc1aef9ca28d", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogLeftGConfirmBinding.class)) {
            return (DialogLeftGConfirmBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "db141dab59e1a587121edc1aef9ca28d", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogLeftGConfirmBinding.class);
        }
        // Inflating with a null root and false gives a detached view, which is then checked and
        // wrapped by bind.
        return bind(layoutInflater.inflate(R.layout.nw_dialog_left_g_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLeftGConfirmBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "eedb2bce4837f4bbe94cb88a811db3fe", 4611686018427387904L, new Class[]{View.class}, DialogLeftGConfirmBinding.class)) {
            return (DialogLeftGConfirmBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "eedb2bce4837f4bbe94cb88a811db3fe", new Class[]{View.class}, DialogLeftGConfirmBinding.class);
        }
        // Delegates to the two-argument bind with the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLeftGConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "bee39061dec3647c75a6f2de169cc492", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DialogLeftGConfirmBinding.class)) {
            return (DialogLeftGConfirmBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "bee39061dec3647c75a6f2de169cc492", new Class[]{View.class, DataBindingComponent.class}, DialogLeftGConfirmBinding.class);
        } else if ("layout/nw_dialog_left_g_confirm_0".equals(view.getTag())) {
            return new DialogLeftGConfirmBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
