/*
 * Cancel-order dialog that collects a reason and reports it to a registered listener. The table
 * name travels in the fragment arguments and is copied into an observable field when the view is
 * inflated. The layout is bound to this fragment, which is also its lifecycle owner, so the
 * LiveData title and confirm text and the observable fields update the view. onReasonClick opens a
 * child CommentDialog whose confirmed text becomes the reason, and onConfirmClick checks that
 * reason only when a listener is set, before reporting and dismissing.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.NwDialogCancelOrderBinding;
import com.sankuai.erp.waiter.utils.ResourceUtils;

/**
 * 取消订单, 对话框
 *
 */

public class CancelOrderDialog extends WaiterBaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is LiveData rather than an ObservableField, so it reaches the layout only because
     * onCreateView sets this fragment as the binding's lifecycle owner.
     */
    public MutableLiveData<String> title;
    /**
     * The cancellation reason: onCommentConfirmed sets it, showCommentDialog passes it on, and
     * onConfirmClick reads it.
     */
    public ObservableField<String> reason;
    /**
     * Filled in onCreateView from the arguments; it stays null if no non-null table name was
     * given.
     */
    public ObservableField<String> tableName;
    public MutableLiveData<String> confirmText;
    /**
     * Null until setDismissListener is called; while it is null, confirming dismisses without
     * checking the reason.
     */
    private OnCancelConfirmListener cancelListener;
    private NwDialogCancelOrderBinding binding;

    /**
     * Tag under which the comment dialog is added to this fragment's child fragment manager.
     */
    private static final String commentDialogTag = "order_comment_popup_window";
    /**
     * Arguments key shared by setTableName, which writes it, and onCreateView, which reads it.
     */
    private static final String TABLE_NAME_KEY = "KEY_TABLE_NAME";

    public CancelOrderDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "868408a373aa033d373afb262f49cb64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "868408a373aa033d373afb262f49cb64", new Class[0], Void.TYPE);
            return;
        }
        // These are created in the constructor, so setters called before the dialog is shown,
        // before any view exists, have somewhere to store values.
        title = new MutableLiveData<>();
        reason = new ObservableField<>();
        tableName = new ObservableField<>();
        confirmText = new MutableLiveData<>();
    }

    /**
     * The table name is routed through setTableName so it is kept in the fragment arguments, not
     * only in a field.
     */
    public static CancelOrderDialog newInstance(String tableName) {
        if (PatchProxy.isSupport(new Object[]{tableName}, null, patchRedirect, true, "5ac12ce484efb4e3cb4b7eb77600c5fa", 4611686018427387904L, new Class[]{String.class}, CancelOrderDialog.class)) {
            return ((CancelOrderDialog) PatchProxy.accessDispatch(new Object[]{tableName}, null, patchRedirect, true, "5ac12ce484efb4e3cb4b7eb77600c5fa", new Class[]{String.class}, CancelOrderDialog.class));
        } else {
            CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
            cancelOrderDialog.setTableName(tableName);
            return cancelOrderDialog;
        }
    }

    public void setTableName(String tableName) {
        if (PatchProxy.isSupport(new Object[]{tableName}, this, patchRedirect, false, "e5a4048aa11225a1f6f998b7ccdee22a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableName}, this, patchRedirect, false, "e5a4048aa11225a1f6f998b7ccdee22a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A fresh Bundle replaces any arguments set earlier, so only the table name is kept; it is
        // stored with putSerializable but read back with getString, which returns the String as it
        // was stored.
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLE_NAME_KEY, tableName);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "f6db422bb284e31c0dea994581475e1c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return ((View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "f6db422bb284e31c0dea994581475e1c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class));
        }
        Bundle arguments = getArguments();
        // The explicit null check means a null table name leaves tableName untouched instead of
        // becoming the empty-string default; for example, newInstance(null) keeps it null, while
        // newInstance("A3") sets "A3".
        if (arguments != null && arguments.get(TABLE_NAME_KEY) != null) {
            tableName.set(arguments.getString(TABLE_NAME_KEY, ""));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_cancel_order, container, false);
        // Without a lifecycle owner the binding does not observe LiveData fields, so the title and
        // confirm text would not reach the view.
        binding.setLifecycleOwner(this);
        // Exposes the fragment to the layout, so its expressions can read these fields and call
        // its public methods.
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "3c42fbf12ea5819cec2473f171a53d1b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "3c42fbf12ea5819cec2473f171a53d1b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // setupViews needs the binding created in onCreateView, so it runs here after the super
        // call.
        setupViews();
    }

    public void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "05432c208e14e63c4368230e685ee3c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "05432c208e14e63c4368230e685ee3c8", new Class[0], Void.TYPE);
            return;
        }
        binding.titleText.setOnClickListener(new CancelOrderClickListener(this));
        binding.reasonLayout.setOnClickListener(new CancelOrderDismissListener(this));
        // Runs on every view creation. The defaults apply only where no title or confirm text
        // has been set.
        if (title.getValue() == null) {
            title.setValue(ResourceUtils.getString(R.string.nw_order_action_cancel_order));
        }
        if (confirmText.getValue() == null) {
            confirmText.setValue(ResourceUtils.getString(R.string.nw_confirm));
        }
    }

    /**
     * setValue must run on the main thread; if called before the view exists, the value is stored
     * and setupViews keeps it instead of the default.
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "41a7add61c18ca67cdae42c1f2701341", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "41a7add61c18ca67cdae42c1f2701341", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.title.setValue(title);
    }

    /**
     * Resolved through the fragment's own getString, so the fragment must already be attached to a
     * context.
     */
    public void setTitleRes(int titleRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleRes)}, this, patchRedirect, false, "eaf9f59c7e54655736febb431a554271", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleRes)}, this, patchRedirect, false, "eaf9f59c7e54655736febb431a554271", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setTitle(getString(titleRes));
    }

    public void setConfirmText(String confirmText) {
        if (PatchProxy.isSupport(new Object[]{confirmText}, this, patchRedirect, false, "ffaee77701d7106897babc702d8f8e2e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmText}, this, patchRedirect, false, "ffaee77701d7106897babc702d8f8e2e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.confirmText.setValue(confirmText);
    }

    /**
     * This has the same attachment requirement as setTitleRes.
     */
    public void setConfirmTextRes(int confirmTextRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(confirmTextRes)}, this, patchRedirect, false, "06454343c6df7d488ad37fd2a95d16a5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(confirmTextRes)}, this, patchRedirect, false, "06454343c6df7d488ad37fd2a95d16a5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setConfirmText(getString(confirmTextRes));
    }

    /**
     * Registers the listener that onConfirmClick reports the reason to; passing null turns the
     * reason check off.
     */
    public void setDismissListener(OnCancelConfirmListener listener) {
        cancelListener = listener;
    }

    public void onConfirmClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e3db39b7544ed58f3dc57d8344fe3ff8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e3db39b7544ed58f3dc57d8344fe3ff8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // With a listener set, an empty or null reason shows a toast and returns, keeping the
        // dialog open, while a non-empty reason goes to onConfirm and the dialog then dismisses.
        // Without a listener the dialog simply dismisses, whatever the reason.
        if (cancelListener != null) {
            String reason = this.reason.get();
            if (TextUtils.isEmpty(reason)) {
                showToast("\u8bf7\u586b\u5199\u64a4\u5355\u539f\u56e0");
                return;
            }
            cancelListener.onConfirm(v, reason);
        }
        dismiss();
    }

    private void showCommentDialog(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c88973ea24d214d66707c799218dbbc5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c88973ea24d214d66707c799218dbbc5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Passes the current reason, which may be null, to the new CommentDialog.
        CommentDialog commentDialog = CommentDialog.newInstance(1103, reason.get());
        commentDialog.show(getChildFragmentManager(), commentDialogTag);
        // show() commits its transaction asynchronously, so the listener attached right after is
        // in place before the comment dialog's view exists.
        commentDialog.setCommentListener(new CancelOrderCommentListener(this));
    }

    public final void onCommentConfirmed(CommentDialog commentDialog, String comment) {
        if (PatchProxy.isSupport(new Object[]{commentDialog, comment}, this, patchRedirect, false, "57cb45908a50e431f2926c408a2390b4", 4611686018427387904L, new Class[]{CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentDialog, comment}, this, patchRedirect, false, "57cb45908a50e431f2926c408a2390b4", new Class[]{CommentDialog.class, String.class}, Void.TYPE);
            return;
        }
        // Setting the ObservableField refreshes any bound view and makes the reason available to
        // onConfirmClick; the comment dialog is closed only after the value is stored.
        reason.set(comment);
        commentDialog.dismiss();
    }

    /**
     * Has no patch check of its own; it forwards the view to showCommentDialog, which uses it only
     * for the patch check.
     */
    public final void onReasonClick(View v) {
        showCommentDialog(v);
    }

    /**
     * Callback for a confirmed cancellation; when it is called from onConfirmClick, the reason is
     * never empty.
     */
    public interface OnCancelConfirmListener {
        /**
         * 确认取消
         */
        public void onConfirm(View v, String reason);
    }
}
