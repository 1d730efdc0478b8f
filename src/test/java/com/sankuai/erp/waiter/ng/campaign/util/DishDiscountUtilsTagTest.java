/*
 * 旧版菜单的活动标签（BaseDishAdapter 用 DishDiscountUtils.buildDishTags）：特价带限购文案；时价菜不显示特价标签；
 * 称重菜的菜品折扣标签不带限购份数。已点菜品参加的菜品折扣不因后面一个与它无关的优惠被清掉。
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Lists;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Menu tags are built from a one-SKU dish with a single available campaign, varying only the SPU
 * type and priceChangeSupport. The first test checks that applyDiscounts matches discounts to
 * ordered goods by goods number.
 */
@RunWith(RobolectricTestRunner.class)
public class DishDiscountUtilsTagTest {

    /**
     * SKU 1001 sits under SPU 101, and the campaign rules below refer to SKU 1001, so every built
     * dish matches its campaign.
     */
    private static OrderDishBean menuDish(int type, int priceChangeSupport, AbstractCampaign campaign) {
        PosGoodsSkuV1TO sku = new PosGoodsSkuV1TO();
        sku.id = 1001L;
        PosGoodsSpuV1TO spu = new PosGoodsSpuV1TO();
        spu.id = 101L;
        spu.type = type;
        spu.priceChangeSupport = priceChangeSupport;
        spu.goodsSkuList = Lists.newArrayList(sku);
        OrderDishBean bean = new OrderDishBean();
        bean.extra = spu;
        bean.availableCampaigns = Lists.newArrayList(campaign);
        return bean;
    }

    /**
     * A same-goods limit of 2 is what produces the "限2份" suffix in the expected tags.
     */
    private static PurchaseLimit twoOfTheSameGoods() {
        PurchaseLimit limit = new PurchaseLimit();
        limit.setGoodsCountForSame(2);
        return limit;
    }

    private static GoodsSpecialCampaign specialPrice() {
        GoodsSpecialCampaign special = new GoodsSpecialCampaign();
        special.setElementCampaignRuleList(Lists.newArrayList(new GoodsSpecialCampaign.GoodsSpecialCampaignElementRule(1001L, 2500L)));
        special.setPurchaseLimit(twoOfTheSameGoods());
        return special;
    }

    private static GoodsDiscountCampaign goodsDiscount() {
        GoodsDiscountCampaign.GoodsDiscountCampaignElementRule rule = new GoodsDiscountCampaign.GoodsDiscountCampaignElementRule();
        rule.setSkuId(1001L);
        rule.setDiscountRate(80);
        GoodsDiscountCampaign discount = new GoodsDiscountCampaign();
        discount.setElementCampaignRuleList(Lists.newArrayList(rule));
        discount.setPurchaseLimit(twoOfTheSameGoods());
        return discount;
    }

    /**
     * The helper builds a campaign-mode goods discount whose detail JSON names one main goods
     * number. applyDiscounts matches that number against OrderGoods.no.
     */
    private static OrderDiscount goodsDiscountOn(String goodsNo) {
        OrderDiscount discount = new OrderDiscount();
        discount.mode = DiscountMode.CAMPAIGN.getValue();
        discount.type = CampaignType.GOODS_DISCOUNT.getValue();
        discount.detail = "{\"mainGoodsList\":[{\"goodsNo\":\"" + goodsNo + "\"}]}";
        return discount;
    }

    @Test
    public void anOrderedDishKeepsItsGoodsDiscountWhenALaterDiscountSkipsIt() {
        AppUtils.init(RuntimeEnvironment.application);
        // 已点的宫保鸡丁（g1）参加第一个菜品折扣；第二个菜品折扣只给 g2
        OrderDishBean ordered = new OrderDishBean();
        ordered.dish = new OrderGoods();
        ordered.dish.no = "g1";
        OrderDiscount first = goodsDiscountOn("g1");
        // The first discount targets g1 and the second targets g2. The result must be exactly
        // [first]: the later, non-matching discount neither clears the earlier one nor gets added.
        DishDiscountUtils.applyDiscounts(Lists.newArrayList(ordered), Lists.newArrayList(first, goodsDiscountOn("g2")));
        assertEquals(Collections.singletonList(first), ordered.applyDiscounts);
    }

    @Test
    public void specialPriceTagIsLeftOffTimePricedDishes() {
        AppUtils.init(RuntimeEnvironment.application);
        // With priceChangeSupport 0 the special-price tag carries the limit. With
        // priceChangeSupport 1 the list comes back empty rather than holding a tag without the
        // limit.
        assertEquals(Collections.singletonList("特价 限2份"), DishDiscountUtils.buildDishTags(menuDish(0, 0, specialPrice()), true));
        List<String> timePriced = DishDiscountUtils.buildDishTags(menuDish(0, 1, specialPrice()), true);
        assertEquals(Collections.<String>emptyList(), timePriced);
    }

    @Test
    public void weighedDishShowsTheGoodsDiscountWithoutThePortionLimit() {
        AppUtils.init(RuntimeEnvironment.application);
        // The three cases are: type 0 keeps the limit suffix, type 3 drops only the suffix, and
        // priceChangeSupport 1 drops the tag entirely.
        assertEquals(Collections.singletonList("菜品折扣 限2份"), DishDiscountUtils.buildDishTags(menuDish(0, 0, goodsDiscount()), true));
        assertEquals(Collections.singletonList("菜品折扣"), DishDiscountUtils.buildDishTags(menuDish(3, 0, goodsDiscount()), true));
        assertEquals(Collections.<String>emptyList(), DishDiscountUtils.buildDishTags(menuDish(0, 1, goodsDiscount()), true));
    }
}
