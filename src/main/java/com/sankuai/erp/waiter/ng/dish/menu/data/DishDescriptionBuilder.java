/*
 * Builds a readable text description of one ordered dish from an OrderDishBean by appending
 * labelled sections to one StringBuilder: specs, cook attributes, side dishes, comment and packing
 * boxes. Callers configure it through chained setters and must call setDishBean before any append
 * or build method, because each one reads dishBean.dish without a null check on dishBean.
 * buildDescription runs all five sections in a fixed order, while buildShortDescription runs only
 * packing and then comment. Sections are divided through OrderDishUtils.appendSeparator, and both
 * build methods trim one trailing separator character.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

/**
 * 菜品描述构建器。
 * 将菜品相关的信息（规格、做法、加料等）组装成一个完整的菜品描述。
 */
public class DishDescriptionBuilder {
    /**
     * Static hook read by PatchProxy at the start of every method; when PatchProxy.isSupport
     * returns true, the call goes to PatchProxy.accessDispatch and the shown body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderDishBean dishBean;
    private boolean specsHidden;
    private boolean packingHidden;
    /**
     * Defaults to '\n' in the constructor; it is a single char because the build methods compare
     * and remove exactly one trailing character against it.
     */
    private char separator;
    private boolean commentHidden;

    public DishDescriptionBuilder() {
        // When this call is redirected, the default separator assignment in the else branch does
        // not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d34d55b5152704cd49c522679796e03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d34d55b5152704cd49c522679796e03", new Class[0], Void.TYPE);
        } else {
            this.separator = '\n';
        }
    }

    /**
     * Every append and build method reads dishBean.dish directly, so this must be set to a
     * non-null bean first.
     */
    public DishDescriptionBuilder setDishBean(OrderDishBean dishBean) {
        this.dishBean = dishBean;
        return this;
    }

    /**
     * Only appendSpecs reads this flag, and buildShortDescription never calls appendSpecs, so the
     * flag has no effect there.
     */
    public DishDescriptionBuilder setSpecsHidden(boolean specsHidden) {
        this.specsHidden = specsHidden;
        return this;
    }

    public DishDescriptionBuilder setPackingHidden(boolean packingHidden) {
        this.packingHidden = packingHidden;
        return this;
    }

    public DishDescriptionBuilder setSeparator(char separator) {
        this.separator = separator;
        return this;
    }

    public DishDescriptionBuilder setCommentHidden(boolean commentHidden) {
        this.commentHidden = commentHidden;
        return this;
    }

    /**
     * Public so a caller can append just the specs section to its own text.
     */
    public void appendSpecs(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, this, changeQuickRedirect, false, "b0170dc9645b1d5d2df0eb763c70438b", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, this, changeQuickRedirect, false, "b0170dc9645b1d5d2df0eb763c70438b", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        OrderGoods dishGoods = this.dishBean.dish;
        if (dishGoods == null) {
            return;
        }
        // The separator is appended whenever specs are visible and non-empty, even when
        // showDishSpecs below turns out false.
        if (!this.specsHidden && !TextUtils.isEmpty(dishGoods.specs)) {
            // 单规格的 SPU 不展示规格，其余情况都展示
            boolean showDishSpecs = !(PosGoodsSpuV1TO.class.isInstance(this.dishBean.extra) && (CollectionUtils2.isEmpty(((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(this.dishBean.extra)).goodsSkuList) || CollectionUtils2.size(((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(this.dishBean.extra)).goodsSkuList) <= 1));
            if (showDishSpecs) {
                sb.append("规格");
                sb.append("：");
                sb.append(dishGoods.specs);
                sb.append("；");
            }
            OrderDishUtils.appendSeparator(sb, this.separator);
        }
    }

    /**
     * Emits one "name：value…" segment per attribute of the COOK type that has values; other
     * attribute types are skipped.
     */
    private void appendCookAttrs(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, this, changeQuickRedirect, false, "e1f5ae03bfa27a189af04ea4e5406a50", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, this, changeQuickRedirect, false, "e1f5ae03bfa27a189af04ea4e5406a50", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        OrderGoods dishGoods = this.dishBean.dish;
        if (dishGoods == null || CollectionUtils2.isEmpty(dishGoods.attrs)) {
            return;
        }
        for (OrderGoodsAttr attr : dishGoods.attrs) {
            if (!CollectionUtils2.isEmpty(attr.values) && attr.type == GoodsAttrTypeEnum.COOK.getType().intValue()) {
                sb.append(attr.name);
                sb.append("：");
                for (OrderGoodsAttrValue attrValue : attr.values) {
                    sb.append(attrValue.value);
                    // For a percent-increase value on a weighed dish with a positive totalPrice,
                    // the weight multiplier and totalPrice are shown; otherwise a positive actual
                    // shows "x1" and that price; a zero-priced value shows only its text.
                    if (attrValue.getChangeType() == GoodsChangePriceEnum.PERCENT_INCREASE.getType().intValue() && OrderDishUtils.isWeighed(this.dishBean) && attrValue.totalPrice > 0) {
                        sb.append("x");
                        sb.append(OrderDishUtils.formatNumber(dishGoods.weight));
                        sb.append(" ");
                        sb.append(NumberUtils.formatPrice(attrValue.totalPrice));
                    } else if (attrValue.actual > 0) {
                        sb.append("x1");
                        sb.append(" ");
                        sb.append(NumberUtils.formatPrice(attrValue.actual));
                    }
                    sb.append("，");
                }
                // Removes the trailing "，" after the last value; values were checked non-empty, so
                // at least one comma was appended.
                sb.deleteCharAt(sb.length() - 1);
                OrderDishUtils.appendSeparator(sb, this.separator);
            }
        }
    }

    /**
     * Collects child beans of FEEDING type into one "加料：" segment; other child types are left to
     * appendPackingInfo or ignored.
     */
    private void appendSideDishes(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, this, changeQuickRedirect, false, "ef9716def51fd839b276e358ff872749", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, this, changeQuickRedirect, false, "ef9716def51fd839b276e358ff872749", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        OrderGoods masterGoods = this.dishBean.dish;
        if (masterGoods == null || CollectionUtils2.isEmpty(this.dishBean.children)) {
            return;
        }
        StringBuilder feeding = new StringBuilder();
        for (OrderDishBean orderDishBean : this.dishBean.children) {
            OrderGoods dish = orderDishBean.dish;
            if (dish != null && dish.type == GoodsTypeEnum.FEEDING.getType().intValue()) {
                // Per-unit count, using integer division: count 6 with spuCount 3 gives 2; a
                // spuCount of 0 is treated as 1 to avoid division by zero.
                int count = dish.count / Math.max(dish.spuCount, 1);
                // For a combo master, the count is divided by the master's own count instead,
                // again with a minimum divisor of 1.
                if (masterGoods.isCombo) {
                    count = dish.count / Math.max(masterGoods.count, 1);
                }
                feeding.append(dish.name);
                feeding.append("x");
                feeding.append(count);
                // The price is omitted when the master's combo price already includes side dishes;
                // it is appended right after the count with no space.
                if (dish.totalPrice > 0 && !masterGoods.isComboContainSidePrice) {
                    if (dish.isCombo) {
                        feeding.append(NumberUtils.formatPrice(dish.actualPrice * count));
                    } else {
                        // Per-unit price for a non-combo side: totalPrice 900 with spuCount 3
                        // gives 300.
                        feeding.append(NumberUtils.formatPrice(dish.totalPrice / Math.max(dish.spuCount, 1)));
                    }
                }
                feeding.append("，");
            }
        }
        // The label is written only if at least one feeding child matched, but the separator at
        // the end is appended either way.
        if (feeding.length() > 0) {
            sb.append("加料：");
            sb.append(feeding);
            // Drops the last "，", which is now the final character of sb.
            sb.deleteCharAt(sb.length() - 1);
        }
        OrderDishUtils.appendSeparator(sb, this.separator);
    }

    /**
     * Collects child beans of BOX type into one "打包：" segment unless packing is hidden.
     */
    public void appendPackingInfo(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, this, changeQuickRedirect, false, "889151908a822b50a8ab4a8ecab4eb76", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, this, changeQuickRedirect, false, "889151908a822b50a8ab4a8ecab4eb76", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        OrderGoods dishGoods = this.dishBean.dish;
        if (dishGoods == null || CollectionUtils2.isEmpty(this.dishBean.children) || this.packingHidden) {
            return;
        }
        StringBuilder packing = new StringBuilder();
        for (OrderDishBean orderDishBean : this.dishBean.children) {
            OrderGoods dish = orderDishBean.dish;
            if (dish != null && dish.type == GoodsTypeEnum.BOX.getType().intValue()) {
                int count = dish.count;
                long totalPrice = dish.totalPrice;
                // Only when the dish's no equals its parentNo and it is not a combo are count and
                // price recomputed per unit: count 4 with spuCount 2 and actualPrice 100 gives
                // count 2 and price 200; in every other case the raw count and totalPrice are
                // kept.
                if (TextUtils.equals(dishGoods.no, dishGoods.parentNo)) {
                    if (dishGoods.isCombo) {
                        count = dish.count;
                        totalPrice = dish.totalPrice;
                    } else {
                        count = dish.count / Math.max(dish.spuCount, 1);
                        totalPrice = dish.actualPrice * count;
                    }
                }
                packing.append(dish.name);
                packing.append("x");
                packing.append(count);
                // Whether a price appears depends on the raw dish.totalPrice, even when the
                // displayed value is the recomputed totalPrice.
                if (dish.totalPrice > 0) {
                    packing.append(NumberUtils.formatPrice(totalPrice));
                }
                packing.append("，");
            }
        }
        if (packing.length() > 0) {
            sb.append("打包：");
            sb.append(packing);
            sb.deleteCharAt(sb.length() - 1);
        }
        OrderDishUtils.appendSeparator(sb, this.separator);
    }

    /**
     * Appends "备注：" and the dish comment when it is present and not hidden; the separator is
     * appended even when the comment is empty.
     */
    private void appendComment(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, this, changeQuickRedirect, false, "496916e4e806c2eddc32b5244e778511", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, this, changeQuickRedirect, false, "496916e4e806c2eddc32b5244e778511", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        OrderGoods dishGoods = this.dishBean.dish;
        if (dishGoods == null || this.commentHidden) {
            return;
        }
        if (!TextUtils.isEmpty(dishGoods.comment)) {
            sb.append("备注：");
            sb.append(dishGoods.comment);
        }
        OrderDishUtils.appendSeparator(sb, this.separator);
    }

    /**
     * Returns null when the bean has no dish, and may return an empty string when no section
     * produces text.
     */
    public String buildDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1a20b97bcb428eff5b41654902284f2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1a20b97bcb428eff5b41654902284f2", new Class[0], String.class);
        }
        OrderGoods dishGoods = this.dishBean.dish;
        if (dishGoods == null) {
            return null;
        }
        StringBuilder description = new StringBuilder();
        // The section order here fixes the order of the final text: specs, cook attributes, side
        // dishes, comment, packing.
        appendSpecs(description);
        appendCookAttrs(description);
        appendSideDishes(description);
        appendComment(description);
        appendPackingInfo(description);
        // Only one trailing separator is removed, so an earlier separator that the sections
        // appended without text stays in the result.
        if (description.length() > 0 && description.charAt(description.length() - 1) == this.separator) {
            description.deleteCharAt(description.length() - 1);
        }
        return description.toString();
    }

    /**
     * Covers packing and comment only, in reverse of the order they have in buildDescription; it
     * returns null when there is no dish.
     */
    public String buildShortDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1484e431f0148bfff546c19829257aff", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1484e431f0148bfff546c19829257aff", new Class[0], String.class);
        }
        OrderGoods dishGoods = this.dishBean.dish;
        if (dishGoods == null) {
            return null;
        }
        StringBuilder description = new StringBuilder();
        appendPackingInfo(description);
        appendComment(description);
        // The same single-character trim as in buildDescription.
        if (description.length() > 0 && description.charAt(description.length() - 1) == this.separator) {
            description.deleteCharAt(description.length() - 1);
        }
        return description.toString();
    }
}
