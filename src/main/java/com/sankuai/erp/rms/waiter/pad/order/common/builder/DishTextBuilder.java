/*
 * Builds the one-line description shown for an ordered dish: specs, cooking attributes, add-ons,
 * remark and packing charges, joined with full-width semicolons. A caller gets an instance from
 * create, sets options through the chained setters, then calls buildText for a String or
 * buildSpannable for styled text. Both entry points use OrderDishUtils.isCombo to send combos down
 * a separate path. Each append step writes into one shared StringBuilder and reads the bound
 * OrderDishBean and the option fields, and subclasses replace the attribute, add-on and packing
 * steps. The withinLimit flag is set only while buildSpannable handles a combo, so isWithinLimit
 * is meaningful only after that call.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.builder;

import android.text.SpannableString;
import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishDescriptionBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

public class DishTextBuilder {

    /**
     * Dish being described; its children hold combo items, add-ons and packing lines, which the
     * append steps tell apart by type and by OrderDishUtils checks.
     */
    protected OrderDishBean dishBean;

    protected boolean hideSpecs;

    /**
     * When true, appendComment writes nothing, not even its separator; buildSimplifiedText forces
     * it on.
     */
    protected boolean compact;

    /**
     * Width budget for the combo text; if it or unitCount is zero or less, fitsLimit skips
     * measuring and reports a fit.
     */
    protected int widthLimit;

    protected int unitCount;

    protected boolean showIds = true;

    /**
     * Starts true and is only ever set false, inside buildHighlighted, and nothing resets it, so a
     * reused instance keeps reporting overflow.
     */
    protected boolean withinLimit = true;

    protected boolean noPackaging;

    /**
     * Protected so instances come from create or a subclass factory, both of which go through
     * bind.
     */
    protected DishTextBuilder() {

    }

    public static DishTextBuilder create(OrderDishBean bean) {
        return new DishTextBuilder().bind(bean);
    }

    protected DishTextBuilder bind(OrderDishBean bean) {
        this.dishBean = bean;
        return this;
    }

    public DishTextBuilder setWidthLimit(int limit) {
        this.widthLimit = limit;
        return this;
    }

    public DishTextBuilder setShowIds(boolean showIds) {
        this.showIds = showIds;
        return this;
    }

    public DishTextBuilder setHideSpecs(boolean hideSpecs) {
        this.hideSpecs = hideSpecs;
        return this;
    }

    public DishTextBuilder setNoPackaging(boolean noPackaging) {
        this.noPackaging = noPackaging;
        return this;
    }

    public DishTextBuilder setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    public DishTextBuilder setUnitCount(int count) {
        this.unitCount = count;
        return this;
    }

    public boolean isWithinLimit() {
        return withinLimit;
    }

    /**
     * The comparison is strict: text whose measured width equals widthLimit counts as not fitting.
     */
    private boolean fitsLimit(String text) {
        if (widthLimit <= 0 || unitCount <= 0) {
            return true;
        }
        return widthLimit > OrderDishUtils.measureTextWidth(text, unitCount);
    }

    /**
     * Returns null rather than an empty span when there is no dish or the plain text is empty; for
     * combos it also updates withinLimit as a side effect.
     */
    public SpannableString buildSpannable() {
        if (dishBean == null || dishBean.dish == null) {
            return null;
        }
        if (OrderDishUtils.isCombo(dishBean)) {
            return buildHighlighted();
        }

        String text = buildPlainText();
        if (!TextUtils.isEmpty(text)) {
            return new SpannableString(text);
        }
        return null;
    }

    /**
     * Unlike buildSpannable this returns an empty string for a missing dish, and combos take the
     * untagged text path through buildDisplayText.
     */
    public String buildText() {
        if (dishBean == null || dishBean.dish == null) {
            return "";
        }
        if (OrderDishUtils.isCombo(dishBean)) {
            return buildDisplayText();
        }
        return buildPlainText();
    }

    /**
     * 套餐子项文字（带标签），超出宽度限制后不再追加标签
     */
    private SpannableString buildHighlighted() {
        if (dishBean == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        OrderDishBean box = null;
        if( !com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(dishBean.children)) {
            for (OrderDishBean kid : dishBean.children) {
                // Children without goods data or with a count of zero or less contribute nothing,
                // not even a separator.
                if (kid.dish == null || kid.dish.count <= 0) {
                    continue;
                }
                // The packing child is only remembered here so that packing info is appended once,
                // after all items.
                if (OrderDishUtils.isBox(kid)) {
                    box = kid;
                    continue;
                }
                // Once the limit has been exceeded, later children add no tags or names, only the
                // ';' separator below.
                if (withinLimit) {
                    DishTagFormatter formatter = new DishTagFormatter();
                    List<String> tags = formatter.setOrderDish(kid)
                            .setSkipStatus(kid.dish.status == GoodsStatusEnum.CANCEL.getType())
                            .getDishTags();
                    if (!CollectionUtils2.isEmpty(tags)) {
                        for (String tag : tags) {
                            // The check measures the text built so far, before the tag is added,
                            // so the tag that crosses the limit is still appended and the next
                            // check fails.
                            if (fitsLimit(sb.toString())) {
                                sb.append("[" + tag + "]");
                            } else {
                                withinLimit = false;//超出限制
                                break;
                            }
                        }
                    }
                    sb.append(kid.dish.name).append("x").append(kid.dish.count);
                }
                sb.append(";");
            }
        }
        //显示打包的描述
        if(box!=null) {
            // Packing text goes into the same buffer, so the final width check below also covers
            // it.
            new DishDescriptionBuilder().setDishBean(dishBean).appendPackingInfo(sb);
        }
        if (withinLimit) {
            withinLimit = fitsLimit(sb.toString());//获取当前行文字View是否有折叠
        }
        if (sb.length() > 0) {
            String text = sb.toString();
            DishTagFormatter formatter = new DishTagFormatter();
            // Tag brackets added above are styled by DishTagFormatter with a 0.85 ratio and a
            // space separator.
            return formatter.setText(text).setRatio(0.85f).setSeparator(' ').buildSpannable();
        }
        return null;
    }

    /**
     * Fixed order: specs, cooking attributes, add-ons, remark, packing. One trailing full-width
     * semicolon is dropped, e.g. "大；微辣；" becomes "大；微辣".
     */
    private String buildPlainText() {
        if (dishBean == null || dishBean.dish == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (!showIds) {
            appendIdentity(sb);
        }
        appendSpecs(sb);
        appendAttrs(sb);
        appendFeeding(sb);
        appendComment(sb);
        appendPacking(sb);
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '；') {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    private String buildDisplayText() {
        if (!OrderDishUtils.isCombo(dishBean)) {
            return "";
        }

        // When the dish number equals its parent number the full combo breakdown is built;
        // otherwise the item gets the simplified plain text.
        if (TextUtils.equals(dishBean.dish.no, dishBean.dish.parentNo)) {
            return buildRootText();
        }
        return buildSimplifiedText();
    }

    private String buildRootText() {
        if (!OrderDishUtils.isCombo(dishBean) || CollectionUtils2.isEmpty(dishBean.children)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (!showIds) {
            appendIdentity(sb);
        }
        appendChildren(sb);
        appendComment(sb);
        appendPacking(sb);
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '；') {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();

    }

    /**
     * Mutates the instance: compact stays true and hideSpecs false for any later build on this
     * object.
     */
    private String buildSimplifiedText() {
        compact = true;
        hideSpecs = false;
        return buildPlainText();
    }

    /**
     * Example: a child named A with count 2 whose own text is "大" produces "A（大）x2；"; a child
     * whose text is empty produces "Ax2；".
     */
    private void appendChildren(StringBuilder builder) {
        if (dishBean.dish == null || CollectionUtils2.isEmpty(dishBean.children)) {
            return;
        }
        for (OrderDishBean kid : dishBean.children) {
            if(kid.dish==null){
                continue;
            }
            if (!OrderDishUtils.isBox(kid) && kid.dish.count > 0) {
                // Child text comes from PackedDishTextBuilder, so its add-on and packing
                // quantities are per unit of the child.
                DishTextBuilder textBuilder = PackedDishTextBuilder.createPacked(kid);
                textBuilder.setHideSpecs(false);
                String dish = textBuilder.buildText();
                builder.append(kid.dish.name);
                if (!TextUtils.isEmpty(dish)) {
                    builder.append("（");
                    builder.append(textBuilder.buildText());
                    builder.append("）");
                }
                builder.append("x").append(kid.dish.count).append("；");
            }
        }
    }

    /**
     * A null dish or compact mode writes nothing; otherwise the remark, if any, is followed by a
     * separator.
     */
    private void appendComment(StringBuilder builder) {
        if(dishBean==null||dishBean.dish==null){
            return;
        }
        if (!compact) {
            if (!TextUtils.isEmpty(dishBean.dish.comment)) {
                builder.append(dishBean.dish.comment);
            }
            OrderDishUtils.appendSeparator(builder, '；');
        }

    }

    private void appendIdentity(StringBuilder builder) {
        OrderGoods parent = dishBean.dish;
        if (parent == null) {
            return;
        }
        builder.append("spuId=").append(parent.spuId).append(";");
        builder.append("skuId=").append(parent.skuId).append(";");
        builder.append("name=").append(parent.name).append(";");
        builder.append("cateId=").append(parent.cateId).append(";");
        builder.append("isWeight=").append(parent.isWeight).append(";");
        builder.append("price=").append(parent.price).append(";");
        builder.append("memberPrice=").append(parent.memberPrice).append(";");
        builder.append("isComboContainMethodPrice=").append(parent.isComboContainMethodPrice).append(";");
        builder.append("isComboContainSidePrice=").append(parent.isComboContainSidePrice).append(";");
    }

    private void appendSpecs(StringBuilder builder) {
        if(dishBean.dish==null){
            return;
        }
        // Specs are skipped when hidden or empty.
        if (hideSpecs || TextUtils.isEmpty(dishBean.dish.specs)) {
            return;
        }

        // With an SPU catalogue object attached, specs are shown only when it lists more than one
        // SKU; without one they are always shown.
        if (PosGoodsSpuV1TO.class.isInstance(dishBean.extra)) {
            //多规格时才显示规格
            if (!CollectionUtils2.isEmpty(PosGoodsSpuV1TO.class.cast(dishBean.extra).goodsSkuList) &&
                    CollectionUtils2.size(PosGoodsSpuV1TO.class.cast(dishBean.extra).goodsSkuList) > 1) {
                builder.append(dishBean.dish.specs);
                builder.append("；");
            }
        } else {
            builder.append(dishBean.dish.specs);
            builder.append("；");
        }
    }

    /**
     * Writes only cooking-type attribute values, each followed by '；'; a price is added only when
     * changeType is non-zero and totalPrice is positive.
     */
    protected void appendAttrs(StringBuilder builder) {
        OrderGoods rootDish = dishBean.dish;
        if(rootDish == null || CollectionUtils2.isEmpty(rootDish.attrs)) {
            return;
        }
        List<OrderGoodsAttr> attrs = dishBean.dish.attrs;
        // Guarantees a separator between earlier text and the first attribute without doubling an
        // existing one.
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '；') {
            builder.append("；");
        }
        for (OrderGoodsAttr attr : attrs) {
            if (CollectionUtils2.isEmpty(attr.values)) {
                continue;
            }
            if (attr.type == GoodsAttrTypeEnum.COOK.getType()) {
                for (OrderGoodsAttrValue item : attr.values) {
                    if (TextUtils.isEmpty(item.value)) {
                        continue;
                    }
                    builder.append(item.value);
                    if (item.changeType != 0 && item.totalPrice > 0) {
                        builder.append(MoneyUtils.formatMoneyWithSymbol(item.totalPrice, true));
                    }
                    builder.append("；");
                }
            }
        }

    }

    /**
     * For a combo root each add-on count is divided by the dish count with integer division, e.g.
     * 6 portions on a dish count of 2 print "x3份"; Math.max keeps a count of 0 from dividing by
     * zero.
     */
    protected void appendFeeding(StringBuilder builder) {
        OrderGoods rootDish = dishBean.dish;
        if(rootDish == null || CollectionUtils2.isEmpty(dishBean.children)) {
            return;
        }
        StringBuilder feedSb = new StringBuilder();
        for (OrderDishBean child : dishBean.children) {
            if (child.dish == null) {
                continue;
            }
            if (child.dish.type == GoodsTypeEnum.FEEDING.getType()) {
                int feedCount = child.dish.count;
                if (feedCount <= 0) {
                    continue;
                }
                if(rootDish.isCombo){
                    feedCount = feedCount/Math.max(dishBean.dish.count,1);
                }
                feedSb.append(child.dish.name).append("x").append(feedCount).append("份");
                if (child.dish.totalPrice > 0) {
                    feedSb.append(MoneyUtils.formatMoneyWithSymbol(child.dish.totalPrice, true));
                }
                feedSb.append("；");
            }
        }
        String resStr = feedSb.toString();
        if (!TextUtils.isEmpty(resStr)) {
            // The string-resource header is prefixed once, before all add-on entries.
            builder.append(ResourceUtils.getString(R.string.nw_pad_order_dish_add_sth) + resStr);
        }

    }

    /**
     * Lists children of type 5 that have a positive spuCount, with their stored count and
     * totalPrice; skipped entirely when noPackaging is set.
     */
    protected void appendPacking(StringBuilder builder) {
        if (dishBean == null) {
            return;
        }
        OrderGoods parent = dishBean.dish;
        if (parent != null && !CollectionUtils2.isEmpty(dishBean.children) && !noPackaging) {
            StringBuilder packSb = new StringBuilder();
            for (OrderDishBean child : dishBean.children) {
                OrderGoods orderGoods = child.dish;
                if (orderGoods != null && orderGoods.type == 5
                        && orderGoods.spuCount > 0) {
                    int packCount = orderGoods.count;
                    long packTotalPrice = orderGoods.totalPrice;
                    packSb.append(orderGoods.name).append("x").append(packCount).append(MoneyUtils.formatMoneyWithSymbol(packTotalPrice,
                            true)).append("，");
                }
            }
            if (packSb.length() > 0) {
                builder.append("打包：").append(packSb);
                // Each entry ends with '，', so deleting the last character removes only the final
                // comma, e.g. two entries give "打包：" followed by both entries separated by one
                // comma.
                builder.deleteCharAt(builder.length() - 1);
            }
        }

    }

}
