/*
 * Label text view styled in code. Every constructor ends in the three-argument one, which sets the
 * discount background, the sp_12 text size in pixels, a single line cut off with an end ellipsis,
 * and warning red text.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

public class GoodsItemLabelTextView extends AppCompatTextView {
    public GoodsItemLabelTextView(Context context) {
        this(context, null);
    }

    public GoodsItemLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsItemLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.nw_pad_dish_discount_bg);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp_12));
        setMaxLines(1);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        // Font padding is removed so the small text sits close to its background edges.
        setIncludeFontPadding(false);
        int paddingStart = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_2);
        int paddingEnd = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_1);
        // setPadding takes left, top, right, bottom, so left and top get dp_2 while right and
        // bottom get dp_1.
        setPadding(paddingStart, paddingStart, paddingEnd, paddingEnd);
        setTextColor(context.getResources().getColor(R.color.NcWarningRed));
    }
}
