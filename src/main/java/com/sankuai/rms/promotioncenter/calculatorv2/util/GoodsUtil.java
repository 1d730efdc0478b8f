/*
 * Static helpers that the promotion calculator uses to read, price, filter and update order goods
 * (GoodsInfo) and goods detail beans (GoodsDetailBean). Goods form parent chains: a side dish
 * hangs under a dish, a combo item under a combo total, and a combo item's side dish two levels
 * below the combo total. Several helpers walk these chains to find the goods that decides pricing
 * or campaign scope. Pricing helpers turn base, actual and attribute prices into long subtotals
 * through CalculateUtils, using the weight as multiplier for weighed goods and the count
 * otherwise. The calcDiscountAmountAndModify, set, mark and update helpers write results back into
 * the GoodsInfo objects they receive, so callers see those changes on the same instances.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.FilterResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsAttr;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsLimitScope;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AttrDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignBatchGoods;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A holder of static methods only, with no fields, so calls share no state except the goods
 * objects passed in.
 */
public class GoodsUtil {
    
    /**
     * Walks up at most two parent levels and returns the number of the topmost goods reached. A
     * combo item's side dish yields its combo total's number, a normal side dish yields its dish's
     * number, and goods without a parent yield their own number. Ancestors above the grandparent
     * are not visited.
     */
    public static String getMainGoodsNo(GoodsInfo goodsInfo) {
        if (goodsInfo.getParentGoods() == null) {
            return goodsInfo.getGoodsNo();
        }
        if (goodsInfo.getParentGoods().getParentGoods() == null) {
            return goodsInfo.getParentGoods().getGoodsNo();
        }
        return goodsInfo.getParentGoods().getParentGoods().getGoodsNo();
    }
    
    /**
     * Looks only one level up, unlike getMainGoodsNo, so a combo item's side dish yields the combo
     * item's skuId, not the combo total's.
     */
    public static long getMainSkuId(GoodsInfo goodsInfo) {
        GoodsInfo mainGoods = goodsInfo.getParentGoods() != null ? goodsInfo.getParentGoods() : goodsInfo;
        return mainGoods.getSkuId();
    }
    
    /**
     * Returns null for goods that are not part of a combo, because getComboTotal returns null for
     * them.
     */
    public static Long getComboTotalId(GoodsInfo goodsInfo) {
        GoodsInfo goods = getComboTotal(goodsInfo);
        if (goods == null) {
            return null;
        }
        return goods.getSkuId();
    }
    
    /**
     * Same lookup as getComboTotalId, but returns the combo total's category id; null outside
     * combos.
     */
    public static Long getComboTotalCateId(GoodsInfo goodsInfo) {
        GoodsInfo goods = getComboTotal(goodsInfo);
        if (goods == null) {
            return null;
        }
        return goods.getCateId();
    }
    
    /**
     * Picks the root by goods kind: normal goods use their own number, normal side dishes their
     * parent's, combo goods the combo total's through getComboTotalNo, and any other kind falls
     * back to its own number. For a combo kind that getComboTotalNo does not recognise, the result
     * is an empty string.
     */
    public static String getRootGoodsNo(GoodsInfo goodsInfo) {
        if (goodsInfo.isNormalGoods()) {
            return goodsInfo.getGoodsNo();
        }
        if (goodsInfo.isNormalSideDish()) {
            return goodsInfo.getParentGoods().getGoodsNo();
        }
        if (goodsInfo.isCombo()) {
            return getComboTotalNo(goodsInfo);
        }
        return goodsInfo.getGoodsNo();
    }
    
    /**
     * 获取主商品的分类ID，存在父商品时返回父商品的分类ID，否则返回自身的分类ID
     *
     * @param goodsInfo 待计算的商品详情
     * @return 主商品的分类ID
     */
    public static long getMainCateId(GoodsInfo goodsInfo) {
        GoodsInfo mainGoods = goodsInfo.getParentGoods() != null ? goodsInfo.getParentGoods() : goodsInfo;
        return mainGoods.getCateId();
    }
    
    /**
     * 获取商品编号列表
     */
    public static List<String> getGoodsNo(List<GoodsDetailBean> goodsList) {
        // On null or empty input this returns Collections.emptyList(), which cannot be modified,
        // whereas the non-empty result is a fresh ArrayList the caller may change.
        if (CollectionUtils.isEmpty(goodsList)) {
            return Collections.emptyList();
        }
        List<String> goodsNoList = Lists.newArrayList();
        for (GoodsDetailBean goodsDetailBean : goodsList) {
            goodsNoList.add(goodsDetailBean.getGoodsNo());
        }
        return goodsNoList;
    }
    
