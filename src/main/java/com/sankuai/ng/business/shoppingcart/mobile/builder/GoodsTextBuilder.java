/*
 * Builds the one-line description shown under a goods or combo row in the mobile cart, and records
 * whether the text had to be cut to fit a pixel width. A caller gets an instance from of, may set
 * textSize and width, calls build, then reads isComplete. For single goods, and for combos while
 * GoodsSwitch is on, the text comes whole from GoodsDescriptionBuilder. Otherwise buildCombo
 * assembles each sub-item's tags and name one character at a time, checking the width at every
 * step, and then appends the packaging boxes. The complete flag is shared by build and buildCombo.
 */
package com.sankuai.ng.business.shoppingcart.mobile.builder;

import android.graphics.Paint;

import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagBuilder;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

/**
 * 适配多行文本在菜品/套餐条目中展示的构建器（移动版）
 */
public class GoodsTextBuilder {
    /**
     * 分隔符
     */
    private static final char SEPARATOR = '；';

    /**
     * build dereferences this before any null check, so it must be set before build is called;
     * buildCombo and appendBoxes return early on null.
     */
    private IGoods goods;
    /**
     * Zero or negative, which is the default, turns off width checking, so any text counts as
     * fitting.
     */
    private int textSize;
    /**
     * Pixels. Zero or negative, which is the default, also turns off width checking.
     */
    private int width;
    /**
     * Starts true and is only ever set to false, never back to true.
     */
    private boolean complete = true;

    /**
     * Instances come only from of, so goods always passes through setGoods.
     */
    private GoodsTextBuilder() {
    }

    /**
     * 待构建的菜品/套餐
     *
     * @param goods 菜品
     * @return 当前builder对象
     */
    public GoodsTextBuilder setGoods(IGoods goods) {
        this.goods = goods;
        return this;
    }

    /**
     * 创建GoodsTextBuilder对象
     *
     * @param goods 待构建的菜品/套餐
     * @return GoodsTextBuilder对象
     */
    public static GoodsTextBuilder of(IGoods goods) {
        return new GoodsTextBuilder().setGoods(goods);
    }

    /**
     * text view text size
     *
     * @param textSize 字号大小
     * @return 当前对象
     */
    public GoodsTextBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * text view width
     *
     * @param width 宽度，单位：px
     * @return 当前对象
     */
    public GoodsTextBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * 是否构建了完整的文案
     *
     * @return true是，false否
     */
    public boolean isComplete() {
        return complete;
    }

    /**
     * 此段文案能否在可控区域(指定的长度)内完整展示，未指定长度或字号时视为可以
     *
     * @param charSequence 文案
     * @return true能，false不能
     */
    private boolean exceedsWidth(CharSequence charSequence) {
        // Returns true when the text fits. A missing width or textSize counts as fitting;
        // otherwise the measured width must be strictly less than width. For example, with width
        // 300, a text measuring 300px returns false.
        return width <= 0 || textSize <= 0 || width > measureText(charSequence, textSize);
    }

    /**
     * 文本的长度
     *
     * @param charSequence 文本
     * @param textSize     字号大小
     * @return 文本展示的宽度，单位：px
     */
    private static float measureText(CharSequence charSequence, float textSize) {
        // A new Paint is created on every call and carries only the given size, with default
        // typeface and other settings.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(charSequence.toString());
    }

    /**
     * 构建文案
     *
     * @return 文案
     */
    public CharSequence build() {
        CharSequence charSequence;
        // Combos go to buildCombo, which sets complete itself. Single goods get their full text
        // and only one width check at the end.
        if (goods.isCombo()) {
            charSequence = buildCombo();
        } else {
            if (GoodsSwitch.isEnabled()) {
                // With the switch on, specs are hidden but comments are kept. With it off, the
                // spec label and the comment are hidden and raw specs are shown.
                charSequence = GoodsDescriptionBuilder.create(goods)
                        .setHideAttrName(true)
                        .setHideSideLabel(true)
                        .setHideSpecs(true)
                        .setSeparator(SEPARATOR)
                        .buildComboText();
            } else {
                charSequence = GoodsDescriptionBuilder.create(goods)
                        .setHideAttrName(true)
                        .setHideSpecLabel(true)
                        .setHideSideLabel(true)
                        .setHideComment(true)
                        .setUseRawSpecs(true)
                        .setSeparator(SEPARATOR)
                        .buildComboText();
            }
            // 此段文案长度超过了指定长度
            if (!exceedsWidth(charSequence)) {
                // The text is returned unshortened; only the flag tells the caller that it
                // overflows.
                this.complete = false;
            }
        }
        return charSequence;
    }

