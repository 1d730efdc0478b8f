/*
 * Binds one table-list item layout to an NgTableViewModel. The constructor maps the inflated views
 * into fields, and setTableViewModel stores a model and marks it dirty. Later, executeBindings
 * copies the model's table name, seats/time text, status and shared text into the TextViews. One
 * dark-text flag on the model chooses between content colors and the main background color for all
 * four labels, and each of the three optional labels is hidden when its text is empty. dirtyFlags
 * is the only state shared between the setters and the binding pass, and every read or write of it
 * happens under the instance lock; the static inflate and bind methods create instances.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.table.PadTagView;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishShadowLayout;
import com.sankuai.erp.waiter.ng.table.bean.NgTableViewModel;
import com.sankuai.ng.mobile.table.widget.OverlapCircleView;

public class NwAdapterTableItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null because mapBindings is given no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once when the class loads. It maps the two views that have no binding expression,
     * found by id, to slots 6 and 7 of the array mapBindings returns.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public ConstraintLayout constraintLayout;
    @NonNull
    public DishShadowLayout dishShadowLayout;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags;
    @NonNull
    public OverlapCircleView overlapCircleView;
    @NonNull
    public PadTagView padTagView;
    @NonNull
    public TextView seatsTimeView;
    @NonNull
    public TextView sharedTextView;
    @NonNull
    public TextView statusView;
    @NonNull
    public TextView tableNameView;
    @Nullable
    private NgTableViewModel tableViewModel;

    static {
        // If PatchProxy reports support, it takes over the initializer and sViewsWithIds is left
        // unassigned here; every method below starts with the same check and return.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "adee6c4e5db5345d003eca5a1e0448dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "adee6c4e5db5345d003eca5a1e0448dd", new Class[0], Void.TYPE);
        } else {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.rl_content, 6);
            sViewsWithIds.put(R.id.view_tags, 7);
        }
    }

    public NwAdapterTableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The last argument 0 tells the base class that no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "3294daed3102a6e8ac670f342b4c1cc5", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "3294daed3102a6e8ac670f342b4c1cc5", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All bits are set so hasPendingBindings reports true while the fields are still being
        // assigned; invalidateAll at the end replaces this with bit 1 alone.
        this.dirtyFlags = -1;
        // Returns 8 slots: slots 0 to 5 are views located by their binding tags, and slots 6 and 7
        // are the views located by id through sViewsWithIds.
        Object[] mapBindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) mapBindings[6];
        this.tableNameView = (TextView) mapBindings[1];
        // Tagged views have their tag cleared once they are mapped, so the binding-only tag does
        // not stay on the view.
        this.tableNameView.setTag(null);
        this.seatsTimeView = (TextView) mapBindings[2];
        this.seatsTimeView.setTag(null);
        this.sharedTextView = (TextView) mapBindings[5];
        this.sharedTextView.setTag(null);
        this.statusView = (TextView) mapBindings[3];
        this.statusView.setTag(null);
        this.dishShadowLayout = (DishShadowLayout) mapBindings[0];
        this.dishShadowLayout.setTag(null);
        this.overlapCircleView = (OverlapCircleView) mapBindings[4];
        this.overlapCircleView.setTag(null);
        // Found by id rather than by a binding tag, so there is no tag to clear here.
        this.padTagView = (PadTagView) mapBindings[7];
        // Ties the root view to this binding so the library can later find the binding from the
        // view.
        setRootTag(view);
        // Forces the first executeBindings pass to fill every view even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c55dc97650bd290ae66a5e6abbdb365a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c55dc97650bd290ae66a5e6abbdb365a", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped. That is harmless because bit
            // 1 alone makes executeBindings refresh every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5789769ba514c2dea0cf30558b097ae5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5789769ba514c2dea0cf30558b097ae5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True from a setter call or invalidateAll until executeBindings takes and clears the
            // flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "5b04a2a14ec1728ec875216341ee229c", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "5b04a2a14ec1728ec875216341ee229c", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Only variable id 6 belongs to this layout; any other id returns false so the caller
        // knows it was not consumed. A value that is not an NgTableViewModel fails the cast.
        if (6 != variableId) {
            return false;
        }
        setTableViewModel((NgTableViewModel) variable);
        return true;
    }

    public void setTableViewModel(@Nullable NgTableViewModel ngTableViewModel) {
        if (PatchProxy.isSupport(new Object[]{ngTableViewModel}, this, changeQuickRedirect, false, "41a392c21aa8f2b17dc73ecb5d26a416", 4611686018427387904L, new Class[]{NgTableViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ngTableViewModel}, this, changeQuickRedirect, false, "41a392c21aa8f2b17dc73ecb5d26a416", new Class[]{NgTableViewModel.class}, Void.TYPE);
            return;
        }
        // The field is written outside the lock and only the dirty bit is set inside it;
        // executeBindings reads whatever model is current when it runs.
        this.tableViewModel = ngTableViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id 6 that setVariable accepts, so listeners for that property are
        // notified.
        notifyPropertyChanged(6);
        // Asks the base class to schedule executeBindings, so several setter calls in a row lead
        // to a single pass.
        super.requestRebind();
    }

    @Nullable
    public NgTableViewModel getTableViewModel() {
        return this.tableViewModel;
    }

    @Override
    public void executeBindings() {
        String sharedText;
        int tableNameColor;
        int statusColor;
        String statusText;
        int seatsTimeColor;
        int sharedTextColor;
        int statusVisibility;
        int sharedTextVisibility;
        String seatsTimeText;
        String tableName;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "652bcc32f756f4f633734c4a11e69e27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "652bcc32f756f4f633734c4a11e69e27", new Class[0], Void.TYPE);
            return;
        }
        long flags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // this pass sets fresh bits and so causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean darkText = false;
        // Read once into a local so the whole pass uses the same model even if the field changes
        // meanwhile.
        NgTableViewModel ngTableViewModel = this.tableViewModel;
        int seatsTimeVisibility = 0;
        // Bit 0 (model set) or bit 1 (invalidateAll) makes the pass recompute everything; there is
        // no per-property update.
        if ((flags & 3) != 0) {
            if (ngTableViewModel != null) {
                tableName = ngTableViewModel.tableName;
                seatsTimeText = ngTableViewModel.seatsTimeText;
                boolean modelDarkText = ngTableViewModel.darkText;
                statusText = ngTableViewModel.statusText;
                darkText = modelDarkText;
                sharedText = ngTableViewModel.sharedText;
            } else {
                sharedText = null;
                tableName = null;
                statusText = null;
                seatsTimeText = null;
            }
            if ((flags & 3) != 0) {
                // darkText stays false for a null model, so a missing model gets the
                // background-color palette.
                if (darkText) {
                    flags = flags | 8 | 512 | 8192 | 32768;
                } else {
                    flags = flags | 4 | 256 | 4096 | 16384;
                }
            }
            // TextUtils.isEmpty treats null and "" the same, so a null model makes all three
            // optional labels empty.
            boolean statusEmpty = TextUtils.isEmpty(statusText);
            boolean seatsTimeEmpty = TextUtils.isEmpty(seatsTimeText);
            // Each color is resolved against its own view's resources. For example, darkText true
            // gives NcContentColor here, NcSubTitleColor for status and shared text, and
            // NcTitleColor for the name; false gives NcMainBackgroundColor for all four.
            seatsTimeColor = darkText ? getColorFromResource(this.seatsTimeView, R.color.NcContentColor) : getColorFromResource(this.seatsTimeView, R.color.NcMainBackgroundColor);
            statusColor = darkText ? getColorFromResource(this.statusView, R.color.NcSubTitleColor) : getColorFromResource(this.statusView, R.color.NcMainBackgroundColor);
            tableNameColor = darkText ? getColorFromResource(this.tableNameView, R.color.NcTitleColor) : getColorFromResource(this.tableNameView, R.color.NcMainBackgroundColor);
            sharedTextColor = darkText ? getColorFromResource(this.sharedTextView, R.color.NcSubTitleColor) : getColorFromResource(this.sharedTextView, R.color.NcMainBackgroundColor);
            boolean sharedTextEmpty = TextUtils.isEmpty(sharedText);
            if ((flags & 3) != 0) {
                if (statusEmpty) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            if ((flags & 3) != 0) {
                if (seatsTimeEmpty) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }
            if ((flags & 3) != 0) {
                if (sharedTextEmpty) {
                    flags |= 2048;
                } else {
                    flags |= 1024;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. For example, a model with statusText "" and
            // seatsTimeText "12:30" hides statusView and shows seatsTimeView.
            seatsTimeVisibility = seatsTimeEmpty ? 8 : 0;
            statusVisibility = statusEmpty ? 8 : 0;
            sharedTextVisibility = sharedTextEmpty ? 8 : 0;
        } else {
            // These defaults are never applied, because the write block below runs on the same
            // flag test as the branch above.
            tableNameColor = 0;
            statusColor = 0;
            statusText = null;
            seatsTimeColor = 0;
            sharedTextColor = 0;
            statusVisibility = 0;
            sharedTextVisibility = 0;
            sharedText = null;
            seatsTimeText = null;
            tableName = null;
        }
        // Views are written only when the pass was triggered by a dirty bit. Texts go through
        // TextViewBindingAdapter.setText, which skips the update when the text is unchanged.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tableNameView, tableName);
            this.tableNameView.setTextColor(tableNameColor);
            TextViewBindingAdapter.setText(this.seatsTimeView, seatsTimeText);
            this.seatsTimeView.setTextColor(seatsTimeColor);
            this.seatsTimeView.setVisibility(seatsTimeVisibility);
            TextViewBindingAdapter.setText(this.sharedTextView, sharedText);
            this.sharedTextView.setTextColor(sharedTextColor);
            this.sharedTextView.setVisibility(sharedTextVisibility);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setTextColor(statusColor);
            this.statusView.setVisibility(statusVisibility);
            // The circle view has no value of its own and is shown or hidden together with the
            // shared-text label.
            this.overlapCircleView.setVisibility(sharedTextVisibility);
        }
    }

    @NonNull
    public static NwAdapterTableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4c95d103b863caa3172faf3746ab2ddd", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NwAdapterTableItemBinding.class)) {
            return (NwAdapterTableItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4c95d103b863caa3172faf3746ab2ddd", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NwAdapterTableItemBinding.class);
        }
        // Uses the application-wide default component when the caller does not give one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwAdapterTableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "29b0ef5ef8ac12ff57a9aa328d195869", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, NwAdapterTableItemBinding.class)) {
            return (NwAdapterTableItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "29b0ef5ef8ac12ff57a9aa328d195869", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, NwAdapterTableItemBinding.class);
        }
        // DataBindingUtil inflates the layout and builds this binding through the generated
        // mapper, which ends in this class's constructor.
        return (NwAdapterTableItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_adapter_table_item_binding, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static NwAdapterTableItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "0147074d3ace40e2f464e7a5c60acd15", 4611686018427387904L, new Class[]{LayoutInflater.class}, NwAdapterTableItemBinding.class)) {
            return (NwAdapterTableItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "0147074d3ace40e2f464e7a5c60acd15", new Class[]{LayoutInflater.class}, NwAdapterTableItemBinding.class);
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwAdapterTableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "a84ef239eb1e922ed6b6bfaa6e1fdcae", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, NwAdapterTableItemBinding.class)) {
            return (NwAdapterTableItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "a84ef239eb1e922ed6b6bfaa6e1fdcae", new Class[]{LayoutInflater.class, DataBindingComponent.class}, NwAdapterTableItemBinding.class);
        }
        // Inflated with no parent and not attached, then passed through bind, so the root tag
        // check below still applies.
        return bind(layoutInflater.inflate(R.layout.nw_adapter_table_item_binding, null, false), bindingComponent);
    }

    @NonNull
    public static NwAdapterTableItemBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "913a024d0a2b85ac4250876bc1d1036a", 4611686018427387904L, new Class[]{View.class}, NwAdapterTableItemBinding.class)) {
            return (NwAdapterTableItemBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "913a024d0a2b85ac4250876bc1d1036a", new Class[]{View.class}, NwAdapterTableItemBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwAdapterTableItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "66373a71449e7de07d36a9bc02978e35", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, NwAdapterTableItemBinding.class)) {
            return (NwAdapterTableItemBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "66373a71449e7de07d36a9bc02978e35", new Class[]{View.class, DataBindingComponent.class}, NwAdapterTableItemBinding.class);
        }
        // The layout's root view carries this tag; a view from any other layout, or with no tag,
        // is refused.
        if ("layout/nw_adapter_table_item_binding_0".equals(view.getTag())) {
            return new NwAdapterTableItemBinding(bindingComponent, view);
        }
        // The exception message includes the tag that was found, which may be null, to show which
        // view was passed by mistake.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty;
        // only the setters and invalidateAll do.
        return false;
    }
}
