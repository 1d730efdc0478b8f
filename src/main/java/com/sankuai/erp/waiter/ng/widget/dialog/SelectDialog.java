/*
 * Shows a single-column list driven by an AbstractSelectAdapter and reports the chosen items to an
 * OnConfirmListener. Callers build it from an adapter or a plain list (wrapped in
 * DefaultSelectAdapter), set the title, button text, warning and mode, then show it. onCreate
 * inflates and binds the layout and hands the adapter to the RecyclerView. A click on titleText
 * reaches onConfirm through SelectConfirmClickListener; onConfirm reads the selection from the
 * adapter, calls the listener and dismisses. Dismissing drops the adapter reference, after which
 * getAdapter returns null.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.DialogCommonSelectBinding;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的选择dialog
 */
public class SelectDialog<T> extends TransparentDialog {
    /**
     * Kept apart from TransparentDialog.quickRedirect, so patches for this class and for its
     * parent are looked up independently.
     */
    public static ChangeQuickRedirect quickRedirect10;
    /**
     * Source of both the rows and the selected items; set once in the constructor and set to null
     * by dismiss.
     */
    private AbstractSelectAdapter<T> adapter;
    private DialogCommonSelectBinding binding;
    /**
     * Read only by onConfirm to decide how an empty selection is handled; it is independent of the
     * adapter flag set through setSelectionEnabled.
     */
    private boolean multiSelect;
    /**
     * Read once, in setupViews during onCreate, so setButtonText takes effect only if called
     * before the dialog is first created.
     */
    private String buttonText;
    private String warningMessage;
    private OnConfirmListener confirmListener;
    /**
     * Public so the binding, which receives this dialog through setDialog, can reach it;
     * setTitleText may write it before or after onCreate.
     */
    public MutableLiveData<String> titleData;
    public MutableLiveData<String> buttonTextData;

    public SelectDialog(Context context, @NonNull AbstractSelectAdapter adapter) {
        super(context);
        // If a patch takes the constructor, the LiveData fields and the adapter stay null unless
        // the patch sets them.
        if (PatchProxy.isSupport(new Object[]{context, adapter}, this, quickRedirect10, false, "97af0f7ed6ba94d59e9b8366d043696c", 4611686018427387904L, new Class[]{Context.class, AbstractSelectAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, adapter}, this, quickRedirect10, false, "97af0f7ed6ba94d59e9b8366d043696c", new Class[]{Context.class, AbstractSelectAdapter.class}, Void.TYPE);
        } else {
            titleData = new MutableLiveData<>();
            buttonTextData = new MutableLiveData<>();
            // Rejects a null adapter up front, because getSelectedItems calls it without a null
            // check of its own.
            if (adapter == null) {
                throw new NullPointerException("SelectAdapter can't be null!");
            }
            this.adapter = adapter;
        }
    }

