/*
 * Builds tag lists for an ordered dish and turns bracket-marked text into a SpannableString with
 * rounded tag badges. The setters fill shared builder state. getDishTags merges the dish-field
 * tags from addDishTags with the status tags from getStatusTags. buildSpannable reads text,
 * separator, the index range and the colors. It first runs applySeparators, which may insert
 * separators and shift startIndex/endIndex to match. It then strips each '[' and ']' outside the
 * range and styles each bracketed span. applySeparators and buildSpannable rewrite text,
 * startIndex and endIndex, so an instance keeps the state left by its last build.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.builder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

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

/**
 * 菜品标签构造器
 *
 * @ClassName DishTagTextBuilder
 */
public class DishTagTextBuilder {

    //默认分割符
    private static final char DEFAULT_SEPARATOR = '_';
    //菜品
    private OrderDishBean orderDish;
    //原始文本
    private String text;
    //角比例值
    private float cornerRatio = .85f;
    //间隔符
    private char separator = DEFAULT_SEPARATOR;
    //开始位置
    private int startIndex = -1;
    //结束位置
    private int endIndex = -1;
    //排除已经存在的标签(不处理状态标签)
    private boolean excludeTags;
    //开始颜色值
    private String startColor;
    //结束颜色值
    private String endColor;

    /**
     * 获取相关标签（不含状态标签）
     *
     * @return 已存在的标签
     */
    public List<String> getExtraTags() {

        // Returns null, not an empty list, when the dish or its extra is missing, so callers must
        // check for null; getDishTags and getStatusTags return an empty list in that case instead.
        if (orderDish != null && orderDish.extra != null) {

            // Tags come out in a fixed order, 套 then 称 then 可提成, each at most once.
            List<String> extraTagList = new ArrayList<>();
            if (OrderDishUtils.isCombo(orderDish)) {
                extraTagList.add("套");
            }

            if (OrderDishUtils.isWeighed(orderDish)) {
                extraTagList.add("称");
            }

            if (OrderDishUtils.isCommissionGoods(orderDish)) {
                extraTagList.add("可提成");
            }
            return extraTagList;
        }
        return null;
    }

    /**
     * 获取相关标签（不含状态标签）
     * 时价
     *
     * @return 已存在的标签
     */
    public List<String> getExtraTagsWithTime() {

        // Same null rule and order as getExtraTags, except the third tag is 时, from
        // isPriceModifiable, instead of 可提成.
        if (orderDish != null && orderDish.extra != null) {

            List<String> extraTagList = new ArrayList<>();
            if (OrderDishUtils.isCombo(orderDish)) {
                extraTagList.add("套");
            }

            if (OrderDishUtils.isWeighed(orderDish)) {
                extraTagList.add("称");
            }

            if (OrderDishUtils.isPriceModifiable(orderDish)) {
                extraTagList.add("时");
            }

            return extraTagList;
        }
        return null;
    }

    /**
     * 获取菜品标签（含状态标签）
     *
     * @return 菜品标签
     */
    public List<String> getDishTags() {

        // With no dish bean or no dish the result is an empty list; otherwise the dish-field tags
        // come first and the status tags are appended after them.
        if (orderDish == null || orderDish.dish == null) {
            return CollectionUtils2.newArrayList();
        } else {
            ArrayList<String> tagList = new ArrayList<>();
            addDishTags(orderDish, tagList);
            appendExtraTags(tagList);
            return tagList;
        }
    }

    /**
     * 追加状态标签
     *
     * @param tagList 基础标签列表
     */
    private void appendExtraTags(List<String> tagList) {

        // Status tags already in the list are skipped, so 包, which both addDishTags and
        // getStatusTags can add, appears once. With excludeTags set, getStatusTags gives an empty
        // list and only the dish-field tags remain.
        List<String> otherTagsList = getStatusTags();
        if (CollectionUtils2.isEmpty(otherTagsList)) {
            return;
        }

        for (String tag : otherTagsList) {
            if (tagList.contains(tag)) {
                continue;
            }
            tagList.add(tag);
        }
    }

