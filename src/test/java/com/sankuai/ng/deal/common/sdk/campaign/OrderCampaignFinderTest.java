/*
 * 订单的活动匹配（CampaignMatcherFactory 给出的 NORMAL 匹配器，即 OrderCampaignFinder）：可选活动里有“满30减5”，
 * 127.0.0.1 上的本地服务在 A1 下单 28 元的宫保鸡丁、在 A2 下单 34 元的套餐饭，各自载入为当前订单后匹配：
 * 算价器判定满 30 元的条件，只有 34 元的订单匹配到这项活动。
 * 匹配到的活动按活动 id 升序排列，id 相差超过 int 范围时也一样。
 * 匹配结果转为订单上的活动（toCampaigns）：A3 上 28 元的订单，满20减3 可用（未使用，带一档），满30减5 不可用并带算价器给的原因。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignProvider;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * All tests share one AppOrderingServer started for the class. Each test places a one-dish order
 * at its own table, loads it into DealDataContext, and then matches campaigns against it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCampaignFinderTest {

    /**
     * A class rule, so the folders live until every test has run; the server data and the
     * ShopInfoManager folder both sit under it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server keeps its data in a fresh folder under the class-wide temporary root.
        server = new AppOrderingServer(tmp.newFolder());
        server.start();
        // Only table 102 is added here; the tests that use tables 103 and 104 add them themselves.
        server.addTable(102L, "A2");
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is read after start and copied into a final local, so the anonymous provider
        // below can build its host from it.
        final int port = server.getPort();
        // Routes the client registered as lsApi to this server on loopback, with the same headers
        // on every request.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void startedAndSynced() {
        // Trampoline runs work aimed at the main thread right away on the calling thread, so the
        // blocking loads below can finish without a looper; tearDown resets it to null.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        // Preferences and the time manager are set up after the contexts above, because TimeConfig
        // is built from AppContext.getContext().
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // An empty business config, built with the builder's defaults.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // toList().blockingGet() drains the waiter config sync, so it has finished before any test
        // places an order.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        // Empties the member campaigns and the current order, so the next test starts without the
        // previous test's state.
        CampaignProvider.getInstance().updateMemberCampaigns(new ArrayList<AbstractCampaign>());
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void aFullReduceCampaignMatchesOnlyAnOrderReachingItsThreshold() throws Exception {
        // Amounts are in cents: threshold 3000 and reduction 500 match the title 满30减5.
        OrderFullReduceCampaign rule = new OrderFullReduceCampaign();
        rule.setCampaignId(31L);
        rule.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        rule.setTitle("满30减5");
        rule.setFullReduceLevels(new ArrayList<>(Collections.singletonList(new OrderFullReduceCampaign.OrderFullReduceLevel(3000L, 500L))));
        // The exclude lists are set to empty lists rather than left unset.
        rule.setExcludeSkuIdList(new ArrayList<Long>());
        rule.setExcludeComboIdList(new ArrayList<Long>());
        CampaignProvider.getInstance().updateMemberCampaigns(Collections.<AbstractCampaign>singletonList(rule));

        // 2800 is below the 3000 threshold, so nothing matches.
        assertEquals("[]", matchedAt(101L, "g1", 11L, "宫保鸡丁", 2800L).toString());
        // 3400 reaches 3000, so campaign 31 matches.
        assertEquals("[31]", matchedAt(102L, "g2", 12L, "套餐饭", 3400L).toString());
    }

    @Test
    public void matchedCampaignsComeInAscendingIdOrderEvenForLargeIds() throws Exception {
        server.addTable(104L, "A4");
        // 3000000001 is past Integer.MAX_VALUE (2147483647), and so is its distance from 2
        // (2999999999). It is listed first but is expected to come back second.
        CampaignProvider.getInstance().updateMemberCampaigns(Arrays.<AbstractCampaign>asList(
                fullReduce(3000000001L, "满30减5", 3000L, 500L), fullReduce(2L, "满30减4", 3000L, 400L)));

        // Both thresholds are 3000 and the order is 3400, so both campaigns match and are sorted
        // by id.
        assertEquals("[2, 3000000001]", matchedAt(104L, "g4", 12L, "套餐饭", 3400L).toString());
    }

    @Test
    public void aMetCampaignIsUnusedWithItsLevelAndAnUnmetOneUnavailableWithTheReason() throws Exception {
        server.addTable(103L, "A3");
        String orderId = server.orderAt(103L, "g3", 11L, "宫保鸡丁", 2800L, 0L);
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        Order order = DealDataContext.getInstance().getOrder();
        Date now = new Date(TimeManager.getInstance().currentTimeMillis());
        // This test uses the ALL time state, unlike the NORMAL matcher in matchedAt.
        BaseCampaignMatcher matcher = CampaignMatcherFactory.create(CampaignTimeState.ALL);

        // Here match takes the order converted by OrderConverter and an explicit campaign list.
        // toCampaigns then returns entries for both the met and the unmet campaign.
        List<ICampaign> campaigns = matcher.toCampaigns(order, null, matcher.match(OrderConverter.getInstance().toTO(order),
                Arrays.<AbstractCampaign>asList(fullReduce(31L, "满30减5", 3000L, 500L), fullReduce(32L, "满20减3", 2000L, 300L)), now));

        // Indexing by id keeps the assertions independent of the order of the list.
        Map<Long, ICampaign> byId = new HashMap<>();
        for (ICampaign campaign : campaigns) {
            byId.put(campaign.getCampaignId(), campaign);
        }
        // 2800 reaches the 2000 threshold, so 满20减3 is UNUSED and carries its single level.
        assertEquals(DiscountUseStateEnum.UNUSED, byId.get(32L).getState());
        assertEquals(1, byId.get(32L).getAvailableLevels().size());
        // 2800 falls short of 3000, so 满30减5 is UNAVAILABLE with a non-empty reason.
        assertEquals(DiscountUseStateEnum.UNAVAILABLE, byId.get(31L).getState());
        assertFalse(byId.get(31L).getDisableReason().isEmpty());
    }

    /**
     * Builds a one-level full-reduce campaign, the same way the first test builds its rule inline.
     */
    private static OrderFullReduceCampaign fullReduce(long id, String title, long threshold, long reduce) {
        OrderFullReduceCampaign rule = new OrderFullReduceCampaign();
        rule.setCampaignId(id);
        rule.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        rule.setTitle(title);
        rule.setFullReduceLevels(new ArrayList<>(Collections.singletonList(new OrderFullReduceCampaign.OrderFullReduceLevel(threshold, reduce))));
        rule.setExcludeSkuIdList(new ArrayList<Long>());
        rule.setExcludeComboIdList(new ArrayList<Long>());
        return rule;
    }

    /** 在这张桌下单一道菜，载入为当前订单后匹配到的活动 id */
    private static List<Long> matchedAt(long tableId, String no, long skuId, String name, long price) throws Exception {
        String orderId = server.orderAt(tableId, no, skuId, name, price, 0L);
        // The load must report true within 30 seconds; after that, DealDataContext holds the order
        // read below.
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        List<Long> ids = new ArrayList<>();
        // This overload is given no campaign list; the tests expect it to match whatever was last
        // passed to CampaignProvider.updateMemberCampaigns.
        for (AbstractCampaign campaign : CampaignMatcherFactory.create(CampaignTimeState.NORMAL)
                .match(DealDataContext.getInstance().getOrder(), new Date(TimeManager.getInstance().currentTimeMillis()))) {
            ids.add(campaign.getCampaignId());
        }
        return ids;
    }
}
