/*
 * Adapter for order-mode rows that binds each mode's title and description and marks the row
 * matching selectedMode as selected. Matching is by id rather than by object identity, so a
 * separately built mode with the same id still highlights its row. setSelectedMode redraws every
 * row so the highlight moves at once.
 */
package com.sankuai.ng.business.goods.mobile.activity.ordermode;

import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.mobile.ordermode.GoodsOrderMode;
import com.sankuai.ng.common.widget.multitypeadapter.CommonAdapter;
import com.sankuai.ng.common.widget.multitypeadapter.ViewHolder;

public class GoodsOrderModeAdapter extends CommonAdapter<GoodsOrderMode> {
    private GoodsOrderMode selectedMode;

    public GoodsOrderModeAdapter(Context context) {
        super(context, R.layout.goods_item_mobile_order_mode, null);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsOrderMode item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        holder.itemView.setSelected(isModeSelected(item));
    }

    private boolean isModeSelected(GoodsOrderMode item) {
        // A null selection or a null item means no row is highlighted.
        return selectedMode != null && item != null && selectedMode.getId() == item.getId();
    }

    public GoodsOrderMode getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(GoodsOrderMode selectedMode) {
        this.selectedMode = selectedMode;
        notifyDataSetChanged();
    }
}
