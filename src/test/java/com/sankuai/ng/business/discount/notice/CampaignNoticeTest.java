/*
 * 活动提示语：满折活动未使用时按最高一档说“已满200元，可打8.5折”，状态为“可打8.5折”；限购提示按每单与每道菜的限量组合，
 * 都没有时为空。套餐特价活动已使用时按所选一档的门槛在活动规则里取打包价。
 */
package com.sankuai.ng.business.discount.notice;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CampaignNoticeTest {

    private static CampaignLevel level(long key, long condition, int rate) {
        CampaignLevel level = new CampaignLevel();
        level.setLevelKey(key);
        level.setConditionMoneyValue(condition);
        level.setDiscountRate(rate);
        return level;
    }

    @Test
    public void fullDiscountTellsTheTopLevelAndLimitsCombine() {
        // Each ICampaign here is a dynamic proxy whose handler answers only the method names in
        // the switch and returns null for every other method; a null returned for a primitive
        // return type throws NullPointerException, so the notice code may only call
        // primitive-returning methods that are listed.
        ICampaign campaign = (ICampaign) Proxy.newProxyInstance(ICampaign.class.getClassLoader(),
                new Class<?>[]{ICampaign.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAvailableLevels":
                            // The 20000-threshold level at rate 85 comes first, and the expected
                            // texts below name exactly that level (20000 and 8.5), not the
                            // 10000/90 one.
                            return Arrays.asList(level(2, 20000, 85), level(1, 10000, 90));
                        case "getState":
                            return DiscountUseStateEnum.UNUSED;
                        default:
                            return null;
                    }
                });
        FullDiscountRateNotice notice = new FullDiscountRateNotice();
        // Rate 85 is written as "8.5折", and the threshold is formatted by MoneyUtils.formatMoney,
        // so the text tracks that formatter rather than a fixed string.
        assertEquals("已满" + MoneyUtils.formatMoney(20000L) + "元，可打8.5折", notice.describeUnused(campaign));
        assertEquals("可打8.5折", notice.describeState(campaign));

        // Per-order limit 3 and per-dish limit 1 give both clauses; a null per-order limit drops
        // its clause; 0 per-order with null per-dish gives the empty string, so 0 counts as no
        // limit. The goods name "拿铁" appears in none of the results.
        assertEquals("折扣商品每单限3份，每道菜限1份，超出部分不享受优惠", notice.formatLimit(3, 1, "拿铁"));
        assertEquals("折扣商品每道菜限1份，超出部分不享受优惠", notice.formatLimit(null, 1, "拿铁"));
        assertEquals("", notice.formatLimit(0, null, "拿铁"));
    }

    @Test
    public void usedPackageSpecialTellsThePriceOfTheChosenLevel() {
        GoodsPackageSpecialCampaign rule = new GoodsPackageSpecialCampaign();
        // Two element rules, threshold 2 at 1500 and threshold 3 at 2000; the price must be looked
        // up by threshold.
        GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule two = new GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule();
        two.setThreshold(2);
        two.setPackagePrice(1500L);
        GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule three = new GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule();
        three.setThreshold(3);
        three.setPackagePrice(2000L);
        rule.setElementRuleList(Arrays.asList(two, three));
        ICampaign campaign = (ICampaign) Proxy.newProxyInstance(ICampaign.class.getClassLoader(),
                new Class<?>[]{ICampaign.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCampaignType":
                            return CampaignType.GOODS_PACKAGE_SPECIAL;
                        case "getCampaign":
                            return rule;
                        case "getSelectedLevels":
                            // The selected level's threshold goods count is 3, so the expected
                            // text uses 3 and the 2000 price; picking the first element rule would
                            // give 1500 instead.
                            return Collections.singletonList(new CampaignUseLevel.Builder().setLevelKey(1).setThresholdGoodsCount(3).build());
                        case "getState":
                            return DiscountUseStateEnum.USED;
                        // isMemberCampaign returns a boolean, so it needs a real value; a null
                        // from the proxy would throw when unboxed.
                        case "isMemberCampaign":
                            return false;
                        default:
                            return null;
                    }
                });
        // getNoticeText picks the notice from the campaign type and uses the USED state, giving
        // "已满3件，已享受3件…元优惠".
        assertEquals("已满3件，已享受3件" + MoneyUtils.formatMoney(2000L) + "元优惠", CampaignNoticeFactory.getNoticeText(campaign));
    }

    @Test
    public void goodsAdditionStateTellsOfAddPriceExchange() {
        ICampaign campaign = (ICampaign) Proxy.newProxyInstance(ICampaign.class.getClassLoader(),
                new Class<?>[]{ICampaign.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getState":
                            return DiscountUseStateEnum.UNUSED;
                        case "getAdditionalCount":
                            return 2;
                        default:
                            return null;
                    }
                });
        // The additional count 2 from getAdditionalCount is the number shown in "可加价换购2份商品".
        assertEquals("可加价换购2份商品", new GoodsAdditionNotice().describeState(campaign));
    }
}
