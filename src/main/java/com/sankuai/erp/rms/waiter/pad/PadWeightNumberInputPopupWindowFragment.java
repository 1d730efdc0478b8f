/*
 * Weight-entry number keypad popup for the pad, built on the shared waiter number input popup with
 * its own layout. onCreateView finds the close button, subtitle and weight-unit views, and
 * onViewCreated fills the subtitle from unit and the weight label from the order dish's unit. Each
 * refreshState either shows a per-unit price tip and disables commit, or prices the entered
 * weight. setOrderDish should be called before the view is created or refreshed, since both steps
 * skip dish-based text while orderDish is null.
 */
package com.sankuai.erp.rms.waiter.pad;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;

/**
 * Pad 版称重数字键盘
 */
public class PadWeightNumberInputPopupWindowFragment extends WaiterNumberInputPopupWindowFragment implements View.OnClickListener, View.OnTouchListener {
    protected OrderDishBean orderDish;

    protected View closeButton;
    /**
     * True until the first refreshState with a price view, which moves the starting text into the
     * hint.
     */
    private boolean hintPending = true;

    protected TextView subTitleView;
    protected TextView weightUnitView;

    public void setOrderDish(OrderDishBean orderDishBean) {
        orderDish = orderDishBean;
    }

    /**
     * Picks the per-unit price for the tip: member price when the cart has a VIP card, otherwise
     * the regular price.
     */
    private long refreshDisplay() {
        return DishCart.getInstance().hasVipCard() ? orderDish.dish.memberPrice : orderDish.dish.price;
    }

    /**
     * 重写使用自定义布局
     *
     * @param inflater 布局加载器
     * @return 键盘布局
     */
    @Override
    public View createContentView(@NonNull LayoutInflater inflater) {
        return inflater.inflate(R.layout.nw_weight_inputnumber_layout, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        closeButton = view.findViewById(R.id.number_close);

        subTitleView = view.findViewById(R.id.tv_sub_title);
        weightUnitView = view.findViewById(R.id.nw_pad_weight_unit);

        if (null != closeButton) {
            // dismissAllowingStateLoss lets the close button dismiss the popup even after state
            // has been saved.
            closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != subTitleView) {
            if (TextUtils.isEmpty(unit)) {
                subTitleView.setVisibility(View.GONE);
            } else {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(unit);
            }
        }

        if (null != weightUnitView && null != orderDish) {
            weightUnitView.setText(orderDish.dish.unit);
        }
    }

    /**
     * 刷新显示
     */
    @Override
    public void refreshState() {
        super.refreshState();
        // Runs once: the earlier currentText becomes the hint and the field is cleared, so the
        // user types over it.
        if (hintPending && null != priceView) {
            priceView.setHint(currentText);
            priceView.setText("");
            hintPending = false;
        }
        // Updated only after the hint step, so the hint shows the value from before this refresh.
        currentText = inputBuffer.toString();

        //只有输入数不为0，那么才能让可以加入购物车
        if (handleKey(currentText) && null != commitButton) {
            //如果没有输入或者输入为0
            commitButton.setEnabled(false);
            //给于固定的提示语
            if (null != orderDish) {
                String hintRef = AppUtils.getString(R.string.nw_menu_weight_price_tip, NumberUtils.formatMoney(
                        refreshDisplay(), NumberUtils.MONEY_UNIT.RMB, null), orderDish.dish.unit);
                if (null != contentView) {
                    contentView.setText(hintRef);
                }
            }
        } else {
            if (null == orderDish) return;
            if (null == contentView) return;
            //基于称重重量计算价格
            OrderDishBean temp = orderDish.cloneObject();
            temp.dish.weight = currentValue;
            // Builds with quantity 1 and no replace, then rebuilds with reduction enabled and
            // replace on, and reads the reduction base price as the shown price.
            long showPrice = OrderCalculator.fromDish(temp).setQuantity(1).setReplace(false).build()
                    .setReductionEnabled(true).setReplace(true).build().getReductionBasePrice();
            contentView.setText("价格" + NumberUtils.formatMoney(showPrice));
        }
    }

    /**
     * True only for exactly "" or "0"; "0.0" or "00" count as real input and go to the pricing
     * branch.
     */
    private boolean handleKey(String key) {
        return "".equals(key) || "0".equals(key);
    }
}
