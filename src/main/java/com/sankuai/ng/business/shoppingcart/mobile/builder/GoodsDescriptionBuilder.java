/*
 * Builds the text shown for one goods item: spec, cooking methods, side feedings, comment and
 * packing boxes, each section followed by the separator character. Options set through the chained
 * setters decide which sections, labels and prices appear. buildDisplayText runs the sections in a
 * fixed order and trims one trailing separator. buildPlainText keeps only the boxes and the
 * comment and returns them as a String. buildComboText describes every combo member by running a
 * copied builder over it. Because appendSeparator never writes two separators in a row, a section
 * that writes nothing adds no blank entry.
 */
package com.sankuai.ng.business.shoppingcart.mobile.builder;

import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagBuilder;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.posui.widgets.TagTextBuilder;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDescriptionBuilder {
    public GoodsDescriptionBuilder(IGoods iGoods) {
        this.goods = iGoods;
    }

    private IGoods goods;
    /**
     * Defaults to a newline, so each section goes on its own line unless setSeparator changes it.
     */
    private char separator = '\n';
    private boolean hideSpecs;
    private boolean hideComment;
    private boolean hideBoxes;
    private boolean hideSidePrice;
    private boolean hideSpecLabel;
    private boolean useRawSpecs;
    private boolean hideSideLabel;
    /**
     * Starts true, so side-feeding discount tags appear only after setHideDiscountTitle(false).
     */
    private boolean hideDiscountTitle = true;
    private boolean hideAttrName;
    private boolean hideSideSuffix;
    private boolean mergeFeedingCounts;
    private boolean showPackTag;
    private boolean showReturnedBoxes;

    public static GoodsDescriptionBuilder create(IGoods goods) {
        return new GoodsDescriptionBuilder(goods);
    }

    public GoodsDescriptionBuilder setMergeFeedingCounts(boolean mergeFeedingCounts) {
        this.mergeFeedingCounts = mergeFeedingCounts;
        return this;
    }

    public GoodsDescriptionBuilder setHideDiscountTitle(boolean hideDiscountTitle) {
        this.hideDiscountTitle = hideDiscountTitle;
        return this;
    }

    public GoodsDescriptionBuilder setHideSpecs(boolean hideSpecs) {
        this.hideSpecs = hideSpecs;
        return this;
    }

    public GoodsDescriptionBuilder setHideSidePrice(boolean hideSidePrice) {
        this.hideSidePrice = hideSidePrice;
        return this;
    }

    public GoodsDescriptionBuilder setHideBoxes(boolean hideBoxes) {
        this.hideBoxes = hideBoxes;
        return this;
    }

    public GoodsDescriptionBuilder setUseRawSpecs(boolean useRawSpecs) {
        this.useRawSpecs = useRawSpecs;
        return this;
    }

    public GoodsDescriptionBuilder setHideSideSuffix(boolean hideSideSuffix) {
        this.hideSideSuffix = hideSideSuffix;
        return this;
    }

    public GoodsDescriptionBuilder setSeparator(char separator) {
        this.separator = separator;
        return this;
    }

    public GoodsDescriptionBuilder setHideComment(boolean hideComment) {
        this.hideComment = hideComment;
        return this;
    }

    public GoodsDescriptionBuilder setHideSpecLabel(boolean hideSpecLabel) {
        this.hideSpecLabel = hideSpecLabel;
        return this;
    }

    public GoodsDescriptionBuilder setHideAttrName(boolean hideAttrName) {
        this.hideAttrName = hideAttrName;
        return this;
    }

    public GoodsDescriptionBuilder setHideSideLabel(boolean hideSideLabel) {
        this.hideSideLabel = hideSideLabel;
        return this;
    }

    public GoodsDescriptionBuilder setShowPackTag(boolean showPackTag) {
        this.showPackTag = showPackTag;
        return this;
    }

    public GoodsDescriptionBuilder setShowReturnedBoxes(boolean showReturnedBoxes) {
        this.showReturnedBoxes = showReturnedBoxes;
        return this;
    }

    /**
     * Adds the separator only when the builder is not empty and does not already end with it. This
     * is why every append method can call it unconditionally.
     */
    private void appendSeparator(SpannableBuilder builder, char separator) {
        if (builder != null && builder.length() > 0 && builder.charAt(builder.length() - 1) != separator) {
            builder.append(separator);
        }
    }

    /**
     * Creates a builder for another goods with the same options; buildComboText uses it for each
     * combo member.
     */
    public GoodsDescriptionBuilder copy(IGoods goods) {
        GoodsDescriptionBuilder builder = new GoodsDescriptionBuilder(goods)
                .setSeparator(separator)
                .setHideSpecs(hideSpecs)
                .setHideSidePrice(hideSidePrice)
                .setUseRawSpecs(useRawSpecs)
                .setHideSideSuffix(hideSideSuffix)
                .setHideComment(hideComment)
                .setHideBoxes(hideBoxes)
                .setHideSpecLabel(hideSpecLabel)
                .setHideAttrName(hideAttrName)
                .setHideSideLabel(hideSideLabel)
                .setHideDiscountTitle(hideDiscountTitle)
                .setMergeFeedingCounts(mergeFeedingCounts)
                .setShowPackTag(showPackTag)
                .setShowReturnedBoxes(showReturnedBoxes);
        return builder;
    }

    /**
     * Writes the spec text. With useRawSpecs set, the text is written as is. Otherwise it is
     * written only when the SPU's config lists more than one spec, so a goods with a single spec
     * shows no spec line.
     */
    private void appendSpecs(SpannableBuilder builder) {
        if (goods == null || hideSpecs) {
            return;
        }
        //规格，例如大杯、小杯
        String specs = goods.getSpecs();
        if (TextUtils.isEmpty(specs)) {
            return;
        }
        if (useRawSpecs) {
            builder.append(goods.getSpecs());
            appendSeparator(builder, separator);
            return;
        }
        GoodsConfig goodsConfig = DataServiceFacade.getInstance().getGoodsConfig(goods.getSpuId());
        if (goodsConfig != null && CollectionUtils2.size(goodsConfig.getSpecs()) > 1) {
            if (!hideSpecLabel) {
                builder.append("规格").append("：");
            }
            builder.append(goods.getSpecs());
        }
        appendSeparator(builder, separator);
    }

    /**
     * Writes only COOK-type attributes that have values. Each one appears as its name and a
     * full-width colon, then its values separated by full-width commas.
     */
    private void appendAttrs(SpannableBuilder builder) {
        if (goods == null || CollectionUtils2.isEmpty(goods.getAttrs())) {
            return;
        }
        // 烹饪信息
        for (IGoodsAttr goodsAttr : goods.getAttrs()) {
            if (CollectionUtils2.isEmpty(goodsAttr.getValues())) {
                continue;
            }
            // 只渲染烹饪做法
            if (goodsAttr.getType() == GoodsAttrTypeEnum.COOK) {
                if (!hideAttrName) {
                    builder.append(goodsAttr.getName()).append("：");
                }
                // 烹饪做法的值
                for (IGoodsAttrValue value : goodsAttr.getValues()) {
                    builder.append(value.getValue());
                    // A percent-increase value on a weighed goods shows the weight. The pattern
                    // ####0.### keeps up to three decimals and drops trailing zeros, so 1.250
                    // prints as x1.25. Any other value shows x1 only when it has a price above
                    // zero.
                    if (value.getChangeType() == GoodsChangePriceEnum.PERCENT_INCREASE.getType() && goods.isWeight()) {
                        DecimalFormat df = new DecimalFormat("####0.###");
                        builder.append("x").append(df.format(goods.getWeight()));
                        if (!goods.isComboIncludeMethodChangePrice() && !hideSidePrice) {
                            builder.append(" ")
                                    .append(MoneyUtils.formatMoney(value.getTotalPrice()));
                        }
                    } else if (value.getTotalPrice() > 0) {
                        builder.append("x1");
                        if (!goods.isComboIncludeMethodChangePrice() && !hideSidePrice) {
                            builder.append(" ")
                                    .append(MoneyUtils.formatMoney(value.getTotalPrice()));
                        }
                    }
                    builder.append("，");
                }
                // Removes the full-width comma written after the last value. The values list was
                // checked to be non-empty, so there is always one to remove.
                builder.delete(builder.length() - 1, builder.length());
                appendSeparator(builder, separator);
            }
        }
    }

    /**
     * Writes the side feedings of this goods. Ordered goods read the placed side list, others read
     * the plain side list, and only FEEDING-type entries are shown.
     */
    private void appendSideGoods(SpannableBuilder builder) {
        if (goods == null) {
            return;
        }
        List<IGoods> sideGoods = null;
        // 优先显示已点单的加料
        if (GoodsHelper.isOrdered(goods)) {
            sideGoods = goods.getSideGoodsPlacedList();
        } else {
            sideGoods = goods.getSideGoodsList();
        }
        if (CollectionUtils2.isEmpty(sideGoods)) {
            // 加料为空时返回
            return;
        }
        // 加料描述
        SpannableBuilder desBuilder = SpannableBuilder.create();
        // The grouping map is always built from getSideGoodsList, even when the loop walks the
        // placed list.
        Map<String, List<IGoods>> sideGoodsMap = groupSideGoodsBySku(goods);
        for (IGoods sideGood : sideGoods) {
            //  目前只展示配料
            if (sideGood == null || sideGood.getType() != GoodsTypeEnum.FEEDING) {
                continue;
            }
            int count = sideGood.getCount();
            // 是否合并配料的数量
            if (mergeFeedingCounts) {
                List<IGoods> groupedSideGoods = sideGoodsMap.get(sideGood.getSkuId() + "");
                if (CollectionUtils2.isEmpty(groupedSideGoods)) {
                    continue;
                }
                count = sumCount(groupedSideGoods);
                sideGoodsMap.remove(sideGood.getSkuId() + "");
            }
            // Shows the count for a single portion: it is divided by spuCount, or by the combo's
            // own count when this goods is a combo, with 0 treated as 1. Integer division applies,
            // so 6 divided by 4 prints x1.
            int spuCount = Math.max(sideGood.getSpuCount(), 1);
            // 套餐按套餐份数计算单份数量
            if (goods.isCombo()) {
                spuCount = Math.max(goods.getCount(), 1);
            }
            count = count / spuCount;
            desBuilder.append(sideGood.getName())
                    .append("x")
                    .append(String.valueOf(count));
            if (!hideSideSuffix) {
                desBuilder.append(GoodsHelper.getUnitName(sideGood));
            }
            // 显示去除套餐的加料价格
            if (sideGood.getTotalPrice() > 0 && !sideGood.isComboIncludeSideGoodsPrice() && !hideSidePrice) {
                // A combo shows the actual price times the per-portion count. Other goods show the
                // total price divided by spuCount, so a total of 600 with spuCount 2 shows 300.
                if (goods.isCombo()) {
                    desBuilder.append(MoneyUtils.formatMoney(sideGood.getActualPrice() * count));
                } else {
                    desBuilder.append(MoneyUtils.formatMoney(sideGood.getTotalPrice() / Math.max(sideGood.getSpuCount(), 1)));
                }
            }
            if (!hideDiscountTitle && !StringUtils2.isEmpty(sideGood.getDiscountTitle())) {
                TextTag textTag = TagTextBuilder.of(sideGood.getDiscountTitle()).withStyle().build();
                desBuilder.append(" ")
                        .appendWithSpan(sideGood.getDiscountTitle(), new TagSpan(textTag))
                        .append(" ");
            }
            desBuilder.append('；');
        }
        String desPrefix = "加料：";
        if (desBuilder.length() > 0) {
            if (!hideSideLabel) {
                builder.append(desPrefix);
            }
            desBuilder.delete(desBuilder.length() - 1, desBuilder.length());
            builder.append(desBuilder.build());
        }
        appendSeparator(builder, separator);
    }

    /**
     * Groups the side goods list by SKU id, using the id as a string key and keeping the list
     * order within each group. Returns an empty map when the goods has no side goods.
     */
    private Map<String, List<IGoods>> groupSideGoodsBySku(IGoods goods) {
        Map<String, List<IGoods>> sideGoodsMap = new HashMap<>();
        if (CollectionUtils2.isEmpty(goods.getSideGoodsList())) {
            return sideGoodsMap;
        }
        for (IGoods goods1 : goods.getSideGoodsList()) {
            List<IGoods> sideGoods = sideGoodsMap.get(goods1.getSkuId() + "");
            if (sideGoods == null) {
                sideGoods = new ArrayList<>();
            }
            sideGoods.add(goods1);
            sideGoodsMap.put(goods1.getSkuId() + "", sideGoods);
        }
        return sideGoodsMap;
    }

    private int sumCount(List<IGoods> goodsList) {
        int sum = 0;
        for (IGoods goods : goodsList) {
            sum = sum + goods.getCount();
        }
        return sum;
    }

    /**
     * True for a combo whose own UUID equals its parent UUID. Its box counts and prices are then
     * shown in full rather than per portion.
     */
    private boolean isComboRoot() {
        return goods.isCombo() && TextUtils.equals(goods.getUUID(), goods.getParentUUID());
    }

    /**
     * Writes the packing boxes of this goods. Nothing is written when boxes are hidden, the list
     * is empty, or the goods count is zero or less.
     */
    private void appendBoxes(SpannableBuilder builder) {
        if (goods == null || CollectionUtils3.isEmpty(goods.getBoxes()) || hideBoxes || goods.getCount() <= 0) {
            return;
        }
        final List<IGoods> boxGoodsList = goods.getBoxes();
        StringBuilder boxesBlock = new StringBuilder();
        boolean isCancel = false;
        for (IGoods rawGoods : boxGoodsList) {
            if (rawGoods == null || rawGoods.getCount() <= 0) {
                continue;
            }
            //状态不一致的餐盒只展示已退的
            if (GoodsHelper.isOrdered(goods) != GoodsHelper.isOrdered(rawGoods)) {
                if (rawGoods.getStatus() != GoodsStatusEnum.CANCEL && rawGoods.getStatus() != GoodsStatusEnum.ORDERCANCEL) {
                    continue;
                }
                isCancel = true;
            }
            // Outside a combo root, the count and price are per portion. For example, goods count
            // 2 with a box of count 4 and total price 200 prints x2 with price 100.
            int boxCount = isComboRoot() ? rawGoods.getCount() : rawGoods.getCount() / Math.max(goods.getCount(), 1);
            long boxPrice = isComboRoot() ? rawGoods.getTotalPrice() : rawGoods.getTotalPrice() / Math.max(goods.getCount(), 1);
            boxesBlock.append(rawGoods.getName())
                    .append("x")
                    .append(boxCount);
            if (rawGoods.getTotalPrice() > 0) {
                boxesBlock.append(MoneyUtils.formatMoney(boxPrice));
            }
            boxesBlock.append("，");
        }
        // A non-empty block always ends with a full-width comma, and this removes it before the
        // label is added.
        if (boxesBlock.length() > 1) {
            boxesBlock.deleteCharAt(boxesBlock.length() - 1);
            if (!isCancel) {
                builder.append("打包：").append(boxesBlock);
            } else if (showReturnedBoxes) {
                builder.append("已退餐盒：").append(boxesBlock);
            }
        }
        appendSeparator(builder, separator);
    }

    /**
     * Writes the comment label and text when the comment is non-empty and not hidden. The
     * separator call after it changes nothing when no text was written.
     */
    private void appendComment(SpannableBuilder builder) {
        if (goods == null) {
            return;
        }
        if (hideComment) {
            return;
        }
        if (!TextUtils.isEmpty(goods.getComment())) {
            builder.append("备注：").append(goods.getComment());
        }
        appendSeparator(builder, separator);
    }

    /**
     * Returns null when there is no goods. Otherwise it writes the sections in the order spec,
     * cooking methods, feedings, comment, boxes.
     */
    public CharSequence buildDisplayText() {
        if (goods == null) {
            return null;
        }
        SpannableBuilder builder = SpannableBuilder.create();
        appendSpecs(builder);
        appendAttrs(builder);
        appendSideGoods(builder);
        appendComment(builder);

        // 打包信息
        appendBoxes(builder);
        // 如果以分隔符结尾，删除最后一个符号
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == separator) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.build();
    }

    /**
     * 获取纯文本描述，不带格式（打包和备注）
     */
    public String buildPlainText() {
        // Returns null when there is no goods. Otherwise the result holds the box summary and the
        // comment, joined by the separator, with no spans.
        if (goods == null) {
            return null;
        }
        SpannableBuilder builder = SpannableBuilder.create();
        appendBoxSummary(builder);

        // Puts the separator between the box summary and the comment. If the comment is empty, the
        // trim below removes it again.
        if (builder.length() != 0) {
            builder.append(separator);
        }
        appendComment(builder);

        // 如果以分隔符结尾，删除最后一个符号
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == separator) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }

    /**
     * 生成包装盒的摘要信息
     */
    private void appendBoxSummary(SpannableBuilder builder) {
        // Unlike appendBoxes, this ignores hideBoxes and prints each box's count and total price
        // undivided. The rule for cancelled boxes and the label choice are the same.
        if (goods == null || CollectionUtils3.isEmpty(goods.getBoxes()) || goods.getCount() <= 0) {
            return;
        }
        final List<IGoods> boxGoodsList = goods.getBoxes();
        StringBuilder boxesBlock = new StringBuilder();
        boolean isCancel = false;
        for (IGoods rawGoods : boxGoodsList) {
            if (rawGoods == null || rawGoods.getCount() <= 0) {
                continue;
            }
            //状态不一致的餐盒只展示已退的
            if (GoodsHelper.isOrdered(goods) != GoodsHelper.isOrdered(rawGoods)) {
                if (rawGoods.getStatus() != GoodsStatusEnum.CANCEL && rawGoods.getStatus() != GoodsStatusEnum.ORDERCANCEL) {
                    continue;
                }
                isCancel = true;
            }
            boxesBlock.append(rawGoods.getName())
                    .append("x")
                    .append(rawGoods.getCount());
            if (rawGoods.getTotalPrice() > 0) {
                boxesBlock.append(MoneyUtils.formatMoney(rawGoods.getTotalPrice()));
            }
            boxesBlock.append("，");
        }

        if (boxesBlock.length() > 1) {
            boxesBlock.deleteCharAt(boxesBlock.length() - 1);
            if (!isCancel) {
                builder.append("打包：").append(boxesBlock);
            } else if (showReturnedBoxes) {
                builder.append("已退餐盒：").append(boxesBlock);
            }
        }
    }

    /**
     * 获取套餐描述：套餐内各菜品的名称、加价、规格、做法、加料等，最后附上套餐的打包信息；
     * 非套餐时返回普通描述
     */
    public CharSequence buildComboText() {
        // Returns null when there is no goods. Goods that are not a combo, or that are a combo's
        // inner dish, fall through to buildDisplayText.
        if (goods == null) {
            return null;
        }
        CharSequence result;
        if (goods.isCombo() && !goods.isInnerDish()) {
            List<IGoods> packGoodsList = goods.getComboGoodsList();
            SpannableBuilder builder = SpannableBuilder.create();
            if (!CollectionUtils2.isEmpty(packGoodsList)) {
                for (IGoods pack : packGoodsList) {
                    // Members are joined by a full-width semicolon. Each shows an optional pack
                    // tag, its name, a bracketed part with the add price and its own description,
                    // then " x" and its count.
                    if (builder.length() > 0) {
                        builder.append('；');
                    }
                    if (pack.isPack() && showPackTag) {
                        //套餐里的打包盒标签
                        builder.append(new GoodsTagBuilder(pack, TagInfo.PACKAGE.getCode())
                                .setRelativeSize(0.85f)
                                .buildAllText());
                    }
                    builder.append(pack.getName());

                    SpannableBuilder addPriceText = SpannableBuilder.create();
                    //套餐项加价
                    if (pack.getComboAddPrice() > 0 && !hideSidePrice) {
                        // A weighed member's add price is weight times the unit add price,
                        // truncated by the long cast. For example, weight 0.5 and add price 301
                        // give 150.
                        double count = pack.isWeight() ? pack.getWeight() : pack.getCount();
                        addPriceText.append("加价：")
                                .append(MoneyUtils.formatMoney((long)(count * pack.getComboAddPrice())));
                    }
                    //规格、做法、加料、备注、打包
                    CharSequence subText = copy(pack).buildDisplayText();
                    if (!TextUtils.isEmpty(subText)) {
                        if (addPriceText.length() > 0) {
                            addPriceText.append("；");
                        }
                        addPriceText.append(subText);
                    }
                    if (addPriceText.length() > 0) {
                        builder.append("（").append(addPriceText).append("）");
                    }
                    //套餐项数量
                    builder.append(" x").append(String.valueOf(pack.getCount()));
                }

            }
            // The combo's own boxes come last. They are computed with this builder's goods, which
            // is the combo, not a member.
            appendBoxes(builder);
            result = builder.build();
        } else {
            result = buildDisplayText();
        }
        return result;
    }
}
