/*
 * Binds a store-selection list item: a PoiEntity supplies the name and merchant-number texts, and
 * a Boolean selected flag drives the container's selected state and the triangle badge's
 * visibility. Callers get an instance from the inflate or bind factories, which check the root
 * view's layout tag before the constructor maps the six views. Each setter records a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose inputs changed. Most methods first offer their
 * call to PatchProxy and return early when it handles the call.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishShadowLayout;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiEntity;
import com.sankuai.erp.waiter.ng.widget.TriangleBadgeView;

/**
 * 选择门店的item布局 (nw_layout_poi_select_list_item) 的数据绑定.
 */
public class PoiSelectListItemBinding extends ViewDataBinding {
    /**
     * Shared static handle passed to each PatchProxy.isSupport check; when a check succeeds, the
     * method hands its arguments to PatchProxy.accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots for views that are found by id rather than by a binding tag;
     * here only the guideline, in slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // When the patch dispatch handles class setup, the id map stays null; otherwise it holds
        // the guideline entry.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7549b7d42a1ac204dad5073a451fab12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7549b7d42a1ac204dad5073a451fab12", new Class[0], Void.TYPE);
            sViewsWithIds = null;
        } else {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_guide_line, 5);
        }
    }

    @NonNull
    private ConstraintLayout constraintLayout;
    /**
     * Pending-change bits guarded by synchronized(this): 1 means poiEntity changed, 2 means
     * selected changed, and 4 means everything must be rebound. Zero means nothing is pending.
     */
    private long dirtyFlags;

    @Nullable
    private PoiEntity poiEntity;

    /**
     * A null value is bound as not selected, through safeUnbox in executeBindings.
     */
    @Nullable
    private Boolean selected;

    @NonNull
    private TextView nameText;

    @NonNull
    private TextView merchantNoText;

    @NonNull
    private TriangleBadgeView triangleBadge;

    /**
     * Located through sViewsWithIds, not through a binding tag, so its tag is never cleared.
     */
    @NonNull
    public Guideline guideline;

    /**
     * Root view of the layout, stored in slot 0 of the mapped bindings.
     */
    @NonNull
    public DishShadowLayout shadowLayout;

