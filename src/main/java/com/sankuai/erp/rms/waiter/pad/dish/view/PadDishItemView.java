/*
 * Dish tile container that inflates nw_pad_dish_item into itself. It sizes itself so that four
 * tiles fit across what is left of the screen width.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadDishItemView extends ConstraintLayout {
    public PadDishItemView(Context context) {
        this(context, null);
    }

    public PadDishItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadDishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nw_pad_dish_item, this);

        UiUtils.DisplaySize screenSize = UiUtils.getScreenSize();
        // The cast applies to the subtraction, then integer division by 4 follows. For example,
        // with a 1200 px screen and dp_50 at 50 px: 1200 - (200.04 + 50) = 949.96, cast to 949,
        // divided by 4 gives 237. The height is then 237 plus dp_98.
        int width = (int) (screenSize.width - (screenSize.width * 0.1667 + AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_50))) / 4;
        LayoutParams params = new LayoutParams(width, width + AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_98));
        setLayoutParams(params);
        setBackgroundResource(R.drawable.nw_pad_dish_item_bg);
    }
}
