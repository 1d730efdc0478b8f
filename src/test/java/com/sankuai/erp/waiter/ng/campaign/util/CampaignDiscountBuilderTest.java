/*
 * 旧版把营销活动匹配结果转成订单优惠（CampaignDiscountBuilder.createDiscount，CampaignUtil 用它）：满减按最后一档
 * 建成整单优惠，名字取活动标题，模式为营销活动；没有可用档位时不建优惠。
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountTargetEnum;

import java.util.Arrays;

import org.junit.Test;

/**
 * The test runs as plain JUnit without Robolectric, because CampaignDiscountBuilder is exercised
 * here only on in-memory promotion objects.
 */
public class CampaignDiscountBuilderTest {

    @Test
    public void fullReduceBecomesAnOrderDiscountAtItsLastLevel() {
        OrderFullReduceCampaign campaign = new OrderFullReduceCampaign();
        campaign.setCampaignId(31L);
        campaign.setTitle("满100减10");
        OrderFullReduceMatchResult result = new OrderFullReduceMatchResult(campaign);
        // A match result with no available rule list yields null rather than an empty discount.
        assertNull(CampaignDiscountBuilder.createDiscount(result));

        // The rules are 10000→1000 and 20000→3000 in list order. The second entry is both the last
        // and the larger one, so this data cannot tell "last" apart from "highest threshold".
        result.setAvailableRuleList(Arrays.asList(new OrderFullReduceCampaign.OrderFullReduceLevel(10000, 1000),
                new OrderFullReduceCampaign.OrderFullReduceLevel(20000, 3000)));
        OrderDiscount discount = CampaignDiscountBuilder.createDiscount(result);
        assertEquals("满100减10", discount.getDiscountInfo());
        assertEquals(OrderDiscountTargetEnum.ORDER.getStatus(), discount.getTarget());
        assertEquals(DiscountMode.CAMPAIGN.getValue(), discount.getMode());
        // The detail is a JSON string checked by substring. Passing it as the assertion message
        // prints the whole detail when the check fails.
        assertTrue(discount.getDetail(), discount.getDetail().contains("\"preferenceThreshold\":20000"));
    }
}
