/*
 * Decides which status tags an IGoods shows and turns them into TextTag cells or a styled span.
 * collectTagInfos tests each tag's condition against the goods, the member flag, the KDS strike
 * switch and tagMask, and returns the tags in a fixed insertion order. buildTagCells, getTagNames
 * and buildTextWith all start from that list, and TagCellFactory styles each cell using the
 * current relativeSize. forDisplay and forSummary preset two disjoint-purpose masks. Setters
 * return this, so setMember and setRelativeSize must be chained before any build call to take
 * effect.
 */
package com.sankuai.ng.business.shoppingcart.mobile.tag;

import android.text.SpannableStringBuilder;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.tag.TagBuilderv1;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.helper.KdsStrikeHelper;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品标签builder
 * 描述:可以不转Goods对象,统一转IGoods
 * 用法示例:
 * GoodsTagBuilder tagBuilder = GoodsTagBuilder.forDisplay(goods);
 * SpannableStringBuilder spannableStringBuilder = tagBuilder.buildText(goods.getSpec());
 *
 */
public class GoodsTagBuilder implements TagTextRenderer {

    private IGoods goods;
    /**
     * Set only through setMember; when true, MEMBER is added without consulting tagMask, so it
     * shows even under forDisplay's mask.
     */
    private boolean member;

    /**
     * -1 has every bit set, so the plain constructor lets every tag through the mask tests.
     */
    private int tagMask = -1;
    /**
     * Passed to TagCellFactory, which uses it unless the tag's own info asks to ignore it.
     */
    private float relativeSize = 0.85F;

    public GoodsTagBuilder(IGoods goods) {
        this.goods = goods;
    }

    public GoodsTagBuilder(IGoods goods, int tagMask) {
        this.goods = goods;
        this.tagMask = tagMask;
    }

    /**
     * 展示标签: REFUND | PACKAGE | LINE | WAIT | NOT_PRINT_KITCHEN | DOT
     */
    public static GoodsTagBuilder forDisplay(IGoods goods) {
        // A tag is kept only if its code shares a bit with this OR of six codes. A tag whose code
        // shares no bit with it, such as a summary-only tag, is filtered out.
        int tagMask = TagInfo.DOT.getCode() | TagInfo.REFUND.getCode() | TagInfo.WAIT.getCode() |
                TagInfo.LINE.getCode() | TagInfo.PACKAGE.getCode() | TagInfo
                .NOT_PRINT_KITCHEN.getCode();
        return new GoodsTagBuilder(goods, tagMask);
    }

    /**
     * 概况标签: MEMBER |WEIGHT | CHANGE_PRICE | COMBO | MUST
     */
    public static GoodsTagBuilder forSummary(IGoods goods) {
        int tagMask = TagInfo.MEMBER.getCode() | TagInfo.WEIGHT.getCode() | TagInfo.CHANGE_PRICE.getCode()
                | TagInfo.COMBO.getCode() | TagInfo.MUST.getCode();
        return new GoodsTagBuilder(goods, tagMask);
    }

    public GoodsTagBuilder setMember(boolean member) {
        this.member = member;
        return this;
    }

    /**
     * Returns unassembled cells, so callers can lay the tags out themselves instead of through a
     * template string.
     */
    public List<TextTag> buildTagCells() {
        List<TagInfo> tags = collectTagInfos();
        List<TextTag> tagCells = new ArrayList<>();
        for (TagInfo tagInfo : tags) {
            tagCells.add(TagCellFactory.buildTagCell(tagInfo, goods, relativeSize));
        }
        return tagCells;
    }

