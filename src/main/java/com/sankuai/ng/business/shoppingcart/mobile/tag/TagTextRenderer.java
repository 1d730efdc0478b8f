/*
 * 把一段文字连同商品标签拼成带标签文字的渲染接口。
 */
package com.sankuai.ng.business.shoppingcart.mobile.tag;

import android.text.SpannableStringBuilder;

public interface TagTextRenderer {
    /**
     * GoodsTagRenderer passes the returned builder straight to TextView.setText.
     */
    SpannableStringBuilder buildText(String text);
}
