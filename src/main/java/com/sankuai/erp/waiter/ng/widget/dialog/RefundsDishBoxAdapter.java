/*
 * Binds each packing box row to its name and count, or its weight for weighed items, prefixed with
 * "x".
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * 取消打包弹窗里的打包盒列表：每行显示打包盒名称和份数（称重的显示重量）。
 */
public class RefundsDishBoxAdapter extends BaseQuickAdapter<OrderDishBean, BaseViewHolder> {

    public RefundsDishBoxAdapter(List<OrderDishBean> dishes) {
        super(R.layout.nw_dialog_refunds_dish_box_item, dishes);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDishBean item) {
        holder.setText(R.id.tv_name, item.dish.name);
        // Example: count 2 shows "x2"; a weighed box with weight 1.5 shows "x1.5".
        holder.setText(R.id.tv_count, "x" + (item.dish.isWeight ? String.valueOf(item.dish.weight) : String.valueOf(item.dish.count)));
    }
}
