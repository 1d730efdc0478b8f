/*
 * Binds the comment dialog's layout to typed fields: a spacer view, a MaxHeightScrollView holding
 * a FlowLayout of comment choices, an EditText for input, a confirm TextView and a
 * NoStateLinearLayout root. The static block maps five view ids to slots, the constructor takes
 * them from mapBindings and casts each one, and every inflate and bind factory ends in that
 * constructor after the root's tag has been checked. setVariable routes variable id 3 into the
 * PadCommentDialog field, which getDialog returns. A long of dirty flags, guarded by this
 * instance's lock, records pending bindings and executeBindings only clears it. Each method first
 * lets PatchProxy run a replacement registered on changeQuickRedirect.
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
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;
import com.sankuai.erp.waiter.ng.widget.MaxHeightScrollView;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.erp.waiter.service.core.widget.NoStateLinearLayout;

public class DialogCommentBinding extends ViewDataBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static SparseIntArray viewsWithIds;
    @NonNull
    public TextView confirmButton;
    @NonNull
    public MaxHeightScrollView commentLayout;
    @NonNull
    public EditText etInput;
    @NonNull
    public FlowLayout flowLayoutComment;
    /**
     * Consulted by PatchProxy.isSupport at the top of each method; when a replacement is reported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public NoStateLinearLayout rootLayout;
    @NonNull
    public View space;
    /**
     * Set only through setVariable with id 3 or through setDialog; it may stay null.
     */
    @Nullable
    private PadCommentDialog dialog;
    /**
     * Nonzero means bindings are pending; read and written only while holding this instance's
     * lock.
     */
    private long dirtyFlags;

    static {
        // If a replacement runs here, includes and viewsWithIds keep their default null values.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8e40343ee6abb289f2c42a246e37bf09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8e40343ee6abb289f2c42a246e37bf09", new Class[0], Void.TYPE);
        } else {
            includes = null;
            viewsWithIds = new SparseIntArray();
            // Slots 1 to 5 follow the order space, comment_layout, flowlayout_comment, et_input,
            // bt_confirm, and slot 0 is the root, so the constructor asks for 6 slots.
            viewsWithIds.put(R.id.space, 1);
            viewsWithIds.put(R.id.comment_layout, 2);
            viewsWithIds.put(R.id.flowlayout_comment, 3);
            viewsWithIds.put(R.id.et_input, 4);
            viewsWithIds.put(R.id.bt_confirm, 5);
        }
    }

    public DialogCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The super call must come first, so the patch check follows it; the 0 means no observable
        // fields are tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "ceecd98145754b707bf3507379416dbe", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "ceecd98145754b707bf3507379416dbe", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.dirtyFlags = -1L;
        // Fills slots from the id table: for example, the view with id bt_confirm lands in
        // bindings[5] and becomes confirmButton, and the view with id et_input lands in
        // bindings[4] and becomes etInput.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.confirmButton = (TextView) bindings[5];
        this.commentLayout = (MaxHeightScrollView) bindings[2];
        this.etInput = (EditText) bindings[4];
        this.flowLayoutComment = (FlowLayout) bindings[3];
        this.rootLayout = (NoStateLinearLayout) bindings[0];
        // The root's layout tag has been used by the lookup, so it is cleared; setRootTag then
        // attaches this binding to the root so DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        this.space = (View) bindings[1];
        setRootTag(root);
        // Replaces the -1 set above with 2 and schedules a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d74845bac9204c22559bd000b4b29eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d74845bac9204c22559bd000b4b29eb", new Class[0], Void.TYPE);
            return;
        }
        // This lock is shared with hasPendingBindings and executeBindings, so the flags are never
        // read half written.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cc07d43311ce68aadf719181ee94ae3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cc07d43311ce68aadf719181ee94ae3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True right after construction (flags 2), false once executeBindings has cleared
            // them.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "73ae7399eea92c355ecb7fee9d4a3ed5", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "73ae7399eea92c355ecb7fee9d4a3ed5", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // For example, setVariable(3, dialog) stores the dialog and returns true, while any other
        // id leaves the field unchanged and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            // Passing a value that is neither null nor a PadCommentDialog makes this cast throw a
            // ClassCastException.
            setDialog((PadCommentDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; the dirty flags and the views are left untouched.
     */
    public void setDialog(@Nullable PadCommentDialog Dialog) {
        this.dialog = Dialog;
    }

    @Nullable
    public PadCommentDialog getDialog() {
        return this.dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a76e8b1098a5eb0c1ffc86a64e40e56c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a76e8b1098a5eb0c1ffc86a64e40e56c", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Clearing the flags under the lock is what turns hasPendingBindings false; the dialog
            // field is not read and no view is updated.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] argument list passed to
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d4b16073a52099b3c94b013d1f1e3880", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCommentBinding.class)) {
            return (DialogCommentBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d4b16073a52099b3c94b013d1f1e3880", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCommentBinding.class);
        }
        // Fills in the default component from DataBindingUtil and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "44756293becdaaea8dc9370e8af6410d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogCommentBinding.class)) {
            return (DialogCommentBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "44756293becdaaea8dc9370e8af6410d", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogCommentBinding.class);
        }
        // DataBindingUtil inflates the layout and builds its binding; the cast relies on that
        // layout resolving to this class.
        return (DialogCommentBinding) DataBindingUtil.inflate(inflater, R.layout.nw_pad_dialog_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "488480244c326ee6db2a327c457897e0", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogCommentBinding.class)) {
            return (DialogCommentBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "488480244c326ee6db2a327c457897e0", new Class[]{LayoutInflater.class}, DialogCommentBinding.class);
        }
        // Fills in the default component and defers to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "779ddfe0ff5b2ae35ebfcac35df4341a", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogCommentBinding.class)) {
            return (DialogCommentBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "779ddfe0ff5b2ae35ebfcac35df4341a", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogCommentBinding.class);
        }
        // Inflates with no parent and no attachment, so no parent's layout params are applied,
        // then checks the tag through bind.
        return bind(inflater.inflate(R.layout.nw_pad_dialog_comment, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "7dadbf29dd0ebc761f7fd51988b47562", 4611686018427387904L, new Class[]{View.class}, DialogCommentBinding.class)) {
            return (DialogCommentBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "7dadbf29dd0ebc761f7fd51988b47562", new Class[]{View.class}, DialogCommentBinding.class);
        }
        // Fills in the default component and defers to the tag-checking overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "29715c5096b2fac22c5debc4fdd67ca2", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DialogCommentBinding.class)) {
            return (DialogCommentBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "29715c5096b2fac22c5debc4fdd67ca2", new Class[]{View.class, DataBindingComponent.class}, DialogCommentBinding.class);
        }
        // Only a root tagged "layout/nw_pad_dialog_comment_0" is accepted; any other tag, or a
        // missing one, throws here with the tag that was found, such as "null".
        if (!"layout/nw_pad_dialog_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor runs mapBindings on this view, so the view must be the root of the
        // comment layout and not one of its children.
        return new DialogCommentBinding(bindingComponent, view);
    }
}
