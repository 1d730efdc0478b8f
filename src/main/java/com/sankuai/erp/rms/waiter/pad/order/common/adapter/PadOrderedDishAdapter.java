/*
 * Renders rows exactly like PadOrderDishAdapter, then recolors the name, related dish name, count,
 * amount and original amount text with one grey color resource.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.adapter;

import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;
import java.util.Set;

public class PadOrderedDishAdapter extends PadOrderDishAdapter {
    public PadOrderedDishAdapter(@Nullable List<OrderDishBean> data, int displayMode, Set<String> excludedDishNos) {
        super(data, displayMode, excludedDishNos);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDishBean item) {
        bindDish(helper, item);
    }

    @Override
    protected void bindDish(BaseViewHolder helper, OrderDishBean orderDishBean) {
        // super runs first, so the colors are applied after all text is bound. The colors are set
        // again on every bind, which keeps recycled rows consistent.
        super.bindDish(helper, orderDishBean);
        helper.setTextColor(R.id.tv_goods_name, ResourceUtils.getColor(R.color.nw_pad_order_text_gray_color));
        helper.setTextColor(R.id.tv_related_goods_name, ResourceUtils.getColor(R.color.nw_pad_order_text_gray_color));
        helper.setTextColor(R.id.tv_goods_count, ResourceUtils.getColor(R.color.nw_pad_order_text_gray_color));
        helper.setTextColor(R.id.tv_goods_amount, ResourceUtils.getColor(R.color.nw_pad_order_text_gray_color));
        helper.setTextColor(R.id.tv_goods_origin_amount, ResourceUtils.getColor(R.color.nw_pad_order_text_gray_color));
    }
}
