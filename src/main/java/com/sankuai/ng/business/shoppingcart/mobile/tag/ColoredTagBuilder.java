/*
 * Renders a single free-standing filled label: the given text in white on the given colour, at
 * 0.85 relative size with padding 4, passed to TagBuilderv1 without surrounding text or mark.
 */
package com.sankuai.ng.business.shoppingcart.mobile.tag;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.tag.TagBuilderv1;
import com.sankuai.ng.common.utils.tag.TextTag;

import java.util.ArrayList;
import java.util.List;

public class ColoredTagBuilder {

    /**
     * Private so that instances come only from create(); the builder holds no state, so one
     * instance can serve many buildSpan calls.
     */
    private ColoredTagBuilder() {
    }

    public static ColoredTagBuilder create() {
        return new ColoredTagBuilder();
    }

    public SpannableStringBuilder buildSpan(String text, @ColorInt int color) {

        List<TextTag> textTags = new ArrayList<>();

        TextTag tag = new TextTag();
        tag.setRelativeSize(0.85F);
        tag.setStrokeWidth(0);
        tag.setTextColor(ResourceUtils.getColor(R.color.NcWhite));
        tag.setBgColor(color);
        tag.setPadding(4);
        tag.setText(text);

        textTags.add(tag);

        return TagBuilderv1.create(textTags, TagBuilderv1.ALL).build();
    }
}
