/*
 * 叫号页的视图工具：按尺寸资源设字号、取尺寸（含像素值），订单菜品的一行文字
 */
package com.sankuai.ng.business.callnumber.util;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.util.TypedValue;
import android.widget.TextView;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

public final class CallViewUtils {

    private CallViewUtils() {
    }

    public static void setTextSize(TextView view, @DimenRes int sizeRes) {
        // The size is set in pixels because getDimension has already converted the resource, so
        // the TextView does not scale it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(view.getContext(), sizeRes));
    }

    public static int getDimension(Context context, @DimenRes int dimenRes) {
        // The cast truncates, so 12.7px gives 12. getDimensionPixelSize instead rounds and keeps
        // any non-zero size at least 1 px.
        return (int) context.getResources().getDimension(dimenRes);
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * 菜品名 x 数量，以顿号分隔
     */
    public static String goodsText(CNOrder order) {
        StringBuilder text = new StringBuilder();
        // A null item list and an empty list both give an empty string.
        if (order.getOrderItemDTOS() != null) {
            for (int i = 0; i < order.getOrderItemDTOS().size(); i++) {
                if (i > 0) {
                    text.append("、");
                }
                // For items cola with count 2 and fries with count 1, the text is colax2、friesx1.
                text.append(order.getOrderItemDTOS().get(i).getSkuName()).append("x")
                        .append(order.getOrderItemDTOS().get(i).getCount());
            }
        }
        return text.toString();
    }
}
