/*
 * Text view preset as a one-line dish label: discount background, 12sp warning-red text, end
 * ellipsis and no font padding. Both shorter constructors delegate to the three-argument one. It
 * applies these settings after super, so they override the same properties given in XML.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadDishItemLabelTextView extends AppCompatTextView {
    public PadDishItemLabelTextView(Context context) {
        this(context, null);
    }

    public PadDishItemLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadDishItemLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.nw_pad_dish_discount_bg);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setMaxLines(1);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setIncludeFontPadding(false);
        int start = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_2);
        int end = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_1);
        // Padding is dp_2 on the left and top and dp_1 on the right and bottom.
        setPadding(start, start, end, end);
        setTextColor(context.getResources().getColor(R.color.NcWarningRed));
    }
}
