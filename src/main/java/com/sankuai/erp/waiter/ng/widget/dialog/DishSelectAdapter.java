/*
 * Binds each order dish row to its name, its count or weight, and a check icon driven by
 * isSelected.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * DishSelectDialog 的菜品列表：每行显示菜名和份数（称重的显示重量），菜品的 isSelected 为真时显示选中标记。
 */
public class DishSelectAdapter extends BaseQuickAdapter<OrderDishBean, BaseViewHolder> {

    public DishSelectAdapter(List<OrderDishBean> dishes) {
        super(R.layout.nw_dialog_dish_select_item, dishes);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDishBean item) {
        holder.setVisible(R.id.iv_check, item.isSelected);
        holder.setText(R.id.tv_name, item.dish.name);
        // Example: a weighed dish with weight 0.5 shows "x0.5"; a dish counted as 2 shows "x2".
        holder.setText(R.id.tv_count, "x" + (item.dish.isWeight ? String.valueOf(item.dish.weight) : String.valueOf(item.dish.count)));
    }
}
