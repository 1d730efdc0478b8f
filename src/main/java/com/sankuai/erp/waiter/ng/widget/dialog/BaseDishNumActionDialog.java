/*
 * Runs a dialog where the user picks how many portions of one or more order dishes to act on and
 * enters a reason. The dishes travel in the fragment arguments and are read back in onCreateView.
 * initViews then uses them to fill the bound fields and panels. Clicks are sorted out in
 * onActionClick, which changes the count, opens CommentDialog, or hands getSelectedDishes and the
 * reason to the subclass's onConfirm. A subclass ends the flow by calling dispatchAction, which
 * notifies the listener and closes the dialog.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.DishNumActionDialogBinding;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品数量操作弹窗（退菜、转菜）的基类。只有一个菜品时显示菜名、单价和可加减的份数（称重菜整份操作），
 * 多个菜品时显示菜品数；原因栏打开 CommentDialog 填写原因；确认时把所选菜品的副本（份数为所选份数）
 * 和原因交给子类，子类决定目标桌台后回调 OnActionListener。
 */
public abstract class BaseDishNumActionDialog extends WaiterBaseDialogFragment {

    /**
     * Argument key shared by setDishes, which writes the list, and onCreateView, which reads it
     * back.
     */
    private static final String DISHES_KEY = "KEY_DISHES";
    private static final String COMMENT_TAG = "dish_num_comment_popup_window";

    /**
     * Chosen portion count for a single countable dish; starts at 1, and changeCount keeps it
     * between 1 and that dish's count.
     */
    public ObservableField<Integer> customerCount;
    public MutableLiveData<String> title;
    public MutableLiveData<Boolean> leftPanelVisible;
    public MutableLiveData<Boolean> infoPanelVisible;
    public MutableLiveData<String> hint;
    public ObservableField<String> name;
    public MutableLiveData<Boolean> buttonPanelVisible;
    public ObservableField<String> price;
    public MutableLiveData<String> summary;
    /**
     * Set by subclass setters such as setOnRefundListener or setListener, and read only in
     * dispatchAction.
     */
    protected OnActionListener listener;
    private ArrayList<OrderDishBean> dishes;
    /**
     * Stays null until a comment is confirmed; it prefills the next CommentDialog and goes to
     * onConfirm unchanged.
     */
    private String reason;
    private DishNumActionDialogBinding binding;

    public BaseDishNumActionDialog() {
        customerCount = new ObservableField<>(1);
        title = new MutableLiveData<>();
        leftPanelVisible = new MutableLiveData<>();
        infoPanelVisible = new MutableLiveData<>();
        hint = new MutableLiveData<>();
        name = new ObservableField<>();
        buttonPanelVisible = new MutableLiveData<>();
        price = new ObservableField<>();
        summary = new MutableLiveData<>();
    }

    /**
     * 菜品放在参数里，界面重建后仍可读回
     */
    protected void setDishes(ArrayList<OrderDishBean> dishes) {
        // Replaces any earlier arguments with a new bundle, so subclasses that add their own keys
        // must call this first.
        Bundle bundle = new Bundle();
        bundle.putSerializable(DISHES_KEY, dishes);
        setArguments(bundle);
    }

    /**
     * 标题（确认按钮上的文字）
     */
    protected abstract String getTitleText();

    /**
     * 原因输入框的备注类型
     */
    protected abstract int getReasonType();

