/*
 * Binds the child dishes of one combo into rows of name, amount and description. A weighed child
 * shows its weight and unit instead of a count, and the description row is hidden when
 * DishDescriptionBuilder returns nothing.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishDescriptionBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 菜品详情弹窗（DishGoodsInfoFragment）里套餐的子菜列表：每行菜名、数量（称重菜为重量加单位）和规格做法描述。
 */
public class DishGoodsInfoAdapter extends ItemListAdapter<OrderDishBean> {

    public DishGoodsInfoAdapter(Context context, OrderDishBean comboDish) {
        // The context is not kept. A null combo passes null on as the item list.
        super(comboDish == null ? null : comboDish.children);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.nw_adapter_combo_info;
    }

    @Override
    public void bindItem(ItemViewHolder holder, OrderDishBean item, int position) {
        TextView name = holder.findView(R.id.combo_info_name);
        TextView count = holder.findView(R.id.combo_info_item_count);
        TextView desc = holder.findView(R.id.combo_info_item_desc);
        // A row with no dish is blanked and its description hidden, so a reused row does not show
        // the previous dish.
        if (item == null || item.dish == null) {
            name.setText(null);
            count.setText(null);
            desc.setVisibility(View.GONE);
            return;
        }
        name.setText(item.dish.name);
        if (OrderDishUtils.isWeighed(item)) {
            // A weighed dish shows the formatted weight followed by the unit, and any other dish
            // shows "x" plus the count, for example "x2".
            count.setText(OrderDishUtils.formatNumber(item.dish.weight) + OrderDishUtils.getGoodsUnit(item.dish));
        } else {
            count.setText("x" + item.dish.count);
        }
        String description = new DishDescriptionBuilder().setDishBean(item).buildDescription();
        // Hiding the view rather than clearing it means an empty description takes up no space in
        // the row.
        if (TextUtils.isEmpty(description)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(description);
        }
    }
}
