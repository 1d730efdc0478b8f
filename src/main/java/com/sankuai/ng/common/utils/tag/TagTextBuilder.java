/*
 * 把一组文字标签依次画成一段带标签的文字。
 */
package com.sankuai.ng.common.utils.tag;

import android.text.SpannableStringBuilder;

import java.util.List;

public class TagTextBuilder {
    private final List<TextTag> tags;

    private TagTextBuilder(List<TextTag> tags) {
        this.tags = tags;
    }

    public static TagTextBuilder from(List<TextTag> tags) {
        return new TagTextBuilder(tags);
    }

    public SpannableStringBuilder build() {
        // The "${ALL}" template draws every tag in list order, each followed by a space; a null
        // list gives empty text.
        return TagBuilderv1.create(tags, TagBuilderv1.ALL).build();
    }
}
