/*
 * Binds a dish-quantity dialog layout to a BaseDishNumActionDialog. The constructor collects the
 * layout's views. setDialog stores the dialog and requests a rebind. executeBindings then copies
 * the dialog's nine observable values into text and visibility on those views. Each observable is
 * watched through a numbered slot (0 to 8), and onFieldChange turns a change in slot n into dirty
 * bit 1<<n in mDirtyFlags; bit 0x200 means the dialog was replaced and 0x400 means everything is
 * stale. Every method first asks PatchProxy whether to dispatch the call; when it says yes, the
 * method returns what accessDispatch gives and skips its own body.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.BaseDishNumActionDialog;

/**
 * Data binding for the nw_dialog_dish_ation_num layout.
 */
public class DishNumActionDialogBinding extends ViewDataBinding {
    
    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Left null on both branches of the static block, so mapBindings is told the layout has no
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the array returned by mapBindings; the five entries fill
     * indices 10 to 14, after the ten views at indices 0 to 9 that the constructor reads and
     * untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // When PatchProxy takes over the static setup, both tables end up null; otherwise only the
        // id map is built and filled.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d739fb9aa35cf2601ae1037726ea2aef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d739fb9aa35cf2601ae1037726ea2aef", new Class[0], Void.TYPE);
            sIncludes = null;
            sViewsWithIds = null;
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Each put pairs a layout id with the array index the constructor reads it back from;
            // for example R.id.btnDecrease goes to index 11, which becomes the btnDecrease field.
            sViewsWithIds.put(R.id.view_comment_divider, 10);
            sViewsWithIds.put(R.id.btnDecrease, 11);
            sViewsWithIds.put(R.id.btnIncrease, 12);
            sViewsWithIds.put(R.id.nw_tv_customer_count, 13);
            sViewsWithIds.put(R.id.viewReason, 14);
        }
    }
    /**
     * Visibility comes from dialog.buttonPanelVisible through slot 6 and dirty bit 0x40.
     */
    @NonNull
    public LinearLayout buttonPanel;
    /**
     * Read from index 11; executeBindings writes nothing to it, and the same holds for btnIncrease
     * at index 12.
     */
    @NonNull
    public View btnDecrease;
    @NonNull
    public View btnIncrease;
    /**
     * Read from index 10 through the R.id.view_comment_divider entry; no value is bound to it.
     */
    @Nullable
    public View commentDivider;
    /**
     * Read from index 13 through the R.id.nw_tv_customer_count entry; executeBindings never writes
     * to it, since the customer count text goes to quantityText.
     */
    @NonNull
    public EditText customerCountInput;
    /**
     * Visibility comes from dialog.infoPanelVisible through slot 3 and dirty bit 0x8.
     */
    @NonNull
    public LinearLayout infoPanel;
    /**
     * Visibility comes from dialog.leftPanelVisible through slot 2 and dirty bit 0x4.
     */
    @NonNull
    private LinearLayout leftPanel;
    /**
     * Source of every bound value. While null, the next full bind sets all texts to null except
     * quantityText, which gets "0", and sets all three panels to GONE.
     */
    @Nullable
    private BaseDishNumActionDialog mDialog;

    /**
     * Read from index 14; no value is bound to it.
     */
    @NonNull
    public LinearLayout reasonLayout;
    /**
     * Read from index 0 and untagged like the other tagged views; no value is bound to it.
     */
    @NonNull
    public LinearLayout contentLayout;
    /**
     * Text comes from dialog.hint through slot 4 and dirty bit 0x10.
     */
    @NonNull
    public TextView hintText;
    /**
     * Bits 0x1 to 0x100 mark slots 0 to 8, 0x200 a new dialog and 0x400 a full refresh. After
     * construction it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Text comes from dialog.name through slot 5 and dirty bit 0x20.
     */
    @NonNull
    private TextView nameText;

    /**
     * Text comes from dialog.price through slot 7 and dirty bit 0x80.
     */
    @NonNull
    public TextView priceText;
    /**
     * Shows dialog.customerCount as a string through slot 0 and dirty bit 0x1.
     */
    @NonNull
    private TextView quantityText;
    /**
     * Text comes from dialog.summary through slot 8 and dirty bit 0x100.
     */
    @NonNull
    public TextView summaryText;
    /**
     * Text comes from dialog.title through slot 1 and dirty bit 0x2.
     */
    @NonNull
    public TextView titleView;

    /**
     * Builds the binding over an already inflated root view; bind(View, DataBindingComponent)
     * calls it only after the root's tag has been checked.
     */
    public DishNumActionDialogBinding(@NonNull final DataBindingComponent G,
                               @NonNull final View root) {
        // The 9 passed to the base class is the number of observable slots, matching the nine
        // localFieldId cases in onFieldChange.
        super(G, root, 9);
        if (PatchProxy.isSupport(new Object[]{G, root}, this, patchRedirect, false, "46db679310162e2774e5bd0c5265c89a", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{G, root}, this, patchRedirect, false, "46db679310162e2774e5bd0c5265c89a", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // This -1 is overwritten by invalidateAll below with 0x400, which is inside every section
        // mask of executeBindings, so the first bind fills every bound view.
        mDirtyFlags = -1L;
        // mapBindings walks the view tree into a 15-entry array; indices 10 to 14 come from the
        // sViewsWithIds entries and the remaining indices hold the tagged views.
        final Object[] bindings = mapBindings(G, root, 15, sIncludes, sViewsWithIds);
        this.btnDecrease = (View) bindings[11];
        this.btnIncrease = (View) bindings[12];
        // Each tagged view has its tag cleared once captured; the views taken from indices 10 to
        // 14 keep their tags.
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.leftPanel = (LinearLayout) bindings[3];
        this.leftPanel.setTag(null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.buttonPanel = (LinearLayout) bindings[7];
        this.buttonPanel.setTag(null);
        this.customerCountInput = (EditText) bindings[13];
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        this.commentDivider = (View) bindings[10];
        this.reasonLayout = (LinearLayout) bindings[14];
        this.infoPanel = (LinearLayout) bindings[5];
        this.infoPanel.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Leaves only the 0x400 bit set and requests a rebind, so the views are filled on the next
        // pending-bindings pass rather than here.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x400 rather than ORing it in. Because every section mask in
     * executeBindings contains 0x400, the next pass re-reads all nine dialog values and rewrites
     * all nine bound views.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8efa3b8392347af60e35567a57a9f3fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8efa3b8392347af60e35567a57a9f3fd", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        // Called after the lock is released, so the pass it schedules already sees the 0x400 bit.
        requestRebind();
    }

    /**
     * True while any bit is set, including the dialog bit 0x200 or the refresh bit 0x400;
     * executeBindings clears all bits at once at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c3e0fb7a32f044853c8ff49198caa07", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c3e0fb7a32f044853c8ff49198caa07", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is handled; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "5f730cc4b2e669cacdb2905d1d3bce46", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "5f730cc4b2e669cacdb2905d1d3bce46", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // A non-null variable of another type makes the cast below throw ClassCastException.
        if (3 == variableId) {
            setDialog((BaseDishNumActionDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the dialog, sets bit 0x200 and asks for a rebind. The new dialog's observables are
     * not subscribed here; executeBindings does that section by section, with each registration
     * call replacing the previous dialog's observable in that slot.
     */
    public void setDialog(@Nullable final BaseDishNumActionDialog Dialog) {
        if (PatchProxy.isSupport(new Object[]{Dialog}, this, patchRedirect, false, "b62ea1e8e2b6463ef17073c662defbbf", 4611686018427387904L, new Class[]{BaseDishNumActionDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Dialog}, this, patchRedirect, false, "b62ea1e8e2b6463ef17073c662defbbf", new Class[]{BaseDishNumActionDialog.class}, Void.TYPE);
            return;
        }
        mDialog = Dialog;
        synchronized (this) {
            // Bit 0x200 is part of all nine section masks (0x601 through 0x700), so a new dialog
            // refreshes every bound view.
            mDirtyFlags |= 0x200L;
        }
        // 3 is the variable id of the dialog
        notifyPropertyChanged(3);
        // Requested after the flag update, so the scheduled pass sees 0x200.
        super.requestRebind();
    }

    /**
     * Returns the value last given to setDialog, directly or through setVariable(3, ...); null
     * until then.
     */
    @Nullable
    public BaseDishNumActionDialog getDialog() {
        return mDialog;
    }

    /**
     * Called when the observable registered under slot localFieldId reports a change. A true
     * return lets the base class request a rebind; an unknown slot returns false and marks
     * nothing.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "7c54b01303206cf3c7092e37ef7bea65", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "7c54b01303206cf3c7092e37ef7bea65", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Slot numbers and casts must stay in step with the registration calls in executeBindings:
        // 0 customerCount, 1 title, 2 leftPanelVisible, 3 infoPanelVisible, 4 hint, 5 name, 6
        // buttonPanelVisible, 7 price and 8 summary. A slot paired with the wrong type would fail
        // its cast.
        switch (localFieldId) {
            case 0:
                return onChangeCustomerCount((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLeftPanelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeInfoPanelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeHint((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeButtonPanelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeSummary((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only when fieldId is 0, the id sent for a whole-object change; any other field
     * id returns false and marks nothing. The eight handlers below follow the same pattern with
     * bits 0x2 through 0x100.
     */
    private boolean onChangeCustomerCount(final ObservableField<Integer> CustomerCount, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{CustomerCount, new Integer(fieldId)}, this, patchRedirect, false, "68ae385730c1a8fa854c9e2a367b99a5", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{CustomerCount, new Integer(fieldId)}, this, patchRedirect, false, "68ae385730c1a8fa854c9e2a367b99a5", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is later tested with mask 0x602 before the title LiveData is read again.
     */
    private boolean onChangeTitle(final MutableLiveData<String> Title, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Title, new Integer(fieldId)}, this, patchRedirect, false, "d99372f3aa82bfe2be597992726b6d9f", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Title, new Integer(fieldId)}, this, patchRedirect, false, "d99372f3aa82bfe2be597992726b6d9f", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is later tested with mask 0x604 before the left panel visibility is recomputed.
     */
    private boolean onChangeLeftPanelVisible(final MutableLiveData<Boolean> LeftPanelVisible, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{LeftPanelVisible, new Integer(fieldId)}, this, patchRedirect, false, "dcbfaa8468f86bcfc600c155401b515f", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{LeftPanelVisible, new Integer(fieldId)}, this, patchRedirect, false, "dcbfaa8468f86bcfc600c155401b515f", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is later tested with mask 0x608 before the info panel visibility is recomputed.
     */
    private boolean onChangeInfoPanelVisible(final MutableLiveData<Boolean> InfoPanelVisible, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{InfoPanelVisible, new Integer(fieldId)}, this, patchRedirect, false, "6a0e35d9667f05385f97874e0a6f8a5b", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{InfoPanelVisible, new Integer(fieldId)}, this, patchRedirect, false, "6a0e35d9667f05385f97874e0a6f8a5b", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is later tested with mask 0x610 before the hint LiveData is read again.
     */
    private boolean onChangeHint(final MutableLiveData<String> Hint, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Hint, new Integer(fieldId)}, this, patchRedirect, false, "c1b2c9ed7823632b2547818eb430a348", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Hint, new Integer(fieldId)}, this, patchRedirect, false, "c1b2c9ed7823632b2547818eb430a348", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is later tested with mask 0x620 before the name field is read again.
     */
    private boolean onChangeName(final ObservableField<String> Name, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Name, new Integer(fieldId)}, this, patchRedirect, false, "2083af170e1c68256eac6f7724bbbc1e", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Name, new Integer(fieldId)}, this, patchRedirect, false, "2083af170e1c68256eac6f7724bbbc1e", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 is later tested with mask 0x640 before the button panel visibility is recomputed.
     */
    private boolean onChangeButtonPanelVisible(final MutableLiveData<Boolean> ButtonPanelVisible, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{ButtonPanelVisible, new Integer(fieldId)}, this, patchRedirect, false, "819c2798afd9d0e6fb03ad00f3b40fd2", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ButtonPanelVisible, new Integer(fieldId)}, this, patchRedirect, false, "819c2798afd9d0e6fb03ad00f3b40fd2", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is later tested with mask 0x680 before the price field is read again.
     */
    private boolean onChangePrice(final ObservableField<String> Price, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Price, new Integer(fieldId)}, this, patchRedirect, false, "6069b1dea1a28a213483201137b28d7e", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Price, new Integer(fieldId)}, this, patchRedirect, false, "6069b1dea1a28a213483201137b28d7e", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 is later tested with mask 0x700 before the summary LiveData is read again.
     */
    private boolean onChangeSummary(final MutableLiveData<String> Summary, final int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Summary, new Integer(fieldId)}, this, patchRedirect, false, "c9d5f4fd762850cfcd60ba51f372f3f1", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Summary, new Integer(fieldId)}, this, patchRedirect, false, "c9d5f4fd762850cfcd60ba51f372f3f1", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each section's mask is its slot bit plus 0x600, so it runs on its own change, on a new
     * dialog or on a full refresh. Example: after only a title change the flags are 0x2; 0x2 &
     * 0x602 is nonzero, so only the title is read and only titleView is written. The other locals
     * fall back to null or 0 but are never applied, because the write-back checks reuse the same
     * masks.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "60476819a682531d9728bf88b308a6a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "60476819a682531d9728bf88b308a6a0", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every section in this pass reads from the same dialog object.
        BaseDishNumActionDialog dialog = mDialog;
        int dialogButtonPanelVisibility;
        String dialogCustomerCountGet;
        String dialogSummaryGetValue;
        String dialogHintGetValue;
        String dialogTitleGetValue;
        int dialogLeftPanelVisibility;
        String dialogNameGet;
        String dialogPriceGet;
        int dialogInfoPanelVisibility;

        // 0x7ff covers the nine slot bits plus 0x200 and 0x400; with none of them set, every local
        // takes its default and no view is written below.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // updateRegistration puts the current dialog's field into slot 0, dropping any
                // observable held there before; a null dialog or null field leaves the slot with
                // nothing to watch.
                ObservableField<Integer> dialogCustomerCount = dialog != null ? dialog.customerCount : null;
                updateRegistration(0, dialogCustomerCount);
                // safeUnbox turns a missing Integer into 0, so a null dialog, null field or empty
                // field all display "0"; a stored 12 displays "12".
                dialogCustomerCountGet = String.valueOf(ViewDataBinding.safeUnbox(dialogCustomerCount != null ? dialogCustomerCount.get() : null));
            } else {
                dialogCustomerCountGet = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<String> dialogTitle = dialog != null ? dialog.title : null;
                // The LiveData fields use updateLiveDataRegistration, matching slots 1, 2, 3, 4, 6
                // and 8, which onFieldChange casts to MutableLiveData; slots 0, 5 and 7 hold
                // ObservableField.
                updateLiveDataRegistration(1, dialogTitle);
                dialogTitleGetValue = dialogTitle != null ? dialogTitle.getValue() : null;
            } else {
                dialogTitleGetValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<Boolean> dialogLeftPanelVisible = dialog != null ? dialog.leftPanelVisible : null;
                updateLiveDataRegistration(2, dialogLeftPanelVisible);
                // A null dialog, null LiveData or unset value unboxes to false, so such a panel is
                // GONE rather than VISIBLE.
                boolean leftPanelVisible = ViewDataBinding.safeUnbox(dialogLeftPanelVisible != null ? dialogLeftPanelVisible.getValue() : null);
                if ((dirtyFlags & 0x604L) != 0) {
                    if (leftPanelVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                dialogLeftPanelVisibility = leftPanelVisible ? View.VISIBLE : View.GONE;
            } else {
                dialogLeftPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<Boolean> dialogInfoPanelVisible = dialog != null ? dialog.infoPanelVisible : null;
                updateLiveDataRegistration(3, dialogInfoPanelVisible);
                // Same rule as the left panel: a missing value means false and therefore GONE.
                boolean infoPanelVisible = ViewDataBinding.safeUnbox(dialogInfoPanelVisible != null ? dialogInfoPanelVisible.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    if (infoPanelVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                dialogInfoPanelVisibility = infoPanelVisible ? View.VISIBLE : View.GONE;
            } else {
                dialogInfoPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<String> dialogHint = dialog != null ? dialog.hint : null;
                updateLiveDataRegistration(4, dialogHint);
                dialogHintGetValue = dialogHint != null ? dialogHint.getValue() : null;
            } else {
                dialogHintGetValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> dialogName = dialog != null ? dialog.name : null;
                updateRegistration(5, dialogName);
                dialogNameGet = dialogName != null ? dialogName.get() : null;
            } else {
                dialogNameGet = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                MutableLiveData<Boolean> dialogButtonPanelVisible = dialog != null ? dialog.buttonPanelVisible : null;
                updateLiveDataRegistration(6, dialogButtonPanelVisible);
                // Same rule again: the button panel is VISIBLE only when the LiveData holds true.
                boolean buttonPanelVisible = ViewDataBinding.safeUnbox(dialogButtonPanelVisible != null ? dialogButtonPanelVisible.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (buttonPanelVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                dialogButtonPanelVisibility = buttonPanelVisible ? View.VISIBLE : View.GONE;
            } else {
                dialogButtonPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> dialogPrice = dialog != null ? dialog.price : null;
                updateRegistration(7, dialogPrice);
                dialogPriceGet = dialogPrice != null ? dialogPrice.get() : null;
            } else {
                dialogPriceGet = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData<String> dialogSummary = dialog != null ? dialog.summary : null;
                updateLiveDataRegistration(8, dialogSummary);
                dialogSummaryGetValue = dialogSummary != null ? dialogSummary.getValue() : null;
            } else {
                dialogSummaryGetValue = null;
            }
        } else {
            // Defaults for a pass with no relevant bit set; none reaches a view, because every
            // write below is guarded by a mask that is then also clear.
            dialogButtonPanelVisibility = 0;
            dialogCustomerCountGet = null;
            dialogSummaryGetValue = null;
            dialogHintGetValue = null;
            dialogTitleGetValue = null;
            dialogLeftPanelVisibility = 0;
            dialogNameGet = null;
            dialogPriceGet = null;
            dialogInfoPanelVisibility = 0;
        }
        // Writes happen only for sections whose mask matched, so a value left at its null or 0
        // default is never pushed into a view that did not change.
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dialogTitleGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.leftPanel.setVisibility(dialogLeftPanelVisibility);
        }
        // The count text goes to quantityText, not to the customerCountInput edit text.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, dialogCustomerCountGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, dialogNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.buttonPanel.setVisibility(dialogButtonPanelVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, dialogHintGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, dialogPriceGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, dialogSummaryGetValue);
        }
        // Info panel visibility is applied last; each write below touches a different view, so
        // their order does not change the result.
        if ((dirtyFlags & 0x608L) != 0) {
            this.infoPanel.setVisibility(dialogInfoPanelVisibility);
        }
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload, which
     * inflates through DataBindingUtil.
     */
    @NonNull
    public static DishNumActionDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, null, patchRedirect, true, "6c2021d88a4387614e9b49e5565b1b32", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DishNumActionDialogBinding.class)) {
            return (DishNumActionDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, null, patchRedirect, true, "6c2021d88a4387614e9b49e5565b1b32", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DishNumActionDialogBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.nw_dialog_dish_ation_num into root, attaching it only when attachToRoot is
     * true, and lets DataBindingUtil build the binding for that layout.
     */
    @NonNull
    public static DishNumActionDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0), bindingComponent}, null, patchRedirect, true, "730e4f25dd616edbea7f83e192d461c5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DishNumActionDialogBinding.class)) {
            return (DishNumActionDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0), bindingComponent}, null, patchRedirect, true, "730e4f25dd616edbea7f83e192d461c5", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DishNumActionDialogBinding.class);
        }
        return DataBindingUtil.<DishNumActionDialogBinding>inflate(inflater, R.layout.nw_dialog_dish_ation_num, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and delegates to the two-argument overload.
     */
    @NonNull
    public static DishNumActionDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, patchRedirect, true, "1b2f0fb981e96f87395ab7333bebc0fe", 4611686018427387904L, new Class[]{LayoutInflater.class}, DishNumActionDialogBinding.class)) {
            return (DishNumActionDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater}, null, patchRedirect, true, "1b2f0fb981e96f87395ab7333bebc0fe", new Class[]{LayoutInflater.class}, DishNumActionDialogBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then hands the new root to bind, so the root-tag
     * check below also applies on this path.
     */
    @NonNull
    public static DishNumActionDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "a4e8d5903ad85bff18a89df09d8c1c7f", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DishNumActionDialogBinding.class)) {
            return (DishNumActionDialogBinding)PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "a4e8d5903ad85bff18a89df09d8c1c7f", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DishNumActionDialogBinding.class);
        }
        return bind(inflater.inflate(R.layout.nw_dialog_dish_ation_num, null, false), bindingComponent);
    }
    /**
     * Wraps an existing inflated view using the default binding component.
     */
    @NonNull
    public static DishNumActionDialogBinding bind(@NonNull final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "4739664fb17f62c9cc369ebb9b018583", 4611686018427387904L, new Class[]{View.class}, DishNumActionDialogBinding.class)) {
            return (DishNumActionDialogBinding)PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "4739664fb17f62c9cc369ebb9b018583", new Class[]{View.class}, DishNumActionDialogBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag equals "layout/nw_dialog_dish_ation_num_0". Any other
     * tag, including null, fails the equals check and throws RuntimeException with the tag in the
     * message.
     */
    @NonNull
    public static DishNumActionDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "0ab652eb9f2b2ae28b857e2404da5d53", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DishNumActionDialogBinding.class)) {
            return (DishNumActionDialogBinding)PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "0ab652eb9f2b2ae28b857e2404da5d53", new Class[]{View.class, DataBindingComponent.class}, DishNumActionDialogBinding.class);
        }
        if (!"layout/nw_dialog_dish_ation_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DishNumActionDialogBinding(bindingComponent, view);
    }

}
