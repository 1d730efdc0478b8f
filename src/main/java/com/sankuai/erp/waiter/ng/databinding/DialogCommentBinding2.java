/*
 * Binds the comment dialog layout R.layout.nw_dialog_comment to typed view fields through Android
 * data binding. The static block maps five view ids to slots 1 to 5. The constructor has
 * mapBindings fill a six-slot array, with slot 0 as the root, and casts each slot into a field.
 * The inflate overloads build the view and reach the constructor either through DataBindingUtil or
 * through bind, which checks the layout tag first. Shared state is one dirtyFlags word, guarded by
 * locking the instance, set by invalidateAll and cleared by executeBindings. Most methods first
 * ask PatchProxy whether a replacement is registered and, if so, return its result instead of
 * running their own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.MaxHeightScrollView;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.erp.waiter.service.core.widget.NoStateLinearLayout;

/**
 * 评价弹窗
 */
public class DialogCommentBinding2 extends ViewDataBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public TextView btConfirm;
    @NonNull
    public MaxHeightScrollView commentLayout;
    @NonNull
    public EditText etInput;
    @NonNull
    public FlowLayout flowlayoutComment;
    @Nullable
    private CommentDialog commentDialog;
    @NonNull
    private NoStateLinearLayout rootLayout;
    @NonNull
    public View space;
    /**
     * Static, so one redirect is consulted by every PatchProxy check in the class, for both static
     * and instance calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit set of pending binding work; any nonzero value makes hasPendingBindings report true.
     */
    private long dirtyFlags;

    static {
        // When PatchProxy reports a registered replacement, the id table is not built here and
        // sViewsWithIds is left to whatever that replacement does.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0a1ec014453fb69c8bf64a3a00956236", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0a1ec014453fb69c8bf64a3a00956236", new Class[0], void.class);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Slot numbers must match the array indices the constructor reads, from 1 up to 5;
            // slot 0 is left for the root view.
            sViewsWithIds.put(R.id.space, 1);
            sViewsWithIds.put(R.id.comment_layout, 2);
            sViewsWithIds.put(R.id.flowlayout_comment, 3);
            sViewsWithIds.put(R.id.et_input, 4);
            sViewsWithIds.put(R.id.bt_confirm, 5);
        }
    }

    public DialogCommentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed here is the count of observed local fields, which agrees with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // On a patched call the body is skipped, so every view field stays null unless the
        // replacement sets it.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "e06882c3ca93b4e3b70ac3c0734fa3ce", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "e06882c3ca93b4e3b70ac3c0734fa3ce", new Class[]{DataBindingComponent.class, View.class}, void.class);
            return;
        }
        dirtyFlags = -1L;
        // Size 6 covers the root in slot 0 plus the five id-mapped views; a view whose id is
        // missing from the layout leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        btConfirm = (TextView) bindings[5];
        commentLayout = (MaxHeightScrollView) bindings[2];
        etInput = (EditText) bindings[4];
        flowlayoutComment = (FlowLayout) bindings[3];
        rootLayout = (NoStateLinearLayout) bindings[0];
        // The root's layout tag, already checked by bind, is cleared before setRootTag attaches
        // this binding to the root view.
        rootLayout.setTag(null);
        space = (View) bindings[1];
        setRootTag(root);
        // Leaves dirtyFlags nonzero and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88962f671e065d23f160ef9047ce97a5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88962f671e065d23f160ef9047ce97a5", new Class[0], void.class);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 0x2.
            dirtyFlags = 0x2L;
        }

        // requestRebind lets the data binding runtime schedule executeBindings later rather than
        // running it here.
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b039be36cb824f67359cafa00f86c746", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b039be36cb824f67359cafa00f86c746", new Class[0], boolean.class);
        }
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a flag
            // being set or cleared is seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, "7c6e7a491f5d1da8c59c0ec288b87330", 4611686018427387904L, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, "7c6e7a491f5d1da8c59c0ec288b87330", new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // Only variable id 3 is accepted: setVariable(3, dialog) stores the dialog and returns
        // true, while any other id stores nothing and returns false. A non-null value that is not
        // a CommentDialog makes the cast throw ClassCastException.
        if (3 == variableId) {
            setCommentDialog((CommentDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommentDialog(@Nullable CommentDialog commentDialog) {
        // Stores the reference only; no dirty bit is set and no rebind is requested, so no view
        // changes as a result of this call.
        this.commentDialog = commentDialog;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Returning false tells the runtime no observed field change needs a rebind.
        return false;
    }

    @Nullable
    public CommentDialog getCommentDialog() {
        return commentDialog;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7b91fb8e26eaaca5c12b5a386afeebc", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7b91fb8e26eaaca5c12b5a386afeebc", new Class[0], void.class);
            return;
        }
        // Copies the flags to a local and zeroes the field inside one lock, so hasPendingBindings
        // reports false after this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // batch finished
    }

    @NonNull
    public static DialogCommentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ce8101e67a2a70ba59fed18bdbfdad4c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogCommentBinding2.class)) {
            return (DialogCommentBinding2) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ce8101e67a2a70ba59fed18bdbfdad4c", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogCommentBinding2.class);
        }
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "35f3618bf3afec5bc792fcc4324a144b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, DialogCommentBinding2.class)) {
            return (DialogCommentBinding2) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "35f3618bf3afec5bc792fcc4324a144b", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, DialogCommentBinding2.class);
        }
        // DataBindingUtil inflates the layout and builds the binding itself; the cast holds
        // because this layout resolves to this class.
        return (DialogCommentBinding2) DataBindingUtil.inflate(inflater, R.layout.nw_dialog_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCommentBinding2 inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "038d0b8f914053dabc3291cd92bc57b9", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogCommentBinding2.class)) {
            return (DialogCommentBinding2) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "038d0b8f914053dabc3291cd92bc57b9", new Class[]{LayoutInflater.class}, DialogCommentBinding2.class);
        }
        // Delegates with the default component; the overload it reaches inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "75804cc6d745bc306387f8a0c5617caf", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogCommentBinding2.class)) {
            return (DialogCommentBinding2) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "75804cc6d745bc306387f8a0c5617caf", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogCommentBinding2.class);
        }
        // Inflates with a null parent and attachToRoot false, so the root's own layout params are
        // not resolved against any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.nw_dialog_comment, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCommentBinding2 bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "dff95d0073b454c069c813ed45166ca5", 4611686018427387904L, new Class[]{View.class}, DialogCommentBinding2.class)) {
            return (DialogCommentBinding2) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "dff95d0073b454c069c813ed45166ca5", new Class[]{View.class}, DialogCommentBinding2.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "51263084d89217e13bdfabb56201f388", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DialogCommentBinding2.class)) {
            return (DialogCommentBinding2) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "51263084d89217e13bdfabb56201f388", new Class[]{View.class, DataBindingComponent.class}, DialogCommentBinding2.class);
        }
        // A view whose tag is not this layout's tag, null included, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/nw_dialog_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps child views and stores this binding on the root, so one view should
        // be bound only once.
        return new DialogCommentBinding2(bindingComponent, view);
    }
}
