/*
 * Works out which status tags apply to one dish and renders them as styled spans. collectTagInfos
 * reads two optional sources, a ComboSkuConfig and a Goods, and keeps a tag only when its
 * condition holds and its code shares a bit with tagMask. getTagNames and buildTextWith both start
 * from that list. buildText wraps the caller's text in a fixed run of tag marks and passes it to
 * TagBuilderv1, together with one TextTag per collected tag that carries the same mark.
 */
package com.sankuai.ng.business.shoppingcart.mobile.tag;

import android.text.SpannableStringBuilder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.tag.TagBuilderv1;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;

import java.util.ArrayList;
import java.util.List;

//商品标签
public class GoodsTagHelper implements TagTextRenderer {

    private ComboSkuConfig goodsConfig;

    private Goods goods;

    /**
     * Defaults to -1, which has every bit set, so with the first constructor every mask test
     * passes and only the tag conditions filter. Example: -1 & code equals code, which is non-zero
     * for any non-zero code.
     */
    private int tagMask = -1;

    public GoodsTagHelper(ComboSkuConfig goodsConfig) {
        this.goodsConfig = goodsConfig;
    }

    public GoodsTagHelper(ComboSkuConfig goodsConfig, int tagMask) {
        this.goodsConfig = goodsConfig;
        this.tagMask = tagMask;
    }

    public GoodsTagHelper(ComboSkuConfig goodsConfig, Goods goods, int tagMask) {
        this.goodsConfig = goodsConfig;
        this.goods = goods;
        this.tagMask = tagMask;
    }

    public GoodsTagHelper(Goods goods, int tagMask) {
        this.goods = goods;
        this.tagMask = tagMask;
    }

    /**
     * 商品所属标签
     */
    public List<TagInfo> collectTagInfos() {

        List<TagInfo> tags = new ArrayList<>();

        // With a config present, COMBO depends only on the mask and not on any config property; a
        // null config yields neither COMBO nor CHANGE_PRICE.
        if (goodsConfig != null) {

            if ((tagMask & TagInfo.COMBO.getCode()) != 0) {
                tags.add(TagInfo.COMBO);
            }
            if (goodsConfig.isTimePriceGoods() && (tagMask & TagInfo.CHANGE_PRICE.getCode()) != 0) {
                tags.add(TagInfo.CHANGE_PRICE);
            }
        }

        // The two constructors that take only a config leave goods null, so MUST, PACKAGE, WAIT
        // and LINE never appear for them.
        if (goods != null) {
            if (goods.isMandatory() && (tagMask & TagInfo.MUST.getCode()) != 0) {
                tags.add(TagInfo.MUST);
            }
            if (goods.isPack() && (tagMask & TagInfo.PACKAGE.getCode()) != 0) {
                tags.add(TagInfo.PACKAGE);
            }
            // WAIT is added whenever the dish is not serving, with no check on its order or cancel
            // status.
            if (!goods.isServing() && (tagMask & TagInfo.WAIT.getCode()) != 0) {
                tags.add(TagInfo.WAIT);
            }
            if (goods.getPerformanceStatus() == GoodsPerformanceStatusEnum.SERVED
                    && (tagMask & TagInfo.LINE.getCode()) != 0) {
                tags.add(TagInfo.LINE);
            }
        }

        return tags;
    }

    public List<String> getTagNames() {
        List<TagInfo> tags = collectTagInfos();
        List<String> tagNames = new ArrayList<>();
        for (TagInfo tagInfo : tags) {
            tagNames.add(tagInfo.getTag());
        }
        return tagNames;
    }

    @Override
    public SpannableStringBuilder buildText(String text) {
        // WAIT, LINE and PACKAGE marks go before the text and WEIGHT, COMBO, CHANGE_PRICE and MUST
        // marks after it; TagBuilderv1 gets this string along with tags that carry the same marks.
        String allText = TagInfo.WAIT.getMark() + TagInfo.LINE.getMark() + TagInfo.PACKAGE.getMark() + text
                + TagInfo.WEIGHT.getMark() + TagInfo.COMBO.getMark() + TagInfo.CHANGE_PRICE.getMark() + TagInfo.MUST
                .getMark();
        return buildTextWith(allText);
    }

    public SpannableStringBuilder buildTextWith(String text) {
        List<TagInfo> tags = collectTagInfos();
        List<TextTag> textTags = new ArrayList<>();
        for (TagInfo tagInfo : tags) {
            TextTag textTag = new TextTag();
            textTag.setMark(tagInfo.getMark());
            // Every cell uses 0.85 relative size and padding 4. Tags with a background get white
            // text on the tag colour and no border; the rest get a 1-wide border and text in the
            // tag colour.
            textTag.setRelativeSize(0.85F);
            textTag.setPadding(4);
            textTag.setText(tagInfo.getTag());
            if (tagInfo.isHasBg()) {
                textTag.setStrokeWidth(0);
                textTag.setStrokeColor(0);
                textTag.setTextColor(ResourceUtils.getColor(R.color.NcWhite));
                textTag.setBgColor(tagInfo.getColor());
            } else {
                textTag.setStrokeWidth(1);
                textTag.setStrokeColor(tagInfo.getColor());
                textTag.setTextColor(tagInfo.getColor());
            }
            textTags.add(textTag);
        }
        return TagBuilderv1.create(textTags, text).build();
    }
}
