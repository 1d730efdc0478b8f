/*
 * Binds the views of one dialog layout to a RefundsAddDishDialog and copies five of the dialog's
 * observable string holders into five TextViews. Pending work is kept as bits in mDirtyFlags.
 * setDialog, invalidateAll and the onChange handlers set those bits and then request a rebind.
 * executeBindings takes and clears the bits, re-registers observers and rewrites only the texts
 * whose bits are set. The inflate and bind factories check the root view's tag before running the
 * constructor, and each method first asks PatchProxy.isSupport and, when it returns true, returns
 * PatchProxy.accessDispatch's result instead of running its own body.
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
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsAddDishDialog;

public class RefundsAddDishDialogBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy call in this class; because it is static, all instances and the
     * static initializer share one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public TextView contentText;
    @NonNull
    public TextView countText;
    // Bits 0-4 mark the observed fields, bit 5 the dialog variable, bit 6 a full rebind.
    private long mDirtyFlags;
    @NonNull
    public TextView hintText;
    @Nullable
    private RefundsAddDishDialog dialog;
    @NonNull
    public RecyclerView listDishes;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView titleText;
    @NonNull
    public LinearLayout viewReason;

    static {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "4ef26ad4e4b2fa40d014f867f295f9c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ef26ad4e4b2fa40d014f867f295f9c2", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Slots 6 and 7 follow the tagged views in slots 0-5, so the array built in the
            // constructor has 8 entries.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.listDishes, 6);
            sViewsWithIds.put(R.id.viewReason, 7);
        }
    }

    public RefundsAddDishDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, view, 5);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "1f678d5f928d9aaac3aecdab33228990", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "1f678d5f928d9aaac3aecdab33228990", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Setting every bit here only matters until invalidateAll below, which replaces the value
        // with 64.
        this.mDirtyFlags = -1;
        // 8 is the total view count: the root at slot 0, five tagged TextViews at 1-5 and the two
        // id-mapped views at 6 and 7.
        Object[] mapBindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.titleText = (TextView) mapBindings[5];
        // Clears the binding tag that located this view; listDishes and viewReason were found by
        // id and keep their tags.
        this.titleText.setTag(null);
        this.listDishes = (RecyclerView) mapBindings[6];
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) mapBindings[4];
        this.contentText.setTag(null);
        this.subtitleText = (TextView) mapBindings[2];
        this.subtitleText.setTag(null);
        this.countText = (TextView) mapBindings[3];
        this.countText.setTag(null);
        this.hintText = (TextView) mapBindings[1];
        this.hintText.setTag(null);
        this.viewReason = (LinearLayout) mapBindings[7];
        // Links the root view back to this binding so later lookups on that view can find it.
        setRootTag(view);
        // Queues the first bind. If no dialog is set by then, that pass writes null into all five
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70b5bc06194a583ab4a5efb3426710f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70b5bc06194a583ab4a5efb3426710f9", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing, because bit 64 appears in every per-view mask used in
            // executeBindings, so it already covers any earlier bits.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb9e3764b7aea4fcec7ac573e6420841", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb9e3764b7aea4fcec7ac573e6420841", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Any set bit, including one for a single changed field, counts as a pending binding.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "83d61db5b8ad0451decb424053b6ae13", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "83d61db5b8ad0451decb424053b6ae13", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (3 == variableId) {
            setDialog((RefundsAddDishDialog) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setDialog(@Nullable RefundsAddDishDialog refundsAddDishDialog) {
        if (PatchProxy.isSupport(new Object[]{refundsAddDishDialog}, this, changeQuickRedirect, false, "53b5d924eb6d72e6ab16bcf7db88a4b9", 4611686018427387904L, new Class[]{RefundsAddDishDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refundsAddDishDialog}, this, changeQuickRedirect, false, "53b5d924eb6d72e6ab16bcf7db88a4b9", new Class[]{RefundsAddDishDialog.class}, Void.TYPE);
            return;
        }
        // Bit 32 is part of all five view masks (97, 98, 100, 104 and 112), so a new dialog, or
        // null, re-registers every observer and rewrites every text on the next pass.
        this.dialog = refundsAddDishDialog;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public RefundsAddDishDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "8488c18ee4a33af535f0a0c455eedf19", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "8488c18ee4a33af535f0a0c455eedf19", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Local field ids are the slots that executeBindings registers: 0 title, 1 count, 2
        // subtitle, 3 content (an ObservableField) and 4 hint. The handler for slot n sets bit 1
        // << n, whatever its name says.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeNoteData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeHintData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeCountField((ObservableField) object, fieldId);
            case 4:
                return onChangeSubtitleData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "b74337b2ac853544760445b7fe6f4c00", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "b74337b2ac853544760445b7fe6f4c00", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onChangeNoteData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "785e201306911a9f3df09c8253b49811", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "785e201306911a9f3df09c8253b49811", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onChangeHintData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "a14b45e3a3e2d6eb6a406af8bb6b610f", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "a14b45e3a3e2d6eb6a406af8bb6b610f", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeCountField(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "495a99665e0c6aaf3a4862e43475e0a5", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "495a99665e0c6aaf3a4862e43475e0a5", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeSubtitleData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "707c82cc344b08ff98a9f32a035d8d8b", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "707c82cc344b08ff98a9f32a035d8d8b", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String hintValue;
        String contentValue;
        String subtitleValue;
        String countValue;
        String titleValue;
        MutableLiveData<String> liveData = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ec731b8764bc3bc517b64602ae94afc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ec731b8764bc3bc517b64602ae94afc", new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String hintLiveValue = null;
        RefundsAddDishDialog refundsAddDishDialog = this.dialog;
        // 127 covers bits 0-6. When it is zero, all values stay null, but no setText below runs,
        // because every view mask is inside 127.
        if ((127 & dirtyFlags) != 0) {
            // 97 = 64 | 32 | 1: a full rebind, a new dialog, or a change in slot 0. Re-registering
            // slot 0 points it at the current dialog's title, so a replaced dialog's title no
            // longer marks this binding dirty.
            if ((dirtyFlags & 97) != 0) {
                MutableLiveData<String> titleData = refundsAddDishDialog != null ? refundsAddDishDialog.title : null;
                updateLiveDataRegistration(0, titleData);
                titleValue = titleData != null ? titleData.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 98) != 0) {
                // For example, when only the count LiveData changes, dirtyFlags is 2. Only this
                // branch matches (2 & 98 != 0), and the other values stay null.
                liveData = refundsAddDishDialog != null ? refundsAddDishDialog.count : null;
                updateLiveDataRegistration(1, liveData);
                countValue = liveData != null ? liveData.getValue() : null;
            } else {
                countValue = null;
            }
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData<String> subtitleData = refundsAddDishDialog != null ? refundsAddDishDialog.subtitle : null;
                updateLiveDataRegistration(2, subtitleData);
                subtitleValue = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField<String> contentField = refundsAddDishDialog != null ? refundsAddDishDialog.content : null;
                // content is an ObservableField, not a LiveData, so it uses updateRegistration,
                // while the other four slots use updateLiveDataRegistration.
                updateRegistration(3, contentField);
                contentValue = contentField != null ? contentField.get() : null;
            } else {
                contentValue = null;
            }
            if ((dirtyFlags & 112) != 0) {
                // liveData is shared with the count step. When the dialog is null it is still null
                // here, because the count step also assigns null in that case, so slot 4 is
                // registered with null.
                if (refundsAddDishDialog != null) {
                    liveData = refundsAddDishDialog.hint;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    hintLiveValue = liveData.getValue();
                }
                hintValue = hintLiveValue;
            } else {
                hintValue = null;
            }
        } else {
            hintValue = null;
            contentValue = null;
            subtitleValue = null;
            countValue = null;
            titleValue = null;
        }
        // Each text is written only when its own mask matches. With dirtyFlags 2, only countText
        // changes; the null values computed for the other views are never applied.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentValue);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.countText, countValue);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
    }

    @NonNull
    public static RefundsAddDishDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default DataBindingUtil component and delegates to the four-argument overload.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "a3e7fdc03c8f4a058571da114340230a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RefundsAddDishDialogBinding.class)) ? (RefundsAddDishDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "a3e7fdc03c8f4a058571da114340230a", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RefundsAddDishDialogBinding.class) : inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundsAddDishDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into viewGroup, attaching only when attachToRoot is
        // true, and returns the binding through the bind path for this layout.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "282e8a13efef236b9b21aae212de0953", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, RefundsAddDishDialogBinding.class)) ? (RefundsAddDishDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "282e8a13efef236b9b21aae212de0953", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, RefundsAddDishDialogBinding.class) : (RefundsAddDishDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_refunds_add_dish, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RefundsAddDishDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component and no parent.
        return (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "8dddbf9306f5a4767b3d3dbeb41fac35", 4611686018427387904L, new Class[]{LayoutInflater.class}, RefundsAddDishDialogBinding.class)) ? (RefundsAddDishDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "8dddbf9306f5a4767b3d3dbeb41fac35", new Class[]{LayoutInflater.class}, RefundsAddDishDialogBinding.class) : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundsAddDishDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs bind, which checks the root tag
        // before constructing.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "13dc47f57a33dec8961c43f0970d1f59", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, RefundsAddDishDialogBinding.class)) ? (RefundsAddDishDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "13dc47f57a33dec8961c43f0970d1f59", new Class[]{LayoutInflater.class, DataBindingComponent.class}, RefundsAddDishDialogBinding.class) : bind(layoutInflater.inflate(R.layout.nw_dialog_refunds_add_dish, null, false), bindingComponent);
    }

    @NonNull
    public static RefundsAddDishDialogBinding bind(@NonNull View view) {
        // Uses the default DataBindingUtil component.
        return (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "151a580c2fdf86e52872edc8526e64c6", 4611686018427387904L, new Class[]{View.class}, RefundsAddDishDialogBinding.class)) ? (RefundsAddDishDialogBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "151a580c2fdf86e52872edc8526e64c6", new Class[]{View.class}, RefundsAddDishDialogBinding.class) : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundsAddDishDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "8d4d6ec4ec81886e30df912d3c2d956d", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, RefundsAddDishDialogBinding.class)) {
            return (RefundsAddDishDialogBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "8d4d6ec4ec81886e30df912d3c2d956d", new Class[]{View.class, DataBindingComponent.class}, RefundsAddDishDialogBinding.class);
        } else if ("layout/nw_dialog_refunds_add_dish_0".equals(view.getTag())) {
            return new RefundsAddDishDialogBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