    /**
     * 确认所选菜品，子类回调 dispatchAction
     */
    protected abstract void onConfirm(View view, List<OrderDishBean> selected, String reason);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the list is empty, so initViews takes the multi-dish branch and the
        // summary shows 0.
        if (arguments != null && arguments.get(DISHES_KEY) != null) {
            dishes = (ArrayList<OrderDishBean>) arguments.getSerializable(DISHES_KEY);
        } else {
            dishes = new ArrayList<>();
        }
        // The lifecycle owner is required for the MutableLiveData fields to push changes into the
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_dish_ation_num, container, false);
        binding.setLifecycleOwner(this);
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        title.setValue(getTitleText());
        hint.setValue(ResourceUtils.getString(R.string.nw_dish_num_action_reason_hint));
        // Example: one non-weighed dish with count 3 gives info panel on, count panel on, and
        // customerCount 3. A weighed dish gives info panel on, count panel off, and count 1. Two
        // dishes give info panel off and a summary formatted with 2.
        OrderDishBean single = dishes.size() == 1 ? dishes.get(0) : null;
        boolean countable = single != null && single.dish != null && !single.dish.isWeight;
        infoPanelVisible.setValue(single != null && single.dish != null);
        leftPanelVisible.setValue(countable && single.dish.count > 1);
        buttonPanelVisible.setValue(true);
        if (single != null && single.dish != null) {
            name.set(single.dish.name);
            price.set(MoneyUtils.formatMoneyWithSymbol(single.dish.price, true));
            // Starts at the dish's full count, so confirming without touching the buttons acts on
            // every portion.
            customerCount.set(countable ? single.dish.count : 1);
            summary.setValue("");
        } else {
            summary.setValue(ResourceUtils.getFormattedString(R.string.nw_dish_num_action_summary, dishes.size()));
        }
        // All four views share one listener; onActionClick tells them apart by view identity.
        DishNumClickListener clickListener = new DishNumClickListener(this);
        binding.btnDecrease.setOnClickListener(clickListener);
        binding.btnIncrease.setOnClickListener(clickListener);
        binding.reasonLayout.setOnClickListener(clickListener);
        binding.titleView.setOnClickListener(clickListener);
    }

    /**
     * 加减份数（1 到菜品原份数之间），原因栏，确认
     */
    public final void onActionClick(View v) {
        if (v == binding.btnDecrease) {
            changeCount(-1);
        } else if (v == binding.btnIncrease) {
            changeCount(1);
        } else if (v == binding.reasonLayout) {
            // Prefilled with the current reason so reopening the box shows what was entered
            // before.
            CommentDialog commentDialog = CommentDialog.newInstance(getReasonType(), reason);
            commentDialog.show(getChildFragmentManager(), COMMENT_TAG);
            commentDialog.setCommentListener(new DishNumCommentListener(this));
        } else if (v == binding.titleView) {
            onConfirm(v, getSelectedDishes(), reason);
        }
    }

    private void changeCount(int delta) {
        // Counts are only adjustable when exactly one dish is present; otherwise the click does
        // nothing.
        if (dishes.size() != 1 || dishes.get(0).dish == null) {
            return;
        }
        int count = customerCount.get() + delta;
        // Example: the dish has count 3 and the current value is 3, so increase gives 4, which is
        // rejected. At 1, decrease gives 0, which is also rejected.
        if (count >= 1 && count <= dishes.get(0).dish.count) {
            customerCount.set(count);
        }
    }

    private List<OrderDishBean> getSelectedDishes() {
        List<OrderDishBean> selected = new ArrayList<>();
        for (OrderDishBean dish : dishes) {
            OrderDishBean copy = dish.cloneCompleted();
            // The chosen count replaces the cloned count only for a single non-weighed dish; other
            // dishes keep whatever cloneCompleted returns.
            if (dishes.size() == 1 && copy.dish != null && !copy.dish.isWeight) {
                copy.dish.count = customerCount.get();
            }
            selected.add(copy);
        }
        return selected;
    }

    public final void onCommentConfirmed(CommentDialog commentDialog, String comment) {
        reason = comment;
        // The hint line shows the entered reason in place of the placeholder.
        hint.setValue(comment);
        commentDialog.dismiss();
    }

    protected final void dispatchAction(View view, List<OrderDishBean> selected, TableComboTO table, String reason) {
        if (listener != null) {
            listener.onAction(view, selected, table, reason);
        }
        // The dialog closes even when no listener was set.
        dismiss();
    }

    /**
     * 确认后回调：所选菜品（份数为所选份数）、目标桌台（退菜时为 null）、原因
     */
    public interface OnActionListener {
        void onAction(View view, List<OrderDishBean> dishes, TableComboTO combo, String text);
    }
}
