/*
 * A horizontal row of clickable text items, one per string passed to setArray, that reports the
 * tapped string to an OnQuickNumClickListener. Each setArray call returns the current item views
 * to a small pool and rebuilds the row, reusing pooled views before inflating new ones. The whole
 * layout is hidden while the list is null or empty.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.List;

public class PriceArrayFlowLayout extends LinearLayout implements View.OnClickListener{

    private LinearLayout itemContainer;
    private List<String> items = null;
    /**
     * Item views released by recycleItems are acquired back by obtainItemView; it is created with
     * a capacity argument of 4.
     */
    private BoundedPool<View> viewPool = new BoundedPool<>(4);
    private OnQuickNumClickListener quickNumClickListener;
    private LayoutInflater inflater = null;

    @SuppressLint("WrongConstant")
    public PriceArrayFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemContainer = new LinearLayout(context);
        addView(itemContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemContainer.setOrientation(HORIZONTAL);
        inflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        // Starts with no items, so the layout is GONE until a non-empty list arrives.
        setArray(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public final void setArray(List<String> items) {
        this.items = items;
        recycleItems();
        renderItems();
    }

    /**
     * 回收现有的子View
     */
    private void recycleItems() {
        for (int i = itemContainer.getChildCount() - 1; i >= 0; i--) {
            View v = itemContainer.getChildAt(i);
            viewPool.release(v);
        }
        // Removes the children without requesting a layout; the addView calls in renderItems that
        // follow trigger the layout.
        itemContainer.removeAllViewsInLayout();
    }

    private TextView obtainItemView() {
        View v = viewPool.acquire();
        if (v == null) {
            // pool为空，实例化对象
            v = inflater.inflate(R.layout.widget_mobile_inner_guess_price_item_layout, itemContainer, false);
        }
        return (TextView) v;
    }

    private void renderItems() {
        if (CollectionUtils3.isEmpty(items)) {
            setVisibility(GONE);
            return;
        }
        for(String item : items) {
            TextView guessPriceItem = obtainItemView();
            guessPriceItem.setText(item);
            // The tag carries the item text, which onClick reads back, so a reused view always
            // reports its current string.
            guessPriceItem.setTag(item);
            guessPriceItem.setOnClickListener(this);
            itemContainer.addView(guessPriceItem);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        String guessPrice = (String) v.getTag();
        // Items with empty text are never reported, nor is anything reported when no listener is
        // set.
        if (!TextUtils.isEmpty(guessPrice) && quickNumClickListener != null) {
            quickNumClickListener.onClick(guessPrice);
        }
    }

    public void setOnQuickNumClickListener(OnQuickNumClickListener quickNumClickListener) {
        this.quickNumClickListener = quickNumClickListener;
    }

    public interface OnQuickNumClickListener {
        void onClick(String guessPrice);
    }
}
