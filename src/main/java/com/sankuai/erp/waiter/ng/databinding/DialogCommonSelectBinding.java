/*
 * Generated data-binding class for the nw_dialog_common_select layout, tying its title text,
 * content text and list views to a SelectDialog. A binding is built with inflate or bind, which
 * checks the root view's layout tag and then calls the constructor to find the views. setDialog
 * stores the dialog and marks it dirty. The binding then observes two MutableLiveData fields of
 * the dialog, buttonTextData and titleData, as local fields 0 and 1. Any dirty bit leads to a
 * rebind, where executeBindings reads the current LiveData values into titleText and contentText.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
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
import com.sankuai.erp.waiter.ng.widget.dialog.SelectDialog;

public class DialogCommonSelectBinding extends ViewDataBinding {
    /**
     * Checked by each PatchProxy.isSupport guard below. When a guard returns true, the call goes
     * to PatchProxy.accessDispatch and the normal body is skipped, so a redirected method here can
     * return without touching mDirtyFlags or the views.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public LinearLayout container;
    @NonNull
    public RecyclerView dataList;
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView contentText;
    /**
     * Bit set of pending work: 1 = local field 0 (buttonTextData) changed, 2 = local field 1
     * (titleData) changed, 4 = dialog variable replaced, 8 = full invalidate. It is read and
     * written only inside synchronized(this), because LiveData callbacks and setDialog may run
     * apart from executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private SelectDialog dialog;

    static {
        // Class-init guard: if redirected, the id map stays null and the constructor's mapBindings
        // receives null for it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "219aa04f83c600188d8c3c99b36ff9c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "219aa04f83c600188d8c3c99b36ff9c0", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // R.id.lsData is found by id into slot 3, which is why dataList is the only view that
            // gets no setTag(null) in the constructor.
            sViewsWithIds.put(R.id.lsData, 3);
        }
    }

    public DialogCommonSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 tells the base class how many local observable fields (the two LiveData
        // registrations) this binding tracks.
        super(bindingComponent, view, 2);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "c6802a23d306539b8e6269ba11108539", 4611686018427387904L, new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "c6802a23d306539b8e6269ba11108539", new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Marks everything dirty while the views are being mapped; invalidateAll at the end
        // narrows this to the single full-rebind bit 8.
        this.mDirtyFlags = -1;
        // Four slots: 0 container, 1 contentText, 2 titleText (all found by binding tag) and 3
        // dataList (found by id through sViewsWithIds).
        Object[] mapBindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.titleText = (TextView) mapBindings[2];
        // Clearing the binding tag keeps later view-tag lookups from treating this child as an
        // unbound root.
        this.titleText.setTag(null);
        this.container = (LinearLayout) mapBindings[0];
        this.container.setTag(null);
        this.dataList = (RecyclerView) mapBindings[3];
        this.contentText = (TextView) mapBindings[1];
        this.contentText.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(view);
        // Schedules the first executeBindings so the texts reflect the dialog, or null, before
        // first display.
        invalidateAll();
    }

    @NonNull
    public static DialogCommonSelectBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "7f98c10666b6127328c37fbf9c64e1d5", 4611686018427387904L, new Class[]{View.class}, DialogCommonSelectBinding.class)) {
            return (DialogCommonSelectBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "7f98c10666b6127328c37fbf9c64e1d5", new Class[]{View.class}, DialogCommonSelectBinding.class);
        }
        // Uses the app-wide default DataBindingComponent, which may be null.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonSelectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "54840f735d1a96dfeb57a3b1bb813d4c", 4611686018427387904L, new Class[]{View.class, android.databinding.DataBindingComponent.class}, DialogCommonSelectBinding.class)) {
            return (DialogCommonSelectBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "54840f735d1a96dfeb57a3b1bb813d4c", new Class[]{View.class, android.databinding.DataBindingComponent.class}, DialogCommonSelectBinding.class);
        } else if ("layout/nw_dialog_common_select_0".equals(view.getTag())) {
            return new DialogCommonSelectBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static DialogCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "39f299cde7000fac5f5e5b948bf49bff", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogCommonSelectBinding.class)) {
            return (DialogCommonSelectBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "39f299cde7000fac5f5e5b948bf49bff", new Class[]{LayoutInflater.class}, DialogCommonSelectBinding.class);
        }
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "9184f87284acfccac152d1c0a2720540", 4611686018427387904L, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, DialogCommonSelectBinding.class)) {
            return (DialogCommonSelectBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "9184f87284acfccac152d1c0a2720540", new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, DialogCommonSelectBinding.class);
        }
        // Inflates with no parent and no attach, so root layout params from the XML are not
        // applied against a parent.
        return bind(layoutInflater.inflate(R.layout.nw_dialog_common_select, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cf070da3d509f919c03615d50f3ef5e1", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCommonSelectBinding.class)) {
            return (DialogCommonSelectBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cf070da3d509f919c03615d50f3ef5e1", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCommonSelectBinding.class);
        }
        return inflate(layoutInflater, viewGroup, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "153dec86da371a342ea70bc251d22cbf", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, DialogCommonSelectBinding.class)) {
            return (DialogCommonSelectBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "153dec86da371a342ea70bc251d22cbf", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, DialogCommonSelectBinding.class);
        }
        // DataBindingUtil inflates the layout and returns the binding it creates, cast to this
        // class; with attachToParent true the root is added to viewGroup.
        return (DialogCommonSelectBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_common_select, viewGroup, attachToParent, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edce6c289fd000622e2ff6cb3337cf2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edce6c289fd000622e2ff6cb3337cf2d", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Replaces, not ORs, the flags: bit 8 alone satisfies both masks 13 and 14 in
            // executeBindings, so both texts are recomputed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0809f70e3a66aa7adb0c08dd1fdf357", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0809f70e3a66aa7adb0c08dd1fdf357", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True whenever any bit is set, including the -1 set during construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "202bc69d311b567a753a499958ee13aa", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "202bc69d311b567a753a499958ee13aa", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (3 != variableId) {
            return false;
        } else {
            // The unchecked cast throws ClassCastException if the object for id 3 is not a
            // SelectDialog; null passes.
            setDialog((SelectDialog) variable);
            return true;
        }
    }

    public void setDialog(@Nullable SelectDialog awakeUpDialog) {
        if (PatchProxy.isSupport(new Object[]{awakeUpDialog}, this, changeQuickRedirect, false, "2123f6650f049df0adaeee52f7822842", 4611686018427387904L, new Class[]{SelectDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{awakeUpDialog}, this, changeQuickRedirect, false, "2123f6650f049df0adaeee52f7822842", new Class[]{SelectDialog.class}, Void.TYPE);
            return;
        }
        // The field is set before the dirty bit so the rebind that follows reads the new dialog.
        this.dialog = awakeUpDialog;
        synchronized (this) {
            // Bit 4 makes executeBindings re-register both LiveData fields against the new dialog,
            // moving observation off the old one.
            this.mDirtyFlags |= 4;
        }
        // Notifies any listener watching this binding's own variable 3 before the rebind is
        // queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public SelectDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "ce40c63ded46d3cf34ada9acc44b1093", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "ce40c63ded46d3cf34ada9acc44b1093", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 holds buttonTextData
        // and 1 holds titleData. Returning true is what makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                // The cast assumes slot 0 only ever holds a MutableLiveData, which holds as long
                // as executeBindings registers nothing else there.
                return onChangeDialogTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDialogContent((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDialogTitle(MutableLiveData<String> liveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{liveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "975eb91069b87a812c7ab37667e965a7", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{liveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "975eb91069b87a812c7ab37667e965a7", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // LiveData value changes reach here with field id 0; any other id is ignored and no rebind
        // follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 feeds mask 13, so only titleText is rebuilt on the next pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDialogContent(MutableLiveData<String> liveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{liveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "8070f74d227de71c35cd59fa6128ca1c", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{liveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "8070f74d227de71c35cd59fa6128ca1c", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds mask 14, so only contentText is rebuilt on the next pass.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String buttonTextValue;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41659a84c9fcf0d58a2cc36743fc0181", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41659a84c9fcf0d58a2cc36743fc0181", new Class[0], Void.TYPE);
            return;
        }
        String titleValue = null;
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so a change that lands
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The dialog is read once, so both branches use the same instance even if setDialog runs
        // concurrently.
        SelectDialog selectDialog = this.dialog;
        // 15 covers all four bits; with none set, nothing is read and no view is touched.
        if (!((dirtyFlags & 15) == 0)) {
            // Mask 13 = 1|4|8. Example: flags 2 (only titleData changed) gives 2&13 = 0, so
            // buttonTextData is neither re-registered nor read.
            if (!((dirtyFlags & 13) == 0)) {
                MutableLiveData<String> buttonTextLiveData = selectDialog != null ? selectDialog.buttonTextData : null;
                // Re-registering every time rebinds slot 0 to the current dialog's LiveData;
                // passing null drops the old observer.
                updateLiveDataRegistration(0, buttonTextLiveData);
                buttonTextValue = buttonTextLiveData != null ? buttonTextLiveData.getValue() : null;
            } else {
                buttonTextValue = null;
            }
            // Mask 14 = 2|4|8. Example: flags 4 (new dialog) passes both masks, so both LiveData
            // fields are re-registered and read.
            if (!((dirtyFlags & 14) == 0)) {
                MutableLiveData<String> titleLiveData = selectDialog != null ? selectDialog.titleData : null;
                // Slot 1 follows the same re-registration rule as slot 0, keeping onFieldChange's
                // case 1 tied to titleData.
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleValue = (String) titleLiveData.getValue();
                }
            }
        } else {
            buttonTextValue = null;
        }
        if ((dirtyFlags & 13) != 0) {
            // titleText shows the value of buttonTextData; with a null dialog or null LiveData it
            // is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, buttonTextValue);
        }
        if ((dirtyFlags & 14) != 0) {
            // contentText shows the value of titleData and is guarded by the same mask that
            // decided whether it was read, so a stale null is never written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, titleValue);
        }
    }
}
