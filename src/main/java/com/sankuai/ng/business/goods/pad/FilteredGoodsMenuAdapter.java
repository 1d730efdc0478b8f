/*
 * Shows a goods menu that drops temporary items and category rows before display. It hands the
 * click, quantity and item callbacks given at construction to the base adapter's binding through
 * its overridden hook methods.
 */
package com.sankuai.ng.business.goods.pad;

import android.view.View;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;

/**
 * 带过滤条件的菜单 Adapter
 *
 */
public class FilteredGoodsMenuAdapter extends GoodsMenuAdapter {


    private View.OnClickListener itemClickListener;
    private NumberPeekLayout.NumberPeekCallback numberPeekListener;
    private GoodsItemCallback goodsItemCallback;

    /**
     * The three callbacks are only stored here; getNumberPeekCallback is not overridden, so it
     * keeps the base value of null.
     */
    public FilteredGoodsMenuAdapter(NumberPeekLayout.NumberPeekCallback numberPeekListener,
                                    View.OnClickListener itemClickListener,
                                    GoodsItemCallback goodsItemCallback) {

        this.itemClickListener = itemClickListener;
        this.numberPeekListener = numberPeekListener;
        this.goodsItemCallback = goodsItemCallback;
    }

    @Override
    public void setItems(List<GoodsItemVO> itemList) {
        // A fresh list is built so the caller's list never receives the footer item that
        // assignItems appends.
        List<GoodsItemVO> filteredItems = new ArrayList<>();
        if (!CollectionUtils3.isEmpty(itemList)) {
            for (GoodsItemVO item : itemList) {
                if (!item.isTemp() && !item.isCategory()) {
                    filteredItems.add(item);
                }
            }
        }
        // Unlike the base setItems, empty or null input still replaces the data: assignItems gets
        // an empty list, adds no footer, and the count becomes zero.
        assignItems(filteredItems);
        notifyDataSetChanged();
    }


    @Override
    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    protected NumberPeekLayout.NumberPeekCallback getNumberPeekListener() {
        return numberPeekListener;
    }

    @Override
    public GoodsItemCallback getItemCallback() {
        return goodsItemCallback;
    }
}
