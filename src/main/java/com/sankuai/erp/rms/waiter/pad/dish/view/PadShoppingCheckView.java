/*
 * Cart bar that shows the item count, the total price and a check button. Its three setters each
 * return this, so they can be chained, as in
 * setCartCount(3).setTotalPrice(price).setCheckListener(listener).
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadShoppingCheckView extends LinearLayout {
    private AppCompatTextView cartCountView;
    private AppCompatTextView totalPriceView;
    private AppCompatTextView checkView;

    public PadShoppingCheckView(Context context) {
        this(context, null);
    }

    public PadShoppingCheckView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadShoppingCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nw_pad_go_shopping_view, this);
        // The width wraps its content and the height is fixed at dp_50.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_50)));
        setOrientation(LinearLayout.HORIZONTAL);
        cartCountView = findViewById(R.id.cart_count);
        totalPriceView = findViewById(R.id.cart_total_price);
        checkView = findViewById(R.id.go_check);
    }

    public PadShoppingCheckView setCartCount(final int count) {
        // A count of zero or less hides the badge. The text is written anyway, so the hidden view
        // still holds that value.
        cartCountView.setVisibility((int) (count <= 0 ? View.GONE : View.VISIBLE));
        cartCountView.setText(String.valueOf(count));
        return this;
    }

    public PadShoppingCheckView setTotalPrice(final CharSequence price) {
        totalPriceView.setText(price);
        return this;
    }

    /**
     * The listener is attached only to the go_check view, not to the whole bar.
     */
    public PadShoppingCheckView setCheckListener(final OnClickListener listener) {
        checkView.setOnClickListener(listener);
        return this;
    }
}
