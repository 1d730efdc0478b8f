/*
 * Supplies text for a goods list: null gives "", weighed goods or counts below 2 show the name
 * alone, otherwise the count is appended, so "Rice" with count 3 becomes "Rice（3份）".
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import android.support.annotation.Nullable;

import com.sankuai.ng.common.widget.mobile.TextListAdapter;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

public class GoodsNameAdapter extends TextListAdapter<IGoods> {
    public GoodsNameAdapter(@Nullable List<IGoods> data) {
        super(data);
    }

    @Override
    protected String getItemText(IGoods data) {
        if (data == null) {
            return "";
        }
        if (data.isWeight() || data.getCount() < 2) {
            return data.getName();
        }
        return String.format("%1$s（%2$s份）", data.getName(), Integer.valueOf(data.getCount()));
    }
}
