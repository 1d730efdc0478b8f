/*
 * Binds the seven views of a confirm-dialog layout to the observable fields of a ConfirmDialog and
 * keeps them in step with it. A dialog passed in through setDialog or setVariable supplies seven
 * observables. executeBindings registers a listener on each one in its own numbered slot, reads
 * the values, and writes text, visibility and gravity onto the TextViews. When one of those
 * observables changes, onFieldChange sets that slot's bit in mDirtyFlags, so the next pass
 * re-reads and rewrites only the views tied to set bits. The static inflate and bind methods build
 * the binding from the nw_dialog_confirm layout, and every method except getDialog first offers
 * its call to PatchProxy.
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
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;

public class DialogConfirmBinding extends ViewDataBinding {
    /**
     * Static hook handed to every PatchProxy.isSupport call; it has no initializer, so it starts
     * null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings returns only the seven tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public TextView tvHint;
    @NonNull
    public TextView tvMessage;
    @NonNull
    public LinearLayout layoutRoot;
    @NonNull
    private LinearLayout layoutButtons;
    @NonNull
    public TextView tvTitle;
    @NonNull
    public TextView tvContent;
    @NonNull
    public TextView tvConfirm;
    /**
     * Source of all seven observables; null is allowed, and then every observable read in
     * executeBindings yields null and every listener slot is cleared.
     */
    @Nullable
    private ConfirmDialog dialog;
    /**
     * Bitmask guarded by synchronized(this): bits 1 to 64 are the seven listener slots, 128 is the
     * dialog reference and 256 is a full invalidation; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Offers class initialisation to PatchProxy; when isSupport is false the block does
        // nothing more.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8aa0910ed9cde96775aa218e8ef83f1a", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8aa0910ed9cde96775aa218e8ef83f1a", new Class[]{}, Void.TYPE);
        }
    }
    
    
    /**
     * Called from bind once the root view's tag has been checked; it collects the views, clears
     * their binding tags and schedules a first full bind.
     */
    public DialogConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable listener slots, matching localFieldId 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Same pattern as every method here: if PatchProxy.isSupport returns true, the dispatched
        // call replaces the whole body and the method returns at once.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "ec0550129fd29c2004b8939fc43486e1", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "ec0550129fd29c2004b8939fc43486e1", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Every bit is set first; invalidateAll below then overwrites the mask with exactly 256.
        this.mDirtyFlags = -1L;
        // The array index of each view is fixed by the layout: 0 is the root, 1 is tvConfirm and 6
        // is tvMessage, and the casts below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvHint = (TextView) bindings[5];
        // Each view's tag is cleared once it has been mapped, so the tag no longer holds the
        // binding marker.
        this.tvHint.setTag(null);
        this.tvMessage = (TextView) bindings[6];
        this.tvMessage.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutButtons = (LinearLayout) bindings[4];
        this.layoutButtons.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvConfirm = (TextView) bindings[1];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Without this the views would keep their layout defaults until some observable happened
        // to change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faeb3a1c66375a9b0209c1fda56444eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faeb3a1c66375a9b0209c1fda56444eb", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns 256 rather than ORing it in; because 256 is part of every field mask in
            // executeBindings, the next pass recomputes and rewrites all views.
            this.mDirtyFlags = 256L;
        }
        // Only schedules the pass; the views change when executeBindings runs, not on return from
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "173ed40e962a63cf4d760f727f3b826b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "173ed40e962a63cf4d760f727f3b826b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Any set bit counts, including a lone 128 left by setDialog.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "4e70510c232ad23cb4b36ce13a18e259", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "4e70510c232ad23cb4b36ce13a18e259", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it goes to setDialog; any other id is ignored and
        // false tells the caller the variable was not consumed.
        if (3 == variableId) {
            setDialog((ConfirmDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable ConfirmDialog Dialog) {
        if (PatchProxy.isSupport(new Object[]{Dialog}, this, changeQuickRedirect, false, "4613c0e2d81f028b11cfa84b84069656", 4611686018427387904L, new Class[]{ConfirmDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Dialog}, this, changeQuickRedirect, false, "4613c0e2d81f028b11cfa84b84069656", new Class[]{ConfirmDialog.class}, Void.TYPE);
            return;
        }
        // The reference is stored outside the lock; only the flag update is synchronized.
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 128 is part of all seven field masks, so replacing the dialog makes the next
            // pass re-register and re-read every observable, even if some of the new values equal
            // the old ones.
            this.mDirtyFlags |= 128;
        }
        // Uses the same id 3 that setVariable routes here, so listeners on this binding hear that
        // the dialog changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ConfirmDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "3dd7c85a39db88554cddb43d4b0581fc", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "3dd7c85a39db88554cddb43d4b0581fc", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The slot numbers match the updateRegistration calls in executeBindings: 0 confirmText, 1
        // cancelText, 2 progress (LiveData), 3 hint, 4 checked, 5 message, 6 title; unknown slots
        // return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onMessageChanged((ObservableField) object, fieldId);
            case 1:
                return onHintChanged((ObservableField) object, fieldId);
            case 2:
                return onCountChanged((MutableLiveData) object, fieldId);
            case 3:
                return onContentChanged((ObservableField) object, fieldId);
            case 4:
                return onFlagChanged((ObservableField) object, fieldId);
            case 5:
                return onTitleChanged((ObservableField) object, fieldId);
            case 6:
                return onButtonChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onMessageChanged(ObservableField<String> Message, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Message, new Integer(fieldId)}, this, changeQuickRedirect, false, "3ba74254335fb37bdc6ec55bc8089585", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Message, new Integer(fieldId)}, this, changeQuickRedirect, false, "3ba74254335fb37bdc6ec55bc8089585", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Only a fieldId of 0, meaning the whole value changed, marks the slot dirty; any other
        // fieldId returns false so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 feeds mask 385, which rewrites only tvMessage; returning true lets the base
            // class schedule the rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Hint, new Integer(fieldId)}, this, changeQuickRedirect, false, "df97c7096d895eec170f106c87275ff4", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Hint, new Integer(fieldId)}, this, changeQuickRedirect, false, "df97c7096d895eec170f106c87275ff4", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds mask 386, the text of tvHint.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onCountChanged(MutableLiveData<Integer> Count, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Count, new Integer(fieldId)}, this, changeQuickRedirect, false, "a26a17be20c8a963bc48030047c493a2", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Count, new Integer(fieldId)}, this, changeQuickRedirect, false, "a26a17be20c8a963bc48030047c493a2", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 feeds mask 388, the visibility of tvHint.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onContentChanged(ObservableField<String> Content, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Content, new Integer(fieldId)}, this, changeQuickRedirect, false, "f9ae14f0dd1845757bb6c514f4306f8e", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Content, new Integer(fieldId)}, this, changeQuickRedirect, false, "f9ae14f0dd1845757bb6c514f4306f8e", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 feeds mask 392, the text and visibility of tvContent.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onFlagChanged(ObservableField<Boolean> Flag, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Flag, new Integer(fieldId)}, this, changeQuickRedirect, false, "72043717e0a081cd57062a4cca9c1959", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Flag, new Integer(fieldId)}, this, changeQuickRedirect, false, "72043717e0a081cd57062a4cca9c1959", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 feeds mask 400, the gravity of tvTitle and tvConfirm.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Title, new Integer(fieldId)}, this, changeQuickRedirect, false, "a5ea7ae198d8244f99f8ac8e19bfabe6", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Title, new Integer(fieldId)}, this, changeQuickRedirect, false, "a5ea7ae198d8244f99f8ac8e19bfabe6", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 feeds mask 416, the text of tvTitle.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onButtonChanged(ObservableField<String> Button, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Button, new Integer(fieldId)}, this, changeQuickRedirect, false, "123c3aa78d5f8b80c913c38ec621f864", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Button, new Integer(fieldId)}, this, changeQuickRedirect, false, "123c3aa78d5f8b80c913c38ec621f864", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 feeds mask 448, the text and visibility of tvConfirm.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int buttonVisbility;
        String cancelTextGet;
        String hintGet;
        boolean hintIsEmpty;
        int hintVisbility;
        int gravity;
        String messageGet;
        String titleGet;
        boolean titleIsEmpty;
        int titleVisbility;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc2c6cfc675de0d0931730cb1d5ab161", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc2c6cfc675de0d0931730cb1d5ab161", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every observable in this pass comes from the same dialog even
        // if setDialog runs at the same time.
        ConfirmDialog Dialog = this.dialog;
        // Each mask below is one slot bit plus 128 and 256; for example 385 is 256 + 128 + 1. A
        // change to only checked (16) therefore matches just mask 400, and every other local keeps
        // its null or 0 default.
        String buttonGet = null;
        // Bits 0..6 mark the dialog's observables, bit 7 the dialog itself.
        if ((511 & dirtyFlags) != 0) {
            if ((385 & dirtyFlags) != 0) {
                ObservableField<String> confirmText = Dialog != null ? Dialog.confirmText : null;
                // Registering against a null target, which happens when there is no dialog, drops
                // whatever listener the slot held before.
                updateRegistration(0, confirmText);
                messageGet = confirmText != null ? confirmText.get() : null;
            } else {
                messageGet = null;
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableField<String> cancelText = Dialog != null ? Dialog.cancelText : null;
                updateRegistration(1, cancelText);
                cancelTextGet = cancelText != null ? cancelText.get() : null;
            } else {
                cancelTextGet = null;
            }
            if ((388 & dirtyFlags) != 0) {
                MutableLiveData<Integer> progress = Dialog != null ? Dialog.progress : null;
                // progress is LiveData, so it uses the LiveData registration instead of
                // updateRegistration, though it still occupies slot 2.
                updateLiveDataRegistration(2, progress);
                // safeUnbox turns a null value into 0, so tvHint is VISIBLE (0) only when progress
                // holds exactly 1; null, 0 or 2 all give GONE (8).
                boolean countIsEmpty = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null) == 1;
                if ((388 & dirtyFlags) != 0) {
                    if (countIsEmpty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // Example: a progress value of 1 gives 0 (VISIBLE), while a value of 5 gives 8
                // (GONE).
                buttonVisbility = countIsEmpty ? 0 : 8;
            } else {
                buttonVisbility = 0;
            }
            if ((392 & dirtyFlags) != 0) {
                ObservableField<String> hint = Dialog != null ? Dialog.hint : null;
                updateRegistration(3, hint);
                hintGet = hint != null ? hint.get() : null;
                // TextUtils.isEmpty treats null and "" alike, so a missing hint hides tvContent
                // just as an empty one does.
                hintIsEmpty = TextUtils.isEmpty(hintGet);
                if ((392 & dirtyFlags) != 0) {
                    if (hintIsEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // A hint of "Note" gives 0 (VISIBLE); null or "" gives 8 (GONE).
                hintVisbility = hintIsEmpty ? 8 : 0;
            } else {
                hintGet = null;
                hintVisbility = 0;
            }
            if ((400 & dirtyFlags) != 0) {
                ObservableField<Boolean> flag = Dialog != null ? Dialog.checked : null;
                updateRegistration(4, flag);
                // A null checked value unboxes to false.
                boolean countIsEmpty2 = ViewDataBinding.safeUnbox(flag != null ? flag.get() : null);
                if ((400 & dirtyFlags) != 0) {
                    if (countIsEmpty2) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // true gives 3 (Gravity.LEFT) and false gives 17 (Gravity.CENTER); the 0 in the
                // else branch is never applied, because the write below uses the same mask 400.
                gravity = countIsEmpty2 ? 3 : 17;
            } else {
                gravity = 0;
            }
            if ((416 & dirtyFlags) != 0) {
                // The dialog's message field is the text that ends up on tvTitle.
                ObservableField<String> title = Dialog != null ? Dialog.message : null;
                updateRegistration(5, title);
                titleGet = title != null ? title.get() : null;
            } else {
                titleGet = null;
            }
            if ((448 & dirtyFlags) != 0) {
                // The dialog's title field drives tvConfirm's text and visibility.
                ObservableField<String> button = Dialog != null ? Dialog.title : null;
                updateRegistration(6, button);
                buttonGet = button != null ? button.get() : null;
                titleIsEmpty = TextUtils.isEmpty(buttonGet);
                if ((448 & dirtyFlags) != 0) {
                    if (titleIsEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // An empty or null title gives 8, so tvConfirm is GONE; any other text gives 0.
                titleVisbility = titleIsEmpty ? 8 : 0;
            } else {
                titleVisbility = 0;
            }
        } else {
            // Reached only when no tracked bit is set; every write below is then skipped too, so
            // these defaults never reach a view.
            cancelTextGet = null;
            hintGet = null;
            buttonVisbility = 0;
            titleVisbility = 0;
            hintVisbility = 0;
            gravity = 0;
            messageGet = null;
            titleGet = null;
        }
        // Each write is guarded by the same mask as its value, so a value left at its default by a
        // skipped branch is never written.
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, cancelTextGet);
        }
        // tvHint's text and visibility use separate masks, so a change in progress alone toggles
        // visibility without touching the text.
        if ((388 & dirtyFlags) != 0) {
            this.tvHint.setVisibility(buttonVisbility);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, messageGet);
        }
        // One checked value sets gravity on both tvTitle and tvConfirm.
        if ((400 & dirtyFlags) != 0) {
            this.tvTitle.setGravity(gravity);
            this.tvConfirm.setGravity(gravity);
        }
        if ((416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleGet);
        }
        // Text and visibility are set together, so tvContent is hidden exactly when the text it
        // was given is empty.
        if ((392 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, hintGet);
            this.tvContent.setVisibility(hintVisbility);
        }
        if ((448 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvConfirm, buttonGet);
            this.tvConfirm.setVisibility(titleVisbility);
        }
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "82de3984dbd546494058019c0a8fabc5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogConfirmBinding.class)) {
            return (DialogConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "82de3984dbd546494058019c0a8fabc5", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogConfirmBinding.class);
        }
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "74a9f9c51c6b84f297c80f95598cea0e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogConfirmBinding.class)) {
            return (DialogConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "74a9f9c51c6b84f297c80f95598cea0e", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogConfirmBinding.class);
        }
        // DataBindingUtil inflates nw_dialog_confirm, attaching it to root only when attachToRoot
        // is true, and returns the binding for its root view.
        return (DialogConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.nw_dialog_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "bf55dc9fa23d4391a871f15989980c17", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogConfirmBinding.class)) {
            return (DialogConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "bf55dc9fa23d4391a871f15989980c17", new Class[]{LayoutInflater.class}, DialogConfirmBinding.class);
        }
        // The no-parent variant, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "2d3ff2c6dfaea68e4e95be22be145f91", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogConfirmBinding.class)) {
            return (DialogConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "2d3ff2c6dfaea68e4e95be22be145f91", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogConfirmBinding.class);
        }
        // Inflates with no parent and without attaching, then runs bind, which checks the layout
        // tag.
        return bind(inflater.inflate(R.layout.nw_dialog_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "ca6efefc373144efdaa0c5b69c6dc641", 4611686018427387904L, new Class[]{View.class}, DialogConfirmBinding.class)) {
            return (DialogConfirmBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "ca6efefc373144efdaa0c5b69c6dc641", new Class[]{View.class}, DialogConfirmBinding.class);
        }
        // Uses the default component; the tag check in the two-argument bind still applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "b410c31252d462d2fd5bd50be3d0facc", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DialogConfirmBinding.class)) {
            return (DialogConfirmBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "b410c31252d462d2fd5bd50be3d0facc", new Class[]{View.class, DataBindingComponent.class}, DialogConfirmBinding.class);
        } else if ("layout/nw_dialog_confirm_0".equals(view.getTag())) {
            // The tag check above must pass first; a view that does not carry the
            // nw_dialog_confirm marker would otherwise break the fixed view order the constructor
            // depends on.
            return new DialogConfirmBinding(bindingComponent, view);
        } else {
            // Any other tag, including null, fails here with the tag's value in the message rather
            // than with a later cast error.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
