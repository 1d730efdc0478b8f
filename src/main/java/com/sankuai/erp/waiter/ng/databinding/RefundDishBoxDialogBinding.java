/*
 * Binds the refund dish box dialog layout to a RefundsDishBoxDialog, copying that dialog's
 * buttonText LiveData into valueView and its title LiveData into subtitleView. The static
 * factories inflate or accept the view, and the constructor maps the views out of the hierarchy
 * and marks everything dirty. setDialog and the two LiveData change handlers only set bits in
 * dirtyFlags and request a rebind. executeBindings later reads and clears those bits under a lock,
 * re-registers the LiveData observers and rewrites only the TextViews whose bits are set. Every
 * method but getDialog first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect; if one is, the call is forwarded to it and the method's own body is
 * skipped.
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
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsDishBoxDialog;

/**
 * Data binding class for the nw_dialog_refund_dish_box layout, holding the dialog variable and one
 * public field for each mapped view.
 */
public class RefundDishBoxDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the array built by
     * mapBindings: slots 3 to 5, after the three tagged views in slots 0 to 2.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public LinearLayout closeLayout;
    @NonNull
    public LinearLayout containerLayout;
    @NonNull
    public RecyclerView listDishes;
    @NonNull
    public TextView subtitleView;
    @NonNull
    public TextView titleView;
    @NonNull
    public TextView valueView;
    // 1: buttonText changed, 2: title changed, 4: dialog set, 8: everything invalidated
    private long dirtyFlags;
    /**
     * Sole layout variable, whose id is 3 in setVariable; it stays null until setDialog runs, and
     * while it is null both TextViews are bound to null text.
     */
    @Nullable
    private RefundsDishBoxDialog dialog;

    static {
        // The else branch is the normal static setup; the layout has no included layouts, so
        // sIncludes stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aed341623e15f3ca9699d6aaf68bd8e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aed341623e15f3ca9699d6aaf68bd8e5", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_title, 3);
            sViewsWithIds.put(R.id.nw_dialog_close, 4);
            sViewsWithIds.put(R.id.listDishes, 5);
        }
    }

    public RefundDishBoxDialogBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 2 reserves the two observable slots that executeBindings fills with buttonText
        // (slot 0) and title (slot 1) through updateLiveDataRegistration.
        super(dataBindingComponent, view, 2);
        if (PatchProxy.isSupport(new Object[]{dataBindingComponent, view}, this, changeQuickRedirect, false, "25a7146a1a6e29b71e11007f1d1f4a35", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBindingComponent, view}, this, changeQuickRedirect, false, "25a7146a1a6e29b71e11007f1d1f4a35", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // -1 sets every bit, so the first executeBindings pass matches all of the masks 13, 14 and
        // 15 and fills both TextViews.
        this.dirtyFlags = -1;
        // Six slots: three views found through binding tags plus the three ids in sViewsWithIds.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.valueView = (TextView) mapBindings[2];
        // Clearing the binding tags on the tagged views returns the tag to app code once the
        // mapping is done.
        this.valueView.setTag(null);
        this.listDishes = (RecyclerView) mapBindings[5];
        this.containerLayout = (LinearLayout) mapBindings[0];
        this.containerLayout.setTag(null);
        this.closeLayout = (LinearLayout) mapBindings[4];
        this.subtitleView = (TextView) mapBindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) mapBindings[3];
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static RefundDishBoxDialogBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "62273b384ed5d3ca6784a5ce45b9805b", 4611686018427387904L, new Class[]{View.class}, RefundDishBoxDialogBinding.class)) {
            return (RefundDishBoxDialogBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "62273b384ed5d3ca6784a5ce45b9805b", new Class[]{View.class}, RefundDishBoxDialogBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundDishBoxDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, dataBindingComponent}, null, changeQuickRedirect, true, "912a0a0f8a84d8a0271f97c7dfb6eadc", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, RefundDishBoxDialogBinding.class)) {
            return (RefundDishBoxDialogBinding) PatchProxy.accessDispatch(new Object[]{view, dataBindingComponent}, null, changeQuickRedirect, true, "912a0a0f8a84d8a0271f97c7dfb6eadc", new Class[]{View.class, DataBindingComponent.class}, RefundDishBoxDialogBinding.class);
        } else if ("layout/nw_dialog_refund_dish_box_0".equals(view.getTag())) {
            return new RefundDishBoxDialogBinding(dataBindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static RefundDishBoxDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "30a51692ee9fc1b4f15d396b89e914e5", 4611686018427387904L, new Class[]{LayoutInflater.class}, RefundDishBoxDialogBinding.class)) {
            return (RefundDishBoxDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "30a51692ee9fc1b4f15d396b89e914e5", new Class[]{LayoutInflater.class}, RefundDishBoxDialogBinding.class);
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundDishBoxDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, dataBindingComponent}, null, changeQuickRedirect, true, "783a08c7f1d50b5da1f7185cacfb8e0a", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, RefundDishBoxDialogBinding.class)) {
            return (RefundDishBoxDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, dataBindingComponent}, null, changeQuickRedirect, true, "783a08c7f1d50b5da1f7185cacfb8e0a", new Class[]{LayoutInflater.class, DataBindingComponent.class}, RefundDishBoxDialogBinding.class);
        }
        // Inflates with no parent and without attaching, then binds the result; the caller must
        // add the root view to a window or parent itself.
        return bind(layoutInflater.inflate(R.layout.nw_dialog_refund_dish_box, null, false), dataBindingComponent);
    }

    @NonNull
    public static RefundDishBoxDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e657d356716031c50eb05ad9fbb84a4a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RefundDishBoxDialogBinding.class)) {
            return (RefundDishBoxDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e657d356716031c50eb05ad9fbb84a4a", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RefundDishBoxDialogBinding.class);
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundDishBoxDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0), dataBindingComponent}, null, changeQuickRedirect, true, "35c1186f20f51b002ec57e789db080d2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, RefundDishBoxDialogBinding.class)) {
            return (RefundDishBoxDialogBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0), dataBindingComponent}, null, changeQuickRedirect, true, "35c1186f20f51b002ec57e789db080d2", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, RefundDishBoxDialogBinding.class);
        }
        // Lets DataBindingUtil inflate the layout and build the binding, attaching the view to
        // viewGroup when z is true.
        return (RefundDishBoxDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_refund_dish_box, viewGroup, z, dataBindingComponent);
    }

    @Override
    public void executeBindings() {
        String subtitleText;
        long flags;
        String valueText = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8594129970ef946011f692783f7bb3a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8594129970ef946011f692783f7bb3a0", new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and zeroed as one locked step; a change arriving during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so both branches work on the same dialog even if setDialog runs during this
        // pass.
        RefundsDishBoxDialog refundsDishBoxDialog = this.dialog;
        if ((15 & flags) != 0) {
            if ((13 & flags) != 0) {
                MutableLiveData<String> mutableLiveData = refundsDishBoxDialog != null ? refundsDishBoxDialog.buttonText : null;
                // Drops the observer on the previous buttonText and observes the current one, or
                // none when the dialog or its LiveData is null; later changes reach onFieldChange
                // with slot 0.
                updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    valueText = mutableLiveData.getValue();
                }
            } else {
                valueText = null;
            }
            if ((14 & flags) != 0) {
                MutableLiveData<String> mutableLiveData2 = refundsDishBoxDialog != null ? refundsDishBoxDialog.title : null;
                // Same re-registration for title in slot 1; a null title yields null subtitle
                // text.
                updateLiveDataRegistration(1, mutableLiveData2);
                if (mutableLiveData2 != null) {
                    subtitleText = mutableLiveData2.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            subtitleText = null;
            valueText = null;
        }
        // Views are written only when their own mask matches, so a pass caused by one LiveData
        // leaves the other TextView alone.
        if ((13 & flags) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81a39ea157ba750ca9c6c055ae6a9549", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81a39ea157ba750ca9c6c055ae6a9549", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96c45350c9088efef5f39fe880de9695", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96c45350c9088efef5f39fe880de9695", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Overwrites the flags rather than OR-ing, which is enough because bit 8 is in every
            // mask executeBindings tests.
            this.dirtyFlags = 8;
        }
        // Schedules executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), obj, new Integer(i2)}, this, changeQuickRedirect, false, "b45bb6dc2d19c178cf2e041d1f0beeb7", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), obj, new Integer(i2)}, this, changeQuickRedirect, false, "b45bb6dc2d19c178cf2e041d1f0beeb7", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (i) {
            case 0:
                return onValueChanged((MutableLiveData) obj, i2);
            case 1:
                return onSubtitleChanged((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Stores the dialog and marks it dirty; the TextViews change only on the next executeBindings
     * pass, which re-reads both LiveData fields from the new dialog.
     */
    public void setDialog(@Nullable RefundsDishBoxDialog refundsDishBoxDialog) {
        if (PatchProxy.isSupport(new Object[]{refundsDishBoxDialog}, this, changeQuickRedirect, false, "25a243aa763bd5ab25c9c6b032cfc1ab", 4611686018427387904L, new Class[]{RefundsDishBoxDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refundsDishBoxDialog}, this, changeQuickRedirect, false, "25a243aa763bd5ab25c9c6b032cfc1ab", new Class[]{RefundsDishBoxDialog.class}, Void.TYPE);
            return;
        }
        this.dialog = refundsDishBoxDialog;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Id 3 is the same variable id setVariable accepts, so listeners on this binding learn
        // that the dialog variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, "8b712e7758aaef20c731bc554dcd5168", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, "8b712e7758aaef20c731bc554dcd5168", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (3 == i) {
            setDialog((RefundsDishBoxDialog) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Called for slot 0 (buttonText); only field id 0, the whole LiveData value changing, sets bit
     * 1 and asks for a rebind.
     */
    private boolean onValueChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(i)}, this, changeQuickRedirect, false, "1b98efc89ac4c8efcff0821029deaf09", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(i)}, this, changeQuickRedirect, false, "1b98efc89ac4c8efcff0821029deaf09", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Called for slot 1 (title); only field id 0 sets bit 2, which in executeBindings refreshes
     * subtitleView alone.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(i)}, this, changeQuickRedirect, false, "4ea6b1ad338433e0e151067975b24532", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(i)}, this, changeQuickRedirect, false, "4ea6b1ad338433e0e151067975b24532", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Nullable
    public RefundsDishBoxDialog getDialog() {
        return this.dialog;
    }
}
