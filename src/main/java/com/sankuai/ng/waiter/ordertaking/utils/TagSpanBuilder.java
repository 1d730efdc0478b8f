/*
 * Turns a string with bracketed tags such as "A[套]B" into a SpannableString whose visible text has
 * the brackets removed and each tag drawn with a background span. The setters configure the
 * builder. build() first runs normalize, which may insert the placeholder around tags and shift
 * the protected range to match. It then strips the brackets, records where each tag sits in the
 * stripped text, and applies color spans. Characters inside the protected range are copied
 * unchanged, so brackets there never form tags.
 */
package com.sankuai.ng.waiter.ordertaking.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.pad.base.CampaignTagColor;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.waiter.ordertaking.view.RoundBackgroundSpan;
import com.sankuai.ng.waiter.ordertaking.view.TagStyleImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagSpanBuilder {

    /**
     * While placeholder equals this default, normalize inserts nothing and only copies the text.
     */
    private static final char PLACEHOLDER_CHAR = '_';

    private String text;
    /**
     * Per-tag colors, keyed by the text between brackets; a matching entry adds a further TagSpan
     * over the base style.
     */
    private Map<String, CampaignTagColor> tagColors;

    /**
     * Inclusive index range that build copies verbatim; a value of -1 in either bound turns
     * protection off. normalize shifts both bounds as it inserts or removes placeholders.
     */
    private int protectStart = -1;
    private int protectEnd = -1;

    /**
     * Separator that normalize puts before a '[' and after a ']'; it is only used when set to
     * something other than '_'.
     */
    private char placeholder = PLACEHOLDER_CHAR;

    /**
     * Scale passed to every span built here, 0.85 unless setRatio changes it.
     */
    private float ratio = 0.85f;

    /**
     * Color string for Color.parseColor; when it is non-empty, TagSpan styling replaces the
     * per-tag resource colors.
     */
    private String primaryColor;

    /**
     * Second TagSpan color; when empty, the primary color is used again.
     */
    private String secondaryColor;

    /**
     * 标签文案预处理：在保护区间之外的 [ 前和 ] 后插入分隔符，去掉开头的分隔符，并同步调整保护区间
     *
     * @param text 直接文案
     */
    private String normalize(String text) {
        // Example with placeholder ' ' and no protected range: "[套]X" becomes " [套] X" in the
        // loop, then the leading space is removed, giving "[套] X".
        StringBuilder sb = new StringBuilder();
        // The protection check uses the range as it was on entry, with indices of the input text,
        // while shiftRangesAfter moves the fields themselves.
        int ps = this.protectStart;
        int pe = this.protectEnd;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if ('[' == ch) {
                // A separator goes before '[' only when the output is empty or does not already
                // end with one, so "[a][b]" becomes " [a] [b] " with a single separator between
                // the tags.
                if (placeholder != PLACEHOLDER_CHAR && (sb.length() <= 0
                        || (sb.length() > 0 && sb.charAt(sb.length() - 1) != placeholder))
                        && !inProtectedRange(i, ps, pe)) {
                    shiftRangesAfter(sb.length());
                    sb.append(placeholder);
                }
                sb.append('[');
            } else if (']' == ch) {
                sb.append(']');
                // An unprotected ']' is always followed by a separator, even at the end of the
                // text.
                if (placeholder != PLACEHOLDER_CHAR && !inProtectedRange(i, ps, pe)) {
                    shiftRangesAfter(sb.length());
                    sb.append(placeholder);
                }
            } else {
                sb.append(ch);
            }
        }

        // Leading separators are deleted one at a time. Deleting index 0 moves the next character
        // there, so i stays 0, and each deletion pulls both range bounds back by one.
        if (sb.length() > 0 && placeholder != PLACEHOLDER_CHAR) {
            int i = 0;
            while (i < sb.length() && sb.charAt(i) == placeholder) {
                sb.deleteCharAt(i);
                shiftRangesBack();
            }
            return sb.toString();
        }

        return sb.toString();
    }

    /**
     * True only when both bounds are above -1 and i lies between them, with both ends included.
     */
    private boolean inProtectedRange(int i, int start, int end) {
        return start > -1 && end > -1
                && i >= start
                && i <= end;
    }

    /**
     * Moves each bound at or after pos one step right, matching a character inserted at pos.
     */
    private void shiftRangesAfter(int pos) {
        if (pos <= protectStart) {
            protectStart++;
        }
        if (pos <= protectEnd) {
            protectEnd++;
        }
    }

    /**
     * Moves each set bound one step left, matching a character removed from the front.
     */
    private void shiftRangesBack() {
        if (protectStart > -1) {
            protectStart--;
        }
        if (protectEnd > -1) {
            protectEnd--;
        }
    }

    /**
     * Style used when no primary color is set: white text on a resource color chosen by the tag
     * text. Unknown tags keep the brand color.
     */
    private RoundBackgroundSpan getTagStyle(String tag) {
        int color = ResourceUtils.getColor(R.color.NcBrandColor);
        int textColor = ResourceUtils.getColor(R.color.NcWhite);
        switch (tag) {
            case "包":
                color = ResourceUtils.getColor(R.color.nw_color_07C18F);
                break;
            case "称":
                color = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "套":
                color = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "等":
                color = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "必":
                color = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "划":
                color = ResourceUtils.getColor(R.color.NcAssistColor);
                break;
            case "退":
                color = ResourceUtils.getColor(R.color.NcTableBlueDark);
                break;
            default:
                break;
        }
        return new TagStyleImpl(color, textColor, 2, ratio);
    }

    public TagSpanBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public TagSpanBuilder setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public TagSpanBuilder setPlaceholder(char placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public TagSpanBuilder setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    public TagSpanBuilder setTagColors(Map<String, CampaignTagColor> tagColors) {
        this.tagColors = tagColors;
        return this;
    }

    /**
     * Both indices refer to the raw text given to setText and are inclusive.
     */
    public TagSpanBuilder setProtectedRange(int protectStart, int protectEnd) {
        this.protectStart = protectStart;
        this.protectEnd = protectEnd;
        return this;
    }

    public TagSpanBuilder setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    /**
     * Null or empty text gives an empty SpannableString.
     */
    public SpannableString build() {
        if (TextUtils.isEmpty(this.text)) {
            return new SpannableString("");
        }

        // normalize may shift protectStart and protectEnd, so the loop below must read them only
        // after this call.
        StringBuilder sb = new StringBuilder(normalize(this.text));

        List<String> remarks = new ArrayList<>();
        int startPosition = -1;
        // offset counts the brackets dropped so far, which turns an index in the normalized text
        // into an index in the visible text.
        int offset = 0;

        if (sb.length() <= 0) {
            return new SpannableString("");
        }

        // text now holds the normalized string and the range fields stay shifted, so a second
        // build on this builder starts from these values.
        this.text = sb.toString();
        String afterDealText = this.text;

        StringBuilder textNeedShow = new StringBuilder();
        for (int i = 0; i < afterDealText.length(); i++) {
            char ch = afterDealText.charAt(i);
            // Protected characters, brackets included, are copied as they are and never open or
            // close a tag.
            if (inProtectedRange(i, protectStart, protectEnd)) {
                textNeedShow.append(ch);
                continue;
            }

            if ('[' == ch) {
                offset++;
                startPosition = i;
            } else if (']' == ch) {
                // A ']' with no open tag is dropped and gets no span. Example "A[套]B": '[' at 1
                // sets startPosition 1 and offset 1; at ']' (index 3) the start is 2−1=1 and the
                // end is 3−1=2, stored as "1,2".
                if (startPosition >= 0) {
                    startPosition += 1;
                    remarks.add((startPosition - offset) + "," + (i - offset));
                }
                startPosition = -1;
                offset++;
            } else {
                textNeedShow.append(ch);
            }
        }
        String realText = textNeedShow.toString();
        SpannableString spanString = new SpannableString(realText);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
        // nothing here catches it.
        if (!CollectionUtils2.isEmpty(remarks)) {
            boolean tagColorEnable = false;
            int primaryColor = 0;
            int secondaryColor = 0;
            if (!TextUtils.isEmpty(this.primaryColor)) {
                tagColorEnable = true;
                primaryColor = Color.parseColor(this.primaryColor);
                if (!TextUtils.isEmpty(this.secondaryColor)) {
                    secondaryColor = Color.parseColor(this.secondaryColor);
                } else {
                    secondaryColor = Color.parseColor(this.primaryColor);
                }
            }
            for (String p : remarks) {
                String[] temp = p.split(",");
                int start = Integer.parseInt(temp[0]);
                int end = Integer.parseInt(temp[1]);
                // start and end give the tag's exclusive range inside realText.
                String tagName = realText.substring(start, end);
                //判断是否需要设置RoundBackgroundSpan
                if (tagColorEnable) {
                    //不打单特殊style展示
                    if (TextUtils.equals(tagName, "不打单")) {
                        //不打单样式
                        spanString.setSpan(new TagSpan(Color.parseColor("#FFBBBBBB"), Color.parseColor("#FF999999"), Color.parseColor("#FFF8F8F8"), 2, 1, ratio),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Every tag other than "不打单" shares the same primary and secondary colors.
                        spanString.setSpan(new TagSpan(primaryColor, secondaryColor, 2, 1, ratio),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Without a primary color, the style depends only on the tag text, through
                    // getTagStyle.
                    spanString.setSpan(getTagStyle(tagName),
                            start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //配置了颜色的标签再加TagSpan，用于展示颜色
                if (tagColors != null && tagColors.containsKey(tagName)) {
                    // An entry whose value is null is skipped; a non-null entry adds a second span
                    // on the same range after the base span.
                    CampaignTagColor tagColor = tagColors.get(tagName);
                    if (tagColor != null) {
                        TagSpan bgSpan = new TagSpan(tagColor.strikeColor, tagColor.textColor, tagColor.bgColor, 2, 1, ratio);
                        spanString.setSpan(bgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spanString;
    }

}
