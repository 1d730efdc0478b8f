/*
 * Builds one-character labels for an ordered dish and turns bracketed segments of a text into
 * rounded background spans. getTags reads the bean given to setDishBean. build uses the text,
 * separator, skip range, colors and scale set through the fluent setters. It first runs
 * insertSeparators to put separators around bracket pairs, then removes the brackets and adds one
 * span per bracketed segment. The skip range is shared state: shiftRange and shrinkRange move it
 * while separators are added or removed, so build can apply it to the rewritten text. build also
 * stores the rewritten text back into the text field.
 */
package com.sankuai.erp.waiter.ng.odc.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.BorderedRoundBackgroundSpan;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.FilledRoundBackgroundSpan;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.RoundBackgroundSpan;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class DishTagBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sentinel meaning "no separator". While the separator equals it, insertSeparators only copies
     * the text, so '_' itself cannot be used as a real separator.
     */
    private static final char NO_SEPARATOR = '_';
    private OdcOrderDishBean dishBean;
    private char separator;
    private String text;
    private boolean highlight;
    private String primaryColor;
    private String secondaryColor;
    /**
     * Inclusive index range whose characters, brackets included, are kept literally and never
     * become tags. The range is active only when both bounds are above -1 (see inRange).
     */
    private int skipStart;
    private int skipEnd;
    /**
     * Passed unchanged to every span that build creates; defaults to 0.85f.
     */
    private float scale;

    public DishTagBuilder() {
        // Robust's PatchProxy check: if a patch is loaded for this method, the call is dispatched
        // there and the body is skipped. The same check opens each non-setter method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f639af8d8f88bccdf107c562c696e615", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f639af8d8f88bccdf107c562c696e615", new Class[0], Void.TYPE);
            return;
        }
        this.scale = 0.85f;
        this.separator = NO_SEPARATOR;
        // A bound of -1 disables the skip range until setSkipRange is called.
        this.skipStart = -1;
        this.skipEnd = -1;
    }

    public List<String> getTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cc914de4b50f993567e93c2a3757050", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cc914de4b50f993567e93c2a3757050", new Class[0], List.class);
        }
        // With no bean, or a bean without a dish, the result is an empty list rather than null.
        if (this.dishBean == null || this.dishBean.dish == null) {
            return CollectionUtils2.newArrayList();
        }
        ArrayList tags = new ArrayList();
        addTags(this.dishBean, tags);
        return tags;
    }

    private void addTags(OdcOrderDishBean odcOrderDishBean, List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{odcOrderDishBean, tags}, this, changeQuickRedirect, false, "d59aaebbc55eeca3cea2f947e8332264", 4611686018427387904L, new Class[]{OdcOrderDishBean.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcOrderDishBean, tags}, this, changeQuickRedirect, false, "d59aaebbc55eeca3cea2f947e8332264", new Class[]{OdcOrderDishBean.class, List.class}, Void.TYPE);
            return;
        }
        // TextUtils.equals treats two null values as equal. A dish whose no differs from its
        // parentNo gets no labels at all.
        boolean sameAsParentNo = TextUtils.equals(odcOrderDishBean.dish.no, odcOrderDishBean.dish.parentNo);
        // Labels are added in a fixed order (pack, weight, combo, mandatory). The contains checks
        // keep each label from being added more than once.
        if (OdcOrderUtils.isPackOrder(odcOrderDishBean) && sameAsParentNo && !tags.contains("包")) {
            tags.add("包");
        }
        if (odcOrderDishBean.dish.weightDish && sameAsParentNo && !tags.contains("称")) {
            tags.add("称");
        }
        if (odcOrderDishBean.dish.type == GoodsTypeEnum.COMBO.getType().intValue() && sameAsParentNo && !tags.contains("套")) {
            tags.add("套");
        }
        if (odcOrderDishBean.dish.mandatoryDish && sameAsParentNo && !tags.contains("必")) {
            tags.add("必");
        }
    }

    // Puts the separator around bracketed segments, outside the skipped range, and strips leading separators.
    private String insertSeparators(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "42c4e495cff31eb2af0d62c29a7ef11c", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "42c4e495cff31eb2af0d62c29a7ef11c", new Class[]{String.class}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        // Copies are taken before the loop, so inRange tests indexes of the input text while
        // shiftRange moves the fields toward indexes of the output.
        int start = this.skipStart;
        int end = this.skipEnd;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if ('[' == ch) {
                // A separator goes before '[' only if the output is empty or does not already end
                // with the separator. Example with separator ' ': "a[x][y]" becomes "a [x] [y] ".
                // The second '[' follows the space added after "]", so no second space is
                // inserted.
                if (this.separator != NO_SEPARATOR && ((sb.length() <= 0 || (sb.length() > 0 && sb.charAt(sb.length() - 1) != this.separator)) && !inRange(index, start, end))) {
                    // Called before the append: the new character lands at sb.length(), so any
                    // skip bound at or after that output position moves right by one.
                    shiftRange(sb.length());
                    sb.append(this.separator);
                }
                sb.append('[');
            } else if (']' == ch) {
                sb.append(']');
                // Unlike '[', a separator is always appended after ']' outside the skip range,
                // with no duplicate check. A trailing separator is therefore kept.
                if (this.separator != NO_SEPARATOR && !inRange(index, start, end)) {
                    shiftRange(sb.length());
                    sb.append(this.separator);
                }
            } else {
                sb.append(ch);
            }
        }
        // Only leading separators are removed. Each removal shifts the skip range one place left
        // to keep it aligned with the output.
        if (sb.length() > 0 && this.separator != NO_SEPARATOR) {
            while (sb.length() > 0 && sb.charAt(0) == this.separator) {
                sb.deleteCharAt(0);
                shrinkRange();
            }
            return sb.toString();
        }
        return sb.toString();
    }

    private void shiftRange(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a9ad106466a75f90cb242fd53a02d5ef", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a9ad106466a75f90cb242fd53a02d5ef", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Bounds at -1 never move, because position is at least 0, so a disabled range stays
        // disabled.
        if (position <= this.skipStart) {
            this.skipStart++;
        }
        if (position <= this.skipEnd) {
            this.skipEnd++;
        }
    }

    private void shrinkRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a9b0b44a0bdb37d8c013a426df4998", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a9b0b44a0bdb37d8c013a426df4998", new Class[0], Void.TYPE);
            return;
        }
        // A bound at 0 drops to -1 here, which makes inRange treat the whole range as disabled.
        if (this.skipStart > -1) {
            this.skipStart--;
        }
        if (this.skipEnd > -1) {
            this.skipEnd--;
        }
    }

    private RoundBackgroundSpan createTagSpan(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "61e63d3b196cba18547a435fed26db1c", 4611686018427387904L, new Class[]{String.class}, RoundBackgroundSpan.class)) {
            return (RoundBackgroundSpan) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "61e63d3b196cba18547a435fed26db1c", new Class[]{String.class}, RoundBackgroundSpan.class);
        }
        // Unknown tags keep the brand color. Every tag is drawn with white as the second span
        // color; the 2 and the scale are passed through as given.
        int color = ResourceUtils.getColor(R.color.NcBrandColor);
        int white = ResourceUtils.getColor(R.color.NcWhite);
        switch (tag) {
            case "包":
                color = ResourceUtils.getColor(R.color.nw_color_07C18F);
                break;
            case "必":
            case "称":
                color = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "套":
            case "等":
                color = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "划":
                color = ResourceUtils.getColor(R.color.NcAssistColor);
                break;
            default:
                break;
        }
        return new FilledRoundBackgroundSpan(color, white, 2, this.scale);
    }

    public DishTagBuilder setDishBean(OdcOrderDishBean dishBean) {
        this.dishBean = dishBean;
        return this;
    }

    public DishTagBuilder setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public DishTagBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public DishTagBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public DishTagBuilder setSeparator(char separator) {
        this.separator = separator;
        return this;
    }

    public DishTagBuilder setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    /**
     * Indexes refer to the text as passed to setText. insertSeparators translates them to the
     * separated text during build.
     */
    public DishTagBuilder setSkipRange(int start, int end) {
        this.skipStart = start;
        this.skipEnd = end;
        return this;
    }

    public DishTagBuilder setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    // Bracketed segments of the text become tag spans; characters inside the skipped range stay literal.
    public SpannableString build() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58989d0a30f4039d9191e347c469db14", 4611686018427387904L, new Class[0], SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58989d0a30f4039d9191e347c469db14", new Class[0], SpannableString.class);
        }
        // Null or empty text yields an empty span without touching the skip range.
        if (TextUtils.isEmpty(this.text)) {
            return new SpannableString("");
        }
        StringBuilder sb = new StringBuilder(insertSeparators(this.text));
        List<String> ranges = new ArrayList<>();
        if (sb.length() <= 0) {
            return new SpannableString("");
        }
        // The field now holds the separated text, still with brackets. The skip bounds were
        // shifted to match it.
        this.text = sb.toString();
        // -1 means no '[' is open. A second '[' before ']' restarts the segment at the later
        // bracket.
        int openIndex = -1;
        StringBuilder plain = new StringBuilder();
        // Counts bracket characters dropped so far, which converts text indexes to plain-text
        // indexes. Example: "a [x] [y] " gives ranges "2,3" and "4,5" in the plain text "a x y ".
        // For y, open index 6 gives 6+1-3=4, and close index 8 gives 8-3=5.
        int bracketCount = 0;
        for (int index = 0; index < this.text.length(); index++) {
            char ch = this.text.charAt(index);
            // Characters inside the skip range, brackets included, are copied literally and not
            // counted, so later indexes stay aligned.
            if (inRange(index, this.skipStart, this.skipEnd)) {
                plain.append(ch);
            } else if ('[' == ch) {
                openIndex = index;
                bracketCount++;
            } else if (']' == ch) {
                // A ']' with no open '[' is still dropped and counted, but records no range.
                if (openIndex >= 0) {
                    // Each range is stored as a "start,end" string with an exclusive end, and is
                    // parsed back below.
                    ranges.add((openIndex + 1 - bracketCount) + "," + (index - bracketCount));
                }
                openIndex = -1;
                bracketCount++;
            } else {
                plain.append(ch);
            }
        }
        String plainText = plain.toString();
        SpannableString spannableString = new SpannableString(plainText);
        if (CollectionUtils2.isEmpty(ranges)) {
            return spannableString;
        }
        boolean hasColor;
        int borderColor;
        int textColor;
        // Color.parseColor throws IllegalArgumentException for an unparsable string. The text
        // color falls back to the primary color when no secondary color is set.
        if (!TextUtils.isEmpty(this.primaryColor)) {
            borderColor = Color.parseColor(this.primaryColor);
            textColor = !TextUtils.isEmpty(this.secondaryColor) ? Color.parseColor(this.secondaryColor) : Color.parseColor(this.primaryColor);
            hasColor = true;
        } else {
            hasColor = false;
            borderColor = 0;
            textColor = 0;
        }
        for (String range : ranges) {
            String[] bounds = range.split(",");
            int start = Integer.parseInt(bounds[0]);
            int end = Integer.parseInt(bounds[1]);
            String tag = plainText.substring(start, end);
            if (hasColor) {
                // This tag text always gets fixed grey colors, whatever primary and secondary
                // colors were set.
                if (TextUtils.equals(tag, "不打单")) {
                    spannableString.setSpan(new BorderedRoundBackgroundSpan(Color.parseColor("#FFBBBBBB"), Color.parseColor("#FF999999"), Color.parseColor("#FFF8F8F8"), 2, 1, this.scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at a tag's edges is not drawn as
                    // part of the tag.
                    spannableString.setSpan(new BorderedRoundBackgroundSpan(borderColor, textColor, 2, 1, this.scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Without a primary color, each tag gets a filled span whose color createTagSpan
                // picks from the tag text.
                spannableString.setSpan(createTagSpan(tag), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private boolean inRange(int index, int start, int end) {
        // Both bounds are inclusive, and a bound of -1 on either side disables the range entirely.
        return PatchProxy.isSupport(new Object[]{new Integer(index), new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "6ec144972693bbcf761e5b38f64aef32", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index), new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "6ec144972693bbcf761e5b38f64aef32", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue() : start > -1 && end > -1 && index >= start && index <= end;
    }
}
