/*
 * Handles two separate jobs for a dish row. getTags works out which tag names a top-level dish
 * shows, from the flags of its OdcOrderDishBean. build turns text containing bracketed tags into a
 * SpannableString with the brackets removed and each tag drawn with a background span. Before
 * that, normalize may insert the placeholder around tags and shift the protected range, and
 * characters in that range are copied unchanged. getTags never reads text, and build never reads
 * the dish.
 */
package com.sankuai.ng.waiter.ordertaking.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.ng.waiter.ordertaking.view.RoundBackgroundSpan;
import com.sankuai.ng.waiter.ordertaking.view.TagStyleImpl;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DishTagSpanBuilder {

    /**
     * While placeholder equals this default, normalize only copies the text.
     */
    private static final char PLACEHOLDER_CHAR = '_';

    private OdcOrderDishBean dish;
    private String text;

    /**
     * Inclusive start of the range build copies verbatim; -1 here or in protectEnd turns
     * protection off.
     */
    private int protectStart = -1;

    private int protectEnd = -1;

    /**
     * Separator inserted before '[' and after ']' once it is set to anything other than '_'.
     */
    private char placeholder = PLACEHOLDER_CHAR;

    /**
     * Scale passed to every span, 0.85 unless setRatio changes it.
     */
    private float ratio = 0.85f;

    /**
     * When non-empty, every tag uses TagSpan styling in this color instead of getTagStyle.
     */
    private String primaryColor;

    /**
     * When empty, the primary color is used as the second TagSpan color too.
     */
    private String secondaryColor;

    private boolean enabled;

    /**
     * 获取菜品所有标签
     */
    public List<String> getTags() {
        // Returns the shared empty list, which cannot be modified, unlike the fresh ArrayList
        // built below.
        if (dish == null || dish.dish == null) {
            return Collections.emptyList();
        }
        List<String> tags = new ArrayList<>();
        addDishTags(dish, tags);
        return tags;
    }

    /**
     * 菜品标签：包 称 套 必
     */
    private void addDishTags(OdcOrderDishBean dish, List<String> tags) {
        // Only a dish whose no equals its parentNo gets tags; rows where they differ get none.
        // Each tag is added at most once, in the order 包, 称, 套, 必.
        boolean topDish = TextUtils.equals(dish.dish.no, dish.dish.parentNo);
        //是否包菜
        if (OrderDisplayUtils.isPackDish(dish) && topDish && !tags.contains("包")) {
            tags.add("包");
        }
        //是否称菜
        if (dish.dish.weightDish && topDish && !tags.contains("称")) {
            tags.add("称");
        }
        //是否套餐
        if (dish.dish.type == GoodsTypeEnum.COMBO.getType() && topDish && !tags.contains("套")) {
            tags.add("套");
        }
        //是否必点菜
        if (dish.dish.mandatoryDish && topDish && !tags.contains("必")) {
            tags.add("必");
        }
    }

    /**
     * 标签文案预处理：在保护区间之外的 [ 前和 ] 后插入分隔符，去掉开头的分隔符，并同步调整保护区间
     *
     * @param text 直接文案
     */
    private String normalize(String text) {
        // Example with placeholder ' ': "[必]Y" becomes " [必] Y" in the loop, and removing the
        // leading space gives "[必] Y".
        StringBuilder sb = new StringBuilder();
        // The protection test uses the range from entry, against input indices, while the fields
        // themselves are shifted as separators are inserted.
        int ps = protectStart;
        int pe = protectEnd;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if ('[' == ch) {
                // The separator before '[' is skipped when the output already ends with one, so
                // adjacent tags "[a][b]" share one separator: " [a] [b] ".
                if (placeholder != PLACEHOLDER_CHAR && (sb.length() <= 0
                        || (sb.length() > 0 && sb.charAt(sb.length() - 1) != placeholder))
                        && !inProtectedRange(i, ps, pe)) {
                    shiftRangesAfter(sb.length());
                    sb.append(placeholder);
                }
                sb.append('[');
            } else if (']' == ch) {
                sb.append(']');
                // An unprotected ']' always gets a trailing separator, even as the last character.
                if (placeholder != PLACEHOLDER_CHAR && !inProtectedRange(i, ps, pe)) {
                    shiftRangesAfter(sb.length());
                    sb.append(placeholder);
                }
            } else {
                sb.append(ch);
            }
        }

        // Leading separators are removed one at a time at index 0, which is why i never moves, and
        // each removal moves both bounds back by one.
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
     * True only when both bounds are above -1 and i is between them, with both ends included.
     */
    private boolean inProtectedRange(int i, int start, int end) {
        return start > -1 && end > -1
                && i >= start
                && i <= end;
    }

    /**
     * Shifts each bound at or after pos one step right for a character inserted at pos.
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
     * Shifts each set bound one step left for a character removed from the front.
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
     * White text on a resource color chosen by the tag text; any tag not listed, "退" included,
     * keeps the brand color.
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
            default:
                break;
        }
        return new TagStyleImpl(color, textColor, 2, ratio);
    }

    /**
     * 菜品
     */
    public DishTagSpanBuilder setDish(OdcOrderDishBean dish) {
        this.dish = dish;
        return this;
    }

    public DishTagSpanBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DishTagSpanBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public DishTagSpanBuilder setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public DishTagSpanBuilder setPlaceholder(char placeholder) {
        this.placeholder = placeholder;
        return this;
    }


    public DishTagSpanBuilder setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    /**
     * Indices refer to the raw text and are inclusive at both ends.
     */
    public DishTagSpanBuilder setProtectedRange(int protectStart, int protectEnd) {
        this.protectStart = protectStart;
        this.protectEnd = protectEnd;
        return this;
    }

    public DishTagSpanBuilder setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    /**
     * Null or empty text yields an empty SpannableString.
     */
    public SpannableString build() {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        // protectStart and protectEnd may change inside normalize, so the loop reads them only
        // after this call.
        StringBuilder sb = new StringBuilder(normalize(text));

        List<String> remarks = new ArrayList<>();
        int ps = -1;
        // offset counts the brackets removed so far; subtracting it maps normalized indices onto
        // realText.
        int offset = 0;

        if (sb.length() <= 0) {
            return new SpannableString("");
        }

        // The normalized string replaces text, and the range fields stay shifted, so a repeated
        // build starts from these values.
        text = sb.toString();
        String afterDealText = text;

        StringBuilder textNeedShow = new StringBuilder();
        for (int i = 0; i < afterDealText.length(); i++) {
            char ch = afterDealText.charAt(i);
            // Inside the protected range, brackets are kept as plain characters and never form
            // tags.
            if (inProtectedRange(i, protectStart, protectEnd)) {
                textNeedShow.append(ch);
                continue;
            }

            // A second '[' before any ']' restarts the tag, so only the last opening bracket
            // counts.
            if ('[' == ch) {
                offset++;
                ps = i;
            } else if (']' == ch) {
                // A ']' with no open tag is dropped. Example "B[套]": '[' at 1 gives ps 1 and
                // offset 1; at ']' (index 3) the span is (2−1, 3−1) = "1,2", and realText is "B套".
                if (ps >= 0) {
                    ps += 1;
                    remarks.add((ps - offset) + "," + (i - offset));
                }
                ps = -1;
                offset++;
            } else {
                textNeedShow.append(ch);
            }
        }
        String realText = textNeedShow.toString();
        SpannableString spanString = new SpannableString(realText);
        // Color.parseColor throws IllegalArgumentException on an unparseable string, and nothing
        // here catches it.
        if (!CollectionUtils2.isEmpty(remarks)) {
            boolean tagColorEnable = false;
            int primary = 0;
            int secondary = 0;
            if (!TextUtils.isEmpty(this.primaryColor)) {
                tagColorEnable = true;
                primary = Color.parseColor(this.primaryColor);
                if (!TextUtils.isEmpty(this.secondaryColor)) {
                    secondary = Color.parseColor(this.secondaryColor);
                } else {
                    secondary = Color.parseColor(this.primaryColor);
                }
            }

            for (String p : remarks) {
                String[] temp = p.split(",");
                int start = Integer.parseInt(temp[0]);
                int end = Integer.parseInt(temp[1]);
                // sub is the tag text, taken with the exclusive bounds recorded in remarks.
                String sub = realText.substring(start, end);
                //判断是否需要设置RoundBackgroundSpan
                if (tagColorEnable) {
                    //不打单特殊style展示
                    if (TextUtils.equals(sub, "不打单")) {
                        //不打单样式
                        spanString.setSpan(new TagSpan(Color.parseColor("#FFBBBBBB"), Color.parseColor("#FF999999"), Color.parseColor("#FFF8F8F8"), 2, 1, ratio),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // All tags except "不打单" share the primary and secondary colors.
                        spanString.setSpan(new TagSpan(primary, secondary, 2, 1, ratio),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Without a primary color, the background depends only on the tag text,
                    // through getTagStyle.
                    spanString.setSpan(getTagStyle(sub),
                            start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spanString;
    }

}
