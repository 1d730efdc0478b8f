/*
 * Runs a dialog for refunding add-ons of one dish, built from arguments set in newInstance.
 * onViewCreated fills the title fields and builds a RefundsAddDishEditAdapter over the dish's
 * feeding children. It also computes the first hint. Every edit in the adapter calls back into
 * onDishesEdited to refresh the selected total. Clicks go to onViewClicked, which opens
 * CommentDialog for the reason or sends the selected add-ons to the listener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.RefundsAddDishDialogBinding;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.ResourceUtils;

import java.util.List;

/**
 * 退加料弹窗：列出菜品的加料（RefundsAddDishEditAdapter），选要退的加料和份数、填退菜原因，
 * 确认后把选中的加料和原因交给 setOnConfirmListener 的回调。
 */
public class RefundsAddDishDialog extends WaiterBaseDialogFragment {

    private static final String DISH_KEY = "KEY_DISH";
    private static final String COUNT_KEY = "KEY_COUNT";
    private static final String NAME_KEY = "KEY_NAME";
    private static final String COMMENT_TAG = "refunds_add_dish_comment_popup_window";

    /**
     * Bound by the layout through setDialog; they only update the view because onCreateView sets a
     * lifecycle owner.
     */
    public MutableLiveData<String> title;
    public MutableLiveData<String> count;
    public MutableLiveData<String> subtitle;
    /**
     * Holds the confirmed reason; it prefills the next CommentDialog and is passed to the
     * listener, null if no reason was entered.
     */
    public ObservableField<String> content;
    public MutableLiveData<String> hint;
    private OnRefundsAddDishListener listener;
    private RefundsAddDishEditAdapter adapter;
    private RefundsAddDishDialogBinding binding;

    public RefundsAddDishDialog() {
        title = new MutableLiveData<>();
        count = new MutableLiveData<>();
        subtitle = new MutableLiveData<>();
        content = new ObservableField<>();
        hint = new MutableLiveData<>();
    }

    /**
     * The dish, display name and count go into the arguments so onViewCreated can read them back
     * after the view is rebuilt.
     */
    public static RefundsAddDishDialog newInstance(OrderDishBean dish, String name, int count) {
        RefundsAddDishDialog dialog = new RefundsAddDishDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DISH_KEY, dish);
        bundle.putString(NAME_KEY, name);
        bundle.putInt(COUNT_KEY, count);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnConfirmListener(OnRefundsAddDishListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_refunds_add_dish, container, false);
        binding.setLifecycleOwner(this);
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments are assumed to exist, which holds only for instances made by newInstance.
        OrderDishBean dish = (OrderDishBean) arguments.getSerializable(DISH_KEY);
        title.setValue(ResourceUtils.getString(R.string.nw_order_action_refunds_add));
        subtitle.setValue(arguments.getString(NAME_KEY));
        count.setValue(ResourceUtils.getFormattedString(R.string.nw_refunds_add_dish_count, arguments.getInt(COUNT_KEY)));
        // Only the dish's feeding children become rows; the dish itself is not listed.
        adapter = new RefundsAddDishEditAdapter(OrderDishUtils.getFeedingChildren(dish));
        adapter.setOnAdapterChangedListener(new RefundsAddDishEditListener(this));
        binding.listDishes.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listDishes.setAdapter(adapter);
        // Computes the hint once before any edit, since the adapter only reports later changes.
        onDishesEdited();
        RefundsAddDishClickListener clickListener = new RefundsAddDishClickListener(this);
        binding.viewReason.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
    }

    /**
     * 原因栏打开备注框；确认时至少要选一个加料
     */
    public final void onViewClicked(View view) {
        if (view == binding.viewReason) {
            CommentDialog commentDialog = CommentDialog.newInstance(PadCommentDialog.TYPE_RETURN_REASON, content.get());
            commentDialog.show(getChildFragmentManager(), COMMENT_TAG);
            commentDialog.setCommentListener(new RefundsAddDishCommentListener(this));
        } else if (view == binding.titleText) {
            List<OrderDishBean> selected = adapter.getSelectedDishes();
            // With nothing selected the dialog shows a toast and stays open.
            if (selected.isEmpty()) {
                showToast(ResourceUtils.getString(R.string.nw_refunds_add_dish_empty));
                return;
            }
            if (listener != null) {
                listener.onRefundsAddDish(view, selected, content.get());
            }
            // The dialog closes after confirming even when no listener was set.
            dismiss();
        }
    }

    public final void onCommentConfirmed(CommentDialog commentDialog, String remark) {
        // Setting the observable field updates the bound reason text in the layout.
        content.set(remark);
        commentDialog.dismiss();
    }

    public final void onDishesEdited() {
        int selectedCount = 0;
        // Weighed add-ons count as one each, and others add their chosen count. Example: one
        // weighed add-on plus one add-on at count 2 gives 3.
        for (OrderDishBean dish : adapter.getSelectedDishes()) {
            selectedCount += dish.dish.isWeight ? 1 : dish.dish.count;
        }
        hint.setValue(ResourceUtils.getFormattedString(R.string.nw_refunds_add_dish_selected, selectedCount));
    }

    /**
     * 确认退加料：选中的加料（份数为要退的份数）与原因
     */
    public interface OnRefundsAddDishListener {
        void onRefundsAddDish(View view, List<OrderDishBean> dishes, String remark);
    }
}
