/*
 * 菜品优惠信息：菜品级优惠给享受的菜写“优惠名 已优惠x元”，整单满减不给菜写；作废的优惠不计；
 * 买赠的条件菜按份数标“促x2”，赠的菜写买赠的描述。金额单位分。
 */
package com.sankuai.ng.business.discount.infobuidler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.common.collect.Lists;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric runs the test with the app's Android classes available.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDiscountInfoTest {

    /**
     * Puts a single per-goods amount for goodsNo on the detail, then wraps the detail in a placed
     * campaign-mode discount of the given type.
     */
    private static OrderDiscount discount(String no, CampaignType type, AbstractDiscountDetail detail, String goodsNo, long amount) {
        detail.setGoodsDiscountAmount(Lists.newArrayList(new GoodsDiscountDetail(goodsNo, amount)));
        OrderDiscount discount = new OrderDiscount();
        discount.setDisCountNo(no);
        discount.setDiscountMode(DiscountMode.CAMPAIGN);
        discount.setDiscountType(type.getValue());
        discount.setStatus(OrderDiscountStatusEnum.PLACE);
        discount.setCampaignDetail(detail);
        return discount;
    }

    /**
     * Builds a "时间特价" special-price discount whose only main goods is one portion of goodsNo, with
     * that amount on it.
     */
    private static OrderDiscount special(String no, String goodsNo, long amount) {
        GoodsSpecialCampaign campaign = new GoodsSpecialCampaign();
        campaign.setTitle("时间特价");
        GoodsSpecialCampaignDetail detail = new GoodsSpecialCampaignDetail();
        detail.setCampaign(campaign);
        detail.setMainGoodsList(Lists.newArrayList(new GoodsDetailBean(goodsNo, 1)));
        return discount(no, CampaignType.GOODS_SPECIAL_PRICE, detail, goodsNo, amount);
    }

    @Test
    public void goodsLevelDiscountsLabelTheirGoodsAndConditionGoodsAreTagged() {
        GoodsBuyFreeCampaign buyFree = new GoodsBuyFreeCampaign();
        buyFree.setTitle("买二赠一");
        GoodsBuyFreeCampaignDetail buyFreeDetail = new GoodsBuyFreeCampaignDetail();
        buyFreeDetail.setCampaign(buyFree);
        // g2 appears twice in the buy-free condition list, one portion each; g3 is the gifted
        // dish. This gives "促x2" on g2 and the buy-free text on g3.
        buyFreeDetail.setMainGoodsList(Lists.newArrayList(new GoodsDetailBean("g2", 1), new GoodsDetailBean("g2", 1)));
        buyFreeDetail.setDiscountGoodsList(Lists.newArrayList(new GoodsDetailBean("g3", 1)));

        OrderFullReduceCampaign reduce = new OrderFullReduceCampaign();
        reduce.setTitle("满100减10");
        OrderFullReduceCampaignDetail reduceDetail = new OrderFullReduceCampaignDetail();
        reduceDetail.setCampaign(reduce);
        // The full reduce covers g1 and g2 and puts 100 on g1, but as an order-level campaign it
        // must not label any dish.
        reduceDetail.setMainGoodsList(Lists.newArrayList(new GoodsDetailBean("g1", 1), new GoodsDetailBean("g2", 2)));

        // D is a special on g2 marked PLACE_INVALID, so its 300 must not appear anywhere.
        OrderDiscount invalid = special("D", "g2", 300L);
        invalid.setStatus(OrderDiscountStatusEnum.PLACE_INVALID);

        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        Map<String, IGoods> goods = new LinkedHashMap<>();
        // Three bare goods keyed by UUID, in insertion order, serve as both the order's goods and
        // the goods handed to the builder.
        for (String uuid : new String[]{"g1", "g2", "g3"}) {
            Goods item = new Goods();
            item.setUUID(uuid);
            goods.put(uuid, item);
        }
        order.setGoods(goods);
        order.setDiscounts(Arrays.asList(special("A", "g1", 50L),
                discount("B", CampaignType.GOODS_BUY_FREE, buyFreeDetail, "g3", 1000L),
                discount("C", CampaignType.ORDER_FULL_REDUCE, reduceDetail, "g1", 100L), invalid));

        // Discount-goods mode: g1 gets A's title with 50 formatted by MoneyUtils and only "A" in
        // its discount numbers, though C also has an amount on g1; g3 gets the buy-free text with
        // 1000.
        Map<String, GoodsDiscountInfo> infos = DiscountInfoBuilderFactory.createBuilder(order, goods,
                DiscountInfoBuilderFactory.DISCOUNT_GOODS_TYPE, new HashMap<>());
        assertEquals("时间特价 已优惠" + MoneyUtils.formatMoney(50L) + "元", infos.get("g1").getDes());
        assertEquals(Arrays.asList("A"), infos.get("g1").getDiscountNos());
        assertEquals("买二赠一 已优惠" + MoneyUtils.formatMoney(1000L) + "元", infos.get("g3").getDes());
        // 整单满减不落到菜上，g2 的特价已作废：g2 没有优惠信息
        assertNull(infos.get("g2"));

        // Condition-goods mode tags only g2: its two condition entries of one portion each give
        // "促x2". g1, which appears only in the full reduce, is not tagged.
        Map<String, GoodsDiscountInfo> conditions = DiscountInfoBuilderFactory.createBuilder(order, goods,
                DiscountInfoBuilderFactory.CONDITION_GOODS_TYPE, new HashMap<>());
        assertEquals("促x2", conditions.get("g2").getDes());
        assertEquals(1, conditions.size());
    }
}