    /**
     * 计算并添加菜品标签
     *
     * @param orderDish 菜品实例
     * @param tagList   标签列表
     */
    private void addDishTags(OrderDishBean orderDish, List<String> tagList) {
        // appendTags holds when the dish number equals its parent number, and TextUtils.equals
        // also counts two nulls as equal. The 包, 称, 套 and 必 tags require it; 时 below does not.
        boolean appendTags = TextUtils.equals(orderDish.dish.no, orderDish.dish.parentNo);
        //套餐子菜品不再显示【包】
        if (DishBoxUtils.isPacked(orderDish)
                && appendTags
                && !tagList.contains("包")) {
            tagList.add("包");
        }

        // 称重菜
        if (orderDish.dish.isWeight
                && appendTags
                && !tagList.contains("称")) {
            tagList.add("称");
        }

        // 套餐
        if (orderDish.dish.type == GoodsTypeEnum.COMBO.getType()
                && appendTags
                && !tagList.contains("套")) {
            tagList.add("套");
        }

        // 必点
        if (orderDish.dish.mandatoryDish && appendTags && !tagList.contains("必")) {
            tagList.add("必");
        }

        // 时价菜
        if (OrderDishUtils.isPriceModifiable(orderDish)) {
            // 时 is added whenever the price is modifiable, regardless of appendTags and without
            // the contains check the other tags use.
            tagList.add("时");
        }
    }

    /**
     * 获取状态标签（打包，划菜等相关标签）
     *
     * @return 状态标签列表
     */
    public List<String> getStatusTags() {

        if (orderDish == null || orderDish.dish == null) {
            return CollectionUtils2.newArrayList();
        } else {
            List<String> tagList = new ArrayList<>();
            // Same parent-number rule as addDishTags: 包 needs it, 划 does not.
            boolean appendTags = TextUtils.equals(orderDish.dish.no, orderDish.dish.parentNo);
            // With excludeTags set, no status tag is added and the list comes back empty.
            if (!excludeTags) {
                //套餐子菜品不再显示【包】
                if (DishBoxUtils.isPacked(orderDish)
                        && appendTags
                        && !tagList.contains("包")) {
                    tagList.add("包");
                }

                // 划 is added only when performanceStatus is exactly 1.
                if (orderDish.dish.performanceStatus == 1 && !tagList.contains("划")) {
                    tagList.add("划");
                }

            }

            return tagList;
        }
    }

    /**
     * 符号包裹
     *
     * @param text 文本
     * @return 包裹后的文本
     */
    private String applySeparators(String text) {
        // With the default '_' separator the text is copied unchanged. Otherwise a separator goes
        // before each '[' unless the last output char already is one, and after each ']', except
        // for brackets whose input index lies in the range captured in tmpStartIndex/tmpEndIndex.
        // Example with ' ' and no range: "[套]Fish" becomes " [套] Fish", and the leading space is
        // stripped below, giving "[套] Fish".
        StringBuilder newTextBuilder = new StringBuilder();
        int tmpStartIndex = startIndex;
        int tmpEndIndex = endIndex;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if ('[' == ch) {
                if (separator != DEFAULT_SEPARATOR
                        && (newTextBuilder.length() <= 0
                        || (newTextBuilder.length() > 0
                        && newTextBuilder.charAt(newTextBuilder.length() - 1) != separator))) {
                    // The range test uses the input index i against the bounds as they were on
                    // entry, while shiftIndicesAfter moves the live fields in output coordinates.
                    if (!isInRange(i, tmpStartIndex, tmpEndIndex)) {
                        // This runs before the append, so a separator inserted at or before a
                        // bound pushes that bound one place right and the range stays on the same
                        // characters. Example: range 4..6 with a separator inserted at output
                        // position 2 becomes 5..7.
                        shiftIndicesAfter(newTextBuilder.length());
                        newTextBuilder.append(separator);
                    }
                }
                newTextBuilder.append('[');

            } else if (']' == ch) {
                newTextBuilder.append(']');
                if (separator != DEFAULT_SEPARATOR) {
                    if (!isInRange(i, tmpStartIndex, tmpEndIndex)) {
                        shiftIndicesAfter(newTextBuilder.length());
                        newTextBuilder.append(separator);
                    }
                }
            } else {
                newTextBuilder.append(ch);
            }
        }

