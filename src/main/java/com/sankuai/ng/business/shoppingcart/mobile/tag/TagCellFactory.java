/*
 * Turns one tag or discount description into a styled TextTag cell, shared by GoodsTagBuilder's
 * span and cell builders. buildTagCell copies the tag's mark, size, text and colour into one of
 * three styles. buildDiscountCell picks its colours by whether the discount has a condition.
 */
package com.sankuai.ng.business.shoppingcart.mobile.tag;

import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.helper.KdsStrikeHelper;

public class TagCellFactory {

    public static TextTag buildTagCell(TagInfo tagInfo, @Nullable IGoods goods, float relativeSize) {

        TextTag textTag = new TextTag();
        //获得样式的mask标记
        textTag.setMark(tagInfo.getMark());

        // A tag flagged to ignore the caller's size keeps its own relative size, so
        // setRelativeSize on a builder does not change it.
        if (tagInfo.isIgnoreSetRelativeSize()) {
            textTag.setRelativeSize(tagInfo.getRelativeSize());
        } else {
            textTag.setRelativeSize(relativeSize);
        }

        textTag.setPadding(4);

        // Only LINE, with KDS strike on and goods present, shows the goods' strike info; a null
        // goods falls back to the tag's own text.
        if (tagInfo.getCode() == TagInfo.LINE.getCode() && KdsStrikeHelper.isKdsStrikeOn() && goods != null) {
            //菜品处理：直接获取后台传的
            textTag.setText(goods.getKdsStrikeInfo());
        } else {
            textTag.setText(tagInfo.getTag());
        }

        // The background style is checked first, so a tag flagged both ways is drawn filled. The
        // no-strike style has no border and coloured text; the default style has a 1-wide border
        // in the tag colour.
        if (tagInfo.isHasBg()) {
            textTag.setStrokeWidth(0);
            textTag.setStrokeColor(0);
            textTag.setTextColor(ResourceUtils.getColor(R.color.NcWhite));
            textTag.setBgColor(tagInfo.getColor());
        } else if (tagInfo.isNoStrike()) {
            textTag.setStrokeWidth(0);
            textTag.setStrokeColor(0);
            textTag.setNoStrike(true);
            textTag.setTextColor(tagInfo.getColor());
        } else {
            textTag.setStrokeWidth(1);
            textTag.setStrokeColor(tagInfo.getColor());
            textTag.setTextColor(tagInfo.getColor());
        }
        return textTag;
    }

    /**
     * No mark is set, so this cell is meant for cell lists rather than mark templates. Border
     * width comes from the dp_1 dimension rather than the raw 1 used above. Conditional and
     * unconditional discounts each get their own stroke, text and background colour set.
     */
    public static TextTag buildDiscountCell(GoodsDiscountInfo goodsDiscountInfo) {
        TextTag textTag = new TextTag();
        textTag.setRelativeSize(0.85F);
        textTag.setStrokeWidth(ResourceUtils.getDimen(R.dimen.dp_1));
        textTag.setStrokeColor(ResourceUtils.getColor(goodsDiscountInfo.isNotConditionDiscountInfo() ? R.color
                .widgetDiscountLabelStrokeColor : R.color.widgetDiscountConditionLabelStrokeColor));
        textTag.setTextColor(ResourceUtils.getColor(goodsDiscountInfo.isNotConditionDiscountInfo() ? R.color.widgetDiscountLabelColor :
                                          R.color
                                                  .widgetDiscountConditionLabelColor));
        textTag.setBgColor(ResourceUtils.getColor(goodsDiscountInfo.isNotConditionDiscountInfo() ? R.color
                                          .widgetDiscountLabelBgColor : R
                                          .color.widgetDiscountConditionLabelBgColor));
        textTag.setPadding(4);
        textTag.setText(goodsDiscountInfo.getDes());
        return textTag;
    }
}
