/*
 * Renders a goods name with its tags into a spannable that fits a given pixel width.
 * createTagSpannable allows every tag, and createTagSpannableForList allows only weight, combo,
 * change-price and, on platforms other than 58, commission. Both delegate to buildTagSpannable,
 * which uses GoodsTagBuilder and, unless a config flag is enabled, trims the name until the
 * measured text fits.
 */
package com.sankuai.ng.business.goods.mobile.utils;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;

import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.model.utils.ConfigFlagUtils;
import com.sankuai.ng.common.info.AppInfo;

public final class GoodsTagSpanUtil {

    private GoodsTagSpanUtil() {
    }

    public static SpannableStringBuilder createTagSpannable(Paint paint, GoodsVO goods, int requestWidth) {
        // -1 allows every tag, including must and commission.
        return buildTagSpannable(paint, goods, requestWidth, -1);
    }

    public static SpannableStringBuilder createTagSpannableForList(Paint paint, GoodsVO goods, int requestWidth) {
        // 平台 58 不显示 COMMISSION 标签
        if (AppInfo.appCode == 58) {
            return buildTagSpannable(paint, goods, requestWidth, TagInfo.WEIGHT.getCode() | TagInfo.COMBO.getCode()
                    | TagInfo.CHANGE_PRICE.getCode());
        } else {
            return buildTagSpannable(paint, goods, requestWidth, TagInfo.WEIGHT.getCode() | TagInfo.COMBO.getCode()
                    | TagInfo.CHANGE_PRICE.getCode() | TagInfo.COMMISSION.getCode());
        }
    }

    /**
     * goods and its name must be non-null. The width is measured on the plain string of the whole
     * marked text, so it includes the tag marks as well as the name.
     */
    private static SpannableStringBuilder buildTagSpannable(Paint paint, GoodsVO goods, int requestWidth, int tagFlags){
        GoodsTagBuilder tagBuilder = new GoodsTagBuilder(goods, tagFlags);
        String content = goods.getName();
        SpannableStringBuilder markSpannable = tagBuilder.getMarkSpannable(content);
        if (!ConfigFlagUtils.isConfigEnabled()) {
            // 超出宽度时逐字截断名称，截断后以 "..." 结尾
            int length = content.length();
            // For example, if "ABCDEF" first fits once cut to "ABCD", the loop stops there, and
            // the step below gives "ABC...". An empty name ends the loop even if the tags alone
            // are too wide.
            while (content.length() > 0 && paint.measureText(markSpannable.toString()) >= requestWidth) {
                content = content.substring(0, content.length() - 1);
                markSpannable = tagBuilder.getMarkSpannable(content);
            }
            // Ellipsis is added only when something was cut and at least two characters remain; a
            // name cut down to one character is kept without "...".
            if (length != content.length() && content.length() > 1) {
                content = content.substring(0, content.length() - 1) + "...";
                markSpannable = tagBuilder.getMarkSpannable(content);
            }
        }
        return markSpannable;
    }
}
