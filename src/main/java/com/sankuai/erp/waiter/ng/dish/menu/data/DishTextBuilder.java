/*
 * Turns an OrderDishBean into display text for order and menu rows, either as a plain String or as
 * a SpannableString with colored and struck-through ranges. Callers get a builder from of() and
 * set the options (detail, omitted sections, width, text size). Then they call one of getText,
 * buildSpannable, buildDetailSpannable or buildPriceSpannable. Each build path checks the dish and
 * sends combos to their own child-list builders. Other dishes are built by running the same
 * private append steps in a fixed order on one StringBuilder. buildCompactText and
 * buildChildrenSpannable change the builder's own flags, so a later call on the same instance sees
 * those changes.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:
 * 1、把菜品信息抽取为文本，方便在其他地方显示
 * 2、不同菜品类型设置相应格式
 * 3、按宽度判断能否完整显示，把菜品标签插入
 */

public class DishTextBuilder {

    /**
     * 菜品
     */
    private OrderDishBean dishBean;
    /**
     * 为false时拼接商品调试信息
     */
    private boolean detailed;
    /**
     * 是否忽略规格
     */
    private boolean omitSpecs;
    /**
     * When true, appendComment writes nothing, not even its separator; buildCompactText forces it
     * on.
     */
    private boolean omitComment;
    /**
     * When true, appendSubtotals returns at once.
     */
    private boolean omitSubItems;
    /**
     * 设置宽度
     */
    private int width;
    /**
     * 字体大小
     */
    private int textSize;
    /**
     * 是否适配
     */
    private boolean fits;

    /**
     * Static entry point; the dish can only be set through here because setDishBean is private.
     */
    public static DishTextBuilder of(OrderDishBean dishBean) {
        return new DishTextBuilder().setDishBean(dishBean);
    }

    /**
     * Defaulting detailed to true means the debug field dump in appendDishInfo is left out unless
     * a caller clears it.
     */
    public DishTextBuilder() {
        detailed = true;
        fits = true;
    }

    private DishTextBuilder setDishBean(OrderDishBean orderDishBean) {
        dishBean = orderDishBean;
        return this;
    }

    public DishTextBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public DishTextBuilder setDetailed(boolean detailed) {
        this.detailed = detailed;
        return this;
    }

    public DishTextBuilder setOmitSpecs(boolean omitSpecs) {
        this.omitSpecs = omitSpecs;
        return this;
    }

    public DishTextBuilder setOmitSubItems(boolean omitSubItems) {
        this.omitSubItems = omitSubItems;
        return this;
    }

    public DishTextBuilder setOmitComment(boolean omitComment) {
        this.omitComment = omitComment;
        return this;
    }

    public DishTextBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public boolean isFitting() {
        return fits;
    }

    /**
     * A width or text size of zero or less turns the check off and always reports a fit. Otherwise
     * the comparison is strict: with width 200 and a measured width of 200, the text does not fit.
     */
    private boolean isWithinWidth(String text) {
        if (width <= 0 || textSize <= 0) {
            return true;
        }
        return width > OrderDishUtils.measureTextWidth(text, textSize);
    }

    /**
     * 根据菜品类型构造SpannableString
     */
    public SpannableString buildSpannable() {
        // Returns null rather than an empty span when the dish is missing or the built text is
        // empty, so callers must check for null.
        String plainText = "";
        SpannableString spannableString = null;
        // 非空检查
        if (dishBean == null || dishBean.dish == null) {
            return null;
        }
        // 构造组合菜品的显示文本
        if (OrderDishUtils.isCombo(dishBean)) {
            return buildChildrenSpannable();
        }
        // 构造普通菜品的SpannableString对象
        plainText = buildPlainText();
        if (!TextUtils.isEmpty(plainText)) {
            spannableString = new SpannableString(plainText);
        }
        return spannableString;
    }

