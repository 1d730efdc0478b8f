/*
 * 把一段文字连同商品标签渲染到 TextView 上：文字由 TagTextRenderer 拼成带标签的文字后显示。
 */
package com.sankuai.ng.business.shoppingcart.mobile.tag;

import android.widget.TextView;

public final class GoodsTagRenderer {

    private GoodsTagRenderer() {
    }

    /**
     * @param type 文字的缓冲类型，null 时按 SPANNABLE 显示
     */
    public static void render(TextView view, String text, TagTextRenderer renderer, TextView.BufferType type) {
        if (view == null || renderer == null) {
            return;
        }
        view.setText(renderer.buildText(text), type == null ? TextView.BufferType.SPANNABLE : type);
    }
}
