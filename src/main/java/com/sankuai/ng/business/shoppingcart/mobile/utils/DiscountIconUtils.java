/*
 * 优惠角标：有优惠描述时在角标里显示描述文字（颜色取优惠的标识色），没有优惠时隐藏角标。
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.view.View;
import android.widget.TextView;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.StringUtils2;

public final class DiscountIconUtils {

    private DiscountIconUtils() {
    }

    /**
     * iconView must not be null, because every path calls a method on it.
     */
    public static void bind(TextView iconView, GoodsDiscountInfo discountInfo) {
        // Hiding leaves the view's text and color as they were. A later bind with a description
        // overwrites the text.
        if (discountInfo == null || StringUtils2.isEmpty(discountInfo.getDes())) {
            iconView.setVisibility(View.GONE);
            return;
        }
        iconView.setVisibility(View.VISIBLE);
        iconView.setText(discountInfo.getDes());
        // A color of 0 is skipped, so the view keeps its current text color, which may be one left
        // by an earlier call on the same view.
        if (discountInfo.getDiscountColor() != 0) {
            iconView.setTextColor(discountInfo.getDiscountColor());
        }
    }
}
