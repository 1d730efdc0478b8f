/*
 * Works out the short tag labels for an ordered dish and turns text containing [bracketed]
 * segments into a SpannableString in which each segment is drawn as a rounded badge. Callers set
 * the dish, text, colours, separator and protected range through chained setters, then call one of
 * the tag getters or buildSpannable. buildSpannable first runs normalizeBrackets, which may insert
 * separators and shifts the protected range to match. It then strips the brackets, records each
 * segment's offsets in the stripped text, and attaches a bordered span or a filled span from
 * createTagStyle to each one. The text and range fields are overwritten during a build, so they
 * carry state from one call to the next.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.BorderedRoundBackgroundSpan;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.FilledRoundBackgroundSpan;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.RoundBackgroundSpan;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class DishTagFormatter {

    /**
     * When a hot patch is registered here, PatchProxy.isSupport reports it and each method below
     * hands the call to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Separator value meaning that no separator is inserted, so '_' itself can never be used as a
     * real separator.
     */
    private static final char NO_MARK = '_';

    /**
     * 菜品
     */
    private OrderDishBean orderDish;

    /**
     * 是否跳过状态
     */
    private boolean skipStatus;

    /**
     * 待处理字符串
     */
    private String text;

    /**
     * 高亮着色
     */
    private String textColor;

    /**
     * 高亮分段着色
     */
    private String highlightColor;

    /**
     * Passed unchanged to every span that buildSpannable and createTagStyle create; the default is
     * 0.85.
     */
    private float ratio;

    /**
     * Character placed before and after bracketed segments by normalizeBrackets so that
     * neighbouring segments render as separate badges.
     */
    private char separator;

    /**
     * 按原文保留、不解析括号的范围
     */
    private int rangeStart;
    /**
     * Both ends are inclusive indices into the text, and -1 in either one turns the range off; see
     * isInRange.
     */
    private int rangeEnd;

    /**
     * Sets the defaults: ratio 0.85, no separator, and no protected range.
     */
    public DishTagFormatter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "277c6e156e6f1b3da06d9a98fcc229f1",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "277c6e156e6f1b3da06d9a98fcc229f1",
                    new Class[0], void.class);
            return;
        }
        ratio = 0.85f;
        separator = NO_MARK;
        rangeStart = -1;
        rangeEnd = -1;
    }

    /**
     * Returns null rather than an empty list when there is no dish or no extra data, so callers
     * must check for null; the tags are added in a fixed order: combo, weighed, commission.
     */
    public List<String> getExtraTags() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d4a78a4769fce9690c1fb89aea4467d5",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "d4a78a4769fce9690c1fb89aea4467d5", new Class[0], List.class);
        }
        if (null == orderDish || null == orderDish.extra) {
            return null;
        }
        List<String> tags = new ArrayList<>();

        if (OrderDishUtils.isCombo(orderDish)) {
            tags.add("套");
        }

        if (OrderDishUtils.isWeighed(orderDish)) {
            tags.add("称");
        }

        if (OrderDishUtils.isCommissionGoods(orderDish)) {
            tags.add("可提成");
        }

        return tags;
    }

    /**
     * Same null rule as getExtraTags; the third tag is added when the price can be modified
     * instead of the commission tag.
     */
    public List<String> getTimedTags() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "202b0d2ab3a21027b828dfd6dd83d98a",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "202b0d2ab3a21027b828dfd6dd83d98a", new Class[0], List.class);
        }
        if (null == orderDish || null == orderDish.extra) {
            return null;
        }
        List<String> tags = new ArrayList<>();

        if (OrderDishUtils.isCombo(orderDish)) {
            tags.add("套");
        }

        if (OrderDishUtils.isWeighed(orderDish)) {
            tags.add("称");
        }

        if (OrderDishUtils.isPriceModifiable(orderDish)) {
            tags.add("时");
        }

        return tags;
    }

    /**
     * Returns null without a dish or extra data; otherwise the list holds only the weighed tag, or
     * nothing.
     */
    public List<String> getWeightTags() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0acef7b3f083d830e6b23b73f5cc658d",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "0acef7b3f083d830e6b23b73f5cc658d", new Class[0], List.class);
        }
        if (null == orderDish || null == orderDish.extra) {
            return null;
        }
        List<String> tags = new ArrayList<>();

        if (OrderDishUtils.isWeighed(orderDish)) {
            tags.add("称");
        }

        return tags;
    }

    /**
     * Unlike the getters above, returns an empty list when there is no dish.
     */
    public List<String> getDishTags() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ef349ecef34b6f52baa826ade344104f",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "ef349ecef34b6f52baa826ade344104f", new Class[0], List.class);
        }
        if (null == orderDish || null == orderDish.dish) {
            return CollectionUtils2.newArrayList();
        }
        ArrayList<String> tags = new ArrayList<>();

        addDishTags(orderDish, tags);

        // Status tags go after the dish tags; "包" can come from both sources but ends up in the
        // list once.
        mergeTags(tags);

        return tags;
    }

    /**
     * Appends each status tag missing from the list, so the dish-tag order is kept and no tag is
     * added twice.
     */
    private void mergeTags(List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{tags}, this, quickRedirect, false, "93b6f59cbabe686d31a66f7e0bc2810e",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tags}, this, quickRedirect, false,
                    "93b6f59cbabe686d31a66f7e0bc2810e", new Class[]{List.class}, void.class);
            return;
        }
        List<String> statusTags = getStatusTags();
        if (CollectionUtils2.isEmpty(statusTags)) {
            return;
        }
        for (String tag : statusTags) {
            if (tags.contains(tag)) {
                continue;
            }
            tags.add(tag);
        }
    }

    /**
     * Each tag here is added only for a top-level dish, and only when it is not already in the
     * list that was passed in.
     */
    private void addDishTags(OrderDishBean orderDishBean, List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean, tags}, this, quickRedirect, false,
                "6daa1494259d0da5e139ae4b1c7382f9", 4611686018427387904L,
                new Class[]{OrderDishBean.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean, tags}, this, quickRedirect, false,
                    "6daa1494259d0da5e139ae4b1c7382f9", new Class[]{OrderDishBean.class, List.class}, void.class);
            return;
        }
        // A dish counts as top level when its number equals its parent number; TextUtils.equals
        // also counts two null numbers as equal.
        boolean topDish = TextUtils.equals(orderDishBean.dish.no, orderDishBean.dish.parentNo);

        if (DishBoxUtils.isPacked(orderDishBean) && topDish
                && !tags.contains("包")) {
            tags.add("包");
        }

        if (orderDishBean.dish.isWeight && topDish
                && !tags.contains("称")) {
            tags.add("称");
        }

        if (orderDishBean.dish.type == GoodsTypeEnum.COMBO.getType() && topDish
                && !tags.contains("套")) {
            tags.add("套");
        }

        if (orderDishBean.dish.mandatoryDish && topDish
                && !tags.contains("必")) {
            tags.add("必");
        }
    }

    /**
     * Returns an empty list when there is no dish, and also when skipStatus is set.
     */
    public List<String> getStatusTags() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "395dbf4ff543d0f3621bce9464e95a9e",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "395dbf4ff543d0f3621bce9464e95a9e", new Class[0], List.class);
        }
        if (null == orderDish || null == orderDish.dish) {
            return CollectionUtils2.newArrayList();
        }
        List<String> tags = new ArrayList<>();
        boolean topDish = TextUtils.equals(orderDish.dish.no, orderDish.dish.parentNo);

        if (!skipStatus) {
            if (DishBoxUtils.isPacked(orderDish) && topDish
                    && !tags.contains("包")) {
                tags.add("包");
            }

            // "等" and "划" do not depend on topDish, so sub-dishes can carry them as well.
            if (!orderDish.dish.isServing && !tags.contains("等")) {
                tags.add("等");
            }

            if (1 == orderDish.dish.performanceStatus && !tags.contains("划")) {
                tags.add("划");
            }
        }

        return tags;
    }

    /**
     * 在多个[]片段之间插入分隔符，以控制分段着色情况，
     * 并去掉开头的分隔符
     */
    private String normalizeBrackets(String text) {
        // Example with separator ' ': "[a][b]" first becomes " [a] [b] ", because the opening
        // bracket is preceded by a separator when the output is empty. Stripping the leading
        // separator then gives "[a] [b] "; the trailing one stays.
        if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, "acfc74c6f968bd42ae7610f063bb7c73",
                4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false,
                    "acfc74c6f968bd42ae7610f063bb7c73", new Class[]{String.class}, String.class);
        }
        StringBuilder textSb = new StringBuilder();
        // Local copies keep the range check tied to the original indices of text, while
        // shiftPositions moves the fields so they follow the growing output.
        int rangeStart = this.rangeStart;
        int rangeEnd = this.rangeEnd;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ('[' == c) {
                if (NO_MARK != separator) {
                    // Skips the separator if the output already ends with one, which stops "]["
                    // from producing two separators in a row, and inside the protected range,
                    // which stays exactly as written.
                    if ((textSb.length() <= 0 || textSb.charAt(textSb.length() - 1) != separator)
                            && !isInRange(i, rangeStart, rangeEnd)) {
                        // The separator is inserted at the current output length, so any range
                        // position at or after that index moves one place right.
                        shiftPositions(textSb.length());
                        textSb.append(separator);
                    }
                }
                textSb.append('[');
            } else if (']' == c) {
                textSb.append(']');
                if (NO_MARK != separator) {
                    if (!isInRange(i, rangeStart, rangeEnd)) {
                        shiftPositions(textSb.length());
                        textSb.append(separator);
                    }
                }
            } else {
                textSb.append(c);
            }
        }

        // Removes every leading separator and moves the range left by one for each character
        // removed.
        if (textSb.length() > 0 && NO_MARK != separator) {

            while (textSb.length() > 0 && textSb.charAt(0) == separator) {
                textSb.deleteCharAt(0);

                rewindPositions();
            }
            return textSb.toString();
        } else {
            return textSb.toString();
        }
    }

    /**
     * Example: with range 3..5, an insertion at index 4 leaves the start at 3 and moves the end to
     * 6.
     */
    private void shiftPositions(int i) {
        if (PatchProxy.isSupport(new Object[]{i}, this, quickRedirect, false, "13278972d7c26a6a0a0d7c00cc103faa",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{i}, this, quickRedirect, false,
                    "13278972d7c26a6a0a0d7c00cc103faa", new Class[]{int.class}, void.class);
            return;
        }
        if (i <= rangeStart) {
            rangeStart++;
        }
        if (i <= rangeEnd) {
            rangeEnd++;
        }
    }

    /**
     * Called after the first character is deleted; a position of 0 becomes -1, which isInRange
     * treats as no range.
     */
    private void rewindPositions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "07445f76efe51327a86fb892e30eeb0d",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "07445f76efe51327a86fb892e30eeb0d",
                    new Class[0], void.class);
            return;
        }
        // Only set positions are moved, so -1 never drops to -2.
        if (rangeStart > -1) {
            rangeStart--;
        }
        if (rangeEnd > -1) {
            rangeEnd--;
        }
    }

    /**
     * Every tag gets white text; unknown tags keep the brand-colour background set before the
     * switch.
     */
    private RoundBackgroundSpan createTagStyle(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, quickRedirect, false, "6d3583a9bc11544a57df659f2d36d101",
                4611686018427387904L, new Class[]{String.class}, RoundBackgroundSpan.class)) {
            return (RoundBackgroundSpan) PatchProxy.accessDispatch(new Object[]{tag}, this, quickRedirect, false,
                    "6d3583a9bc11544a57df659f2d36d101", new Class[]{String.class}, RoundBackgroundSpan.class);
        }
        int bgColor = ResourceUtils.getColor(R.color.NcBrandColor);
        int textColor = ResourceUtils.getColor(R.color.NcWhite);
        switch (tag) {
            case "包":
                bgColor = ResourceUtils.getColor(R.color.nw_color_07C18F);
                break;
            case "称":
                bgColor = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "套":
                bgColor = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "必":
                bgColor = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "等":
                bgColor = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "划":
                bgColor = ResourceUtils.getColor(R.color.NcAssistColor);
                break;
            default:
                break;
        }
        return new FilledRoundBackgroundSpan(bgColor, textColor, 2, ratio);
    }

    public DishTagFormatter setOrderDish(OrderDishBean orderDish) {
        this.orderDish = orderDish;
        return this;
    }

    public DishTagFormatter setSkipStatus(boolean skipStatus) {
        this.skipStatus = skipStatus;
        return this;
    }

    public DishTagFormatter setText(String text) {
        this.text = text;
        return this;
    }

    public DishTagFormatter setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public DishTagFormatter setSeparator(char separator) {
        this.separator = separator;
        return this;
    }

    public DishTagFormatter setTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    public DishTagFormatter setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        return this;
    }

    public DishTagFormatter setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    /**
     * Returns an empty SpannableString for null or empty text. Each call replaces text with its
     * normalized form and changes the range fields, so a second call works on the result of the
     * first.
     */
    public SpannableString buildSpannable() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "30888a215d6734076dd634f72950d301",
                4611686018427387904L, new Class[0], SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "30888a215d6734076dd634f72950d301", new Class[0], SpannableString.class);
        }
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        StringBuilder textSb = new StringBuilder(normalizeBrackets(text));
        List<String> strings = new ArrayList<>();

        if (textSb.length() > 0) {
            // From here on, text and the shifted range refer to the normalized string.
            text = textSb.toString();
        } else {
            return new SpannableString("");
        }

        StringBuilder adjusted = new StringBuilder();
        int parenCount = 0;
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters inside the protected range, brackets included, are copied unchanged and
            // are never parsed as segment markers.
            if (isInRange(i, rangeStart, rangeEnd)) {
                adjusted.append(c);
            } else if ('[' == c) {
                parenCount++;
                start = i;
            } else if (']' == c) {
                if (start >= 0) {
                    int end = i;
                    // parenCount is the number of brackets already dropped in front of this
                    // position. Example: in "ab[x]c", '[' is at 2 and ']' is at 4 with parenCount
                    // 1, which gives "2,3", the place of "x" in "abxc".
                    strings.add(String.valueOf(start + 1 - parenCount) + "," + String.valueOf(end - parenCount));
                }
                // A ']' with no open '[' is still dropped and counted, so later offsets stay
                // correct.
                parenCount++;
                start = -1;
            } else {
                adjusted.append(c);
            }
        }

        String adjustedText = adjusted.toString();
        SpannableString spannableString = new SpannableString(adjustedText);

        // 高亮（括号区域）
        if (!CollectionUtils2.isEmpty(strings)) {

            int fbgColor = 0;
            int fhlColor = 0;
            boolean useHighlights = false;
            // A non-empty textColor switches every segment to bordered spans; otherwise each
            // segment is filled according to its own tag. Color.parseColor throws
            // IllegalArgumentException for a colour string it cannot parse.
            if (!TextUtils.isEmpty(textColor)) {
                useHighlights = true;
                fbgColor = Color.parseColor(textColor);
                // Falls back to textColor when no highlightColor is set.
                fhlColor = !TextUtils.isEmpty(highlightColor) ? Color.parseColor(highlightColor) : Color.parseColor(textColor);
            }

            for (String string : strings) {
                String[] split = string.split(",");
                int fStart = Integer.parseInt(split[0]);
                int fEnd = Integer.parseInt(split[1]);

                // The recorded offsets are a start and an exclusive end in adjustedText, so the
                // keyword is the segment text without its brackets.
                String keyword = adjustedText.substring(fStart, fEnd);

                if (useHighlights) {
                    // This keyword gets fixed grey colours whatever textColor and highlightColor
                    // are.
                    if (TextUtils.equals(keyword, "不打单")) {
                        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not styled.
                        spannableString.setSpan(new BorderedRoundBackgroundSpan(Color.parseColor("#FFBBBBBB"), Color.parseColor("#FF999999"), Color.parseColor("#FFF8F8F8"), 2, 1, ratio), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new BorderedRoundBackgroundSpan(fbgColor, fhlColor, 2, 1, ratio), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Without textColor, the keyword picks the background colour, for example "包",
                    // "套" or "划".
                    RoundBackgroundSpan spannedTag = createTagStyle(keyword);
                    spannableString.setSpan(spannedTag, fStart, fEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    /**
     * Both bounds are inclusive; a negative start or end means no range, so the method returns
     * false.
     */
    private boolean isInRange(int pos, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{pos, start, end}, this, quickRedirect, false,
                "de232a7bd62f0df98e6baaf17f996c21", 4611686018427387904L,
                new Class[]{int.class, int.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{pos, start, end}, this, quickRedirect, false,
                    "de232a7bd62f0df98e6baaf17f996c21", new Class[]{int.class, int.class, int.class}, boolean.class);
        }
        if (start <= -1 || end <= -1) {
            return false;
        }

        return pos >= start && pos <= end;
    }
}
