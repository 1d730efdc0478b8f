/*
 * Horizontal search box. It inflates nw_pad_dish_search_view into itself, fixes its size to dp_200
 * by dp_40, centres its children vertically and applies the search background.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadDishSearchView extends LinearLayout {
    public PadDishSearchView(@NonNull Context context) {
        this(context, null);
    }

    public PadDishSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadDishSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nw_pad_dish_search_view, this);
        // These params are set in the constructor. A parent that adds this view with its own
        // params, as XML inflation does, replaces them.
        setLayoutParams(new LayoutParams(AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_200), AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_40)));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.nw_pad_search_view_bg);
    }
}
