/*
 * Binds the dish-select dialog layout to a DishSelectDialog. It finds the layout's four views,
 * observes two MutableLiveData<String> fields of the dialog, and copies their values into
 * titleText and subtitleText. setDialog and the live-data callbacks routed through onFieldChange
 * only OR bits into mDirtyFlags. executeBindings later takes and clears those bits and refreshes
 * only the text views whose bits are set. Instances come from the static inflate and bind
 * factories, and every method except getDialog, plus the static initializer, first asks PatchProxy
 * whether a replacement is installed and runs that instead of its own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;

public class DishSelectDialogBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy check in this class; nothing here assigns it, so any value comes
     * from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    // bit 0: title live data, bit 1: subtitle live data, bit 2: dialog variable, bit 3: full rebind
    private long mDirtyFlags;
    @Nullable
    private DishSelectDialog dialog;
    @NonNull
    public LinearLayout container;
    @NonNull
    public RecyclerView dishList;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView titleText;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "59d80689fa4750e5308833296cadd625", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "59d80689fa4750e5308833296cadd625", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Holds one entry, so dishList is the only view located by id, at index 3; the views
            // at indices 0 to 2 come from binding tags in the layout.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.lsDishes, 3);
        }

    }

    public DishSelectDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: slots 0 and 1, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "d562e788f1a75eb414ca3da4b60dd2b1", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "d562e788f1a75eb414ca3da4b60dd2b1", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
        } else {
            // This value is short-lived: invalidateAll below overwrites it with 8.
            this.mDirtyFlags = -1L;
            // The array has 4 slots: index 0 is the root container, 1 the subtitle, 2 the title,
            // and 3 the list from sViewsWithIds.
            Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            this.titleText = (TextView)bindings[2];
            // Binding tags are cleared on the three tagged views; dishList keeps its tag because
            // it was found by id, not by a binding tag.
            this.titleText.setTag(null);
            this.container = (LinearLayout)bindings[0];
            this.container.setTag(null);
            this.dishList = (RecyclerView)bindings[3];
            this.subtitleText = (TextView)bindings[1];
            this.subtitleText.setTag(null);
            this.setRootTag(root);
            this.invalidateAll();
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db6324d817853e5a8c5bee50865edcd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db6324d817853e5a8c5bee50865edcd9", new Class[0], Void.TYPE);
        } else {
            synchronized(this) {
                // Plain assignment, not OR, because bit 3 alone already satisfies both view masks
                // (13 and 14) in executeBindings, so any older bits add nothing.
                this.mDirtyFlags = 8L;
            }

            this.requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37c445d652fc7f6c8ff75473b72dde7f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37c445d652fc7f6c8ff75473b72dde7f", new Class[0], Boolean.TYPE);
        } else {
            synchronized(this) {
                // True while any bit is set, meaning executeBindings has work left.
                return this.mDirtyFlags != 0L;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, "99d5ca2d1318e3fa51ec71a1e31159c8", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, "99d5ca2d1318e3fa51ec71a1e31159c8", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        } else {
            boolean variableSet = true;
            // Variable id 3 is the dialog, the same id that setDialog passes to
            // notifyPropertyChanged. Any other id returns false and changes nothing.
            if (3 == variableId) {
                this.setDialog((DishSelectDialog)variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setDialog(@Nullable DishSelectDialog Dialog) {
        if (PatchProxy.isSupport(new Object[]{Dialog}, this, changeQuickRedirect, false, "912cb247145f0304dc2033ac32b47176", 4611686018427387904L, new Class[]{DishSelectDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Dialog}, this, changeQuickRedirect, false, "912cb247145f0304dc2033ac32b47176", new Class[]{DishSelectDialog.class}, Void.TYPE);
        } else {
            // The reference is stored outside the lock; only the dirty bit update is synchronized,
            // and executeBindings reads this field after taking the bits.
            this.dialog = Dialog;
            synchronized(this) {
                // Bit 4 is part of both masks 13 and 14, so a new dialog refreshes both text views
                // and re-registers both live-data observers.
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(3);
            super.requestRebind();
        }
    }

    @Nullable
    public DishSelectDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, "714e6880cd1bf6492c292bbe2f0f031a", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, "714e6880cd1bf6492c292bbe2f0f031a", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        } else {
            // Slot 0 is registered with Dialog.buttonLiveData and slot 1 with Dialog.titleLiveData
            // in executeBindings. An unknown slot returns false, so no rebind follows.
            switch(localFieldId) {
                case 0:
                    return this.onChangeDialogTitle((MutableLiveData)object, fieldId);
                case 1:
                    return this.onChangeDialogSubtitle((MutableLiveData)object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeDialogTitle(MutableLiveData<String> DialogTitle, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{DialogTitle, fieldId}, this, changeQuickRedirect, false, "fa520bafd3cf60159d3fa95757bc6e20", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{DialogTitle, fieldId}, this, changeQuickRedirect, false, "fa520bafd3cf60159d3fa95757bc6e20", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE);
        } else if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeDialogSubtitle(MutableLiveData<String> DialogSubtitle, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{DialogSubtitle, fieldId}, this, changeQuickRedirect, false, "1f2e12b9e438587f4f44da3bba6b4fce", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{DialogSubtitle, fieldId}, this, changeQuickRedirect, false, "1f2e12b9e438587f4f44da3bba6b4fce", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE);
        } else if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fa3f6eec1690ed33b9d953e84995e9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fa3f6eec1690ed33b9d953e84995e9c", new Class[0], Void.TYPE);
        } else {
            long dirtyFlags = 0L;
            // Snapshotting and zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            DishSelectDialog Dialog = this.dialog;
            String DialogTitleGetValue = null;
            String DialogSubtitleGetValue = null;
            // 15 covers all four bits; with none set, both views are left alone.
            if ((dirtyFlags & 15L) != 0L) {
                MutableLiveData<String> DialogTitle = null;
                // 13 is 8|4|1. A new dialog (4) or full rebind (8) enters here, as does a change
                // on slot 0 (1). A change on slot 1 alone (2) gives 2 & 13 = 0 and skips this
                // block.
                if ((dirtyFlags & 13L) != 0L) {
                    if (Dialog != null) {
                        DialogTitle = Dialog.buttonLiveData;
                    }

                    // Re-registering on every pass moves the observer to the current dialog's
                    // LiveData. When the dialog is null, null is passed and slot 0 stops
                    // observing.
                    this.updateLiveDataRegistration(0, DialogTitle);
                    if (DialogTitle != null) {
                        // getValue may itself be null if nothing has been posted yet; the null
                        // then flows through to setText.
                        DialogTitleGetValue = DialogTitle.getValue();
                    }
                }

                // 14 is 8|4|2. For example, a subtitle change alone gives flags 2, so 2 & 14 = 2
                // enters here while the title block above was skipped.
                if ((dirtyFlags & 14L) != 0L) {
                    MutableLiveData<String> DialogSubtitle = null;
                    if (Dialog != null) {
                        DialogSubtitle = Dialog.titleLiveData;
                    }

                    this.updateLiveDataRegistration(1, DialogSubtitle);
                    if (DialogSubtitle != null) {
                        DialogSubtitleGetValue = DialogSubtitle.getValue();
                    }
                }
            }

            // Uses the same mask as the registration block, so the title text is only rewritten
            // when its value was actually re-read above.
            if ((dirtyFlags & 13L) != 0L) {
                TextViewBindingAdapter.setText(this.titleText, DialogTitleGetValue);
            }

            if ((dirtyFlags & 14L) != 0L) {
                TextViewBindingAdapter.setText(this.subtitleText, DialogSubtitleGetValue);
            }

        }
    }

    @NonNull
    public static DishSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "0f862c07837cac00fcb3bbddf19f6b9b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DishSelectDialogBinding.class)) {
            return (DishSelectDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "0f862c07837cac00fcb3bbddf19f6b9b", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DishSelectDialogBinding.class);
        } else {
            // Delegates to the four-argument overload with the default component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static DishSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding class registered for this layout; the cast
        // assumes it is this class.
        return PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "b3bd20b438d9c9350d3328efac667942", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DishSelectDialogBinding.class) ? (DishSelectDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "b3bd20b438d9c9350d3328efac667942", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DishSelectDialogBinding.class) : (DishSelectDialogBinding)DataBindingUtil.inflate(inflater, R.layout.nw_dialog_dish_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DishSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "5eb0c5b5497bf0083b292dd5d9a1ed38", 4611686018427387904L, new Class[]{LayoutInflater.class}, DishSelectDialogBinding.class)) {
            return (DishSelectDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "5eb0c5b5497bf0083b292dd5d9a1ed38", new Class[]{LayoutInflater.class}, DishSelectDialogBinding.class);
        } else {
            // Delegates with the default component, which ends up inflating without a parent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static DishSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so layout params from a parent are
        // not applied, then validates the root through bind.
        return PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "d7d22a6cbfce33176659653e021aeedc", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DishSelectDialogBinding.class) ? (DishSelectDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "d7d22a6cbfce33176659653e021aeedc", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DishSelectDialogBinding.class) : bind(inflater.inflate(R.layout.nw_dialog_dish_select, null, false), bindingComponent);
    }

    @NonNull
    public static DishSelectDialogBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "0ee187a7e702a3e26456c7022435a894", 4611686018427387904L, new Class[]{View.class}, DishSelectDialogBinding.class)) {
            return (DishSelectDialogBinding)PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "0ee187a7e702a3e26456c7022435a894", new Class[]{View.class}, DishSelectDialogBinding.class);
        } else {
            // Uses the default component; the tag check is in the two-argument overload.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static DishSelectDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "17a8697eac7c4a738aa6abcbfe2a2dde", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DishSelectDialogBinding.class)) {
            return (DishSelectDialogBinding)PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "17a8697eac7c4a738aa6abcbfe2a2dde", new Class[]{View.class, DataBindingComponent.class}, DishSelectDialogBinding.class);
        } else if (!"layout/nw_dialog_dish_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            // The constructor maps the views, clears their tags and schedules the first full
            // rebind.
            return new DishSelectDialogBinding(bindingComponent, view);
        }
    }
}
