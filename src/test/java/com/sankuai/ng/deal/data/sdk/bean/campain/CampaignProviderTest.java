/*
 * 营销活动从配置到算价：配置中心的活动段（CampaignCache）里的活动配置，经 CampaignProvider 按活动类型转换成算价的活动，
 * 带上共同的限制（时间、限购、渠道、执行口径）；转出的活动按配置的菜品匹配。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.ng.config.impl.campaign.CampaignCache;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.config.sdk.campaign.ChannelExecutionConfig;
import com.sankuai.ng.config.sdk.campaign.ExecutionTypeConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsNthReduceCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.PurchaseLimitConfig;
import com.sankuai.ng.config.sdk.campaign.TimeLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthReduceCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The config goes into CampaignCache and is read back through CampaignProvider. The test checks
 * the whole config-to-campaign path, not a converter in isolation.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignProviderTest {

    @Test
    public void campaignConfigsBecomeCalculatorCampaigns() {
        // Nth-reduce rule: when 2 qualifying units are reached, 500 fen is taken off. Only sku 101
        // qualifies, and no combo does.
        GoodsNthReduceCampaignConfig rule = new GoodsNthReduceCampaignConfig();
        rule.setThresholdCount(2);
        rule.setReduceValue(500L);
        rule.setSkuIdList(Lists.newArrayList(101L));
        rule.setComboIdList(Collections.emptyList());
        CampaignConfig config = new CampaignConfig();
        config.setCampaignId(7L);
        config.setCampaignType(CampaignType.GOODS_NTH_REDUCE.getValue());
        config.setTitle("第二份减5元");
        // The auto-effected flag is what puts the converted campaign into getAutoUsedCampaign,
        // asserted below.
        config.setAutoEffected(true);
        config.setGoodsNthReduceConfig(rule);
        TimeLimitConfig time = new TimeLimitConfig();
        time.setWeekdays(Lists.newArrayList(1, 2, 3));
        config.setTimeLimit(time);
        // The dates are set on the config itself, not on TimeLimitConfig. The converted campaign
        // still reports the start date on its TimeLimit, so the provider merges the two.
        config.setStartDate("2020-01-01");
        config.setEndDate("2099-12-31");
        PurchaseLimitConfig purchase = new PurchaseLimitConfig();
        purchase.setGoodsCountForOrder(3);
        config.setPurchaseLimit(purchase);
        // There is one channel entry. The converted campaign's execution type equals this entry's
        // value, 2.
        ChannelExecutionConfig pos = new ChannelExecutionConfig();
        pos.setChannel(1);
        pos.setExecutionType(2);
        ExecutionTypeConfig execution = new ExecutionTypeConfig();
        execution.setChannelExecutionList(Lists.newArrayList(pos));
        config.setExecutionTypeConfig(execution);
        // After the cache is replaced with just this config, getAllCampaign is expected to return
        // exactly one campaign.
        CampaignCache.getInstance().replaceAll(Lists.newArrayList(config));

        List<AbstractCampaign> campaigns = CampaignProvider.getInstance().getAllCampaign(false);

        assertEquals(1, campaigns.size());
        // The cast holds only if the provider picked the calculator class from the configured
        // campaign type.
        GoodsNthReduceCampaign campaign = (GoodsNthReduceCampaign) campaigns.get(0);
        assertEquals(7L, campaign.getCampaignId());
        assertEquals("第二份减5元", campaign.getTitle());
        assertEquals(Integer.valueOf(2), campaign.getThresholdCount());
        assertEquals(Long.valueOf(500L), campaign.getReduceValue());
        assertEquals("2020-01-01", campaign.getTimeLimit().getStartDate());
        assertEquals(Lists.newArrayList(1, 2, 3), campaign.getTimeLimit().getWeekdays());
        assertEquals(Integer.valueOf(3), campaign.getPurchaseLimit().getGoodsCountForOrder());
        assertEquals(Integer.valueOf(2), campaign.getExecutionType());
        assertTrue(CampaignProvider.getInstance().getAutoUsedCampaign().contains(campaign));
        // assertSame shows the lookup by id returns the same instance that getAllCampaign gave,
        // not a new conversion.
        assertSame(campaign, CampaignProvider.getInstance().findCampaignById(7L));
        GoodsInfo dish = new GoodsInfo();
        dish.setSkuId(101L);
        // Matching uses the configured sku list: 101 is listed and matches, 102 is not and does
        // not.
        assertTrue(campaign.isGoodsMatchCampaign(dish));
        dish.setSkuId(102L);
        assertFalse(campaign.isGoodsMatchCampaign(dish));
    }
}
