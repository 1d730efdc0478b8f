/*
 * Horizontal bar, centred vertically, that inflates pad_dish_search_view into itself. It sets the
 * search background and asks for a fixed size of the dp_200 by dp_40 dimensions.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 搜索区域的层
 */
public class SearchView extends LinearLayout {
    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pad_dish_search_view, this);
        // Set before the view has a parent; a parent that adds it with its own params replaces
        // this size.
        this.setLayoutParams(new LayoutParams(ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_200), ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_40)));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.nw_pad_search_view_bg);
    }
}
