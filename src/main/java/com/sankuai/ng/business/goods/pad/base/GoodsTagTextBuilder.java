/*
 * Turns text containing [tag] markers into a SpannableString in which each bracketed part loses
 * its brackets and is drawn as a coloured tag. Setters store options and return the builder for
 * chaining. build() first runs insertPlaceholders, then strips brackets while recording tag
 * positions, then attaches a TagSpan or RoundedTagSpan per tag, with per-tag overrides from a
 * CampaignTagColor map. An optional index range marks text that is copied literally and never
 * parsed as tags. The three get...Tags methods are separate helpers that list one entry per
 * matching item flag.
 */
package com.sankuai.ng.business.goods.pad.base;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsTagTextBuilder {

    /**
     * While the placeholder equals this default, insertPlaceholders adds nothing; only another
     * character turns on spacing around tags.
     */
    private static final char DEFAULT_PLACEHOLDER = '_';

    private GoodsItemVO goodsItem;

    private boolean enabled;

    private String text;

    private float textScale = 0.85f;

    private char placeholder = DEFAULT_PLACEHOLDER;

    private String primaryColor;

    private String secondaryColor;

    private Map<String, CampaignTagColor> colorOverrides;

    /**
     * An inclusive range of indices in text kept as literal characters; -1 in either end turns it
     * off. insertPlaceholders shifts both ends as it inserts and removes characters.
     */
    private int rangeStart = -1;
    private int rangeEnd = -1;

    public List<String> getCommissionTags() {
        // All three tag helpers return null without an item; otherwise they return a list,
        // possibly empty, with entries added in the fixed flag order shown.
        if (goodsItem == null) {
            return null;
        }
        List<String> tags = new ArrayList<>();
        if (goodsItem.isCombo()) {
            tags.add("");
        }
        if (goodsItem.isWeight()) {
            tags.add("");
        }
        if (goodsItem.isSupportCommission()) {
            tags.add("");
        }
        return tags;
    }

    public List<String> getPriceChangeTags() {
        if (goodsItem == null) {
            return null;
        }
        List<String> tags = new ArrayList<>();
        if (goodsItem.isCombo()) {
            tags.add("");
        }
        if (goodsItem.isWeight()) {
            tags.add("");
        }
        if (goodsItem.isSupportChangePrice()) {
            tags.add("");
        }
        return tags;
    }

    public List<String> getWeightTags() {
        if (goodsItem == null) {
            return null;
        }
        List<String> tags = new ArrayList<>();
        if (goodsItem.isWeight()) {
            tags.add("");
        }
        return tags;
    }

    private String insertPlaceholders(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = text.toCharArray();
        // The local copies keep checking positions in the original text, while the fields are
        // shifted to match the new text that build() will read.
        int rangeStart = this.rangeStart;
        int rangeEnd = this.rangeEnd;
        for (int i = 0; i < text.length(); i++) {
            char c = chars[i];
            // With placeholder ' ', "A[套]B" becomes "A [套] B": one placeholder goes before '['
            // unless the previous output character already is one, one goes after ']', and none is
            // added when the bracket lies inside the range.
            if ('[' == c) {
                // skip when the previous char is already a placeholder
                if (placeholder != DEFAULT_PLACEHOLDER
                        && (stringBuilder.length() <= 0 ||
                        (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) != placeholder))
                        && !isInRange(i, rangeStart, rangeEnd)) {
                    // The shift happens before the append, so a range starting at or after this
                    // output index moves right by one.
                    shiftRangeOnInsert(stringBuilder.length());
                    stringBuilder.append(placeholder);
                }
                stringBuilder.append('[');
            } else if (']' == c) {
                stringBuilder.append(']');
                if (placeholder != DEFAULT_PLACEHOLDER && !isInRange(i, rangeStart, rangeEnd)) {
                    shiftRangeOnInsert(stringBuilder.length());
                    stringBuilder.append(placeholder);
                }
            } else {
                stringBuilder.append(c);
            }
        }
        // Leading placeholders are removed, each shifting the range left by one; so "[套]B" first
        // yields " [套] B" and then "[套] B".
        if (stringBuilder.length() > 0 && placeholder != DEFAULT_PLACEHOLDER) {
            int i = 0;
            while (i < stringBuilder.length() && stringBuilder.charAt(i) == placeholder) {
                stringBuilder.deleteCharAt(i);
                shiftRangeOnRemove();
            }
            return stringBuilder.toString();
        }
        return stringBuilder.toString();
    }

    private boolean isInRange(int pos, int rs, int re) {
        // Both ends must be set (above -1), and the bounds are inclusive.
        return rs > -1 && re > -1 && pos >= rs && pos <= re;
    }

    private void shiftRangeOnInsert(int pos) {
        // Uses <= so an insertion exactly at the start of the range pushes the range start past
        // it.
        if (pos <= rangeStart) {
            rangeStart++;
        }
        if (pos <= rangeEnd) {
            rangeEnd++;
        }
    }

    private void shiftRangeOnRemove() {
        // Only called for a character removed at index 0, which lies before any set range, so both
        // set ends move left.
        if (rangeStart > -1) {
            rangeStart--;
        }
        if (rangeEnd > -1) {
            rangeEnd--;
        }
    }

    private RoundedTagSpan buildTagSpan(String text) {
        // Tag text not listed below keeps the brand background; every tag gets white text, corner
        // radius 2 and the current textScale.
        int bgColor = ResourceUtils.getColor(R.color.NcBrandColor);
        int textColor = ResourceUtils.getColor(R.color.NcWhite);
        switch (text) {
            case "称":
                bgColor = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "套":
                bgColor = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "包":
                bgColor = ResourceUtils.getColor(R.color.nw_color_07C18F);
                break;
            case "等":
                bgColor = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "必":
                bgColor = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "退":
                bgColor = ResourceUtils.getColor(R.color.nw_CancelBlue);
                break;
            case "划":
                bgColor = ResourceUtils.getColor(R.color.NcAssistColor);
                break;
        }
        return new RoundedTagSpan(bgColor, textColor, 2, textScale, true);
    }

    public GoodsTagTextBuilder setGoodsItem(GoodsItemVO goodsItem) {
        this.goodsItem = goodsItem;
        return this;
    }

    public GoodsTagTextBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public GoodsTagTextBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public GoodsTagTextBuilder setTextScale(float textScale) {
        this.textScale = textScale;
        return this;
    }

    public GoodsTagTextBuilder setPlaceholder(char placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public GoodsTagTextBuilder setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    public GoodsTagTextBuilder setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    public GoodsTagTextBuilder setColorOverrides(Map<String, CampaignTagColor> colorOverrides) {
        this.colorOverrides = colorOverrides;
        return this;
    }

    /**
     * Bounds are indices into the text passed to setText, both inclusive.
     */
    public GoodsTagTextBuilder setRange(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        return this;
    }

    /**
     * build() overwrites text with the processed string and insertPlaceholders moves the range
     * fields, so a second call starts from that changed state.
     */
    public SpannableString build() {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        StringBuilder textBuilder = new StringBuilder(insertPlaceholders(text));

        List<String> tagPositions = new ArrayList<>();
        int offset = 0;
        int tmp = -1;
        int rangeStart = this.rangeStart;
        int rangeEnd = this.rangeEnd;
        if (textBuilder.length() <= 0) {
            return new SpannableString("");
        }
        text = textBuilder.toString();
        StringBuilder ribbed = new StringBuilder();
        // Brackets outside the range are dropped and counted in offset, so the recorded indices
        // refer to the output. For "A[套]B", '[' at 1 and ']' at 3 record "1,2" and output "A套B",
        // so the tag covers "套".
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isInRange(i, rangeStart, rangeEnd)) {
                ribbed.append(c);
            } else if ('[' == c) {
                offset++;
                tmp = i;
            } else if (']' == c) {
                // A ']' without an open '[' is only dropped; tmp is reset so the next pair starts
                // fresh.
                if (tmp >= 0) {
                    tagPositions.add((tmp + 1 - offset) + "," + (i - offset));
                }
                tmp = -1;
                offset++;
            } else {
                ribbed.append(c);
            }
        }
        String resultPinTuan = ribbed.toString();
        SpannableString spannableString = new SpannableString(resultPinTuan);

        if (CollectionUtils3.isEmpty(tagPositions)) {
            return spannableString;
        }
        boolean isSameTag = false;
        int startTagPrimaryColor = 0;
        int startTagSecondaryColor = 0;
        // A primary colour switches every tag to a TagSpan with primary and secondary colours,
        // with secondary falling back to primary. Color.parseColor throws IllegalArgumentException
        // on an unparseable string.
        if (!TextUtils.isEmpty(primaryColor)) {
            startTagPrimaryColor = Color.parseColor(primaryColor);
            isSameTag = true;
            if (!TextUtils.isEmpty(secondaryColor)) {
                startTagSecondaryColor = Color.parseColor(secondaryColor);
            } else {
                startTagSecondaryColor = Color.parseColor(primaryColor);
            }
        }

        int start;
        int end;
        String tag;
        // Positions were stored as "start,end" text and are parsed back here; end is exclusive in
        // both substring and setSpan.
        for (String item : tagPositions) {
            String[] ts = item.split(",");
            start = Integer.parseInt(ts[0]);
            end = Integer.parseInt(ts[1]);
            tag = resultPinTuan.substring(start, end);
            if (isSameTag) {
                if (TextUtils.equals(tag, "")) {
                    spannableString.setSpan(new TagSpan(Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), 2, 1, textScale), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new TagSpan(startTagPrimaryColor, startTagSecondaryColor, 2, 1, textScale), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                RoundedTagSpan tagSpan = buildTagSpan(tag);
                spannableString.setSpan(tagSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //营销活动颜色
            if (colorOverrides != null && colorOverrides.containsKey(tag)) {
                // A non-null override for this tag text adds a further TagSpan over the same
                // range, on top of the span set above.
                CampaignTagColor color = colorOverrides.get(tag);
                if (color != null) {
                    spannableString.setSpan(new TagSpan(color.strikeColor, color.textColor, color.bgColor, 2, 1, textScale), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }
}