        if (newTextBuilder.length() > 0 && separator != DEFAULT_SEPARATOR) {
            // Each leading separator removed moves both set bounds one place left through
            // rollbackIndices.
            while (newTextBuilder.length() > 0 && newTextBuilder.charAt(0) == separator) {
                newTextBuilder.deleteCharAt(0);
                rollbackIndices();
            }
            //生成的字符的去除可能导致的指针偏移
            return newTextBuilder.toString();
        }
        return newTextBuilder.toString();
    }

    /**
     * Unset bounds (-1) never shift, because an insert position is never negative and so never <=
     * -1.
     */
    private void shiftIndicesAfter(int index) {
        if (index <= startIndex) {
            startIndex += 1;
        }
        if (index <= endIndex) {
            endIndex += 1;
        }
    }

    /**
     * Only bounds that are set are decremented; a bound at 0 becomes -1, which isInRange then
     * treats as unset.
     */
    private void rollbackIndices() {
        if (startIndex > -1) {
            startIndex -= 1;
        }

        if (endIndex > -1) {
            endIndex -= 1;
        }
    }

    /**
     * 创建菜品标签风格
     *
     * @param tag 标签
     * @return 附加样式
     */
    private RoundBackgroundSpan createTagStyle(String tag) {
        // Every tag gets a white background and a text color chosen by its exact text. Tags not
        // listed, such as 可提成, keep the default brand color. All tags use
        // FilledRoundBackgroundSpan with the builder's cornerRatio.
        int textColor = ResourceUtils.getColor(R.color.NcBrandColor);
        int bgColor = ResourceUtils.getColor(R.color.NcWhite);
        switch (tag) {
            case "包":
                textColor = ResourceUtils.getColor(R.color.nw_color_07C18F);
                break;
            case "必":
                textColor = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "称":
                textColor = ResourceUtils.getColor(R.color.NcBrandColor);
                break;
            case "套":
                textColor = ResourceUtils.getColor(R.color.NcLinkColor);
                break;
            case "划":
                textColor = ResourceUtils.getColor(R.color.NcAssistColor);
                break;
            case "时":
                textColor = ResourceUtils.getColor(R.color.NcSubTitleColor);
                break;
            case "会员":
                textColor = ResourceUtils.getColor(R.color.nw_pad_order_color_5e4019);
                break;
            default:
                break;

        }
        return new FilledRoundBackgroundSpan(textColor, bgColor, 2, cornerRatio);
    }

    /**
     * 是否落在区间范围之内
     *
     * @param index      索引
     * @param startIndex 开始索引
     * @param endIndex   结束索引
     * @return 布尔值
     */
    private boolean isInRange(int index, int startIndex, int endIndex) {
        // Both bounds must be set (> -1), and the range is inclusive at both ends, so 3..3 covers
        // exactly index 3.
        return startIndex > -1
                && endIndex > -1
                && index >= startIndex
                && index <= endIndex;
    }

    public DishTagTextBuilder setOrderDish(OrderDishBean orderDish) {
        this.orderDish = orderDish;
        return this;
    }

    public DishTagTextBuilder setExcludeTags(boolean excludeTags) {
        this.excludeTags = excludeTags;
        return this;
    }

    public DishTagTextBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public DishTagTextBuilder setCornerRatio(float cornerRatio) {
        this.cornerRatio = cornerRatio;
        return this;
    }

    /**
     * Any char other than '_' turns on separator insertion around bracketed tags in
     * buildSpannable.
     */
    public DishTagTextBuilder setSeparator(char separator) {
        this.separator = separator;
        return this;
    }

    /**
     * A non-empty value switches buildSpannable from the per-tag filled style to a bordered style.
     * The string goes to Color.parseColor, which throws IllegalArgumentException for an unknown
     * format.
     */
    public DishTagTextBuilder setStartColor(String startColor) {
        this.startColor = startColor;
        return this;
    }

    /**
     * Bounds are inclusive indices into the text from setText. buildSpannable copies characters in
     * this range verbatim, brackets included, and puts no separators around them. Pass -1 to leave
     * a bound unset.
     */
    public DishTagTextBuilder setIndexRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        return this;
    }

    /**
     * Read only when startColor is set; an empty value falls back to startColor.
     */
    public DishTagTextBuilder setEndColor(String endColor) {
        this.endColor = endColor;
        return this;
    }

    /**
     * 构造可视文本
     *
     * @return SpannableString包装后的可视文本
     */
    public SpannableString buildSpannable() {
        // Null or empty text gives an empty SpannableString and leaves the index range untouched.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        } else {
            StringBuilder newText = new StringBuilder(applySeparators(text));
            List<String> tagIndexPairList = new ArrayList<>();

            if (newText.length() <= 0) {
                return new SpannableString("");
            }

            // The separated text is stored back into the field, so a repeat call starts from this
            // text rather than the one passed to setText.
            text = newText.toString();
            int originTextIndexCursor = -1;

            StringBuilder suffixBuilder = new StringBuilder();

            // ignoreCharCount counts the brackets dropped so far and turns positions in text into
            // positions in the output string.
            int ignoreCharCount = 0;

            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // Inside the range every char, brackets too, is copied, and no tag is recorded.
                if (isInRange(i, startIndex, endIndex)) {
                    suffixBuilder.append(ch);
                } else {
                    if ('[' == ch) {
                        ignoreCharCount++;
                        // A later '[' before the ']' replaces the cursor, so only the innermost
                        // open bracket counts. Example: "[a[b]" gives output "ab" with only "b"
                        // marked.
                        originTextIndexCursor = i;
                    } else if (']' == ch) {
                        if (originTextIndexCursor >= 0) {
                            // Records the tag span in output coordinates as "start,end", with end
                            // exclusive. Example "[套] Fish": '[' at 0 sets ignore to 1, and ']' at
                            // 2 gives start 0+1-1=0 and end 2-1=1. So "0,1" marks 套 in "套 Fish". A
                            // ']' without an open '[' is dropped but records nothing.
                            tagIndexPairList.add((originTextIndexCursor + 1 - ignoreCharCount) + "," + (i - ignoreCharCount));
                        }
                        ignoreCharCount++;
                        originTextIndexCursor = -1;
                    } else {
                        suffixBuilder.append(ch);
                    }
                }


            }

            String spannableText = suffixBuilder.toString();
            SpannableString ss = new SpannableString(spannableText);


            if (!CollectionUtils2.isEmpty(tagIndexPairList)) {
                int tagStartColor = 0;
                int tagEndColor = 0;
                boolean useDefaultTagStyle = true;
                // A custom start color switches every tag to a bordered span; endColor falls back
                // to startColor when empty.
                if (!TextUtils.isEmpty(startColor)) {
                    tagStartColor = Color.parseColor(startColor);
                    tagEndColor = TextUtils.isEmpty(endColor) ? Color.parseColor(startColor) : Color.parseColor(endColor);
                    useDefaultTagStyle = false;
                }


                for (String tagIndex : tagIndexPairList) {
                    String[] tmps = tagIndex.split(",");
                    int startIndex = Integer.parseInt(tmps[0]);
                    int endIndex = Integer.parseInt(tmps[1]);
                    // The substring of the output text over the recorded span is the tag text that
                    // the 不打单 check and createTagStyle compare against.
                    String tag = spannableText.substring(startIndex, endIndex);
                    if (!useDefaultTagStyle) {
                        // The 不打单 tag keeps its own fixed border and background colors even when
                        // custom colors are set.
                        if (TextUtils.equals(tag, "不打单")) {
                            BorderedRoundBackgroundSpan defaultStyleSpan = new BorderedRoundBackgroundSpan(
                                    Color.parseColor("#FFBBBBBB"),
                                    Color.parseColor("#FF999999"),
                                    Color.parseColor("#FFF8F8F8"),
                                    2, 1, cornerRatio);
                            ss.setSpan(defaultStyleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            BorderedRoundBackgroundSpan defaultStyleSpan = new BorderedRoundBackgroundSpan(
                                    tagStartColor,
                                    tagEndColor,
                                    2, 1, cornerRatio);
                            ss.setSpan(defaultStyleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // Without custom colors each tag is styled by its text through
                        // createTagStyle.
                        RoundBackgroundSpan roundBackgroundSpan = createTagStyle(tag);
                        ss.setSpan(roundBackgroundSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return ss;
        }
    }


}