    public SelectDialog(Context context, List<T> dataSource) {
        // The list is wrapped in DefaultSelectAdapter before delegating, so the null-adapter check
        // above never fires on this path.
        this(context, new DefaultSelectAdapter(dataSource));
        // This check runs after this(...) has finished, so a patch here runs in addition to the
        // delegated constructor rather than in place of it.
        if (PatchProxy.isSupport(new Object[]{context, dataSource}, this, quickRedirect10, false, "fd25c2f19bb1aa79c8299e5f27ef1977", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dataSource}, this, quickRedirect10, false, "fd25c2f19bb1aa79c8299e5f27ef1977", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect10, false, "eec4a2e656522debcecc3a2e7d948f64", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect10, false, "eec4a2e656522debcecc3a2e7d948f64", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_dialog_common_select);
        // Overrides the value TransparentDialog.onCreate just reapplied, and through the
        // overridden setter also stores false in the parent's field.
        setCanceledOnTouchOutside(false);
        // Binds ll_confirm_root, already inflated by setContentView, and gives the layout this
        // dialog as its variable.
        binding = (DialogCommonSelectBinding) android.databinding.DataBindingUtil.bind(findViewById(R.id.ll_confirm_root));
        if (binding != null) {
            binding.setDialog(this);
        }
        setupViews();
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect10, false, "8daac02e31b89dcb24778aa783819c49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect10, false, "8daac02e31b89dcb24778aa783819c49", new Class[0], Void.TYPE);
            return;
        }
        // Example: with setButtonText never called, buttonText is null, isEmpty is true and the
        // nw_order_next string is used; with "OK" set beforehand, "OK" is used.
        buttonTextData.setValue(TextUtils.isEmpty(buttonText) ? AppUtils.getString(R.string.nw_order_next, new Object[0]) : buttonText);
        binding.titleText.setOnClickListener(new SelectConfirmClickListener(this));
        // A span count of 1 lays the items out as one vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        binding.dataList.setLayoutManager(layoutManager);
        binding.dataList.setAdapter(adapter);
    }

    public void onConfirm(View targetView) {
        if (PatchProxy.isSupport(new Object[]{targetView}, this, quickRedirect10, false, "252e17246e853b05fee4acfe9ee8635f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetView}, this, quickRedirect10, false, "252e17246e853b05fee4acfe9ee8635f", new Class[]{View.class}, Void.TYPE);
        } else {
            // With no listener, confirming just dismisses. In multi-select the listener receives
            // the selection even when it is empty. In single-select an empty selection shows
            // warningMessage instead and keeps the dialog open; otherwise the dialog is dismissed.
            if (confirmListener != null) {
                if (multiSelect) {//多选直接执行
                    // Example: two rows ticked passes a list of two; none ticked passes an empty
                    // list, and the dialog still closes.
                    confirmListener.onConfirm(getSelectedItems());
                } else {
                    //没有选择
                    if (CollectionUtils2.isEmpty(getSelectedItems())) {
                        // Returning before dismiss keeps the dialog open so the user can pick an
                        // item and confirm again.
                        UiUtils.showShortToast(warningMessage);
                        return;
                    } else {
                        confirmListener.onConfirm(getSelectedItems());
                    }
                }
            }
            // Reached after any listener call, and also when no listener is set.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect10, false, "bea3e36350aab6b4b079138dece46254", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect10, false, "bea3e36350aab6b4b079138dece46254", new Class[0], Void.TYPE);
            return;
        }
        // After this, getAdapter returns null and setSelectionEnabled does nothing; the
        // RecyclerView keeps the adapter it was given in setupViews.
        if (adapter != null) {
            adapter = null;
        }
        super.dismiss();
    }

    public AbstractSelectAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * 获取选中的数据项
     */
    private ArrayList<T> getSelectedItems() {
        // Delegates to the adapter without a null check, so it needs the adapter set by the
        // constructor and not yet cleared by dismiss.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect10, false, "cf8a57edaa488cdb188e086dbf46b168", 4611686018427387904L, new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], this, quickRedirect10, false, "cf8a57edaa488cdb188e086dbf46b168", new Class[0], ArrayList.class) : adapter.getSelectedItems();
    }

    /**
     * Passes the flag to the adapter only; onConfirm reads the separate multiSelect field, so the
     * two can differ unless both setters are called.
     */
    public void setSelectionEnabled(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, quickRedirect10, false, "279e56825191967d70193f03d8c16b22", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, quickRedirect10, false, "279e56825191967d70193f03d8c16b22", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (adapter != null) {
            adapter.setMultiSelect(enable);
        }
    }

    public void setTitleText(String titleString) {
        if (PatchProxy.isSupport(new Object[]{titleString}, this, quickRedirect10, false, "b07392ed190b28c9553f84ee472beb59", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleString}, this, quickRedirect10, false, "b07392ed190b28c9553f84ee472beb59", new Class[]{String.class}, Void.TYPE);
        } else {
            // LiveData.setValue must be called on the main thread.
            titleData.setValue(titleString);
        }
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void setTitle(int res) {
        // Replaces Dialog.setTitle: the resource text goes through getString3 into titleData
        // instead of the window title.
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, quickRedirect10, false, "6cd054f89094f9ee19771413e43bfd36", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, quickRedirect10, false, "6cd054f89094f9ee19771413e43bfd36", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setTitleText(getString3(res));
        }
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        // With null, onConfirm just dismisses; the parameter is the raw type, so the element type
        // is unchecked.
        this.confirmListener = confirmListener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setWarningMessage(String warningMessage) {
        // Shown as a short toast when a single-select confirm finds nothing selected.
        this.warningMessage = warningMessage;
    }

    /**
     * Receives the adapter's selected items: in multi-select mode the list may be empty, while in
     * single-select mode it always holds at least one item.
     */
    public interface OnConfirmListener<T> {

        /**
         * 获取选择的数据项
         *
         * @param selected 选择的数据项集合
         */
        void onConfirm(ArrayList<T> selected);
    }
}
