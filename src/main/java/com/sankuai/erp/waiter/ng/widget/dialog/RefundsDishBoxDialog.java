/*
 * A dialog fragment that shows the box dishes of one ordered dish in a list, with a close control
 * and a confirm button. newInstance checks the dish and stores it in the fragment arguments
 * through setDish. onCreateView reads the dish back, puts its name into the title LiveData and
 * inflates the data-bound layout with this dialog as its variable. onViewCreated then runs
 * initViews, which wires the two click targets, sets the button text and fills the RecyclerView
 * from DishBoxUtils. Confirm calls the optional callback and then dismisses; close only dismisses.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.RefundDishBoxDialogBinding;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class RefundsDishBoxDialog extends WaiterBaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect; // redirect variable

    /**
     * Arguments key: setDish writes the dish under it and onCreateView reads it back.
     */
    private static final String DISH_KEY = "KEY_DISH";

    /**
     * Receives the clicked view when the confirm button is pressed; set through
     * setConfirmCallback.
     */
    public interface ViewClickCallback {
        void onClick(View view);
    }

    private RefundDishBoxDialogBinding binding;
    private RecyclerView dishRecyclerView; // 菜品列表
    private RefundsDishBoxAdapter dishAdapter; //菜品列表 adapter
    private ViewClickCallback listener;
    /**
     * Filled from the arguments in onCreateView; initViews builds the list from it, so it must be
     * read before onViewCreated.
     */
    protected OrderDishBean dish;
    /**
     * Starts empty and is replaced in initViews by the merged box dishes that the adapter shows.
     */
    public List<OrderDishBean> dishes; // 菜品列表数据
    /**
     * The layout observes these LiveData through the binding, so setting a value updates the view
     * while the dialog's lifecycle is active.
     */
    public MutableLiveData<String> title;
    public MutableLiveData<String> buttonText;

    public RefundsDishBoxDialog() {
        // When PatchProxy reports a replacement, the call is dispatched to it and the body is
        // skipped; every method below begins with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c23c2ce7bf8fb46c2038888d80a61ec8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c23c2ce7bf8fb46c2038888d80a61ec8", new Class[0], Void.TYPE);
            return;
        }

        //初始化菜品列表
        dishes = new ArrayList<>();
        //初始化标题
        title = new MutableLiveData<>();
        //初始化按钮文字
        buttonText = new MutableLiveData<>();
    }

    public static RefundsDishBoxDialog newInstance(@NonNull OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, patchRedirect, true, "eb1b0717bc6aeb3f7570cc82b093d8f8", 4611686018427387904L, new Class[]{OrderDishBean.class}, RefundsDishBoxDialog.class)) {
            return (RefundsDishBoxDialog) PatchProxy.accessDispatch(new Object[]{dish}, null, patchRedirect, true, "eb1b0717bc6aeb3f7570cc82b093d8f8", new Class[]{OrderDishBean.class}, RefundsDishBoxDialog.class);
        }
        // Rejects a dish whose inner dish is null or whose type is neither NORMAL nor COMBO, with
        // a RuntimeException; a null argument fails earlier with a NullPointerException on
        // dish.dish.
        if (dish.dish == null ||
                ((dish.dish.type != GoodsTypeEnum.NORMAL.getType().intValue()) &&
                        (dish.dish.type != GoodsTypeEnum.COMBO.getType().intValue()))) {
            throw new RuntimeException("传入菜品不合法");
        }
        RefundsDishBoxDialog mDialog = new RefundsDishBoxDialog();
        mDialog.setDish(dish);
        return mDialog;
    }

    public void setDish(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, this, patchRedirect, false, "8ab734102ef92bc558456a9af9cc98e4", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish}, this, patchRedirect, false, "8ab734102ef92bc558456a9af9cc98e4", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Passing the dish through the arguments Bundle lets the framework restore it when the
        // fragment is recreated; putSerializable needs OrderDishBean to be Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable(DISH_KEY, dish);
        this.setArguments(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "23d3f14e36490cd45227b8fdb67ae47a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "23d3f14e36490cd45227b8fdb67ae47a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        Bundle arguments = getArguments();
        // With no arguments or no dish entry, the field keeps its previous value and the title is
        // not set.
        if (arguments != null && arguments.get(DISH_KEY) != null) {
            dish = (OrderDishBean) arguments.get(DISH_KEY);
            if (dish.dish != null) {
                title.setValue(dish.dish.name);
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_refund_dish_box, container, false);
        // Without a lifecycle owner, the bound LiveData values would not reach the views.
        binding.setLifecycleOwner(this);
        // Layout expressions read title and buttonText from this dialog.
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "370a45610ad6e3c345ee259662e60210", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "370a45610ad6e3c345ee259662e60210", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 初始化视图及菜品列表
     */
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "756bb5158b62e5bf37be6f0dd02319da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "756bb5158b62e5bf37be6f0dd02319da", new Class[0], Void.TYPE);
            return;
        }
        //点击外部不能取消
        setCancelable(false);
        binding.closeLayout.setOnClickListener(new RefundsDishBoxCancelClickListener(this));
        binding.valueView.setOnClickListener(new RefundsDishBoxConfirmClickListener(this));
        // Any text passed to setButtonText before the view existed is overwritten here; to change
        // the label, call setButtonText after onViewCreated.
        buttonText.setValue(ResourceUtils.getString(R.string.nw_confirm));
        //初始化菜品列表
        dishRecyclerView = binding.listDishes;
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dishRecyclerView.setLayoutManager(recyclerLayoutManager);

        //菜品列表分割线
        DividerDecoration decoration = new DividerDecoration.Builder(getContext()).color(R.color.NcWhite).size(R.dimen.dp_15).build();
        dishRecyclerView.addItemDecoration(decoration);
        // The dish's box dishes are extracted and then merged by SKU; the dish field must already
        // have been read in onCreateView.
        dishes = DishBoxUtils.mergeSameSku(DishBoxUtils.getBoxDishes(dish));
        // The adapter is created only on the first call; later calls reuse it.
        if (dishAdapter == null) {
            dishAdapter = new RefundsDishBoxAdapter(dishes);
        }
        dishRecyclerView.setAdapter(dishAdapter);
    }

    public final void onCancelClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "df29466fb93515685225f6703ae39580", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "df29466fb93515685225f6703ae39580", new Class[]{View.class}, Void.TYPE);
            return;
        }
        dismiss();
    }

    public void setButtonText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "919b5c74790bb59d19933650f8f49924", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "919b5c74790bb59d19933650f8f49924", new Class[]{String.class}, Void.TYPE);
        } else {
            buttonText.setValue(text);
        }
    }

    /**
     * Resolves the string resource and delegates, so it needs the fragment to be attached for
     * getString.
     */
    public void setButtonTextRes(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, patchRedirect, false, "8cde8a14d787aeb02efa5cf1120fe7a6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, patchRedirect, false, "8cde8a14d787aeb02efa5cf1120fe7a6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setButtonText(getString(resId));
        }
    }

    /**
     * A null listener is allowed; confirm then only dismisses.
     */
    public void setConfirmCallback(ViewClickCallback listener) {
        this.listener = listener;
    }

    public void onConfirmClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "63739235821e273f844659fc05544c6b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "63739235821e273f844659fc05544c6b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The callback runs while the dialog is still shown, and dismiss follows even if no
        // callback is set.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    /**
     * 判断列表首个菜品是否为称重菜
     */
    public boolean hasWeightDish(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "0581dd87ccba54d7f1be54b031bf41af", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "0581dd87ccba54d7f1be54b031bf41af", new Class[]{List.class}, Boolean.TYPE);
        }
        // Only element 0 is checked: an empty list throws IndexOutOfBoundsException, a null first
        // element gives false, and a first element whose inner dish is null throws
        // NullPointerException.
        OrderDishBean dish = list.get(0);
        return dish != null && dish.dish.isWeight;
    }


}
