/*
 * Static builders for discount detail objects. The buy-free builder indexes the order's goods by
 * number, counts the discounted goods, and rounds the number of gift rounds up. From that count it
 * picks enough condition goods to cover those rounds, then records both lists. The other builders
 * create member discount and custom goods or order details, each with a fixed mode, type and name.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 类描述：优惠详情构造工具类
 */
public class DiscountDetailBuilder {

    /**
     * 构造buyFree买赠活动优惠详情--包含主商品
     *
     * @param order           订单信息
     * @param matchResult     买赠活动匹配结果
     * @param discountGoodsNo 优惠商品编号list
     * @return 买赠活动 优惠信息
     */
    public static GoodsBuyFreeCampaignDetail buildGoodsBuyFreeDetail(Order order, GoodsBuyFreeMatchResult matchResult, List<String> discountGoodsNo) {
        // Goods numbers absent from the order are ignored by every helper below.
        Map<String, OrderGoods> goodsMapping = mapGoodsByNo(order.getGoods());
        int conditionLimit = matchResult.getCampaign().getCountThreshold();
        int presentCount = matchResult.getCampaign().getPresentCount();
        int totalPresentCount = sumGoodsByNo(goodsMapping, discountGoodsNo);
        // 若有余量，当做完整一次计算
        int discount;
        // Ceiling division: with 2 presents per round and 5 discounted items, 5 / 2 + 1 = 3
        // rounds. A present count of 0 throws ArithmeticException.
        if (totalPresentCount % presentCount == 0) {
            discount = totalPresentCount / presentCount;
        } else {
            discount = (totalPresentCount / presentCount) + 1;
        }

        // Condition goods must cover the threshold of every round. For example, a count threshold
        // of 3 with 3 rounds needs 9.
        List<GoodsDetailBean> realConditionGoodsBeanList = buildRealConditionGoodsBeanList(goodsMapping, matchResult.getConditionGoodsList(), conditionLimit * discount);
        List<GoodsDetailBean> realPresentGoodsBeanList = buildRealDiscountGoodsBeanList(goodsMapping, discountGoodsNo);

        GoodsBuyFreeCampaignDetail detail = new GoodsBuyFreeCampaignDetail();
        detail.setCampaign(matchResult.getCampaign());
        detail.setCampaignType(matchResult.getCampaignType());
        detail.setCampaignId(matchResult.getCampaignId());
        detail.setMainGoodsList(realConditionGoodsBeanList);
        detail.setDiscountGoodsList(realPresentGoodsBeanList);
        detail.setDiscountCount(discount);
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        detail.setDiscountName(matchResult.getCampaign().getTitle());
        // The built detail is flagged for a time check.
        detail.setNeedCheckTime(true);
        return detail;
    }


    /**
     * Each known number becomes one entry with the order line's full count. A number listed twice
     * yields two entries.
     */
    private static List<GoodsDetailBean> buildRealDiscountGoodsBeanList(Map<String, OrderGoods> goodsMapping, List<String> discountGoodsNo) {
        List<GoodsDetailBean> realPresentGoodsBeanList = Lists.newArrayList();
        for (String goodsNo : discountGoodsNo) {
            OrderGoods goods = goodsMapping.get(goodsNo);
            if (goods == null) {
                continue;
            }
            realPresentGoodsBeanList.add(new GoodsDetailBean(goodsNo, goods.getCount()));
        }
        return realPresentGoodsBeanList;
    }

    /**
     * 筛选订单中符合的条件商品，累计数量达到要求后停止
     *
     * @param goodsMapping        goodsMapping
     * @param conditionGoodsList  conditionGoodsList
     * @param buyFreeConditionNum 需要的条件商品数量
     * @return 条件商品列表
     */
    private static List<GoodsDetailBean> buildRealConditionGoodsBeanList(Map<String, OrderGoods> goodsMapping, List<GoodsDetailBean> conditionGoodsList, int buyFreeConditionNum) {
        // Stops only once the total reaches the target, and adds whole line counts, so the result
        // can exceed it. For example, a target of 9 with lines of 4, 4 and 4 takes all three, for
        // a total of 12. The order of the condition list decides which lines are taken.
        List<GoodsDetailBean> realConditionGoodsBeanList = Lists.newArrayList();
        int totalConditionCount = 0;
        for (GoodsDetailBean condition : conditionGoodsList) {
            if (totalConditionCount >= buyFreeConditionNum) {
                break;
            }
            OrderGoods goods = goodsMapping.get(condition.getGoodsNo());
            if (goods == null) {
                continue;
            }
            // The entry uses the order line's number and full count, not the count in the
            // condition entry.
            realConditionGoodsBeanList.add(new GoodsDetailBean(goods.getNo(), goods.getCount()));
            totalConditionCount += goods.getCount();
        }

        return realConditionGoodsBeanList;
    }

