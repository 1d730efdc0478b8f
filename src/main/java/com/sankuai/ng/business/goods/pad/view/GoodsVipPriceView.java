/*
 * Horizontal strip that inflates the member price layout into itself. It takes a fixed 10 dp
 * height with a wrapping width and the member background, and keeps the price text view so
 * setVipPrice can update it.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.widget.recyclerviewadapter.util.RecyclerViewUtils;

/**
 * 会员价的view显示
 */
public class GoodsVipPriceView extends LinearLayout {

    private AppCompatTextView priceText;

    public GoodsVipPriceView(Context context) {
        this(context, null);
    }

    public GoodsVipPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsVipPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nw_pad_goods_menu_vip_layout, this);
        setOrientation(LinearLayout.HORIZONTAL);
        // These params are set before the view has a parent; a parent that adds the view with its
        // own params replaces them.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RecyclerViewUtils.dp2px(10.0F)));
        setBackgroundResource(R.drawable.nw_dish_vip_bg);
        // The inflated layout must contain dish_item_vip_price; otherwise priceText is null and
        // setVipPrice throws.
        priceText = (AppCompatTextView) findViewById(R.id.dish_item_vip_price);
    }

    public void setVipPrice(CharSequence s) {
        priceText.setText(s);
    }
}
