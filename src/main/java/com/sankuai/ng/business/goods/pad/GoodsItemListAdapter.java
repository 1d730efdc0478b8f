/*
 * Feeds a GoodsItemVO list to GoodsMenuAdapter and supplies its hooks through overridden getters:
 * a click listener, a NumberPeekLayout callback and interceptor, and a GoodsItemCallback. The
 * getters return exactly the objects given to the constructor, and the item list reaches the base
 * class through setItems.
 */
package com.sankuai.ng.business.goods.pad;

import android.view.View;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import java.util.List;

public class GoodsItemListAdapter extends GoodsMenuAdapter {

    private View.OnClickListener clickListener;

    private NumberPeekLayout.NumberPeekCallback peekLayoutListener;

    private NumberPeekLayout.OnNumberPeekInterceptor peekLayoutCallback;

    private GoodsItemCallback selectionListener;


    public GoodsItemListAdapter(List<GoodsItemVO> services) {
        // The one-argument form leaves every hook null, so each getter returns null.
        this(services, null, null, null, null);
    }

    public GoodsItemListAdapter(List<GoodsItemVO> services, View.OnClickListener listener,
            NumberPeekLayout.NumberPeekCallback peekCallback, NumberPeekLayout.OnNumberPeekInterceptor peekCallbackItem,
            GoodsItemCallback goodsItemCallback) {
        // setItems runs after super() and before the hooks are assigned, so any getter called
        // during setItems would still return null.
        super();
        setItems(services);
        this.clickListener = listener;
        this.peekLayoutListener = peekCallback;
        this.peekLayoutCallback = peekCallbackItem;
        this.selectionListener = goodsItemCallback;
    }


    @Override
    public View.OnClickListener getItemClickListener() {
        return clickListener;
    }

    @Override
    protected NumberPeekLayout.NumberPeekCallback getNumberPeekListener() {
        return peekLayoutListener;
    }

    @Override
    protected NumberPeekLayout.OnNumberPeekInterceptor getNumberPeekCallback() {
        return peekLayoutCallback;
    }

    @Override
    protected GoodsItemCallback getItemCallback() {
        return selectionListener;
    }
}
