/*
 * Puts a multi-category discount campaign into the campaign cache singleton, reads it back by id
 * through the config service found by ServiceLocator, and converts it into the calculator's
 * campaign object. The cache update has to run before the lookup, because the service read sees
 * what the cache holds. Goods are then checked against the converted campaign by category id.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.impl.campaign.CampaignCache;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderCategoryDiscountRuleConfig;
import com.sankuai.ng.config.sdk.campaign.OrderMultiDiscountCampaignConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * 配置服务的活动区：同步进缓存的整单多类目折扣活动按 id 取出，经活动转换器转为计算用活动，按类目匹配菜品，同一类目后写的折扣率生效
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignConfigConvertTest {

    @Before
    public void setUp() {
        // Runs before each test so that code reached through ContextUtils has the Robolectric
        // application as its context.
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    private static OrderCategoryDiscountRuleConfig rule(long categoryId, int rate) {
        OrderCategoryDiscountRuleConfig rule = new OrderCategoryDiscountRuleConfig();
        rule.setCategoryId(categoryId);
        rule.setDiscountRate(rate);
        return rule;
    }

    private static GoodsInfo goodsOfCategory(long categoryId) {
        GoodsInfo goods = new GoodsInfo();
        goods.setCateId(categoryId);
        return goods;
    }

    @Test
    public void aSyncedMultiDiscountCampaignMatchesGoodsByCategoryAndTheLaterRuleWins() {
        OrderMultiDiscountCampaignConfig multiDiscount = new OrderMultiDiscountCampaignConfig();
        // Category 11 appears twice, first at 80 and then at 70. The assertion below expects 70,
        // so a repeated category keeps the later rule in list order.
        multiDiscount.setRules(Arrays.asList(rule(11L, 80), rule(12L, 90), rule(11L, 70)));
        CampaignConfig synced = new CampaignConfig();
        synced.setCampaignId(501L);
        synced.setOrderMultiDiscountConfig(multiDiscount);
        // Seeds the cache with a one-element list. The IConfigService lookup on the next statement
        // must find id 501 there.
        CampaignCache.getInstance().update(Collections.singletonList(synced));

        CampaignConfig config = ServiceLocator.getService(IConfigService.class).getCampaign().getCampaign(501L);
        OrderMultiDiscountCampaign campaign = ConfigConverter.convert(config.getOrderMultiDiscountConfig(),
                new OrderMultiDiscountCampaignConverter());

        assertTrue(campaign.isGoodsMatchCampaign(goodsOfCategory(12L)));
        // Category 13 has no rule, so goods of that category must not match. Category 12 has
        // exactly one rule and does match.
        assertFalse(campaign.isGoodsMatchCampaign(goodsOfCategory(13L)));
        assertEquals(Integer.valueOf(70), campaign.getCategoryDiscountRate().get(11L));
    }
}
