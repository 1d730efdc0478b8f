/*
 * Horizontal VIP price badge. It inflates its layout into itself, wraps its width with a 10dp
 * height and applies the VIP background. setVipPrice writes to the inner text view found once in
 * the constructor.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadDishVipPriceView extends LinearLayout {
    private AppCompatTextView vipPriceText;

    public PadDishVipPriceView(Context context) {
        this(context, null);
    }

    public PadDishVipPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadDishVipPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nw_pad_dish_vip_layout, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dpToPx(10.0F)));
        setBackgroundResource(R.drawable.nw_dish_vip_bg);
        // The view is looked up once and cached, so setVipPrice relies on the inflated layout
        // containing dish_item_vip_price.
        vipPriceText = findViewById(R.id.dish_item_vip_price);
    }

    public void setVipPrice(final CharSequence price) {
        vipPriceText.setText(price);
    }
}
