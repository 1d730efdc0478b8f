/*
 * Binds one goods item to its adapter, so a click on the row view calls the adapter's
 * handleItemClick with that item; that method forwards it to the item callback if one is set.
 */
package com.sankuai.ng.business.goods.pad;

import android.view.View;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;

class GoodsItemClickListener implements View.OnClickListener {

    private final GoodsMenuAdapter adapter;
    private final GoodsItemVO item;

    public GoodsItemClickListener(GoodsMenuAdapter adapter, GoodsItemVO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(item, v);
    }
}
