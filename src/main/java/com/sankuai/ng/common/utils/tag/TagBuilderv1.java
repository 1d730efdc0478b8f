/*
 * 按模板拼出带标签的文字：模板中每个标签的标记（如 "${L}"）换成该标签画成的 TagSpan，"${ALL}" 换成全部标签，
 * 未出现的标签的标记去掉，其余文字原样保留。
 */
package com.sankuai.ng.common.utils.tag;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.sankuai.ng.common.utils.TagSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagBuilderv1 {
    public static final String ALL = "${ALL}";
    /**
     * Matches "${" followed by any characters other than "}" and then "}", so "${}" also counts as
     * a mark.
     */
    private static final Pattern MARK = Pattern.compile("\\$\\{[^}]*\\}");

    private final List<TextTag> tags;
    private final String template;

    private TagBuilderv1(List<TextTag> tags, String template) {
        // Null tags or template become empty ones, so build needs no null checks.
        this.tags = tags == null ? new ArrayList<TextTag>() : tags;
        this.template = template == null ? "" : template;
    }

    public static TagBuilderv1 create(List<TextTag> tags, String template) {
        return new TagBuilderv1(tags, template);
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = MARK.matcher(template);
        int last = 0;
        // Copies the text between marks unchanged and puts the tags in place of each mark. A mark
        // no tag names adds nothing, so it disappears from the output.
        while (matcher.find()) {
            builder.append(template, last, matcher.start());
            String mark = matcher.group();
            // Tags are added in list order; with template "${L}fish${ALL}" and tags L and R the
            // output is L, "fish", L, R, each tag followed by a space.
            for (TextTag tag : tags) {
                if (ALL.equals(mark) || mark.equals(tag.getMark())) {
                    appendTag(builder, tag);
                }
            }
            last = matcher.end();
        }
        // Copies the text after the last mark, or the whole template when there is no mark.
        builder.append(template, last, template.length());
        return builder;
    }

    static void appendTag(SpannableStringBuilder builder, TextTag tag) {
        // A tag with null or empty text adds nothing, not even the trailing space.
        if (tag == null || tag.getText() == null || tag.getText().length() == 0) {
            return;
        }
        int start = builder.length();
        builder.append(tag.getText());
        builder.setSpan(new TagSpan(tag), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Style 0 adds no StyleSpan; other values are passed to StyleSpan as Typeface style
        // constants.
        if (tag.getTextStyle() != 0) {
            builder.setSpan(new StyleSpan(tag.getTextStyle()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Added after every tag, including the last, to separate tags; it carries no span.
        builder.append(" ");
    }
}