    public PoiSelectListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The trailing 0 is the count of observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "5f4d595035cf6c416d160acc02148d51", 4611686018427387904L, new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "5f4d595035cf6c416d160acc02148d51", new Class[]{android.databinding.DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Marks everything dirty before the views are mapped; invalidateAll below then narrows
        // this to the single rebind-all bit.
        this.dirtyFlags = -1L;
        // mapBindings walks the view tree and returns six slots: 0 to 4 come from binding tags in
        // the layout and slot 5 comes from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        // Each binding tag is cleared once its view has been stored in a field.
        this.constraintLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.merchantNoText = (TextView) bindings[3];
        this.merchantNoText.setTag(null);
        this.triangleBadge = (TriangleBadgeView) bindings[4];
        this.triangleBadge.setTag(null);
        this.guideline = (Guideline) bindings[5];
        this.shadowLayout = (DishShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef0e3983171f477918f9264bda227d99", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef0e3983171f477918f9264bda227d99", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone makes both the text branch (mask 5) and
            // the selection branch (mask 6) of executeBindings run.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f406ccba2781f3464d28b471c92e735b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f406ccba2781f3464d28b471c92e735b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call.
            return this.dirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "4b0b1de9be49d5b99a09e8d558630e02", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "4b0b1de9be49d5b99a09e8d558630e02", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // These ids are the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false to tell the caller that this layout does not declare that variable, and a value of
        // the wrong type fails at the cast with ClassCastException.
        switch (variableId) {
            case 6:
                setPoiEntity((PoiEntity) variable);
                return true;
            case 13:
                setSelected((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPoiEntity(@Nullable PoiEntity poiEntity) {
        if (PatchProxy.isSupport(new Object[]{poiEntity}, this, changeQuickRedirect, false, "ea0531f30f17a73bb5e3ece65f36b622", 4611686018427387904L, new Class[]{PoiEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiEntity}, this, changeQuickRedirect, false, "ea0531f30f17a73bb5e3ece65f36b622", new Class[]{PoiEntity.class}, Void.TYPE);
            return;
        }
        // The field is written before the lock is taken; the dirty bit set under the lock is what
        // makes executeBindings read it again.
        this.poiEntity = poiEntity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners with the same id that setVariable accepts, then requests a rebind.
        // Several setter calls before the bind runs merge into one pass because their bits
        // accumulate.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public PoiEntity getPoiEntity() {
        return this.poiEntity;
    }

    public void setSelected(@Nullable Boolean selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, changeQuickRedirect, false, "31242b743bd4b89dc479a92376d45c53", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, changeQuickRedirect, false, "31242b743bd4b89dc479a92376d45c53", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // Null is accepted here and later binds as not selected.
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Boolean getSelected() {
        return this.selected;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        String merchantNo;
        String name;
        String merchantNoLabel;
        int badgeVisibility;
        boolean isSelected;
        long flags;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "016824af9308c58939999c8a44da18c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "016824af9308c58939999c8a44da18c6", new Class[0], Void.TYPE);
            return;
        }
        // Snapshot and clear under the lock, so a setter that runs during the bind sets its bit
        // again and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PoiEntity poiEntity = this.poiEntity;
        Boolean selected = this.selected;
        // Mask 5 covers bit 1 (poiEntity) and bit 4 (invalidateAll). A null entity leaves both
        // name and merchantNo null.
        if ((flags & 5) != 0) {
            if (poiEntity != null) {
                merchantNo = poiEntity.merchantNo;
                name = poiEntity.name;
            } else {
                name = null;
                merchantNo = null;
            }
            // The label is the fixed prefix followed by the merchant number, so merchantNo 1024
            // gives the text 门店号：1024.
            merchantNoLabel = "门店号：" + merchantNo;
        } else {
            name = null;
            merchantNoLabel = null;
        }
        // Mask 6 covers bit 2 (selected) and bit 4. For example, setSelected(true) alone leaves
        // flags at 2, so this branch runs with badgeVisibility 0 (View.VISIBLE) and the text
        // branch is skipped. False or null gives 8 (View.GONE).
        if ((flags & 6) != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(selected);
            if ((flags & 6) != 0) {
                flags = safeUnbox ? flags | 16 : flags | 8;
            }
            isSelected = safeUnbox;
            badgeVisibility = safeUnbox ? 0 : 8;
        } else {
            // These defaults never reach the views, because the updates below are guarded by the
            // same mask.
            isSelected = false;
            badgeVisibility = 0;
        }
        if ((flags & 6) != 0) {
            // The container's selected state and the badge visibility always change together, so
            // the badge shows only on the selected item.
            this.constraintLayout.setSelected(isSelected);
            this.triangleBadge.setVisibility(badgeVisibility);
        }
        if ((flags & 5) != 0) {
            // Both texts update together whenever the entity changes or everything is invalidated;
            // they are left as they are when only selected changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNoText, merchantNoLabel);
        }
    }

    @NonNull
    public static PoiSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "59476e27666bd09be3620d26cc77d6b7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PoiSelectListItemBinding.class)) {
            return (PoiSelectListItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "59476e27666bd09be3620d26cc77d6b7", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PoiSelectListItemBinding.class);
        }
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "f9af1b3e185612d1e60638c360362e1e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, PoiSelectListItemBinding.class)) {
            return (PoiSelectListItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "f9af1b3e185612d1e60638c360362e1e", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, PoiSelectListItemBinding.class);
        }
        // DataBindingUtil inflates the layout and creates its binding; attachToRoot decides
        // whether the new view is added to root.
        return (PoiSelectListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.nw_layout_poi_select_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PoiSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "58f005db7034caffb9bda2ae511190f5", 4611686018427387904L, new Class[]{LayoutInflater.class}, PoiSelectListItemBinding.class)) {
            return (PoiSelectListItemBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "58f005db7034caffb9bda2ae511190f5", new Class[]{LayoutInflater.class}, PoiSelectListItemBinding.class);
        }
        // Delegates with the default component, ending in the detached inflation below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "128038eeb66305d16947b4210534e98f", 4611686018427387904L, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, PoiSelectListItemBinding.class)) {
            return (PoiSelectListItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "128038eeb66305d16947b4210534e98f", new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, PoiSelectListItemBinding.class);
        }
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. bind then checks the layout tag.
        return bind(inflater.inflate(R.layout.nw_layout_poi_select_list_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PoiSelectListItemBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "2bb6376b74d0b2dec21350be3cc68981", 4611686018427387904L, new Class[]{View.class}, PoiSelectListItemBinding.class)) {
            return (PoiSelectListItemBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "2bb6376b74d0b2dec21350be3cc68981", new Class[]{View.class}, PoiSelectListItemBinding.class);
        }
        // Uses the default component, like the inflate overloads without one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiSelectListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "807f0742130817bc262e8a9160a74877", 4611686018427387904L, new Class[]{View.class, android.databinding.DataBindingComponent.class}, PoiSelectListItemBinding.class)) {
            return (PoiSelectListItemBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "807f0742130817bc262e8a9160a74877", new Class[]{View.class, android.databinding.DataBindingComponent.class}, PoiSelectListItemBinding.class);
        }
        // The root tag names the layout the view came from. A view from any other layout, or one
        // whose tag has been replaced, fails this check.
        if ("layout/nw_layout_poi_select_list_item_0".equals(view.getTag())) {
            return new PoiSelectListItemBinding(bindingComponent, view);
        }
        // Throws instead of returning null and puts the actual tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