    /**
     * 批量获取 GoodsInfo 中的商品码
     *
     * @param goodsInfoList GoodsInfo 列表
     * @return 商品码列表
     */
    public static List<String> getGoodsNoListFromGoodsInfoList(List<GoodsInfo> goodsInfoList) {
        // Unlike getGoodsNo, the empty-input result is also a fresh ArrayList, so callers may add
        // to it in every case.
        List<String> goodsNoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return goodsNoList;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            goodsNoList.add(goodsInfo.getGoodsNo());
        }
        return goodsNoList;
    }
    
    /**
     * 将商品信息列表转换为商品详情列表
     *
     * @param goodsInfoList 商品信息列表
     * @return 商品详情列表
     */
    public static List<GoodsDetailBean> transferToGoodsDetailBeanList(List<GoodsInfo> goodsInfoList) {
        List<GoodsDetailBean> goodsDetailBeanList = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return goodsDetailBeanList;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Only the goods number and count go into each bean; weight and prices are not carried
            // over.
            goodsDetailBeanList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
        }
        return goodsDetailBeanList;
    }
    
    /**
     * 商品不带属性小计
     *
     * @param goods 商品 {@link GoodsInfo}
     * @return 商品不带属性小计
     */
    public static long getGoodsSubTotalAmountWithoutAttr(GoodsInfo goods) {
        // The multiplier is the weight for weighed goods and the integer count otherwise, and
        // rounding happens once on the product. Example: base price 1250 with weight 0.5 gives
        // 625; with count 3 it gives 3750.
        long glodsBasePrice = goods.getGoodsBasePrice();
        if (goods.isWeight()) {
            // 重量商品不带属性小计为 基础价 × 重量
            return CalculateUtils
                    .calcTotalPriceWithRound(glodsBasePrice, goods.getWeightCount());
        } else {
            return CalculateUtils
                    .calcTotalPriceWithRound(glodsBasePrice, new BigDecimal(goods.getCount()));
        }
    }
    
    /**
     * 商品不带属性实际价格小计
     *
     * @param goods 商品 {@link GoodsInfo}
     * @return 商品不带属性小计
     */
    public static long getGoodsActualSubTotalAmountWithoutAttr(GoodsInfo goods) {
        // Same formula as getGoodsSubTotalAmountWithoutAttr, but it starts from actualPrice, which
        // the calcDiscountAmountAndModify methods overwrite with the discounted unit price.
        long actualPrice = goods.getActualPrice();
        if (goods.isWeight()) {
            return CalculateUtils
                    .calcTotalPriceWithRound(actualPrice, goods.getWeightCount());
        } else {
            return CalculateUtils
                    .calcTotalPriceWithRound(actualPrice, new BigDecimal(goods.getCount()));
        }
    }
    
    /**
     * 商品小计(包含商品价格和属性价格)
     *
     * @param goods 商品
     * @return 商品小计
     */
    public static long getGoodsSubTotalAmount(GoodsInfo goods) {
        // For weighed goods the attribute total is added once, not multiplied, because
        // getAttrActualTotalPrice already scales ratable attributes by weight. For other goods
        // attributes are priced per unit. Example: base 1000, attributes 200, count 2 gives (1000
        // + 200) × 2 = 2400.
        long goodsBasePrice = goods.getGoodsBasePrice();
        if (goods.isWeight()) {
            // 重量商品小计为 基础价 * 重量 + 属性总价
            return CalculateUtils.calcTotalPriceWithRound(goodsBasePrice, goods.getWeightCount())
                    + getAttrActualTotalPrice(goods);
        }
        // 普通商品小计为(基础价 + 属性价格) * 数量
        return CalculateUtils
                .calcTotalPriceWithRound(goodsBasePrice + getAttrActualTotalPrice(goods), new BigDecimal(goods.getCount()));
    }
    
    /**
     * 商品实际价格小计(包含商品价格和属性价格)
     *
     * @param goods 商品
     * @return 商品小计
     */
    public static long getGoodsActualSubTotalAmount(GoodsInfo goods) {
        // Uses the goods' actualPrice together with the attributes' actual prices, so it reflects
        // any discount that was already written into either of them.
        if (goods.isWeight()) {
            // 重量商品小计为 实际价 * 重量 + 属性总价
            return CalculateUtils.calcTotalPriceWithRound(goods.getActualPrice(), goods.getWeightCount()) +
                    getAttrActualTotalPrice(goods);
        }
        // 普通商品小计为(实际价 + 属性价格) * 数量
        return CalculateUtils.calcTotalPriceWithRound(goods.getActualPrice() + getAttrActualTotalPrice(goods),
                new BigDecimal(goods.getCount()));
    }
    
    /**
     * 商品小计(包含商品价格和属性价格), 按折扣优惠, 未四舍五入
     *
     * @param goods    商品
     * @param discount 折扣
     * @return 商品小计
     */
    public static BigDecimal getGoodsSubTotalAmountAfterDiscount(GoodsInfo goods, int discount) {
        // The result keeps fractions, since only calcDiscountPrice is applied after the last
        // multiplication. For weighed goods the base × weight product is rounded before the
        // discount; for other goods the discounted unit base price plus the discounted attribute
        // total is multiplied by count.
        long glodsBasePrice = goods.getGoodsBasePrice();
        // 折扣后的属性总价
        BigDecimal attrTotalAmount = CalculateUtils.calcDiscountPrice(getAttrActualTotalPrice(goods), discount);
        if (goods.isWeight()) {
            // 重量商品小计为(基础价 × 重量)× 折扣 + 属性价格
            return CalculateUtils.calcDiscountPrice(
                    CalculateUtils.calcTotalPriceWithRound(glodsBasePrice, goods.getWeightCount()), discount)
                    .add(attrTotalAmount);
        }
        // 普通商品小计为(基础价 × 折扣 + 属性总价) * 数量
        return CalculateUtils.calcDiscountPrice(glodsBasePrice, discount).add(attrTotalAmount)
                .multiply(new BigDecimal(goods.getCount()));
    }
    
    /**
     * 计算单个商品优惠后的小计价格(包含商品所选的属性价格，四舍五入精确单位分)
     *
     * @param goods    商品
     * @param discount 折扣
     * @return 优惠后的小计
     */
    public static long getGoodsSubTotalAmountAfterDiscountWithRound(GoodsInfo goods, int discount) {
        // Rounds at each step: the attribute total is discounted and rounded once, and the base
        // price is discounted and rounded per unit before the per-unit sum is multiplied by count.
        // The total can therefore differ by a few units from rounding the whole discounted
        // subtotal once.
        long glodsBasePrice = goods.getGoodsBasePrice();
        // 属性总价(四舍五入)
        long discountAttrPrice = CalculateUtils.calcDiscountPriceWithRound(getAttrActualTotalPrice(goods), discount);
        if (goods.isWeight()) {
            // 重量商品小计为(基础价 × 重量)× 折扣 + 属性价格
            return CalculateUtils.calcDiscountPriceWithRound(
                    CalculateUtils.calcTotalPriceWithRound(glodsBasePrice, goods.getWeightCount()), discount)
                    + discountAttrPrice;
        }
        // 普通商品小计为(基础价 × 折扣 + 属性总价) * 数量
        return CalculateUtils.calcTotalPriceWithRound(
                CalculateUtils.calcDiscountPriceWithRound(glodsBasePrice, discount) + discountAttrPrice,
                new BigDecimal(goods.getCount()));

    }
    
    /**
     * 计算单个商品优惠后的小计价格(不含商品所选的属性价格，四舍五入精确单位分)
     *
     * @param goods    商品
     * @param discount 折扣
     * @return 优惠后的小计
     */
    public static long getGoodsSubTotalAmountWithoutAttrAfterDiscountWithRound(GoodsInfo goods, int discount) {
        // Same steps as getGoodsSubTotalAmountAfterDiscountWithRound without the attribute part;
        // calcDiscountAmountAndModifyGoodsWhenDiscount uses it for the discounted goods-only
        // subtotal in both branches.
        long glodsBasePrice = goods.getGoodsBasePrice();

        if (goods.isWeight()) {
            // 重量商品小计为(基础价 × 重量)× 折扣
            return CalculateUtils.calcDiscountPriceWithRound(
                    CalculateUtils.calcTotalPriceWithRound(glodsBasePrice, goods.getWeightCount()), discount);
        }
        // 普通商品小计为(基础价 × 折扣) × 数量
        return CalculateUtils.calcTotalPriceWithRound(CalculateUtils.calcDiscountPriceWithRound(glodsBasePrice, discount),
                new BigDecimal(goods.getCount()));
    }
    
    /**
     * 计算单个商品属性实际价格小计，称重商品为属性总价，普通商品为属性总价 * 数量
     * @param goods 商品
     * @return  商品属性实际价格小计
     */
    public static long getGoodsAttrActualSubTotalAmount(GoodsInfo goods) {
        long attrActualTotalPrice =
                getAttrActualTotalPrice(goods);
        // Non-ratable attributes on weighed goods are counted once regardless of weight, and
        // ratable ones are already weight-scaled in getAttrActualTotalPrice, so multiplying by
        // count here would count them again.
        if (goods.isWeight()) {
            // 重量商品不进行属性小计计算, 直接返回属性总价
            return attrActualTotalPrice;
        }
        // 普通商品属性小计为属性总价 × 数量
        return CalculateUtils.calcTotalPriceWithRound(attrActualTotalPrice, new BigDecimal(goods.getCount()));
    }

    /**
     * Sums the attributes' actual prices, not their list prices, giving a per-unit figure for
     * counted goods and a whole-line figure for weighed goods. Each ratable attribute on weighed
     * goods is scaled by weight and rounded on its own. Example: weight 2.5 with a ratable
     * attribute of 100 and a fixed one of 50 gives 250 + 50 = 300. Without attributes the result
     * is 0.
     */
    public static long getAttrActualTotalPrice(GoodsInfo goods) {
        long attrActualTotalPrice = 0L;
        if (CollectionUtils.isNotEmpty(goods.getGoodsAttrList())) {
            // 计算属性价格总和(四舍五入)
            // 称重商品上按比例变化的属性 属性总价 = 属性单价 * 称重数量
            // 其余属性 属性总价 = 属性单价
            for (GoodsAttr attr : goods.getGoodsAttrList()) {
                if (attr.getChangeType() == GoodsAttr.ChangeType.RATABLE_CHANGE.getValue()
                        && goods.isWeight()) {
                    // 按比例变化的重量商品属性总价 属性单价 * 称重数量(四舍五入)
                    long rateAblePrice = CalculateUtils.calcTotalPriceWithRound(attr.getActualPrice(), goods.getWeightCount());
                    attrActualTotalPrice += rateAblePrice;
                } else {
                    attrActualTotalPrice += attr.getActualPrice();
                }
            }
        }
        return attrActualTotalPrice;
    }
    
    /**
     * 计算属性总价格（享受折扣）
     * @param goods 商品
     * @param discount 折扣
     * @return 属性总价格
     */
    public static BigDecimal getAttrActualTotalPriceAfterDiscount(GoodsInfo goods, int discount) {
        // Discounts each attribute separately and keeps fractions, while
        // getGoodsSubTotalAmountAfterDiscount discounts the summed attribute total once. A ratable
        // attribute on weighed goods is weight-scaled and rounded before it is discounted.
        BigDecimal attrDiscountTotal = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(goods.getGoodsAttrList())) {
            for (GoodsAttr attr : goods.getGoodsAttrList()) {
                if (attr.getChangeType() == GoodsAttr.ChangeType.RATABLE_CHANGE.getValue()
                        && goods.isWeight()) {
                    // 按比例变化的重量商品属性总价 属性单价 * 称重数量(四舍五入)
                    long rateAblePrice = CalculateUtils.calcTotalPriceWithRound(attr.getActualPrice(), goods.getWeightCount());
                    attrDiscountTotal = attrDiscountTotal.add(CalculateUtils.calcDiscountPrice(rateAblePrice, discount));
                } else {
                    attrDiscountTotal = attrDiscountTotal.add(CalculateUtils.calcDiscountPrice(attr.getActualPrice(), discount));
                }
            }
        }
        return attrDiscountTotal;
    }


    
    /**
     * 给商品属性的折扣金额赋值
     * @param goods 商品
     * @param discount 折扣
     */
    public static void setDiscountPriceForGoodsAttr(GoodsInfo goods, int discount) {
        // Recomputes each actual price from the list price (getPrice), so calling this twice with
        // the same discount gives the same result rather than discounting twice. Attributes whose
        // actual price is already 0 or below are left unchanged.
        // calcDiscountAmountAndModifyGoodsWhenFree calls it with discount 0.
        if (CollectionUtils.isEmpty(goods.getGoodsAttrList())) {
            return;
        }
        for (GoodsAttr goodsAttr: goods.getGoodsAttrList()) {
            if (goodsAttr.getActualPrice() > 0) {
                goodsAttr.setActualPrice(CalculateUtils.calcDiscountPriceWithRound(goodsAttr.getPrice(), discount));
            }
        }
    }
    
    /**
     * 订单商品列表中是否包含优惠商品(打折优惠/买赠优惠)
     *
     * @param orderGoodsList 订单商品列表
     * @param goodsList      优惠商品列表
     * @return 是否包含优惠商品
     */
    public static boolean isDiscountGoodsInOrder(List<GoodsInfo> orderGoodsList,
            List<GoodsDetailBean> goodsList) {
        // Returns true only when every discount bean's number appears among the order goods; one
        // missing number returns false at once. Counts are not compared, and either list being
        // empty gives false.
        if (CollectionUtils.isEmpty(orderGoodsList) || CollectionUtils.isEmpty(goodsList)) {
            return false;
        }
        for (GoodsDetailBean discountGoodsNo : goodsList) {
            boolean itMatch = false;
            for (GoodsInfo goods : orderGoodsList) {
                if (goods.getGoodsNo().equals(discountGoodsNo.getGoodsNo())) {
                    itMatch = true;
                    break;
                }
            }
            if (!itMatch) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 获取订单中的商品
     *
     * @param orderGoodsList    订单商品列表
     * @param orderGoodsNoList  订单商品码列表
     * @return 订单中的商品
     */
    public static Map<String, GoodsInfo> getGoodsByGoodsNo(List<GoodsInfo> orderGoodsList,
            List<String> orderGoodsNoList) {
        // Keeps only the order goods whose number is in orderGoodsNoList. If two order goods share
        // a number, the later one wins. Empty input returns an immutable empty map.
        if (CollectionUtils.isEmpty(orderGoodsList) || CollectionUtils.isEmpty(orderGoodsNoList)) {
            return Collections.emptyMap();
        }
        Map<String, GoodsInfo> goodsNoAndGoodsInfoMap = Maps.newHashMap();
        for (GoodsInfo goods : orderGoodsList) {
            if (orderGoodsNoList.contains(goods.getGoodsNo())) {
                goodsNoAndGoodsInfoMap.put(goods.getGoodsNo(), goods);
            }
        }
        return goodsNoAndGoodsInfoMap;
    }
    
    /**
     * 获取订单中的商品
     *
     * @param orderGoodsList    订单商品列表
     * @param orderGoodsNo      订单商品码
     * @return 订单中的商品
     */
    public static GoodsInfo getGoodsByGoodsNo(List<GoodsInfo> orderGoodsList,
            String orderGoodsNo) {
        // Returns the first goods with the given number, or null when none matches. The number is
        // the receiver of equals, so passing null throws NullPointerException.
        for (GoodsInfo goods : orderGoodsList) {
            if (orderGoodsNo.equals(goods.getGoodsNo())) {
                return goods;
            }
        }
        return null;
    }
    
    
    /**
     * 判断商品详情列表是否相等
     *
     * @param goodsDetailList1 商品详情列表1
     * @param goodsDetailList2 商品详情列表2
     * @return true: 相同   false：不相同
     */
    public static boolean isGoodsDetailListEqual(List<GoodsDetailBean> goodsDetailList1, List<GoodsDetailBean> goodsDetailList2){
        // Two null or empty lists count as equal.
        if (CollectionUtils.isEmpty(goodsDetailList1) && CollectionUtils.isEmpty(goodsDetailList2)) {
            return true;
        }
        // Exactly one side being empty makes them unequal; after this check both lists are
        // non-empty.
        if (CollectionUtils.isEmpty(goodsDetailList1) ^ CollectionUtils.isEmpty(goodsDetailList2)) {
            return false;
        }
        if (goodsDetailList1.size() != goodsDetailList2.size()) {
            return false;
        }

        // Order is ignored: [A, B] and [B, A] are equal. Elements are compared with
        // GoodsDetailBean.equals.
        return goodsDetailList1.containsAll(goodsDetailList2);
    }
    
    /**
     * 将商品信息按商品编号存入Map
     *
     * @param goodsInfoList 商品信息列表
     * @return 商品信息Map，商品编号作为键
     */
    public static Map<String, GoodsInfo> mapByGoodsNo(List<GoodsInfo> goodsInfoList) {
        // A later goods with a repeated number replaces the earlier one. Empty input returns an
        // immutable empty map, which callers in this class only read.
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyMap();
        }
        Map<String, GoodsInfo> goodsNoKeyMap = Maps.newHashMap();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            goodsNoKeyMap.put(goodsInfo.getGoodsNo(), goodsInfo);
        }
        return goodsNoKeyMap;
    }
    
    /**
     * 赠菜时计算订单免除的金额，并修改对应商品的小计
     *
     * @param orderGoodsInfo        赠菜商品详情
     * @param discountPriceContain  价格是否含属性的标志位
     * @return 订单减免金额
     */
    public static long calcDiscountAmountAndModifyGoodsWhenFree(GoodsInfo orderGoodsInfo, boolean discountPriceContain) {
        //计算商品的小计(商品及属性)
        long subTotalPriceOfGoodsAndAttr = GoodsUtil.getGoodsSubTotalAmount(orderGoodsInfo);
        //计算商品的小计(商品不含属性)
        long subTotalPriceOfGoodsWithoutAttr = GoodsUtil.getGoodsSubTotalAmountWithoutAttr(orderGoodsInfo);
        // Both subtotals are taken before any setter runs. getGoodsSubTotalAmount reads the
        // attributes' actual prices, which setDiscountPriceForGoodsAttr changes below.
        long freeGoodsDiscountPrice = BigDecimal.ZERO.longValue();
        // 如果价格里含属性的值的话：订单减免 = 商品及所选属性的小计
        // 如果价格里不含属性的值的话：订单减免 = 商品不含属性的小计
        if (discountPriceContain) {
            // Same value as subTotalPriceOfGoodsAndAttr, because nothing has been modified yet.
            // Example: base 1000, attribute 200, count 2 gives a reduction of 2400 and a subtotal
            // of 0.
            freeGoodsDiscountPrice += GoodsUtil.getGoodsSubTotalAmount(orderGoodsInfo);
            orderGoodsInfo.setActualPrice(0L);
            orderGoodsInfo.setSubTotal(0L);
            orderGoodsInfo.setDiscountGoods(true);
            // 购买数量即为折扣数量
            orderGoodsInfo.setDiscountCount(orderGoodsInfo.getCount());
            // 属性价格置为0
            GoodsUtil.setDiscountPriceForGoodsAttr(orderGoodsInfo, 0);

        } else {
            // Here attributes keep their prices and only the goods part is free. With the same
            // example the reduction is 2000 and the subtotal keeps the attribute part, 2400 − 2000
            // = 400.
            orderGoodsInfo.setActualPrice(0L);
            // 价格里不含属性的值时，商品小计只保留属性小计
            orderGoodsInfo.setSubTotal(subTotalPriceOfGoodsAndAttr - subTotalPriceOfGoodsWithoutAttr);
            orderGoodsInfo.setDiscountGoods(true);
            // 购买数量即为折扣数量
            orderGoodsInfo.setDiscountCount(orderGoodsInfo.getCount());
            freeGoodsDiscountPrice += subTotalPriceOfGoodsWithoutAttr;
        }
        return freeGoodsDiscountPrice;
    }
    
    /**
     * 打折时计算订单免除的金额，并修改对应商品的小计
     *
     * @param orderGoodsInfo       打折商品详情
     * @param discount             打折折扣
     * @param discountPriceContain 价格是否含属性的标志位
     * @return 订单减免金额
     */
    public static long calcDiscountAmountAndModifyGoodsWhenDiscount(GoodsInfo orderGoodsInfo, int discount, boolean discountPriceContain) {
        // Order matters: both full subtotals are read from the undiscounted attribute prices
        // before setDiscountPriceForGoodsAttr rewrites them. getAttrActualTotalPrice must then run
        // after that call so it sees the discounted prices.
        long discountPrice = BigDecimal.ZERO.longValue();
        //计算商品的小计(商品及属性)
        long subTotalPriceOfGoodsAndAttr = GoodsUtil.getGoodsSubTotalAmount(orderGoodsInfo);
        //计算商品的小计(商品不含属性)
        long subTotalPriceOfGoodsWithoutAttr = GoodsUtil.getGoodsSubTotalAmountWithoutAttr(orderGoodsInfo);
        if (discountPriceContain) {
            //打完折后商品 不含属性的小计
            long discountPriceOfGoodsWithoutAttr = GoodsUtil
                    .getGoodsSubTotalAmountWithoutAttrAfterDiscountWithRound(orderGoodsInfo, discount);
            // 设置属性的折扣金额
            GoodsUtil.setDiscountPriceForGoodsAttr(orderGoodsInfo, discount);
            // 实际属性总价 * 数量
            long discountPriceOfGoodsAttr = GoodsUtil.getAttrActualTotalPrice(orderGoodsInfo) * orderGoodsInfo.getCount();
            // 价格里含属性的值的话：订单减免 = 商品及所选属性的小计 - 打完折后商品的小计
            // 打完折后小计 = 商品打完折后 的 小计 + 属性小计
            long afterDiscountSubTotalPriceOfGoodsAndAttr = discountPriceOfGoodsWithoutAttr + discountPriceOfGoodsAttr;
            // Example: base 1000, attribute 200, count 2, and a discount that turns 1000 into 800
            // and 200 into 160. The goods part is 1600 and the attribute part is 160 × 2 = 320, so
            // the subtotal becomes 1920 and the reduction is 2400 − 1920 = 480.
            discountPrice = subTotalPriceOfGoodsAndAttr - afterDiscountSubTotalPriceOfGoodsAndAttr;
            // actualPrice becomes the rounded discounted unit base price without attributes; the
            // subtotal set next includes attributes.
            orderGoodsInfo.setActualPrice(CalculateUtils.calcDiscountPriceWithRound(orderGoodsInfo.getGoodsBasePrice(), discount));
            orderGoodsInfo.setSubTotal(afterDiscountSubTotalPriceOfGoodsAndAttr);
            orderGoodsInfo.setDiscountGoods(true);
            orderGoodsInfo.setDiscountCount(orderGoodsInfo.getCount());
        } else {
            // 价格里不含属性的值时，用(商品不含属性的小计 - 打完折后商品不含属性的小计)得到优惠金额
            discountPrice = subTotalPriceOfGoodsWithoutAttr - GoodsUtil
                    .getGoodsSubTotalAmountWithoutAttrAfterDiscountWithRound(orderGoodsInfo, discount);
            orderGoodsInfo.setActualPrice(CalculateUtils.calcDiscountPriceWithRound(orderGoodsInfo.getGoodsBasePrice(), discount));
            orderGoodsInfo.setSubTotal(subTotalPriceOfGoodsAndAttr - discountPrice);
            orderGoodsInfo.setDiscountGoods(true);
            // 折扣数量
            orderGoodsInfo.setDiscountCount(orderGoodsInfo.getCount());
        }
        return discountPrice;
    }
    
    /**
     * 计算商品数量总和
     *
     * @param countMap 商品列表
     * @return 商品数量总和
     */
    public static int sumMapValues(List<GoodsInfo> countMap) {
        // Despite the parameter name this takes a list and sums the goods counts. Null or empty
        // input gives 0; weight is ignored.
        if (CollectionUtils.isEmpty(countMap)) {
            return 0;
        }
        int count = 0;
        for(GoodsInfo goodsInfo:countMap){
            count = count + goodsInfo.getCount();
        }
        return count;
    }
    
    
    /**
     * 检测该详细商品列表的订单中的商品是否满足优惠活动，
     * 1：商品对应ID是否存在
     * 2：商品对应的SKUID是否包含在活动设置的SKU中
     *
     * @param goodsNoAndGoodsInfoMap 商品编号与商品信息映射
     * @param goodsBeanList          商品详情列表
     * @param campaignSkuList        活动sku列表
     * @return true:  满足优惠条件    false：不满足优惠活动
     */
    public static boolean checkGoodsNoAndSkuMatchCampaign(Map<String, GoodsInfo> goodsNoAndGoodsInfoMap, List<GoodsDetailBean> goodsBeanList, List<Long> campaignSkuList) {
        // 若该商品信息列表为空，则返回false
        if (CollectionUtils.isEmpty(goodsBeanList)) {
            // Map lookups below assume goodsNoAndGoodsInfoMap and campaignSkuList are non-null.
            return false;
        }
        // 检测是否有不满足的条件
        for (GoodsDetailBean discountGoods : goodsBeanList) {
            // 根据商品编号获取商品信息
            GoodsInfo goodsInfo = goodsNoAndGoodsInfoMap.get(discountGoods.getGoodsNo());
            // goodsInfo不存在
            if (goodsInfo == null) {
                return false;
            }
            // 订单商品的skuId不存在于活动的skuId中
            if (!campaignSkuList.contains(goodsInfo.getSkuId())) {
                return false;
            }
        }
        // Reached only when every bean matched an order goods whose own skuId, not a parent's, is
        // in the campaign list.
        return true;
    }
    
    /**
     * 根据商品编号获取对应的订单商品信息
     *
     * @param goodsNoAndGoodsInfoMap 商品编号与商品信息的映射Map
     * @param goodsBeanList          商品详情列表
     * @return 购物车中的商品对象列表
     */
    public static List<GoodsInfo> getOrderGoodsInfoByGoodsNo(Map<String, GoodsInfo> goodsNoAndGoodsInfoMap, List<GoodsDetailBean> goodsBeanList) {
        // Beans without matching order goods are dropped silently. The result follows bean order,
        // and a repeated bean number yields the same GoodsInfo twice.
        List<GoodsInfo> orderGoodsList = Lists.newArrayList();
        for (GoodsDetailBean goodsDetailBean : goodsBeanList) {
            GoodsInfo goodsInfo = goodsNoAndGoodsInfoMap.get(goodsDetailBean.getGoodsNo());
            if (goodsInfo != null) {
                orderGoodsList.add(goodsInfo);
            }
        }
        return orderGoodsList;
    }
    
    /**
     * 检测满足优惠的条件商品数量是否足够
     *
     * @param goodsCountMap     条件商品列表
     * @param discountCountMap  优惠商品列表
     * @param conditionCount    条件商品每次优惠的条件数量
     * @param discountCount     条件商品每次优惠的份数
     * @return                  当前条件商品数量是否足够
     */
    public static boolean checkConditionGoodsAndDiscountGoodsCount(List<GoodsInfo> goodsCountMap,
            List<GoodsInfo> discountCountMap, int conditionCount, int discountCount) {
        //获取条件商品数量总和
        int totalConditionGoodsCount = GoodsUtil.sumMapValues(goodsCountMap);
        //获取优惠数量总和
        int totalDiscountGoodsCount = GoodsUtil.sumMapValues(discountCountMap);
        //获取条件商品最多可享受优惠次数
        int conditionTotalTime = totalConditionGoodsCount / conditionCount;
        //获取优惠商品需要参加优惠的次数
        int discountTotalTime = totalDiscountGoodsCount % discountCount == 0 ? totalDiscountGoodsCount / discountCount : totalDiscountGoodsCount / discountCount + 1;
        //判断优惠商品次数
        if (conditionTotalTime == 0 || discountTotalTime == 0) {
            // conditionCount and discountCount must be positive, or the integer division throws
            // ArithmeticException. Example: 5 condition goods with conditionCount 2 allow 2
            // rounds; 3 discount goods with discountCount 2 need ceil(3/2) = 2 rounds, so the
            // check passes. With 5 discount goods 3 rounds are needed and it fails.
            return false;
        }
        if (conditionTotalTime >= discountTotalTime) {
            return true;
        }
        return false;
    }

    /**
     * 获取套餐商品编码
     *
     * @param goodsInfo 当前商品信息
     * @return 套餐商品编码
     */
    static String getComboTotalNo(GoodsInfo goodsInfo) {
        // Picks how many levels to climb by combo role: a combo item and a side dish of the combo
        // total climb one level, a side dish of a combo item climbs two, and the combo total uses
        // itself. Non-combo goods and unmatched roles get an empty string.
        if (!goodsInfo.isCombo()) {
            return "";
        }
        if (goodsInfo.isComboItemMainDish()) {
            return goodsInfo.getParentGoods().getGoodsNo();
        }
        if (goodsInfo.isComboItemSideDish()) {
            return goodsInfo.getParentGoods().getParentGoods().getGoodsNo();
        }
        if (goodsInfo.isComboTotalSideDish()) {
            return goodsInfo.getParentGoods().getGoodsNo();
        }
        if (goodsInfo.isComboTotal()) {
            return goodsInfo.getGoodsNo();
        }
        return "";
    }

    /**
     * 获取目标商品所在 root 分组的所有商品编码。
     * 订单商品按 root 商品编码分组，目标商品编码命中某组的 root 商品编码时，该组全部商品编码均为命中结果。
     *
     * @param orderGoodsList 订单中的商品列表
     * @param dishGoodsNoList 目标商品编码列表
     * @return list
     */
    public static List<String> listRootRelatedGoodsNoList(List<GoodsInfo> orderGoodsList, List<String> dishGoodsNoList) {
        // Groups are keyed by getMainGoodsNo, and each listed number is looked up as a group key.
        // So only a listed goods that is itself the top of its parent chain pulls in its whole
        // group, including its side dishes and combo members.
        if (CollectionUtils.isEmpty(orderGoodsList) || CollectionUtils.isEmpty(dishGoodsNoList)) {
            return Collections.emptyList();
        }
        Map<String, List<GoodsInfo>> rootAndGoodsListMap = mapGoodsGroupByRootNo(orderGoodsList);
        Set<String> finalList = Sets.newHashSet();
        for (GoodsInfo goodsInfo : orderGoodsList) {
            String goodsNo = goodsInfo.getGoodsNo();
            if (dishGoodsNoList.contains(goodsNo)) {
                finalList.addAll(getGoodsNoListFromGoodsInfoList(rootAndGoodsListMap.get(goodsNo)));
            }
        }
        // The set removes numbers reached through several listed goods; the order of the returned
        // list is unspecified.
        return Lists.newArrayList(finalList);
    }
    
    /**
     * 根据 root 商品编码归类商品
     *
     * @param orderGoodsList 订单商品列表
     * @return 归类后的商品列表
     */
    public static Map<String, List<GoodsInfo>> mapGoodsGroupByRootNo(List<GoodsInfo> orderGoodsList) {
        // Uses getMainGoodsNo, which climbs two levels, so a combo item's side dish lands in its
        // combo total's group. Goods keep their input order within each group.
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return Collections.emptyMap();
        }
        Map<String, List<GoodsInfo>> rootGoodsKeyGoodInfoListMap = Maps.newHashMap();
        for (GoodsInfo goodsInfo : orderGoodsList) {
            String rootGoodsNo = GoodsUtil.getMainGoodsNo(goodsInfo);
            if (rootGoodsKeyGoodInfoListMap.containsKey(rootGoodsNo)) {
                rootGoodsKeyGoodInfoListMap.get(rootGoodsNo).add(goodsInfo);
            } else {
                rootGoodsKeyGoodInfoListMap.put(rootGoodsNo, Lists.newArrayList(goodsInfo));
            }
        }
        return rootGoodsKeyGoodInfoListMap;
    }

    /**
     * 获取当前商品所属的套餐大皮
     * 1. 普通菜为空
     * 2. 套餐大皮为自身
     * 3. 套餐单品小料为二级父商品
     * 4. 套餐单品，套餐大皮小料为一级父商品
     *
     * @param goodsInfo 当前商品信息
     * @return 套餐商品
     */
    public static GoodsInfo getComboTotal(GoodsInfo goodsInfo) {
        if (!goodsInfo.isCombo()) {
            return null;
        }
        if (goodsInfo.isComboTotal()) {
            return goodsInfo;
        }
        if (goodsInfo.isComboItemSideDish()) {
            return goodsInfo.getParentGoods().getParentGoods();
        }
        return goodsInfo.getParentGoods();
    }

    /**
     * 检测商品详情列表中是否存在某个商品
     *
     * @param goodsDetailBeanList 商品详情列表
     * @param goodsNo             商品编号
     * @return true：存在     false：不存在
     */
    public static boolean isGoodsDetailListContainsGoodsNo(List<GoodsDetailBean> goodsDetailBeanList, String goodsNo) {
        // Each bean's number is the receiver of equals, so a bean with a null number throws
        // NullPointerException.
        if (CollectionUtils.isEmpty(goodsDetailBeanList)) {
            return false;
        }
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
            if (goodsDetailBean.getGoodsNo().equals(goodsNo)) {
                return true;
            }
        }
        return false;
    }
    
    public static Set<String> getGoodsNoSetFormGoodsBean(List<GoodsDetailBean> goodsDetailBeanList) {
        // No empty check here: a null list throws, and an empty list gives an empty set. Repeated
        // numbers collapse into one entry.
        Set<String> goodsNoSet = new HashSet<>(goodsDetailBeanList.size());
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
            goodsNoSet.add(goodsDetailBean.getGoodsNo());
        }
        return goodsNoSet;
    }
    
    public static Set<String> getGoodsNoSetFormGoodsInfo(List<GoodsInfo> goodsInfoList) {
        // Same as getGoodsNoSetFormGoodsBean but over order goods; a null list throws.
        Set<String> goodsNoSet = new HashSet<>(goodsInfoList.size());
        for (GoodsInfo goodsInfo : goodsInfoList) {
            goodsNoSet.add(goodsInfo.getGoodsNo());
        }
        return goodsNoSet;
    }
    /**
     * 商品参与优惠小计分摊金额计算
     *
     * @param goodsList 商品列表
     * @return actualTotal 营业额小计（含属性）
     */
    public static long sumGoodsActualSubTotal(List<GoodsInfo> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return 0L;
        }
        long actualTotal = 0L;
        for (GoodsInfo goods : goodsList) {
            // Adds the stored actual totals rather than recomputing them from prices, so the
            // result reflects whatever updateGoodsActualPriceByGoodsDiscountDetail and similar
            // writers last set.
            actualTotal = actualTotal + goods.getActualTotalPriceWithoutAttr() + goods.getActualTotalPriceOfAttr();
        }
        return actualTotal;
    }

    /**
     * 商品参与券门槛分摊金额计算
     *
     * @param goodsInfoList 商品列表
     * @return couponThreshold 券门槛分摊金额合计（含属性）
     */
    public static long sumCouponThreshold(List<GoodsInfo> goodsInfoList) {
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return 0L;
        }
        long couponThreshold = 0L;
        for (GoodsInfo goods : goodsInfoList) {
            // Adds the stored goods and attribute apportion fields for the coupon threshold;
            // nothing is recomputed here.
            couponThreshold =
                    couponThreshold + goods.getApportionForCouponThreshold() + goods.getAttrApportionForCouponThreshold();
        }
        return couponThreshold;
    }

    /**
     * 过滤掉指定商品码的订单商品
     *
     * @param goodsList 商品列表
     * @param noPromotionGoodsNos 需过滤掉的商品码集合
     * @return 过滤后的商品列表
     */
    public static List<GoodsInfo> filterOffGoodsInfoByGoodsNo(List<GoodsInfo> goodsList, Set<String> noPromotionGoodsNos) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return Collections.emptyList();
        }
        if (CollectionUtils.isEmpty(noPromotionGoodsNos)) {
            // With nothing to exclude, the input list itself is returned, not a copy, so changes
            // to the result also change the caller's list.
            return goodsList;
        }
        List<GoodsInfo> goodsInfoList = Lists.newArrayList();
        for (GoodsInfo goods: goodsList) {
            if (!noPromotionGoodsNos.contains(goods.getGoodsNo())) {
                goodsInfoList.add(goods);
            }
        }
        return goodsInfoList;
    }
    
    /**
     * 按SkuId汇总商品数量
     *
     * @param goodsInfoList 单品列表
     * @return   SkuId 为key,商品数量为 值的 Map
     */
    public static Map<Long, Integer> mapGoodsCountBySkuId(List<GoodsInfo> goodsInfoList) {
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyMap();
        }
        Map<Long, Integer> goodsCountBySkuId = new HashMap<>();
        
        for (GoodsInfo goodsInfo : goodsInfoList) {
            long skuId = goodsInfo.getSkuId();
            int count = goodsInfo.getCount();
            // Lines with different goods numbers but the same skuId are merged. Example: two lines
            // of sku 7 with counts 2 and 3 give 7 → 5.
            if (goodsCountBySkuId.containsKey(skuId)) {
                int totalNumber = goodsCountBySkuId.get(skuId) + count;
                goodsCountBySkuId.put(skuId, totalNumber);
            } else {
                goodsCountBySkuId.put(skuId, count);
            }
        }
        return goodsCountBySkuId;
    }
    
    /**
     * 按SkuId汇总优惠商品数量
     *
     * @param discountGoodsList 优惠单品列表
     * @param orderGoodsList    订单商品列表
     * @return SkuId 为key,优惠商品数量为 值的 Map
     */
    public static Map<Long, Integer> mapDiscountGoodsCountBySkuId(List<GoodsDetailBean> discountGoodsList,
            List<GoodsInfo> orderGoodsList) {
        // Built before the empty check, so it runs even when there is nothing to count.
        Map<String, GoodsInfo> orderGoodsMap = GoodsUtil.mapByGoodsNo(orderGoodsList);
        if (CollectionUtils.isEmpty(discountGoodsList)) {
            return Collections.emptyMap();
        }
        Map<Long, Integer> goodsCountBySkuId = new HashMap<>();
        
        for (GoodsDetailBean goodsDetailBean : discountGoodsList) {
            GoodsInfo goodsInfo = orderGoodsMap.get(goodsDetailBean.getGoodsNo());
            // 优惠商品不在订单商品中
            if (goodsInfo == null) {
                continue;
            }
            long skuId = goodsInfo.getSkuId();
            // Sums the bean's discount count, not the order goods' count. Beans whose number is
            // not in the order are skipped.
            int discountCount = goodsDetailBean.getDiscountCount();
            if (goodsCountBySkuId.containsKey(skuId)) {
                int totalNumber = goodsCountBySkuId.get(skuId) + discountCount;
                goodsCountBySkuId.put(skuId, totalNumber);
            } else {
                goodsCountBySkuId.put(skuId, discountCount);
            }
        }
        return goodsCountBySkuId;
    }
    
    /**
     * 过滤出称重商品
     *
     * @param goodsDetailBeanList 待过滤的商品列表
     * @param goodsInfoMap        商品编码详情字典
     * @return 过滤后的称重商品
     */
    public static List<GoodsDetailBean> filterWeightGoodsBean(List<GoodsDetailBean> goodsDetailBeanList,
            Map<String, GoodsInfo> goodsInfoMap) {
        List<GoodsDetailBean> findWeightGoodsInfo = Lists.newArrayList();
        GoodsInfo goodsInfo;
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
            goodsInfo = goodsInfoMap.get(goodsDetailBean.getGoodsNo());
            // Beans whose number is not in goodsInfoMap are dropped here and in
            // filterOffWeightGoodsBean, so the two results together can be shorter than the input.
            if (goodsInfo == null) {
                continue;
            }
            if (goodsInfo.isWeight()) {
                findWeightGoodsInfo.add(goodsDetailBean);
            }
        }
        return findWeightGoodsInfo;
    }
    
    /**
     * 过滤掉称重商品
     *
     * @param goodsDetailBeanList 待过滤的商品列表
     * @param goodsInfoMap        商品编码详情字典
     * @return 过滤后的非称重商品
     */
    public static List<GoodsDetailBean> filterOffWeightGoodsBean(List<GoodsDetailBean> goodsDetailBeanList,
            Map<String, GoodsInfo> goodsInfoMap) {
        List<GoodsDetailBean> findWeightGoodsInfo = Lists.newArrayList();
        GoodsInfo goodsInfo;
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
            goodsInfo = goodsInfoMap.get(goodsDetailBean.getGoodsNo());
            if (goodsInfo == null) {
                continue;
            }
            if (!goodsInfo.isWeight()) {
                findWeightGoodsInfo.add(goodsDetailBean);
            }
        }
        return findWeightGoodsInfo;
    }
    /**
     * 过滤掉称重商品
     *
     * @param goodsList 待过滤的商品列表
     * @return 过滤后的非称重商品
     */
    public static List<GoodsInfo> filterOffWeightGoods(List<GoodsInfo> goodsList) {
        // Returns a fresh list in every case, including for empty input.
        List<GoodsInfo> goodsInfoList = Lists.newArrayList();
        if (CollectionUtils.isEmpty(goodsList)) {
            return goodsInfoList;
        }
        for (GoodsInfo goods : goodsList) {
            if (!goods.isWeight()) {
                goodsInfoList.add(goods);
            }
        }
        return goodsInfoList;
    }

    /**
     * 剔除金额为 0 的商品
     */
    public static List<GoodsInfo> filterOffGoodsOfPriceZero(List<GoodsInfo> goodsInfoList) {
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Tests the list-price subtotal (base price plus attributes), not the actual price.
            // Goods already set to an actual price of 0 by a discount are kept if their base
            // subtotal is positive.
            if (getGoodsSubTotalAmount(goodsInfo) > 0) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 标记参与过优惠的商品
     */
    public static void markDiscountGoods(List<GoodsInfo> goodsInfoList, List<String> goodsNoList) {
        if (CollectionUtils.isEmpty(goodsInfoList) || CollectionUtils.isEmpty(goodsNoList)) {
            return;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoList.contains(goodsInfo.getGoodsNo())) {
                // Both flags are set for every goods whose number is listed, including all goods
                // that share a listed number.
                goodsInfo.setDiscountGoods(true);
                goodsInfo.setUseDiscount(true);
            }
        }
    }

    /**
     * 属性全额优惠的明细（免单、赠菜用）
     */
    public static List<AttrDiscountDetail> buildAttrDiscountDetails(GoodsInfo goodsInfo) {
        List<AttrDiscountDetail> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfo.getGoodsAttrList())) {
            return result;
        }
        // Weighed goods use count 1 because their attribute amounts are already whole-line
        // figures. Example: count 3 and an attribute of 50 give 150; a ratable attribute of 100 at
        // weight 2.5 gives 250.
        long count = goodsInfo.isWeight() ? 1 : goodsInfo.getCount();
        for (GoodsAttr attr : goodsInfo.getGoodsAttrList()) {
            AttrDiscountDetail detail = new AttrDiscountDetail();
            detail.setAttrId(attr.getId());
            long amount = attr.getChangeType() == GoodsAttr.ChangeType.RATABLE_CHANGE.getValue() && goodsInfo.isWeight()
                    ? CalculateUtils.calcTotalPriceWithRound(attr.getActualPrice(), goodsInfo.getWeightCount())
                    : attr.getActualPrice() * count;
            detail.setAmountBeforeDiscount(amount);
            // Discount amount equals the amount before discount, marking each attribute as fully
            // waived.
            detail.setDiscountAmount(amount);
            result.add(detail);
        }
        return result;
    }

    /**
     * 取指定商品下需要一起计算的加料（普通商品的配菜）
     */
    public static List<GoodsInfo> getNeedCalcSideGoodsInfoList(List<GoodsInfo> goodsInfoList, Set<String> goodsNoSet) {
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList) || CollectionUtils.isEmpty(goodsNoSet)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Only normal side dishes whose parent number is in the set are returned; combo side
            // dishes never match.
            if (goodsInfo.isNormalSideDish() && goodsInfo.getParentGoods() != null
                    && goodsNoSet.contains(goodsInfo.getParentGoods().getGoodsNo())) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 取商品明细中各商品的加料明细
     */
    public static List<GoodsDetailBean> getGoodsSide(List<GoodsInfo> goodsInfoList, List<GoodsDetailBean> goodsDetailBeanList) {
        Set<String> goodsNoSet = getGoodsNoSetFormGoodsBean(goodsDetailBeanList);
        List<GoodsDetailBean> result = new ArrayList<>();
        for (GoodsInfo side : getNeedCalcSideGoodsInfoList(goodsInfoList, goodsNoSet)) {
            // Side dishes already present in the detail list are skipped so they are not counted
            // twice. Each added bean carries the side dish's full count.
            if (!goodsNoSet.contains(side.getGoodsNo())) {
                result.add(new GoodsDetailBean(side.getGoodsNo(), side.getCount()));
            }
        }
        return result;
    }

    /**
     * 商品按下单时间校验活动时间限制：有下单时间的商品都需在时间限制内
     */
    public static boolean checkGoodsOrderTime(Map<String, GoodsInfo> goodsInfoMap, List<String> goodsNoList, TimeLimit timeLimit) {
        // A null time limit or empty number list means there is nothing to check, so the result is
        // true.
        if (timeLimit == null || CollectionUtils.isEmpty(goodsNoList)) {
            return true;
        }
        for (String goodsNo : goodsNoList) {
            GoodsInfo goodsInfo = goodsInfoMap.get(goodsNo);
            // Numbers missing from the map and goods without an order time are skipped rather than
            // rejected.
            if (goodsInfo == null || goodsInfo.getOrderTime() == null) {
                continue;
            }
            // The order time is read as epoch milliseconds through new Date(long); one goods
            // outside the limit fails the whole check.
            if (!TimeLimitUtil.isCheckTimeAvailable(new Date(goodsInfo.getOrderTime()), timeLimit)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 只留下单时间落在任一可用时段（"HH:mm-HH:mm"）内的商品，没有下单时间的商品保留
     */
    public static List<GoodsInfo> filterGoodsByOrderTime(List<GoodsInfo> goodsInfoList, List<String> availableTimeList) {
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // An empty period list keeps every goods, as does a missing order time.
            if (goodsInfo.getOrderTime() == null || CollectionUtils.isEmpty(availableTimeList)
                    || TimeLimitUtil.isTimeInPeriods(new Date(goodsInfo.getOrderTime()), availableTimeList)) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * Produces the same beans as transferToGoodsDetailBeanList; side dishes appear only if they
     * are already in the input list.
     */
    public static List<GoodsDetailBean> transferToGoodsDetailBeanListContainSide(List<GoodsInfo> goodsInfoList) {
        return transferToGoodsDetailBeanList(goodsInfoList);
    }

    public static int sumGoodsInfoCount(List<GoodsInfo> goodsInfoList) {
        // Same sum as sumMapValues; null or empty input gives 0.
        int count = 0;
        if (CollectionUtils.isNotEmpty(goodsInfoList)) {
            for (GoodsInfo goodsInfo : goodsInfoList) {
                count += goodsInfo.getCount();
            }
        }
        return count;
    }

    /**
     * 按 skuId 分组商品明细
     */
    public static Map<Long, List<GoodsDetailBean>> mapGoodsDetailBeanBySkuId(List<GoodsDetailBean> goodsDetailBeanList, Map<String, GoodsInfo> goodsInfoMap) {
        Map<Long, List<GoodsDetailBean>> result = new HashMap<>();
        if (CollectionUtils.isEmpty(goodsDetailBeanList)) {
            return result;
        }
        for (GoodsDetailBean bean : goodsDetailBeanList) {
            GoodsInfo goodsInfo = goodsInfoMap.get(bean.getGoodsNo());
            // Beans whose number is not in goodsInfoMap are dropped. Beans keep their input order
            // within each sku group.
            if (goodsInfo == null) {
                continue;
            }
            List<GoodsDetailBean> beans = result.get(goodsInfo.getSkuId());
            if (beans == null) {
                beans = new ArrayList<>();
                result.put(goodsInfo.getSkuId(), beans);
            }
            beans.add(bean);
        }
        return result;
    }

    /**
     * 按 skuId 统计份数（含套餐内配菜，按套餐份数计）
     */
    public static Map<Long, Integer> mapGoodsCountBySkuIdContainComboSide(List<GoodsInfo> goodsInfoList) {
        Map<Long, Integer> result = new HashMap<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // A combo side dish's count is per combo, so it is multiplied by the combo total's
            // count. Example: count 2 in a combo ordered 3 times gives 6. Other goods use their
            // own count.
            int count = goodsInfo.isComboSideDish() ? goodsInfo.getCount() * getComboTotalCount(goodsInfo) : goodsInfo.getCount();
            Integer old = result.get(goodsInfo.getSkuId());
            result.put(goodsInfo.getSkuId(), old == null ? count : old + count);
        }
        return result;
    }

    /**
     * 商品所在套餐的份数，不在套餐中时为 1
     */
    public static int getComboTotalCount(GoodsInfo goodsInfo) {
        GoodsInfo comboTotal = getComboTotal(goodsInfo);
        // Non-combo goods get 1, so multiplying by this leaves their count unchanged.
        return comboTotal == null ? 1 : comboTotal.getCount();
    }

    /**
     * 按是否可手工优惠拆分商品
     */
    public static FilterResult<GoodsInfo> filterManualDiscountableGoods(List<GoodsInfo> goodsInfoList) {
        FilterResult<GoodsInfo> result = new FilterResult<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsInfo == null) {
                // Null elements are skipped and appear in neither list.
                continue;
            }
            if (goodsInfo.isManualDiscountable()) {
                result.getFilterLeftList().add(goodsInfo);
            } else {
                result.getFilterOffList().add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 由优惠前后的商品实际金额差得出商品优惠明细
     */
    public static GoodsDiscountDetail diffAndBuildGoodsDiscountDetail(GoodsInfo before, GoodsInfo after) {
        // Each discount part is before minus after, using after's number, so both arguments should
        // describe the same goods. The amounts before discount are recorded as BigDecimal from the
        // before state.
        GoodsDiscountDetail detail = new GoodsDiscountDetail(after.getGoodsNo(),
                before.getActualTotalPriceWithoutAttr() - after.getActualTotalPriceWithoutAttr(),
                before.getActualTotalPriceOfAttr() - after.getActualTotalPriceOfAttr(), new ArrayList<>());
        detail.setGoodsAmountBeforeDiscount(BigDecimal.valueOf(before.getActualTotalPriceWithoutAttr()));
        detail.setAttrAmountBeforeDiscount(BigDecimal.valueOf(before.getActualTotalPriceOfAttr()));
        return detail;
    }

    /**
     * 按属性实际单价重算商品的属性实际总额
     */
    public static void updateGoodsAttrSubTotalByActualTotalPrice(GoodsInfo goodsInfo) {
        // Weighed goods use multiplier 1 since getAttrActualTotalPrice already gives their
        // whole-line total. The stored attribute total is overwritten, not adjusted.
        long count = goodsInfo.isWeight() ? 1 : goodsInfo.getCount();
        goodsInfo.setActualTotalPriceOfAttr(getAttrActualTotalPrice(goodsInfo) * count);
    }

    /**
     * 按商品优惠明细扣减商品实际金额（商品部分与属性部分）
     */
    public static void updateGoodsActualPriceByGoodsDiscountDetail(List<GoodsInfo> goodsInfoList, List<GoodsDiscountDetail> detailList) {
        if (CollectionUtils.isEmpty(detailList)) {
            return;
        }
        // Details whose number has no goods are ignored. If several goods share a number, only the
        // last one in the list is updated.
        Map<String, GoodsInfo> goodsMap = mapByGoodsNo(goodsInfoList);
        for (GoodsDiscountDetail detail : detailList) {
            GoodsInfo goodsInfo = goodsMap.get(detail.getGoodsNo());
            if (goodsInfo != null) {
                goodsInfo.setActualTotalPriceWithoutAttr(goodsInfo.getActualTotalPriceWithoutAttr() - detail.getGoodsDiscountAmount());
                goodsInfo.setActualTotalPriceOfAttr(goodsInfo.getActualTotalPriceOfAttr() - detail.getAttrDiscountAmount());
            }
        }
    }

    /**
     * 按顺序取商品直到份数达到 count，最后一个商品按需要的份数拆出副本
     */
    public static List<GoodsInfo> filterGoodsListByCount(List<GoodsInfo> goodsInfoList, int count) {
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList) || count <= 0) {
            return result;
        }
        // Example: counts [2, 3, 4] with count 4 take the first goods whole (2 remain), then a
        // clone of the second with count 2, and stop. Whole goods are the original instances; only
        // the split one is a copy, so the input goods' counts stay unchanged.
        int remain = count;
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (remain <= 0) {
                break;
            }
            if (goodsInfo.getCount() <= remain) {
                result.add(goodsInfo);
                remain -= goodsInfo.getCount();
            } else {
                GoodsInfo part = CloneUtils.cloneGoods(goodsInfo);
                part.setCount(remain);
                result.add(part);
                remain = 0;
            }
        }
        return result;
    }

    /**
     * 按活动商品范围过滤商品
     */
    public static List<GoodsInfo> filterGoodsByLimit(List<GoodsInfo> goodsInfoList, CampaignGoodsLimit goodsLimit,
                                                     CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy sideBlacklistStrategy) {
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Each goods is tested on its own with isGoodsMatchGoodsLimit; input order is kept.
            if (isGoodsMatchGoodsLimit(goodsInfo, goodsLimit, sideBlacklistStrategy)) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 商品是否在活动商品范围内：全部商品范围都满足；部分商品按 sku、spu 或分类匹配，套餐内商品看套餐。
     * 侧黑名单参与计算时，加料跟随其主商品。
     */
    public static boolean isGoodsMatchGoodsLimit(GoodsInfo goodsInfo, CampaignGoodsLimit goodsLimit,
                                                 CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy sideBlacklistStrategy) {
        // No limit, no scope or the all-suitable scope means every goods matches.
        if (goodsLimit == null || goodsLimit.getScope() == null || goodsLimit.getScope() == CouponGoodsLimitScope.ALL_SUITABLE.getValue()) {
            return true;
        }
        GoodsInfo judged = goodsInfo;
        // A normal side dish is judged by its parent dish unless the strategy is
        // EXCLUDE_SIDE_BLACKLIST, in which case it is judged by its own ids.
        if (goodsInfo.isNormalSideDish() && goodsInfo.getParentGoods() != null
                && sideBlacklistStrategy != CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy.EXCLUDE_SIDE_BLACKLIST) {
            judged = goodsInfo.getParentGoods();
        }
        // Goods inside a combo are judged by their combo total, which runs after the side-dish
        // step.
        if (judged.isCombo() && !judged.isComboTotal() && getComboTotal(judged) != null) {
            judged = getComboTotal(judged);
        }
        if (CollectionUtils.isEmpty(goodsLimit.getGoodsList())) {
            // A partial scope with no goods list matches nothing.
            return false;
        }
        for (CampaignBatchGoods batchGoods : goodsLimit.getGoodsList()) {
            if (batchGoods == null || CollectionUtils.isEmpty(batchGoods.getGoodsIdList())) {
                continue;
            }
            CouponGoodsType goodsType = CouponGoodsType.valueOf(batchGoods.getGoodsType());
            // The batch type picks which id is compared: SPU uses spuId, CATEGORY uses cateId, and
            // any other type uses skuId. One matching batch is enough.
            long id = goodsType == CouponGoodsType.SPU ? judged.getSpuId()
                    : goodsType == CouponGoodsType.CATEGORY ? judged.getCateId() : judged.getSkuId();
            if (batchGoods.getGoodsIdList().contains(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 只留 skuId（或所属主商品 skuId）在列表中的商品
     */
    public static List<GoodsInfo> filterGoodsInfoBySkuId(List<GoodsInfo> goodsInfoList, List<Long> skuIdList) {
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList) || CollectionUtils.isEmpty(skuIdList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Matches on the goods' own skuId or, through getMainSkuId, its direct parent's skuId;
            // a combo item's side dish is not matched through the combo total's skuId.
            if (skuIdList.contains(goodsInfo.getSkuId()) || skuIdList.contains(getMainSkuId(goodsInfo))) {
                result.add(goodsInfo);
            }
        }
        return result;
    }
}
