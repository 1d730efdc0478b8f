/*
 * Describes one cart item, including its identity, prices, counts and promotion flags, and links
 * it to a combo tree through parentGoods. A combo root is a combo-flagged item with no parent, or
 * with a parent whose goodsNo equals its own. The is* predicates place an item in that tree by
 * walking up one or two parent links. getTotalCount and getGoodsBasePrice derive the count and
 * base price that pricing code reads. clone copies the attribute list item by item and clones the
 * parent chain, so a copy can be repriced without touching the source.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 *
 */
@EqualsAndHashCode
@Setter
@ToString
public class GoodsInfo implements Cloneable {

    /**
     * 商品编号
     */
    @Getter
    private String goodsNo;

    /**
     * 商品sku id
     */
    @Getter
    private long skuId;

    /**
     * 商品spu id
     */
    @Getter
    private long spuId;

    /**
     * 商品类别id
     */
    @Getter
    private long cateId;

    /**
     * 父商品信息
     */
    @Getter
    private GoodsInfo parentGoods;

    /**
     * 商品属性列表
     */
    @Getter
    private List<GoodsAttr> goodsAttrList;

    /**
     * 是否为套餐商品
     */
    @Getter
    private boolean combo = false;

    /**
     * 是否为配菜
     */
    @Getter
    private boolean side = false;

    /**
     * 是否称重菜
     */
    @Getter
    private boolean weight = false;

    /**
     * 售价是否可调整
     */
    @Getter
    private boolean priceChangeable = false;

    /**
     * 商品原价，指商品的标准单价
     */
    @Getter
    private long unitPrice;

    /**
     * 商品会员价，指商品的会员价格
     */
    @Getter
    private Long memberPrice;

    /**
     * 商品实际单价，指商品的实际下单单价
     */
    @Getter
    private long actualPrice;

    /**
     * 商品数量
     */
    @Getter
    private int count = 1;

    /**
     * 称重菜重量
     */
    @Getter
    private BigDecimal weightCount = BigDecimal.ONE;

    /**
     * 商品总价（原价总计），指商品原价*数量之和，即：(商品原价 + 属性原价) * 商品数量
     */
    @Getter
    private long subTotal;

    /**
     * 根据折扣活动和商品的会员状态计算出来的实际总价之和，不包含属性价格
     */
    @Getter
    private long actualTotalPriceWithoutAttr;

    /**
     * 商品属性实际总价
     */
    @Getter
    private long actualTotalPriceOfAttr;

    /**
     * 商品在计算门槛时的分摊优惠券额度
     */
    @Getter
    @Setter
    private long apportionForCouponThreshold = 0;

    /**
     * 商品属性在计算门槛时的分摊优惠券额度
     */
    @Getter
    @Setter
    private long attrApportionForCouponThreshold = 0;

    /**
     * 商品是否参与折扣
     */
    @Getter
    private boolean useDiscount = false;

    /**
     * 商品是否参与会员折扣
     */
    @Getter
    private boolean useMemberPrice = false;

    /**
     * 商品可打折总数
     */
    @Getter
    private int discountCount;

    /**
     * 商品是否为满减商品
     */
    @Getter
    private boolean conditionGoods = false;

    /**
     * 商品是否为折扣商品
     */
    @Getter
    private boolean discountGoods = false;

    /**
     * 是否可以手工优惠（自定义折扣、免单等）
     */
    @Getter
    @Setter
    private boolean manualDiscountable = true;

    /**
     * 是否为餐盒
     */
    @Getter
    @Setter
    private boolean packingBox = false;

    /**
     * 套餐价格是否已包含配菜价格（套餐主商品上设置）
     */
    @Getter
    @Setter
    private boolean comboContainSidePrice = false;

    /**
     * 下单时间（毫秒），按下单时间执行的活动用它判断时间
     */
    @Getter
    @Setter
    private Long orderTime;

    /**
     * 商品总份数：套餐内商品乘以套餐份数
     */
    public int getTotalCount() {
        // Only items inside a combo are scaled; a root or a non-combo item returns its own count.
        // For example, count 2 inside a combo for which GoodsUtil.getComboTotalCount yields 3
        // gives 6.
        if (isCombo() && !isComboTotal()) {
            return count * GoodsUtil.getComboTotalCount(this);
        }
        return count;
    }

    /**
     * 是否为套餐中的餐盒
     */
    public boolean isComboPackingBox() {
        // Needs combo, side and packingBox all true, so a packing box outside any combo returns
        // false.
        return isComboSideDish() && packingBox;
    }

    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setActualTotalPriceOfAttr(long actualTotalPriceOfAttr) {
        this.actualTotalPriceOfAttr = actualTotalPriceOfAttr;
    }

    public void setActualTotalPriceWithoutAttr(long actualTotalPriceWithoutAttr) {
        this.actualTotalPriceWithoutAttr = actualTotalPriceWithoutAttr;
    }

    public void setApportionForCouponThreshold(long apportionForCouponThreshold) {
        this.apportionForCouponThreshold = apportionForCouponThreshold;
    }

    public void setAttrApportionForCouponThreshold(long attrApportionForCouponThreshold) {
        this.attrApportionForCouponThreshold = attrApportionForCouponThreshold;
    }

    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public void setConditionGoods(boolean conditionGoods) {
        this.conditionGoods = conditionGoods;
    }