    /**
     * 构建明细显示菜品文本对应的SpannableString对象
     */
    public SpannableString buildDetailSpannable() {
        // The local shadows the field with the same value; the steps below read the field through
        // their own methods.
        OrderDishBean dishBean = null;
        SpannableString spannableString = null;
        StringBuilder builder = new StringBuilder();
        String text;
        // 非空检查
        if (this.dishBean == null || this.dishBean.dish == null) {
            return null;
        }
        dishBean = this.dishBean;
        // 构造组合菜品的显示文本
        if (OrderDishUtils.isCombo(dishBean)) {
            return buildChildrenSpannable();
        }
        // Unlike buildPlainText, this detail view uses appendCookAttrPrices and
        // appendFeedingItems, so cooking options and add-ons show their prices.
        if (!detailed) {
            appendDishInfo(builder);
        }
        appendSpecs(builder);
        appendCookAttrPrices(builder);
        appendFeedingItems(builder);
        appendComment(builder);
        appendSubtotals(builder);
        text = builder.toString();
        // Only one trailing full-width '；' is removed; the last section written, usually the
        // comment, ends with that separator.
        if (text.length() > 0 && text.charAt(text.length() - 1) == '；') {
            text = text.substring(0, text.length() - 1);
        }
        if (!TextUtils.isEmpty(text)) {
            spannableString = new SpannableString(text);
        }

        return spannableString;
    }