    /**
     * 统计指定商品编号List 在orderGoodsList中的总数量
     *
     * @param goodsMapping 商品Map
     * @param goodsNoList  商品编号List
     * @return count
     */
    private static int sumGoodsByNo(Map<String, OrderGoods> goodsMapping, List<String> goodsNoList) {
        // Sums the full order counts of the listed numbers that exist in the order. A repeated
        // number is counted again.
        int count = 0;
        for (String goodsNo : goodsNoList) {
            OrderGoods goods = goodsMapping.get(goodsNo);
            if (goods == null) {
                continue;
            }
            count += goods.getCount();
            // 此处无需检测是否达到计算要求的数量， 因为需根据整体购买赠送关系来计算
        }
        return count;
    }

    /**
     * Null or empty input gives an empty map. If two goods share a number, the later one
     * overwrites the earlier.
     */
    private static Map<String, OrderGoods> mapGoodsByNo(List<OrderGoods> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return Collections.emptyMap();
        }
        Map<String, OrderGoods> maps = Maps.newHashMap();
        for (OrderGoods goods : goodsList) {
            maps.put(goods.getNo(), goods);
        }
        return maps;
    }

    /**
     * 构造会员折扣优惠信息
     *
     * @param discountThreshold 折扣值
     */
    public static MemberDiscountDetail buildMemberDiscountDetail(int discountThreshold) {
        // Member discount with the given value, VIP mode, and the DISCOUNT member type and title.
        MemberDiscountDetail detail = new MemberDiscountDetail();
        detail.setDiscountValue(discountThreshold);
        detail.setDiscountMode(DiscountMode.VIP.getValue());
        detail.setMemberDetailType(MemberDiscountType.DISCOUNT.getValue());
        detail.setDiscountName(MemberDiscountType.DISCOUNT.getTitle());
        return detail;
    }

    /**
     * 构造商品赠送优惠信息
     *
     * @param goodsNo  赠送的商品编号
     */
    public static GoodsCustomDetail buildCustomGoodsPresentDetail(String goodsNo) {
        // Custom goods-present detail for one goods number; no rate is set.
        GoodsCustomDetail detail = new GoodsCustomDetail();
        detail.setDiscountMode(DiscountMode.CUSTOM.getValue());
        detail.setCustomType(CustomType.GOODS_PRESENT.getValue());
        detail.setDiscountName(CustomType.GOODS_PRESENT.getTitle());
        detail.setGoodsNo(goodsNo);
        return detail;
    }

    /**
     * 构造商品折扣优惠信息
     *
     * @param goodsNo  指定商品
     * @param discount 折扣率
     */
    public static GoodsCustomDetail buildCustomGoodsDiscountDetail(String goodsNo, int discount) {
        // Custom per-goods discount; the rate is stored as given.
        GoodsCustomDetail detail = new GoodsCustomDetail();
        detail.setDiscountMode(DiscountMode.CUSTOM.getValue());
        detail.setCustomType(CustomType.GOODS_CUSTOM.getValue());
        detail.setDiscountName(CustomType.GOODS_CUSTOM.getTitle());
        detail.setGoodsNo(goodsNo);
        detail.setDiscountRate(discount);
        return detail;
    }

    /**
     * 构造全单折扣优惠信息
     *
     * @param discount 折扣率
     */
    public static OrderCustomDetail buildCustomOrderDiscountDetail(int discount) {
        // Custom whole-order discount; the rate is stored as given.
        OrderCustomDetail detail = new OrderCustomDetail();
        detail.setDiscountMode(DiscountMode.CUSTOM.getValue());
        detail.setCustomType(CustomType.ORDER_CUSTOM.getValue());
        detail.setDiscountName(CustomType.ORDER_CUSTOM.getTitle());
        detail.setDiscountRate(discount);
        return detail;
    }

    /**
     * 构造全单免单优惠信息
     */
    public static OrderCustomDetail buildCustomOrderFreeDetail() {
        // Custom whole-order free detail; only mode, type and name are set.
        OrderCustomDetail detail = new OrderCustomDetail();
        detail.setDiscountMode(DiscountMode.CUSTOM.getValue());
        detail.setCustomType(CustomType.ORDER_FREE.getValue());
        detail.setDiscountName(CustomType.ORDER_FREE.getTitle());
        return detail;
    }

}