    /**
     * 商品所属标签
     */
    public List<TagInfo> collectTagInfos() {

        List<TagInfo> tags = new ArrayList<>();

        if (goods != null) {

            //套餐内品需要显示加号
            if (goods.isCombo() && goods.isInnerDish() && (tagMask & TagInfo.DOT.getCode()) != 0) {
                tags.add(TagInfo.DOT);
            }

            if (member) {
                tags.add(TagInfo.MEMBER);
            }

            if (goods.isWeight() && (tagMask & TagInfo.WEIGHT.getCode()) != 0) {
                tags.add(TagInfo.WEIGHT);
            }

            // Top-level combos always qualify; inner combo items qualify only when the app mode
            // service allows it. The service is looked up only after isCombo is true, and
            // isInnerDish is skipped when the service already returns true.
            if (goods.isCombo()
                    && (ServiceLocator.getService(IAppModeService.class).isShowInnerComboTag() || !goods.isInnerDish())
                    && (tagMask & TagInfo.COMBO.getCode()) != 0) {
                tags.add(TagInfo.COMBO);
            }

            if (goods.isTimePriceGoods() && (tagMask & TagInfo.CHANGE_PRICE.getCode()) != 0) {
                tags.add(TagInfo.CHANGE_PRICE);
            }

            // Inner dishes never get NOT_PRINT_KITCHEN, whatever their print flag.
            if (!goods.isPrintKitchen() && !goods.isInnerDish()
                    && (tagMask & TagInfo.NOT_PRINT_KITCHEN.getCode()) != 0) {
                tags.add(TagInfo.NOT_PRINT_KITCHEN);
            }

            // 如果是套餐内品则判断状态时候要看父类，且父类为套餐盒子
            if (goods.getStatus() == GoodsStatusEnum.CANCEL
                    && (!goods.isInnerDish() || goods.getType() == GoodsTypeEnum.BOX)
                    && (tagMask & TagInfo.REFUND.getCode()) != 0) {
                tags.add(TagInfo.REFUND);
            }

            if (goods.isMandatory() && (tagMask & TagInfo.MUST.getCode()) != 0) {
                tags.add(TagInfo.MUST);
            }

            if (goods.isPack() && (tagMask & TagInfo.PACKAGE.getCode()) != 0) {
                tags.add(TagInfo.PACKAGE);
            }

            // Excluding CANCEL keeps a refunded dish from also showing WAIT, even when it is not
            // serving.
            if (goods.getStatus() != GoodsStatusEnum.CANCEL && !goods.isServing() && (tagMask & TagInfo.WAIT
                    .getCode())
                    != 0) {
                tags.add(TagInfo.WAIT);
            }

            // With KDS strike on, LINE depends only on the goods carrying non-empty strike info,
            // and the performance status is ignored. With it off, LINE needs the SERVED
            // performance status. Either way the goods status must be ORDER.
            if (goods.getStatus() == GoodsStatusEnum.ORDER && (tagMask & TagInfo.LINE.getCode()) != 0) {
                if (KdsStrikeHelper.isKdsStrikeOn()) {
                    //菜品处理：该商品后台有传，没传不上
                    if (!StringUtils2.isEmpty((CharSequence) goods.getKdsStrikeInfo())) {
                        tags.add(TagInfo.LINE);
                    }
                } else if (goods.getPerformanceStatus() == GoodsPerformanceStatusEnum.SERVED) {
                    tags.add(TagInfo.LINE);
                }
            }
        }

        return tags;
    }

    public List<String> getTagNames() {
        List<TagInfo> tags = collectTagInfos();
        List<String> tagNames = new ArrayList<>();
        for (TagInfo tagInfo : tags) {
            tagNames.add(tagInfo.getTag());
        }
        return tagNames;
    }

    public SpannableStringBuilder buildAllText() {
        // Hands TagBuilderv1 the fixed "${ALL}" template instead of a string of per-tag marks.
        return buildTextWith("${ALL}");
    }

    @Override
    public SpannableStringBuilder buildText(String text) {
        // REFUND, PACKAGE, LINE, WAIT and NOT_PRINT_KITCHEN marks precede the text; MEMBER,
        // WEIGHT, CHANGE_PRICE, COMBO and MUST follow it. The DOT mark is not in this template.
        String allText = TagInfo.REFUND.getMark() + TagInfo.PACKAGE.getMark() + TagInfo.LINE.getMark()
                + TagInfo.WAIT.getMark() + TagInfo.NOT_PRINT_KITCHEN.getMark() + text
                + TagInfo.MEMBER.getMark() + TagInfo.WEIGHT.getMark() + TagInfo.CHANGE_PRICE.getMark()
                + TagInfo.COMBO.getMark() + TagInfo.MUST.getMark();
        return buildTextWith(allText);
    }

    public SpannableStringBuilder buildTextWith(String text) {
        List<TagInfo> tags = collectTagInfos();
        List<TextTag> textTags = new ArrayList<>();
        for (TagInfo tagInfo : tags) {
            // Passing goods lets TagCellFactory replace the LINE text with the goods' strike info.
            textTags.add(TagCellFactory.buildTagCell(tagInfo, goods, relativeSize));
        }
        return TagBuilderv1.create(textTags, text).build();
    }

    public GoodsTagBuilder setRelativeSize(float relativeSize) {
        this.relativeSize = relativeSize;
        return this;
    }
}
