/*
 * Binds one item of a filter list: a content text and a divider whose visibility follows a
 * Boolean. The constructor finds five views through mapBindings and schedules a full rebind.
 * setText and setVisible store their value, set a bit in dirtyFlags under the object lock and
 * request a rebind; executeBindings later takes those bits and updates only the views whose inputs
 * changed, while setStatus only stores its value. The factory methods check the root view's tag
 * before building the binding, and most methods first let PatchProxy take over the call.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 描述:筛选列表的每一项
 */
public class TableFilterItemBinding extends ViewDataBinding {
    /**
     * Passed by each guarded method to PatchProxy.isSupport. When support is reported,
     * PatchProxy.accessDispatch runs instead of the body and its result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    private ConstraintLayout rootLayout;
    @NonNull
    public View ivStatus;
    @NonNull
    public TextView tvContent;
    @NonNull
    public TextView tvStatus;
    @NonNull
    public View viewDivider;
    /**
     * Guarded by the object lock. setVisible ORs in 2, setText ORs in 4, and invalidateAll
     * replaces the whole value with 8.
     */
    private long dirtyFlags;
    @Nullable
    private String text;
    @Nullable
    private Integer status;
    /**
     * executeBindings reads null as false, which hides the divider.
     */
    @Nullable
    private Boolean visible;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1f531c54a2bb57ecf417ab4058ccf90a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1f531c54a2bb57ecf417ab4058ccf90a", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // These slot numbers must match the array indexes read in the constructor. Changing
            // one side without the other hands a view to the wrong field.
            sViewsWithIds.put(R.id.iv_status, 3);
            sViewsWithIds.put(R.id.tv_status, 4);
        }
    }

    public TableFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "ad55d266ab79d4395fa4cee2b04f4e5d", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "ad55d266ab79d4395fa4cee2b04f4e5d", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.dirtyFlags = -1L;
        // Five slots: the root at 0, the divider at 1, the content text at 2, and the two
        // id-mapped views at 3 and 4.
        Object[] mapBindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.ivStatus = (View) mapBindings[3];
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        // Slots 0, 1 and 2 were found by tag, so their tags are cleared after mapping. ivStatus
        // and tvStatus keep theirs.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) mapBindings[2];
        this.tvContent.setTag(null);
        this.tvStatus = (TextView) mapBindings[4];
        this.viewDivider = (View) mapBindings[1];
        this.viewDivider.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 8 and schedules the first bind, so the text and divider
        // are set even if no setter is ever called.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b9a312a47c6c6dfa03c558f1ce171e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b9a312a47c6c6dfa03c558f1ce171e2", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Bit 8 is in both masks that executeBindings tests (10 and 12), so a full rebind
            // updates both the divider and the text.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe56a6a59ed678e0b6b25ab3c8426070", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe56a6a59ed678e0b6b25ab3c8426070", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Returns true from construction until the first pass, and again after setText,
            // setVisible or invalidateAll until the next pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "1333c0ae3a2d61c8956236255640e3f1", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "1333c0ae3a2d61c8956236255640e3f1", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Ids 17, 13 and 2 route to status, visible and text, and any other id returns false. A
        // wrong object type throws ClassCastException at the cast, while null passes through.
        if (17 == variableId) {
            setStatus((Integer) obj);
        } else if (13 == variableId) {
            setVisible((Boolean) obj);
        } else if (2 == variableId) {
            setText((String) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setStatus(@Nullable Integer num) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind. executeBindings never reads this field.
        this.status = num;
    }

    @Nullable
    public Integer getStatus() {
        return this.status;
    }

    public void setVisible(@Nullable Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "70efb66a23f4553be3e0d76abe4cfdab", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "70efb66a23f4553be3e0d76abe4cfdab", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // Stored before bit 2 is set, so the rebind that sees the bit reads this value.
        this.visible = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Boolean getVisible() {
        return this.visible;
    }

    public void setText(@Nullable String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ec2f5168e0d3f401a788234025a0c4ea", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ec2f5168e0d3f401a788234025a0c4ea", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.text = str;
        synchronized (this) {
            // Bit 4 selects only the text update. The divider is left alone unless bit 2 or 8 is
            // also pending.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edf6f1fe288c7fc64aa13d0eab52f028", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edf6f1fe288c7fc64aa13d0eab52f028", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Taking and clearing the bits in one locked block keeps a concurrent setter's bit for
            // the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are copied before use, so the pass works on one snapshot even if a setter
        // runs meanwhile.
        Boolean bool = this.visible;
        String str = this.text;
        // bit 2: visible changed, bit 4: text changed, bit 8: full rebind
        long visibleDirty = dirty & 10;
        if (visibleDirty != 0) {
            // safeUnbox turns null into false, so an unset visible hides the divider.
            boolean unbox = safeUnbox(bool);
            if (visibleDirty != 0) {
                // Bits 32 and 16 record which branch was taken, on the local copy only. Neither
                // later mask, 12 or 10, includes them.
                dirty = unbox ? dirty | 32 : dirty | 16;
            }
            // When visible is true, i keeps its start value 0, which is View.VISIBLE.
            if (!unbox) {
                // View.GONE
                i = 8;
            }
        }
        // Example: setText alone gives dirty 4, and 4 & 12 is 4, so the text is set. 4 & 10 is 0,
        // so the divider is untouched. After invalidateAll, dirty is 8, and both updates run.
        if ((dirty & 12) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, str);
        }
        if ((dirty & 10) != 0) {
            // Example: setVisible(false) alone gives dirty 2, and 2 & 10 is 2, so i becomes 8 and
            // the divider is hidden. A later setVisible(true) leaves i at 0 and shows it again.
            this.viewDivider.setVisibility(i);
        }
    }

    @NonNull
    public static TableFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "1ea23afff541f43c98e3dfd0e8c129b9", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TableFilterItemBinding.class)) {
            return (TableFilterItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "1ea23afff541f43c98e3dfd0e8c129b9", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TableFilterItemBinding.class);
        }
        // Uses the default component and leaves the inflation to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "55f2c35c4e716630633d055eb9728f19", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, TableFilterItemBinding.class)) {
            return (TableFilterItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "55f2c35c4e716630633d055eb9728f19", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, TableFilterItemBinding.class);
        }
        // DataBindingUtil inflates the layout and returns its binding, attaching it to viewGroup
        // only when attachToParent is true.
        return (TableFilterItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_layout_view_table_filter_item, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static TableFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "8607dcc3e59cf2b82899a5e79c116e3e", 4611686018427387904L, new Class[]{LayoutInflater.class}, TableFilterItemBinding.class)) {
            return (TableFilterItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "8607dcc3e59cf2b82899a5e79c116e3e", new Class[]{LayoutInflater.class}, TableFilterItemBinding.class);
        }
        // Uses the default component and leaves the work to the two-argument overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "a8d721f352ff2ccccc2fa09d6a8b2faf", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, TableFilterItemBinding.class)) {
            return (TableFilterItemBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "a8d721f352ff2ccccc2fa09d6a8b2faf", new Class[]{LayoutInflater.class, DataBindingComponent.class}, TableFilterItemBinding.class);
        }
        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return bind(layoutInflater.inflate(R.layout.nw_layout_view_table_filter_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static TableFilterItemBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "9ea853aa81f1bec35095f5fd165fe4c1", 4611686018427387904L, new Class[]{View.class}, TableFilterItemBinding.class)) {
            return (TableFilterItemBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "9ea853aa81f1bec35095f5fd165fe4c1", new Class[]{View.class}, TableFilterItemBinding.class);
        }
        // Uses the default component; the two-argument bind does the tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0e26b7256c9b2d58c4ecc52c11a16786", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, TableFilterItemBinding.class)) {
            return (TableFilterItemBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0e26b7256c9b2d58c4ecc52c11a16786", new Class[]{View.class, DataBindingComponent.class}, TableFilterItemBinding.class);
        } else if ("layout/nw_layout_view_table_filter_item_0".equals(view.getTag())) {
            // Reached only when the root's tag equals this layout's marker string. A null or
            // different tag falls to the exception below, whose message shows the tag it found.
            return new TableFilterItemBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
