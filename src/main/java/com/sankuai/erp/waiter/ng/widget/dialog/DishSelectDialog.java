/*
 * Lists OrderDishBean items in a one-column grid, lets the user tick one or several, and passes
 * the ticked beans to a DishSelectCallback. Selection is kept in each bean's isSelected flag, so
 * the caller's beans change in place. onDishClicked flips flags according to multiSelect and then
 * refreshes the adapter. onConfirmClick gathers the ticked beans with getSelectedDishes, applies
 * the empty-selection rule, calls back and dismisses. dismiss then drops the list and adapter. The
 * button label is read only while the views are built, while the selection mode and empty rule are
 * read at click time.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.DishSelectDialogBinding;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DishSelectDialog extends TransparentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Confirm button label. initViews fills it from buttonText, or from nw_order_next when no text
     * was set.
     */
    public MutableLiveData<String> buttonLiveData;
    private BaseQuickAdapter<OrderDishBean, BaseViewHolder> adapter;
    /**
     * False by default. Confirming with nothing ticked then shows a toast and leaves the dialog
     * open.
     */
    private boolean allowEmptySelection;
    private String buttonText;
    private DishSelectDialogBinding binding;
    private DishSelectCallback callback;
    /**
     * The same list object backs the adapter and getSelectedDishes. It is non-empty from
     * construction and null after dismiss.
     */
    protected List<OrderDishBean> dishes;
    private boolean multiSelect;
    public MutableLiveData<String> titleLiveData;

    public interface DishSelectCallback {
        void onSelected(ArrayList<OrderDishBean> selected);
    }

    public DishSelectDialog(Context context, List<OrderDishBean> list) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "37134eaa4176c2a8728fce5ec69eb192", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "37134eaa4176c2a8728fce5ec69eb192", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        // Multi-select is on by default. The LiveData fields are created before the list check, so
        // they exist even if the check throws.
        this.multiSelect = true;
        this.titleLiveData = new MutableLiveData<>();
        this.buttonLiveData = new MutableLiveData<>();
        // A null or empty list throws at once, so the rest of the class can iterate dishes without
        // a size check.
        if (CollectionUtils2.isEmpty(list)) {
            throw new RuntimeException("传入菜品列表不能为空");
        }
        this.dishes = list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "05c0ae96b221cee6823942d498829283", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "05c0ae96b221cee6823942d498829283", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.nw_dialog_dish_select);
        // Touches outside the window do not cancel the dialog, so an accidental tap cannot lose
        // the selection.
        setCanceledOnTouchOutside(false);
        this.binding = (DishSelectDialogBinding) android.databinding.DataBindingUtil.bind(findViewById(R.id.ll_confirm_root));
        if (this.binding != null) {
            this.binding.setDialog(this);
        }
        // initViews needs the binding, so it runs after bind; a null binding would make its first
        // view access throw.
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b919f5bd613d56896c6c5225693cac9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b919f5bd613d56896c6c5225693cac9b", new Class[0], Void.TYPE);
            return;
        }
        String text = this.buttonText;
        // TextUtils.isEmpty treats null and "" alike, so setButtonText("") still shows the default
        // nw_order_next label.
        this.buttonLiveData.setValue(TextUtils.isEmpty(text) ? AppUtils.getString(R.string.nw_order_next, new Object[0]) : text);
        this.binding.titleText.setOnClickListener(new DialogClickForwarder(this));
        // A span count of 1 makes the grid a single column.
        this.binding.dishList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // createAdapter is public and overridable, so a subclass can supply another adapter over
        // the same dishes list.
        this.adapter = createAdapter();
        this.binding.dishList.setAdapter(this.adapter);
        // Item clicks are delivered through DialogItemClickForwarder holding this dialog.
        this.adapter.setOnItemClickListener(new DialogItemClickForwarder(this));
    }

    public final void onDishClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, "5418d0edcc414ce8c21b9ab45e0c3957", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, "5418d0edcc414ce8c21b9ab45e0c3957", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        OrderDishBean orderDishBean = (OrderDishBean) baseQuickAdapter.getItem(position);
        // A null item means nothing to toggle, so the click ends with no change and no refresh.
        if (orderDishBean == null) {
            return;
        }
        if (this.multiSelect) {
            // In multi mode, only a bean that dishes contains (by equals) is toggled; other
            // selections are left as they are.
            if (this.dishes.contains(orderDishBean)) {
                orderDishBean.isSelected = !orderDishBean.isSelected;
            }
        } else {
            // Single selection: clear every other dish before toggling the clicked one
            for (OrderDishBean otherDish : this.dishes) {
                // This is a reference comparison. Example: with A ticked, clicking A clears B and
                // C, then flips A to false, leaving nothing selected.
                if (otherDish != orderDishBean) {
                    otherDish.isSelected = false;
                }
            }
            orderDishBean.isSelected = !orderDishBean.isSelected;
        }
        // The same list is set again so the adapter redraws its rows with the flipped flags.
        this.adapter.setNewData(this.dishes);
    }

    public BaseQuickAdapter<OrderDishBean, BaseViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04d5a27b73b0ecfdff99a7ee9e20b8b4", 4611686018427387904L, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04d5a27b73b0ecfdff99a7ee9e20b8b4", new Class[0], BaseQuickAdapter.class);
        }
        return new DishSelectAdapter(this.dishes);
    }

    public void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "131b8f0c378693084a32c4b0a6beb231", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "131b8f0c378693084a32c4b0a6beb231", new Class[]{View.class}, Void.TYPE);
        } else {
            // With no callback, the dialog simply closes, whatever is selected.
            if (this.callback != null) {
                // Example: with empty selection not allowed, no ticks gives a toast and an early
                // return, so the dialog stays open. With B ticked, the callback gets [B] and the
                // dialog then dismisses.
                if (this.allowEmptySelection) {
                    this.callback.onSelected(getSelectedDishes());
                } else if (CollectionUtils2.isEmpty(getSelectedDishes())) {
                    ToastUtils.show("请选择菜品");
                    return;
                } else {
                    this.callback.onSelected(getSelectedDishes());
                }
            }
            // Dismissal comes after the callback, so the callback runs while dishes is still set.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b07612d0ae2a143ced5560e59cc8174d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b07612d0ae2a143ced5560e59cc8174d", new Class[0], Void.TYPE);
            return;
        }
        // Both references are cleared before the base dismissal; after this, dishes and adapter
        // are null.
        if (this.adapter != null) {
            this.adapter = null;
        }
        if (this.dishes != null) {
            this.dishes = null;
        }
        super.dismiss();
    }

    private ArrayList<OrderDishBean> getSelectedDishes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b96038c766b577517f95badc3c161f8", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b96038c766b577517f95badc3c161f8", new Class[0], ArrayList.class);
        }
        // Builds a new list each call, in dishes order. Example: [A, B, C] with C and A ticked
        // gives [A, C]. With nothing ticked it returns an empty list, never null.
        ArrayList<OrderDishBean> selected = new ArrayList<>();
        for (OrderDishBean orderDishBean : this.dishes) {
            if (orderDishBean.isSelected) {
                selected.add(orderDishBean);
            }
        }
        return selected;
    }

    public void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "105c6f9f001fbbe9b6096eb7ac639be6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "105c6f9f001fbbe9b6096eb7ac639be6", new Class[]{String.class}, Void.TYPE);
        } else {
            // Unlike buttonText, the title goes straight into LiveData, so it can change at any
            // time. setValue must be called on the main thread.
            this.titleLiveData.setValue(title);
        }
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Routes a string resource into titleLiveData instead of the platform dialog title.
     */
    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "66852b71db032fdbc144aff674f37470", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "66852b71db032fdbc144aff674f37470", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setTitleText(getContext().getString(titleId));
        }
    }

    public void setCallback(DishSelectCallback dishSelectCallback) {
        this.callback = dishSelectCallback;
    }

    /**
     * Read on every item click. Switching to single mode keeps existing ticks until the next click
     * clears the others.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Read only when confirming, so it can be changed while the dialog is showing.
     */
    public void setAllowEmptySelection(boolean allowEmptySelection) {
        this.allowEmptySelection = allowEmptySelection;
    }
}