    /**
     * 构建套餐文案
     *
     * @return 套餐文案
     */
    private CharSequence buildCombo() {
        if (goods == null) {
            return null;
        }

        SpannableBuilder builder = SpannableBuilder.create();

        // build only calls this for combos. With the switch on, the text comes straight from
        // GoodsDescriptionBuilder, with no truncation and no change to complete.
        if (GoodsSwitch.isEnabled() && goods.isCombo()) {
            return GoodsDescriptionBuilder.create(goods)
                    .setHideAttrName(true)
                    .setHideSideLabel(true)
                    .setHideSpecs(true)
                    .setSeparator(SEPARATOR)
                    .buildDisplayText();
        }

        List<IGoods> comboGoodsList = goods.getComboGoodsList();
        if (!CollectionUtils2.isEmpty(comboGoodsList)) {
            for (IGoods item : comboGoodsList) {
                // Skips null items, items with a count of zero or less, and any type other than
                // NORMAL.
                if (item == null || item.getCount() <= 0 || item.getType() != GoodsTypeEnum.NORMAL) {
                    continue;
                }

                // Starts from the text accepted so far and adds this item's tags (WAIT and PACKAGE
                // codes OR-ed together, at 0.55 relative size) before the name is tried.
                SpannableBuilder curBuilder = SpannableBuilder.from(builder);
                curBuilder.append(new GoodsTagBuilder(item, TagInfo.WAIT.getCode() | TagInfo.PACKAGE.getCode())
                        .setRelativeSize(0.55F).buildAllText());

                // 标签已超出宽度
                if (!exceedsWidth(curBuilder.build())) {
                    // When even the tags overflow, the last accepted character is dropped (if the
                    // text is longer than 2) to make room for "...". The loop then stops, so later
                    // items are left out; for example "Teax1;" becomes "Teax1...".
                    if (builder.length() > 2) {
                        builder = SpannableBuilder.from(builder.subSequence(0, builder.length() - 1));
                    }

                    // 末尾追加省略符号
                    builder.append("...");
                    complete = false;
                    break;
                } else {
                    // 逐字追加名称和数量，超出宽度时截断
                    String goodsNamePart = item.getName() + "x" + item.getCount() + ";";
                    // Keeps each one-character extension that still fits. At the first one that
                    // does not fit, the last fitting character is replaced by "..." (if longer
                    // than 2) and the item stops there. For example, if "Teax" fits but "Teax2"
                    // does not, the text ends "Tea...".
                    for (int i = 0; i < goodsNamePart.length(); i++) {
                        SpannableBuilder curBuilder1 = SpannableBuilder.from(curBuilder);
                        curBuilder1.append(goodsNamePart.charAt(i));

                        if (exceedsWidth(curBuilder1.build())) {
                            curBuilder = curBuilder1;
                        } else {
                            if (curBuilder.length() > 2) {
                                curBuilder = SpannableBuilder.from(curBuilder.subSequence(0, curBuilder.length() - 1));
                            }

                            // 末尾追加省略符号
                            curBuilder.append("...");
                            complete = false;
                            break;
                        }
                    }
                    // A cut inside the character loop also ends the whole item list. In either
                    // case the item's text becomes the new accepted text.
                    if (!complete) {
                        builder = curBuilder;
                        break;
                    }
                    builder = curBuilder;
                }
            }
        }

        // 套餐的打包品，有金额的展示金额，多个以逗号分隔
        if (!CollectionUtils3.isEmpty(goods.getBoxes())) {
            StringBuilder boxBuilder = new StringBuilder();
            appendBoxes(boxBuilder);

            if (boxBuilder.length() > 0) {
                builder.append(boxBuilder.toString());
            }
        }

        return builder.build();
    }

    /**
     * 打包品展示, 格式：打包：名称x数量[金额]，多个以逗号分隔
     *
     * @param boxBuilder 打包字符串
     */
    private void appendBoxes(StringBuilder boxBuilder) {
        // Adds nothing when the combo's own count is zero or less, even if boxes exist.
        if (goods == null || CollectionUtils3.isEmpty(goods.getBoxes()) || goods.getCount() <= 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();

        for (IGoods box : goods.getBoxes()) {
            // 只显示与套餐下单状态一致的打包品
            if (box == null || box.getCount() <= 0 || GoodsHelper.isOrdered(goods) != GoodsHelper.isOrdered(box)) {
                continue;
            }

            sb.append(box.getName())
                    .append("x")
                    .append(box.getCount());

            // 0元打包品只展示名称x数量
            if (box.getTotalPrice() > 0) {
                sb.append(MoneyUtils.format(box.getTotalPrice()));
            }

            sb.append("，");
        }

        // 有打包品，删除末尾的逗号
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
            boxBuilder.append("打包：")
                    .append(sb);
        }
    }
}
