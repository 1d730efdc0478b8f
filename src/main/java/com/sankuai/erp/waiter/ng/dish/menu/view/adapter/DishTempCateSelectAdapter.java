/*
 * Lists dish categories for picking a temporary dish's category. Each OrderDishBean row shows
 * dishGroup as its name, and a check icon appears when isSelected is true.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * 临时菜选分类弹窗（DishTempCateSelectDialog）的列表：每行一个菜品分类的名称，分类的 isSelected 为真时显示选中标记。
 */
public class DishTempCateSelectAdapter extends BaseQuickAdapter<OrderDishBean, BaseViewHolder> {

    public DishTempCateSelectAdapter(List<OrderDishBean> categories) {
        super(R.layout.nw_dialog_dish_select_item, categories);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDishBean item) {
        // Neither item nor dishGroup is checked for null here.
        holder.setVisible(R.id.iv_check, item.isSelected);
        holder.setText(R.id.tv_name, item.dishGroup);
    }
}
