/*
 * Wraps the inflated change-member-card layout: a root LinearLayout holding a MemberToolbar and a
 * RecyclerView, which are exposed as public fields after the constructor finds them through the
 * viewsWithIds table. Each static inflate overload ends in either DataBindingUtil.inflate or bind.
 * bind accepts a view only if its tag matches this layout before it constructs the binding. The
 * layout declares no variables, so dirtyFlags only ever carries the invalidate bit and
 * executeBindings has no view to update. Most methods, and the static initializer, first ask
 * PatchProxy whether a replacement is registered on redirect; if it is, they return whatever
 * accessDispatch gives and skip their own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.view.MemberToolbar;

public class ChangeMemberCardBinding extends ViewDataBinding {
    /**
     * Hook passed to every PatchProxy.isSupport check in this class; when isSupport reports a
     * match, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect redirect;

    @Nullable
    private static ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots in the array that mapBindings returns: slot 0 is the root, the
     * toolbar is slot 1 and the card list is slot 2, which is why the constructor asks for 3
     * slots.
     */
    @Nullable
    private static SparseIntArray viewsWithIds;
    @NonNull
    private LinearLayout rootLayout;
    @NonNull
    public RecyclerView cardList;
    @NonNull
    public MemberToolbar toolbar;
    // runtime
    private long dirtyFlags;

    static {
        // When this initializer is redirected, includes and viewsWithIds keep their default null,
        // so mapBindings then gets no id table.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "152904c1bf9bcefe4cd9292003ba8518", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "152904c1bf9bcefe4cd9292003ba8518", new Class[0], Void.TYPE);
        } else {
            includes = null;
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.view_toolbar, 1);
            viewsWithIds.put(R.id.rv_card_list, 2);
        }
    }

    /**
     * The 0 passed to super is the count of observable local fields, which matches onFieldChange
     * never reporting a change.
     */
    public ChangeMemberCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, redirect, false, "d9951f8e454246e1f0f712b52a791f6a", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, redirect, false, "d9951f8e454246e1f0f712b52a791f6a", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Setting -1 marks every bit dirty for the rest of construction; invalidateAll at the end
        // then replaces it with 0x1.
        this.dirtyFlags = -1;
        // mapBindings walks the view tree under root and fills a 3-slot array, placing each view
        // at the index its id has in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then attaches this binding to the
        // root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        this.cardList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.toolbar = (com.sankuai.erp.waiter.ng.member.view.MemberToolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "bd36904deb35ad917805ac701503fe22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "bd36904deb35ad917805ac701503fe22", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "5bd3795cc8cd2c773bf18b5765c6ed88", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "5bd3795cc8cd2c773bf18b5765c6ed88", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "77435359d239c0b7c7e3ad7360c4f16d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "77435359d239c0b7c7e3ad7360c4f16d", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChangeMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, "177afd833a5de286f7615a1dda78e087", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ChangeMemberCardBinding.class)) {
            return (ChangeMemberCardBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, "177afd833a5de286f7615a1dda78e087", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ChangeMemberCardBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ChangeMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, redirect, true, "04491bfde67ba1dfa3d65c6aba1a290c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ChangeMemberCardBinding.class)) {
            return (ChangeMemberCardBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, redirect, true, "04491bfde67ba1dfa3d65c6aba1a290c", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ChangeMemberCardBinding.class);
        }
        return (ChangeMemberCardBinding) DataBindingUtil.inflate(inflater, R.layout.nw_activity_change_member_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangeMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, redirect, true, "c02798793708a26a56e13ba240da93fb", 4611686018427387904L, new Class[]{LayoutInflater.class}, ChangeMemberCardBinding.class)) {
            return (ChangeMemberCardBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, redirect, true, "c02798793708a26a56e13ba240da93fb", new Class[]{LayoutInflater.class}, ChangeMemberCardBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, redirect, true, "06ea8a652296ff69bd0664d9fb07af32", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ChangeMemberCardBinding.class)) {
            return (ChangeMemberCardBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, redirect, true, "06ea8a652296ff69bd0664d9fb07af32", new Class[]{LayoutInflater.class, DataBindingComponent.class}, ChangeMemberCardBinding.class);
        }
        return bind(inflater.inflate(R.layout.nw_activity_change_member_card, null, false), bindingComponent);
    }

    @NonNull
    public static ChangeMemberCardBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, redirect, true, "59b41182ef8aedb48f7922cf64dff0a8", 4611686018427387904L, new Class[]{View.class}, ChangeMemberCardBinding.class)) {
            return (ChangeMemberCardBinding) PatchProxy.accessDispatch(new Object[]{view}, null, redirect, true, "59b41182ef8aedb48f7922cf64dff0a8", new Class[]{View.class}, ChangeMemberCardBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeMemberCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, redirect, true, "b2a0b0018c5c9a558f04758d325b673e", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, ChangeMemberCardBinding.class)) {
            return (ChangeMemberCardBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, redirect, true, "b2a0b0018c5c9a558f04758d325b673e", new Class[]{View.class, DataBindingComponent.class}, ChangeMemberCardBinding.class);
        }
        if (!"layout/nw_activity_change_member_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeMemberCardBinding(bindingComponent, view);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