    /**
     * 构建价格信息文本对应的SpannableString对象
     */
    public SpannableString buildPriceSpannable() {
        // Needs the dish's extra to be a PosGoodsSpuV1TO that holds a SKU whose id matches the
        // dish's skuId; otherwise it returns null.
        if (dishBean == null || dishBean.dish == null) {
            return null;
        }
        // spu
        PosGoodsSpuV1TO spu = null;
        if (dishBean.extra instanceof PosGoodsSpuV1TO) {
            spu = (PosGoodsSpuV1TO) dishBean.extra;
        }
        if (spu == null) {
            return null;
        }
        // sku
        PosGoodsSkuV1TO sku = findSku(spu, dishBean.dish.skuId);
        if (sku == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Maps each span object to its [x, y) character range, recorded before the matching text
        // is appended, so that x equals the current builder length.
        Map<Object, Point> spanMap = new HashMap<Object, Point>();
        // 多规格才拼接规格
        if (ListUtils.size(spu.goodsSkuList) > 1 && !TextUtils.isEmpty(dishBean.dish.specs)) {
            builder.append(dishBean.dish.specs);
            builder.append("");
        }
        // 价格，如果有组合加价则红色显示加价 否则显示实际价格
        if (dishBean.dish.comboAddPrice > 0) {
            String incrementalPrice = "+" + NumberUtils.formatMoney(dishBean.dish.comboAddPrice,
                    NumberUtils.MONEY_UNIT.RMB, new String[0]) + "";
            ForegroundColorSpan redSpan =
                    new ForegroundColorSpan(AppUtils.getColor(R.color.NcWarningRed));
            Point redAnchor = new Point();
            redAnchor.x = builder.length();
            redAnchor.y = builder.length() + incrementalPrice.length();
            spanMap.put(redSpan, redAnchor);
            builder.append(incrementalPrice);
        } else {
            String actualPrice = NumberUtils.formatMoney(dishBean.dish.actualPrice,
                    NumberUtils.MONEY_UNIT.RMB, new String[0]) + "";
            builder.append(actualPrice);
        }
        // sku价格，加删除线显示
        String priceInTable = NumberUtils.formatMoney(sku.price, NumberUtils.MONEY_UNIT.RMB, new String[0]) + "";
        StrikethroughSpan grayStrikethroughSpan = new StrikethroughSpan();
        Point grayStrikethroughAnchor = new Point();
        grayStrikethroughAnchor.x = builder.length();
        grayStrikethroughAnchor.y = builder.length() + priceInTable.length() - 1;
        spanMap.put(grayStrikethroughSpan, grayStrikethroughAnchor);
        builder.append(priceInTable);
        // 限购
        if (dishBean.limitCount > 0 && dishBean.limitCount < 99999) {
            String restricted = AppUtils.getString(R.string.nw_campaign_limit_info, new Object[0]) + "";
            ForegroundColorSpan redSpan =
                    new ForegroundColorSpan(AppUtils.getColor(R.color.NcWarningRed));
            Point redAnchor = new Point();
            redAnchor.x = builder.length();
            redAnchor.y = builder.length() + restricted.length();
            spanMap.put(redSpan, redAnchor);
            builder.append(restricted);
        }
        // 做法、加料、备注
        appendCookAttrNames(builder);
        appendFeedingSummary(builder);
        appendComment(builder);
        // 构造文本
        SpannableString spannableString = new SpannableString(builder.toString());
        // Spans are applied in HashMap order, which does not matter because each span has its own
        // range; SPAN_INCLUSIVE_EXCLUSIVE extends a span over text inserted at its start but not
        // at its end.
        if (!CollectionUtils2.isEmpty(spanMap)) {
            for (Map.Entry<Object, Point> entry : spanMap.entrySet()) {
                spannableString.setSpan(entry.getKey(), entry.getValue().x, entry.getValue().y, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Linear scan returning the first SKU whose id equals skuId; an empty or null list, or no
     * match, gives null.
     */
    private PosGoodsSkuV1TO findSku(PosGoodsSpuV1TO spu, long skuId) {
        if (ListUtils.isEmpty(spu.goodsSkuList)) {
            return null;
        }
        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (sku.id == skuId) {
                return sku;
            }
        }
        return null;
    }

    /**
     * 返回字符序列
     */
    public String getText() {
        // 非空检查
        if (dishBean == null || dishBean.dish == null) {
            // Unlike the spannable builders, this returns an empty string, not null, for a missing
            // dish.
            return "";
        }

        // 构造组合菜品的显示文本
        if (OrderDishUtils.isCombo(dishBean)) {
            return buildTextForType();
        }
        return buildPlainText();
    }

    /**
     * 构造适配宽度的组合商品子菜列表
     */
    private SpannableString buildChildrenSpannable() {
        // 非空检查
        if (dishBean == null) {
            return null;
        }

        // Only the last box child found is kept; it is left out of the child list and described
        // through its specs after the loop.
        OrderDishBean child = null;
        OrderDishBean box = null;
        StringBuilder builder = new StringBuilder();

        // 构造子菜简述
        if (!CollectionUtils2.isEmpty(dishBean.children)) {
            for (OrderDishBean orderDishBean : dishBean.children) {
                child = orderDishBean;
                // Children with no goods or a count of zero or less add nothing, not even the ';'
                // separator.
                if (child.dish == null || child.dish.count <= 0) {
                    continue;
                }
                if (OrderDishUtils.isBox(child)) {
                    box = child;
                    continue;
                }
                // Once the width check fails, each later child adds only its ';', so the row keeps
                // a separator per child but drops their text.
                if (fits) {
                    // Cancelled children pass skipStatus so the tag formatter can leave out their
                    // status tag.
                    List<String> list = new DishTagFormatter()
                            .setOrderDish(child)
                            .setSkipStatus(child.dish.status == GoodsStatusEnum.CANCEL.getType())
                            .getDishTags();
                    if (!ListUtils.isEmpty(list)) {
                        for (String tag : list) {
                            // The width is checked before each tag is added, so the last tag can
                            // overflow; the final check after the loop catches that case.
                            if (!isWithinWidth(builder.toString())) {
                                fits = false;
                                break;
                            }
                            builder.append("[" + tag + "]");
                        }
                    }

                    // This still runs for the child whose tags overflowed, so that child's name
                    // and count are written even though fits is now false.
                    builder.append(child.dish.name).append("").append(child.dish.count);
                }
                builder.append(";");
            }
        }
        // 构造盒子简述
        if (box != null) {
            // The description builder gets the parent combo bean, not the box child, so the specs
            // written are the combo's.
            DishDescriptionBuilder boxBuilder = new DishDescriptionBuilder().setDishBean(dishBean);
            boxBuilder.appendSpecs(builder);
        }

        if (fits) {
            fits = isWithinWidth(builder.toString());
        }

        if (builder.length() > 0) {
            String text = builder.toString();
            // The joined text is handed back to DishTagFormatter with a 0.85 ratio and a space
            // separator to produce the final styled string.
            return new DishTagFormatter()
                    .setText(text)
                    .setRatio(0.85f)
                    .setSeparator(' ')
                    .buildSpannable();
        }

        return null;
    }

    /**
     * 构造默认格式的字符串
     */
    private String buildPlainText() {
        // Sections go in a fixed order: debug info (only when not detailed), specs, cooking option
        // names, add-on summary, comment, then the subtotal items.
        if (dishBean == null || dishBean.dish == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        if (!detailed) {
            appendDishInfo(builder);
        }
        appendSpecs(builder);
        appendCookAttrNames(builder);
        appendFeedingSummary(builder);
        appendComment(builder);
        appendSubtotals(builder);
        String text = builder.toString();

        if (text.length() > 0 && text.charAt(text.length() - 1) == '；') {
            return text.substring(0, text.length() - 1);
        }

        return text;
    }

    /**
     * A combo whose no equals its parentNo is built as a child list; any other combo row uses the
     * compact form. TextUtils.equals also treats two null numbers as equal.
     */
    private String buildTextForType() {
        if (!OrderDishUtils.isCombo(dishBean)) {
            return "";
        }

        if (TextUtils.equals(dishBean.dish.no, dishBean.dish.parentNo)) {
            return buildChildrenText();
        }
        //返回紧凑情况下的拼装字符串
        return buildCompactText();
    }

    /**
     * 构造组合商品列表文本
     */
    private String buildChildrenText() {

        // Returns an empty string for a combo with no children, instead of falling back to the
        // plain text.
        if (!OrderDishUtils.isCombo(dishBean) || ListUtils.isEmpty(dishBean.children)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // 构造子菜简述
        if (!detailed) {
            appendDishInfo(builder);
        }
        appendChildrenNames(builder);
        appendComment(builder);
        appendSubtotals(builder);

        String text = builder.toString();

        if (text.length() > 0 && text.charAt(text.length() - 1) == '；') {
            return text.substring(0, text.length() - 1);
        }

        return text;
    }

    /**
     * These flags are set on the instance and never reset, so any later build on this builder also
     * leaves out comments and specs.
     */
    private String buildCompactText() {
        omitComment = true;
        omitSpecs = true;
        return buildPlainText();
    }

    /**
     * Unlike buildChildrenSpannable, this does not skip children with a count of zero or less;
     * only boxes and children with no goods are left out.
     */
    private void appendChildrenNames(StringBuilder builder) {
        if (dishBean.dish == null || ListUtils.isEmpty(dishBean.children)) {
            return;
        }

        for (OrderDishBean child : dishBean.children) {
            if (child.dish != null && !OrderDishUtils.isBox(child)) {
                builder.append(child.dish.name).append("").append(child.dish.count).append(";");
            }
        }
    }

    private void appendComment(StringBuilder builder) {
        if (dishBean == null || dishBean.dish == null) {
            return;
        }

        // OrderDishUtils.appendSeparator is called with '；' whether or not a comment was written;
        // this is the separator the text builders trim from the end.
        if (!omitComment) {
            // 制作要求
            if (!TextUtils.isEmpty(dishBean.dish.comment)) {
                builder.append(dishBean.dish.comment);
            }
            OrderDishUtils.appendSeparator(builder, '；');
        }
    }

    /**
     * Writes a ';'-separated dump of ids, name, category, weighing flag, prices and combo price
     * flags; it only runs when detailed is false.
     */
    private void appendDishInfo(StringBuilder builder) {
        OrderGoods goods = dishBean.dish;

        if (goods == null) {
            return;
        }

        builder.append("").append(goods.spuId)
                .append(";").append("").append(goods.skuId)
                .append(";").append("name=").append(goods.name)
                .append(";").append("cateId=").append(goods.cateId)
                .append(";").append("isWeight=").append(goods.isWeight)
                .append(";").append("price=").append(goods.price)
                .append(";").append("memberPrice=").append(goods.memberPrice)
                .append(";").append("isComboContainMethodPrice=").append(goods.isComboContainMethodPrice)
                .append(";").append("isComboContainSidePrice=").append(goods.isComboContainSidePrice)
                .append(";");
    }

    private void appendSpecs(StringBuilder builder) {
        if (dishBean.dish == null) {
            return;
        }
        // 规格
        if (!omitSpecs && !TextUtils.isEmpty(dishBean.dish.specs)) {
            // When extra is an SPU, specs only show if it has more than one SKU. When extra is
            // anything else, including null, non-empty specs are always shown.
            if (PosGoodsSpuV1TO.class.isInstance(dishBean.extra)) {
                if (!ListUtils.isEmpty(PosGoodsSpuV1TO.class.cast(dishBean.extra).goodsSkuList) &&
                        ListUtils.size(PosGoodsSpuV1TO.class.cast(dishBean.extra).goodsSkuList) > 1) {
                    builder.append(dishBean.dish.specs).append("");
                }
            } else {
                builder.append(dishBean.dish.specs).append("");
            }
        }
    }

    private void appendCookAttrPrices(StringBuilder builder) {
        OrderGoods goods = dishBean.dish;
        if (goods == null || ListUtils.isEmpty(goods.attrs)) {
            return;
        }

        List<OrderGoodsAttr> attrs = dishBean.dish.attrs;
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '；') {
            builder.append("");
        }
        for (OrderGoodsAttr attr : attrs) {
            // Only attributes of the COOK type are written; attributes with no values are skipped.
            if (ListUtils.isEmpty(attr.values) || attr.type != GoodsAttrTypeEnum.COOK.getType()) {
                continue;
            }
            for (OrderGoodsAttrValue value : attr.values) {
                if (!TextUtils.isEmpty(value.value)) {
                    // Values with a positive actual price get the currency symbol and
                    // MoneyUtils.formatCents of that amount. Zero or negative prices show the name
                    // alone.
                    if (value.actual > 0) {
                        builder.append(value.value).append(" ")
                                .append(AppUtils.getString(R.string.nw_money_rmb_symbol, new Object[0]))
                                .append(MoneyUtils.formatCents(value.actual, true)).append("");
                    } else {
                        builder.append(value.value).append("");
                    }
                }
            }
        }
    }

    private void appendCookAttrNames(StringBuilder builder) {
        OrderGoods goods = dishBean.dish;
        if (goods == null || ListUtils.isEmpty(goods.attrs)) {
            return;
        }

        List<OrderGoodsAttr> attrs = dishBean.dish.attrs;
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '；') {
            builder.append("");
        }
        for (OrderGoodsAttr attr : attrs) {
            if (ListUtils.isEmpty(attr.values) || attr.type != GoodsAttrTypeEnum.COOK.getType()) {
                continue;
            }
            for (OrderGoodsAttrValue value : attr.values) {
                if (!TextUtils.isEmpty(value.value)) {
                    builder.append(value.value).append("");
                }
            }
        }
    }

    /**
     * Lists add-on children with their quantity per dish and, for non-combo dishes, their total
     * price; appendFeedingSummary is the version without prices.
     */
    private void appendFeedingItems(StringBuilder builder) {
        OrderGoods current = dishBean.dish;
        if (current == null || ListUtils.isEmpty(dishBean.children)) {
            return;
        }

        int index = 0;
        int valence = 0;
        OrderGoods goods = null;
        OrderDishBean item = null;
        List<OrderDishBean> children = dishBean.children;
        int size = children.size();

        for (index = 0; index < size; index++) {
            item = children.get(index);

            if (item.dish == null || item.dish.type != GoodsTypeEnum.FEEDING.getType()) {
                continue;
            }

            goods = item.dish;

            if (goods.count <= 0) {
                continue;
            }

            // Per-dish quantity uses integer division, guarded against a zero divisor: 6 add-ons
            // over spuCount 3 gives 2, and 7 over 3 also gives 2. For combos the divisor is the
            // parent dish's count instead.
            valence = goods.count / Math.max(goods.spuCount, 1);
            if (current.isCombo) {
                valence = goods.count / Math.max(dishBean.dish.count, 1);
            }

            // index counts all children, not only add-ons, so this only runs when the very first
            // child is an add-on.
            if (!current.isCombo && index == 0) {
                builder.append("");
            }

            // The shown price is the unit actualPrice times the per-dish quantity; for example,
            // 250 cents times 2 is formatted from 500.
            if (!current.isCombo && goods.actualPrice > 0) {
                builder.append(goods.name).append("").append(valence).append("").append(" ")
                        .append(AppUtils.getString(R.string.nw_money_rmb_symbol, new Object[0]))
                        .append(MoneyUtils.formatCents(goods.actualPrice * valence, true))
                        .append(index == size - 1 ? "" : "");
            } else {
                builder.append(goods.name).append("").append(valence).append("")
                        .append(index != size - 1 && !current.isCombo ? "" : "");
            }
        }
    }

    /**
     * Uses the same add-on filter and per-dish quantity as appendFeedingItems but writes only
     * names and counts.
     */
    private void appendFeedingSummary(StringBuilder builder) {
        OrderGoods current = dishBean.dish;
        if (current == null || ListUtils.isEmpty(dishBean.children)) {
            return;
        }

        OrderGoods goods = null;
        int count = 0;

        for (OrderDishBean dish : dishBean.children) {
            if (dish.dish == null || dish.dish.type != GoodsTypeEnum.FEEDING.getType()) {
                continue;
            }

            goods = dish.dish;
            count = goods.count;

            if (count <= 0) {
                continue;
            }

            // spuCount of zero or less is treated as 1, so a count of 5 with spuCount 0 stays 5.
            count = count / Math.max(goods.spuCount, 1);
            if (current.isCombo) {
                count = goods.count / Math.max(dishBean.dish.count, 1);
            }

            builder.append(goods.name)
                    .append("")
                    .append(count)
                    .append("")
                    .append("");
        }
    }

    /**
     * Writes the children whose goods type is 5 with their per-dish count and, when priced,
     * formatPrice of the per-dish total; omitSubItems or having no children turns it off.
     */
    private void appendSubtotals(StringBuilder builder) {
        if (dishBean == null ||
                dishBean.dish == null ||
                ListUtils.isEmpty(dishBean.children) ||
                omitSubItems) {
            return;
        }

        int count = 0;
        OrderGoods subDish = null;
        StringBuilder text = new StringBuilder();

        for (OrderDishBean subItem : dishBean.children) {
            subDish = subItem.dish;
            if (subDish == null) {
                continue;
            }
            // Children with spuCount of zero or less are skipped here rather than treated as 1,
            // which keeps the division below away from zero.
            if (subDish.type != 5 || subDish.spuCount <= 0) {
                continue;
            }
            // Integer division: a count of 5 over spuCount 2 gives 2, and a price of 300 then
            // formats 600.
            count = subDish.count / subDish.spuCount;
            text.append(subDish.name).append("").append(count);
            if (subDish.actualPrice > 0) {
                text.append(NumberUtils.formatPrice(subDish.actualPrice * count));
            }
            text.append("");
        }

        if (text.length() > 0) {
            builder.append("").append(text);
            builder.deleteCharAt(builder.length() - 1);
        }
    }
}
