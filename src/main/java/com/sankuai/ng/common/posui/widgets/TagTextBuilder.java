/*
 * 生成单个文字标签单元：of 给文字，withStyle 套用优惠标签的描边、文字与底色样式。
 */
package com.sankuai.ng.common.posui.widgets;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.tag.TextTag;

/**
 * Builder around a single TextTag. build returns that same tag each time, so two build calls share
 * one object.
 */
public class TagTextBuilder {
    private final TextTag tag = new TextTag();

    private TagTextBuilder(String text) {
        tag.setText(text);
    }

    public static TagTextBuilder of(String text) {
        return new TagTextBuilder(text);
    }

    public TagTextBuilder withStyle() {
        // Text at 85 percent of the surrounding size with padding 4. Stroke width and the three
        // colours are read from resources each time withStyle is called.
        tag.setRelativeSize(0.85F);
        tag.setPadding(4);
        tag.setStrokeWidth(ResourceUtils.getDimen(R.dimen.dp_1));
        tag.setStrokeColor(ResourceUtils.getColor(R.color.widgetDiscountLabelStrokeColor));
        tag.setTextColor(ResourceUtils.getColor(R.color.widgetDiscountLabelColor));
        tag.setBgColor(ResourceUtils.getColor(R.color.widgetDiscountLabelBgColor));
        return this;
    }

    public TextTag build() {
        return tag;
    }
}