    /**
     * count feeds getTotalCount, so changing it on a combo child also changes the scaled total.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public void setDiscountGoods(boolean discountGoods) {
        this.discountGoods = discountGoods;
    }

    public void setGoodsAttrList(List<GoodsAttr> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setParentGoods(GoodsInfo parentGoods) {
        this.parentGoods = parentGoods;
    }

    public void setPriceChangeable(boolean priceChangeable) {
        this.priceChangeable = priceChangeable;
    }

    public void setSide(boolean side) {
        this.side = side;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setSubTotal(long subTotal) {
        this.subTotal = subTotal;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUseDiscount(boolean useDiscount) {
        this.useDiscount = useDiscount;
    }

    public void setUseMemberPrice(boolean useMemberPrice) {
        this.useMemberPrice = useMemberPrice;
    }

    public void setWeight(boolean weight) {
        this.weight = weight;
    }

    public void setWeightCount(BigDecimal weightCount) {
        this.weightCount = weightCount;
    }

    /**
     * 是否为普通商品
     * 
     * @return true表示不是套餐商品也不是配菜
     */
    public boolean isNormalGoods() {
        // Only the combo and side flags are read; parentGoods is ignored here.
        return !this.isCombo() && !this.isSide();
    }

    /**
     * 是否为普通配菜
     * 
     * @return true表示不是套餐商品但是配菜
     */
    public boolean isNormalSideDish() {
        return !this.isCombo() && this.isSide();
    }

    /**
     * 是否为组合商品
     * 
     * @return true表示套餐，false不是套餐
     */
    public boolean isComboTotal() {
        // When parentGoods is set, goodsNo is dereferenced, so it must be non-null then. An item
        // whose parent carries its own goodsNo counts as a root, which is also true of an item
        // that is its own parent.
        return (this.isCombo() && (parentGoods == null || goodsNo.equals(parentGoods.getGoodsNo())));
    }

    /**
     * 是否是组合商品主菜
     * 
     * @return true表示套餐主菜，false不是套餐主菜
     */
    public boolean isComboItemMainDish() {
        // True only for a non-side combo item exactly one level below a root, e.g. a dish whose
        // parent is the root.
        if (!this.isCombo()) {
            return false;
        }
        // 本身是组合商品
        if (this.isComboTotal()) {
            return false;
        }
        // 本身是配菜
        if (this.isSide()) {
            return false;
        }
        // 父商品为空
        if (parentGoods == null) {
            return false;
        }
        // 父商品为组合商品
        return parentGoods.isComboTotal();
    }

    /**
     * 是否组合商品配菜
     *
     * @return true为组合商品配菜, false不为组合商品配菜
     */
    public boolean isComboTotalSideDish() {
        // Unlike isComboItemMainDish, this does not exclude the item itself being a root. It only
        // needs a combo side whose direct parent is a root.
        if (!this.isCombo()) {
            return false;
        }
        if (!this.isSide()) {
            return false;
        }
        // 父商品为空
        if (parentGoods == null) {
            return false;
        }
        // 父商品为组合商品
        return parentGoods.isComboTotal();
    }

    /**
     * 是否组合子项内配菜
     *
     * @return true为组合子项内配菜, false不为组合子项内配菜
     */
    public boolean isComboItemSideDish() {
        // True only for a combo item two levels below a root: its parent is not a root but its
        // grandparent is. The side flag is not checked, so position alone decides.
        if (!this.isCombo()) {
            return false;
        }
        // 本身是组合商品
        if (this.isComboTotal()) {
            return false;
        }
        // 父商品为空
        if (parentGoods == null) {
            return false;
        }
        // 父商品是组合商品
        if (parentGoods.isComboTotal()) {
            return false;
        }
        // 祖父商品为空
        if (parentGoods.getParentGoods() == null) {
            return false;
        }
        return parentGoods.getParentGoods().isComboTotal();
    }

    /**
     * 是否为组合商品配菜
     * 
     * @return true为组合商品配菜, false不为组合商品配菜
     */
    public boolean isComboSideDish() {
        // Broader than the two depth-specific side checks, because any combo-flagged side item
        // matches whatever its depth.
        return this.isCombo() && this.isSide();
    }

    /**
     * 获取商品基准价，使用会员价时返回会员价，否则返回商品原价
     *
     * @return 商品基准价
     */
    public long getGoodsBasePrice() {
        // When useMemberPrice is true, the Long memberPrice is unboxed, so it must be non-null
        // then or a NullPointerException is thrown.
        return useMemberPrice ? memberPrice : unitPrice;
    }

    @Override
    public GoodsInfo clone() throws CloneNotSupportedException {
        // super.clone copies every field as is, so Long, BigDecimal and String fields stay shared.
        // BigDecimal, Long and String are immutable.
        GoodsInfo result = (GoodsInfo) super.clone();

        // 属性列表（List只能采用逐个new的方式复制）
        if (CollectionUtils.isEmpty(goodsAttrList)) {
            // A null or empty list becomes a fresh empty list, so a clone never has a null
            // goodsAttrList.
            result.setGoodsAttrList(new ArrayList<>());
        } else {
            List<GoodsAttr> goodsAttrListClone = new ArrayList<>(goodsAttrList.size());
            for (GoodsAttr goodsAttr : goodsAttrList) {
                // Each attribute is copied through its own clone, so the two lists hold separate
                // elements.
                goodsAttrListClone.add(goodsAttr.clone());
            }
            result.setGoodsAttrList(goodsAttrListClone);
        }

        // 父节点
        if (parentGoods == this) {
            result.setParentGoods(result);
        } else if (parentGoods != null) {
            // The parent is cloned recursively on every call. Two siblings cloned separately
            // therefore end up with two distinct parent copies.
            result.setParentGoods(parentGoods.clone());
        }

        return result;
    }
}
