/*
 * 赠菜（自定义优惠 GOODS_PRESENT）经订单优惠服务：本机本地服务上 A1 已下单宫保鸡丁与可乐，载入为当前订单后，照订单详情赠菜的请求
 * 先在本机算出赠菜后的订单、再经本地服务的整单优惠更新保存：本地服务上订单带赠菜优惠、应收少了宫保鸡丁的价钱；
 * 在结账处取消这项自定义优惠（DiscountOperateUtil.cancelCustomDiscount）后优惠没了，应收复原。
 * 只赠两份中的一份时这份拆成一道菜，连同菜品保存；整单自定义折扣同样可在结账处取消；优惠模块移除所选菜上的赠菜，别的菜上的留着。
 * 选优惠弹框保存选好的优惠（DiscountSaveReq）：从结账处打开时优惠设为已下单、计入应收，从点菜处打开时仍是暂存、不计入。
 * 活动同样经订单优惠服务：结账处选中满 30 减 5 的满减活动（DiscountOperateUtil.pickCampaignDiscount），本地服务上订单带这项活动优惠、应收少 5 元；
 * 取消后复原。
 */
package com.sankuai.ng.business.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric runs the app's Android classes on the JVM, and every test in the class shares one
 * local server that is started once. Each test opens its own table (A1 to A7), so orders never
 * collide on that shared server. A new test therefore needs a new TABLE_INFO row in setup.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDiscountTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Chosen once in setup and read by both the app's lsApi provider and callRaw, so it must be
     * set before either one is used.
     */
    private static int lsPort;

    /**
     * Built and started in startTheStoresLocalServer and stopped in stopTheServer; the same
     * instance serves every test.
     */
    private static HttpServer server;

    /** 应用的 lsApi 指向本机本地服务（门店 9、员工 7、设备 3），大厅 A1–A7 经 run-sql 写入，主收银登录 */
    @BeforeClass
    public static void startTheStoresLocalServer() throws Exception {
        // A throwaway Jetty server bound to port 0 makes the OS pick a free port. The port is read
        // back and the probe is stopped, so the local server started below can listen on that same
        // number.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        // The app's own network calls (OrderLoadTask, the campaign service, DiscountOperateUtil)
        // go through this provider to the local server as shop 9, account 7 and device 3 with
        // device type 32, with signature checks skipped; callRaw sends the same ids but device
        // type 1.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", "9");
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                return headers;
            }
        }));
        StartCommand command = new StartCommand();
        // The file root is put under the temporary folder so each class run starts from an empty
        // store; "-env 1" and "-test" are passed as given.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        // The host context is installed globally before MasterPosContext is reset and before
        // HttpServer is built from the same context.
        HostContext.set(context);
        MasterPosContext.reset();
        // The web port must equal lsPort, because both the app's provider and callRaw dial that
        // port.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // Listeners whose name ends in ".PushContextListener" are dropped from the web
        // configuration before the server starts, so it runs without them.
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // Area 1 and tables 101 to 107 (A1 to A7) in shop 9 are written through the monitor's
        // run-sql endpoint; each runSql asserts the answer contains "success".
        runSql("Table", "INSERT INTO AREA (AREA_ID, NAME, POI_ID) VALUES (1, '大厅', 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (101, 1, 'A1', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (102, 1, 'A2', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (103, 1, 'A3', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (104, 1, 'A4', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (105, 1, 'A5', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (106, 1, 'A6', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (107, 1, 'A7', 4, 9)");
        // Merchant m9's offline account 7 in shop 9 matches the "a" and "p" headers; the login
        // below sends the same password column value.
        runSql("Account", "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)");
        // Logging in as the master cashier (callRaw's device type 1) must return code 0; otherwise
        // setup fails and shows the whole response.
        JsonObject master = call("POST", "/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        assertEquals(master.toString(), 0, master.get("code").getAsInt());
    }

    @AfterClass
    public static void stopTheServer() {
        server.stop();
    }

    /** 应用已启动，登录了门店 9 的员工 7 */
    @Before
    public void started() {
        // Runs before each test: it starts the app's deferred initialisation and sets the shop and
        // account to 9 and 7, the ids the local server knows.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @Test
    public void aGiftIsSavedOnTheServerAndCancelledAgain() throws Exception {
        // Orders 宫保鸡丁 at 2800 and 可乐 at 600 (in fen). The receivable is read before the gift, so
        // the check below depends only on the 2800 drop and not on how the server prices the
        // order.
        String orderId = orderAt(101L, dish("g1", 11L, "宫保鸡丁", 2800L), dish("g2", 22L, "可乐", 600L));
        // Makes the order the current order in DealDataContext; submitGift and the cancel call
        // below both read it from there.
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        long receivable = query(orderId).getOrder().getBase().getReceivable();

        submitGift();
        OrderTO stored = query(orderId);
        // Exactly one discount must be stored: custom mode, GOODS_PRESENT type, and the reason
        // from the request. The receivable drops by 2800, the price of the one gifted 宫保鸡丁.
        assertEquals(1, stored.getOrder().getDiscounts().size());
        com.sankuai.sjst.rms.ls.order.bo.OrderDiscount saved = stored.getOrder().getDiscounts().get(0);
        assertEquals(DiscountMode.CUSTOM.getValue(), saved.getMode());
        assertEquals(CustomType.GOODS_PRESENT.getValue(), saved.getType());
        assertEquals("客人生日", saved.getReason());
        assertEquals(receivable - 2800L, stored.getOrder().getBase().getReceivable());
        // 保存后的订单已是当前订单：版本跟上本地服务
        assertEquals(stored.getOrder().getOrderVersion(), DealDataContext.getInstance().getOrder().getOrderVersion());

        // The gift's detail comes from the locally held current order, not from the server copy,
        // and is cast to AbstractCustomDetail to build the CustomDiscount that the cancel call
        // matches against.
        OrderDiscount gift = DealDataContext.getInstance().getOrder().getDiscounts().get(0);
        Order left = DiscountOperateUtil.cancelCustomDiscount(DealDataContext.getInstance().getOrder(),
                new CustomDiscount((AbstractCustomDetail) gift.getCampaignDetail()), DiscountShowFrom.FROM_CHECKOUT)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // The order the cancel emits has no discounts; the server copy may report either null or
        // an empty list, and both are accepted.
        assertTrue(left.getDiscounts().isEmpty());
        stored = query(orderId);
        assertTrue(stored.getOrder().getDiscounts() == null || stored.getOrder().getDiscounts().isEmpty());
        // Cancelling brings the receivable back exactly to the value it had before the gift.
        assertEquals(receivable, stored.getOrder().getBase().getReceivable());
    }

    @Test
    public void theChooserSavesTheDiscountPlacedOnlyFromTheCheckout() throws Exception {
        // From the checkout the saved gift is PLACE and the receivable falls by 2800; from the
        // pick-goods page it stays STORAGE and the receivable is unchanged (reduced is 0).
        assertEquals(OrderDiscountStatusEnum.PLACE.getStatus().intValue(), saveChosenGift(102L, DiscountShowFrom.FROM_CHECKOUT, 2800L));
        assertEquals(OrderDiscountStatusEnum.STORAGE.getStatus().intValue(), saveChosenGift(103L, DiscountShowFrom.FROM_PICK_GOODS, 0L));
    }

    /** 弹框里选了赠菜（尚未保存），照弹框的保存请求存下；返回本地服务上该优惠的状态，并核对应收少了 reduced */
    private static int saveChosenGift(long tableId, DiscountShowFrom from, long reduced) throws Exception {
        // Dish numbers are derived from the table id (for example "g102" and "h102" for table
        // 102), so the two calls never reuse goods numbers.
        String orderId = orderAt(tableId, dish("g" + tableId, 11L, "宫保鸡丁", 2800L), dish("h" + tableId, 22L, "可乐", 600L));
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        long receivable = query(orderId).getOrder().getBase().getReceivable();
        Order order = DealDataContext.getInstance().getOrder();
        // ACTION_PICK only computes the gifted order locally, and nothing reaches the server here.
        // The request sets no place state; that choice is made at save time by
        // DiscountOperateUtil.isNeedSetPlaceState(from, order).
        DiscountApplyResult chosen = DealOperations.getCampaignService().applyCustomDiscount(new CustomDiscountReq.Builder()
                .setType(CustomType.GOODS_PRESENT).setAction(DiscountReqAction.ACTION_PICK).setOrder(order)
                .addGoodsCount(Collections.singletonMap("g" + tableId, 1)).build())
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // The save request carries the computed order together with the result's split and
        // count-change flags, so a split dish would be saved along with the discount.
        DiscountSaveReq req = new DiscountSaveReq(chosen.getAfterOrder(), DiscountOperateUtil.isNeedSetPlaceState(from, order),
                chosen.isHasSplitOrderedGoods(), chosen.isGoodsCountChange());
        // saveDiscount must report a change, or the status read below would come from an unsaved
        // order.
        assertTrue(DealOperations.getCampaignService().saveDiscount(req).timeout(30, TimeUnit.SECONDS).blockingFirst().isChanged());
        OrderTO stored = query(orderId);
        assertEquals(receivable - reduced, stored.getOrder().getBase().getReceivable());
        // Returns the status of the first stored discount; with one gift applied, this is that
        // gift.
        return stored.getOrder().getDiscounts().get(0).getStatus();
    }

    /** 两份可乐赠一份：赠的这份拆成一道菜，连同菜品一起保存，应收只少一份 */
    @Test
    public void givingOneOfTwoSplitsTheDish() throws Exception {
        // One 32-character number serves as both no and parentNo. The line is raised to two
        // portions, so count, spuCount and both totals (1200) must agree.
        String no = "c0ffee00c0ffee00c0ffee00c0ffee00";
        OrderGoods cola = dish(no, 22L, "可乐", 600L);
        cola.setCount(2);
        cola.setSpuCount(2);
        cola.setTotalPrice(1200L);
        cola.setOriginalTotalPrice(1200L);
        String orderId = orderAt(105L, cola);
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        Order order = DealDataContext.getInstance().getOrder();
        // Gifting 1 of the 2 portions must split the line (isHasSplitOrderedGoods).
        // saveDiscountResult then stores the split goods together with the discount.
        DiscountApplyResult result = DealOperations.getCampaignService().applyCustomDiscount(new CustomDiscountReq.Builder()
                .setType(CustomType.GOODS_PRESENT).setAction(DiscountReqAction.ACTION_PICK).setOrder(order)
                .setIsNeedSetPlaceState(true).addGoodsCount(Collections.singletonMap(no, 1)).build())
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(result.isHasSplitOrderedGoods());
        DealOperations.getCampaignService().saveDiscountResult(result).timeout(30, TimeUnit.SECONDS).blockingFirst();

        OrderTO stored = query(orderId);
        // The stored order has two lines of one portion each, and the receivable is 1200 − 600 =
        // 600, because only the gifted portion is free.
        assertEquals(2, stored.getOrder().getGoods().size());
        assertEquals(1, stored.getOrder().getGoods().get(0).getCount());
        assertEquals(1, stored.getOrder().getGoods().get(1).getCount());
        assertEquals(600L, stored.getOrder().getBase().getReceivable());
    }

    /** 整单八折（本地服务上已存的自定义优惠）在结账处取消：自定义优惠不只赠菜，取消按它覆盖的菜品去掉同类型的优惠 */
    @Test
    public void cancellingAnOrderDiscountRestoresTheReceivable() throws Exception {
        String orderId = orderAt(104L, dish("k1", 11L, "宫保鸡丁", 2800L), dish("k2", 22L, "可乐", 600L));
        OrderTO orderTO = query(orderId);
        // An order-wide custom rate of 80 with reason "老顾客" is built locally, marked PLACE, and
        // written straight to the server through update/discount, bypassing the app.
        com.sankuai.sjst.rms.ls.order.bo.OrderDiscount rate = DiscountTransformUtils.buildOrderDiscount(
                DiscountDetailBuilder.buildCustomOrderDiscountDetail(80), "老顾客");
        rate.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
        orderTO.getOrder().setDiscounts(new ArrayList<>(Collections.singletonList(rate)));
        assertEquals(0, call("POST", "/api/v1/order/update/discount", GsonUtil.t2Json(orderTO)).get("code").getAsInt());
        // With a rate of 80 the receivable is (2800 + 600) × 80 / 100 = 2720.
        assertEquals(2720L, query(orderId).getOrder().getBase().getReceivable());
        // The order is loaded only after the server holds the discount, so the current order
        // carries it for the cancel below.
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());

        OrderDiscount discount = DealDataContext.getInstance().getOrder().getDiscounts().get(0);
        Order left = DiscountOperateUtil.cancelCustomDiscount(DealDataContext.getInstance().getOrder(),
                new CustomDiscount((AbstractCustomDetail) discount.getCampaignDetail()), DiscountShowFrom.FROM_CHECKOUT)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(left.getDiscounts().isEmpty());
        // Cancelling removes the rate and the receivable goes back to the undiscounted 3400.
        assertEquals(3400L, query(orderId).getOrder().getBase().getReceivable());
    }

    /** 购物车取消赠菜经优惠模块的 removeCustomDiscount：只取消落在所选的菜上的赠菜并保存 */
    @Test
    public void theModuleRemovesTheGiftOnlyFromTheChosenDish() throws Exception {
        String orderId = orderAt(106L, dish("m1", 11L, "宫保鸡丁", 2800L), dish("m2", 22L, "可乐", 600L));
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // First a gift of one 宫保鸡丁 (m1) is placed and saved, so the server holds a single gift on
        // m1.
        DiscountApplyResult given = DealOperations.getCampaignService().applyCustomDiscount(new CustomDiscountReq.Builder()
                .setType(CustomType.GOODS_PRESENT).setAction(DiscountReqAction.ACTION_PICK).setIsNeedSetPlaceState(true)
                .setOrder(DealDataContext.getInstance().getOrder()).addGoodsCount(Collections.singletonMap("m1", 1)).build())
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        DealOperations.getCampaignService().saveDiscountResult(given).timeout(30, TimeUnit.SECONDS).blockingFirst();

        // An empty anonymous subclass provides the module instance whose removeCustomDiscount is
        // exercised.
        DiscountServiceBase module = new DiscountServiceBase() {
        };
        // m2 comes first: it carries no gift, so the gift on m1 must survive. Removing from m1
        // afterwards must cancel it.
        for (String chosen : new String[]{"m2", "m1"}) {
            module.removeCustomDiscount(new CustomDiscountParam.Builder().setCustomType(CustomType.GOODS_PRESENT)
                    .setOrder(DealDataContext.getInstance().getOrder()).setFrom(DiscountShowFrom.FROM_CHECKOUT)
                    .setGoods(Collections.singletonList(new DiscountGoods(chosen, 1))).build());
            // The removal finishes asynchronously. The loop polls the server every 100 ms and runs
            // tasks posted to the main looper, until the discounts are gone or the deadline
            // passes. For m2 nothing should change, so 1 s is enough; m1 gets 30 s.
            long deadline = System.currentTimeMillis() + ("m1".equals(chosen) ? 30000 : 1000);
            while (!query(orderId).getOrder().getDiscounts().isEmpty() && System.currentTimeMillis() < deadline) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            // 可乐上没有赠菜：宫保鸡丁的赠菜留着；选宫保鸡丁时取消，应收复原
            assertEquals(chosen, "m1".equals(chosen) ? 3400L : 600L, query(orderId).getOrder().getBase().getReceivable());
        }
    }

    @Test
    public void aFullReduceCampaignIsAppliedOnTheServerAndCancelledAgain() throws Exception {
        String orderId = orderAt(107L, dish("f1", 11L, "宫保鸡丁", 2800L), dish("f2", 22L, "可乐", 600L));
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // A single level reduces 500 once 3000 is reached. The exclude lists are empty, so both
        // dishes count: 2800 + 600 = 3400 ≥ 3000, and the receivable should become 2900.
        OrderFullReduceCampaign rule = new OrderFullReduceCampaign();
        rule.setCampaignId(31L);
        rule.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        rule.setTitle("满30减5");
        rule.setFullReduceLevels(new ArrayList<>(Collections.singletonList(new OrderFullReduceCampaign.OrderFullReduceLevel(3000L, 500L))));
        rule.setExcludeSkuIdList(new ArrayList<>());
        rule.setExcludeComboIdList(new ArrayList<>());
        Campaign campaign = new Campaign.Builder().setCampaignRule(rule).build();

        // The picked use level's condition of 3000 matches the rule's only level; the last
        // argument is passed as null.
        Order picked = DiscountOperateUtil.pickCampaignDiscount(DealDataContext.getInstance().getOrder(), campaign,
                DiscountShowFrom.FROM_CHECKOUT, Collections.singletonList(new CampaignUseLevel.Builder().setConditionMoneyValue(3000L).build()),
                null).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, picked.getDiscounts().size());
        OrderTO stored = query(orderId);
        // The stored discount must be in campaign mode, and the receivable is 3400 − 500.
        assertEquals(DiscountMode.CAMPAIGN.getValue(), stored.getOrder().getDiscounts().get(0).getMode());
        assertEquals(3400L - 500L, stored.getOrder().getBase().getReceivable());

        // The cancel is given the same Campaign object as the pick and the refreshed current
        // order, and it must leave no discounts.
        Order left = DiscountOperateUtil.cancelCampaignDiscount(DealDataContext.getInstance().getOrder(), campaign,
                DiscountShowFrom.FROM_CHECKOUT).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(left.getDiscounts().isEmpty());
        assertEquals(3400L, query(orderId).getOrder().getBase().getReceivable());
    }

    /** 订单详情赠菜的请求（宫保鸡丁 1 份），经优惠模块的两步：本机应用，再保存 */
    private static void submitGift() {
        // Mirrors the order detail's gift request: one portion of g1, a reason, the current order
        // and its id, and place state true. applyCustomDiscount must succeed locally, then
        // saveDiscountResult persists the result and must report a change.
        CustomDiscountReq.Builder builder = new CustomDiscountReq.Builder();
        builder.setType(CustomType.GOODS_PRESENT);
        builder.setAction(DiscountReqAction.ACTION_PICK);
        builder.addGoodsCount(Collections.singletonMap("g1", 1));
        builder.setReason("客人生日");
        builder.setOrderId(DealDataContext.getInstance().getOrder().getOrderId());
        builder.setOrder(DealDataContext.getInstance().getOrder());
        builder.setIsNeedSetPlaceState(true);
        CampaignDiscountService service = DealOperations.getCampaignService();
        DiscountApplyResult result = service.applyCustomDiscount(builder.build()).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(result.isSuccess());
        CampaignApplyEvent event = service.saveDiscountResult(result).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(event.isChanged());
    }

    private static OrderTO query(String orderId) throws Exception {
        // queryAll=true fetches the full order. Only the "data" member is re-parsed into OrderTO
        // with GsonUtil.
        JsonObject query = call("GET", "/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null);
        return GsonUtil.json2T(query.get("data").toString(), OrderTO.class);
    }

    /** 桌台开台 2 位，主收银把这些菜下单；返回订单 id */
    private static String orderAt(long tableId, OrderGoods... dishes) throws Exception {
        // Opens the table for 2 guests, reads the new order id, and fetches the order. Its goods
        // are replaced with the given dishes and placed through dinner ordering; both calls must
        // return code 0.
        JsonObject open = call("POST", "/api/v1/order-tables/open", "{\"tableId\":" + tableId + ",\"customerCount\":2}");
        assertEquals(open.toString(), 0, open.get("code").getAsInt());
        String orderId = open.getAsJsonObject("data").get("orderId").getAsString();
        OrderTO orderTO = query(orderId);
        orderTO.getOrder().setGoods(new ArrayList<>(Arrays.asList(dishes)));
        JsonObject ordered = call("POST", "/api/v1/orders/dinner/ordering", GsonUtil.t2Json(orderTO));
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        return orderId;
    }

    /**
     * Builds one portion of a normal dish: parentNo equals no, spuId is skuId × 10 (11 gives 110),
     * and price, actual price and both totals all equal price. Status is TEMP and serving is on.
     */
    private static OrderGoods dish(String no, long skuId, String name, long price) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setSpuId(skuId * 10);
        goods.setSkuId(skuId);
        goods.setName(name);
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        goods.setPrice(price);
        goods.setActualPrice(price);
        goods.setCount(1);
        goods.setSpuCount(1);
        goods.setTotalPrice(price);
        goods.setOriginalTotalPrice(price);
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        goods.setIsServing(true);
        return goods;
    }

    private static void runSql(String module, String sql) throws Exception {
        // The SQL is URL-encoded into the query string of the monitor endpoint, for the named
        // module's database.
        String answer = callRaw("GET", "/api/monitor/db/run-sql?module=" + module + "&sql="
                + URLEncoder.encode(sql, "UTF-8"), null);
        assertTrue(answer, answer.contains("success"));
    }

    private static JsonObject call(String method, String path, String body) throws Exception {
        // The whole response body must be a JSON object; the callers then read its "code" and
        // "data".
        return new JsonParser().parse(callRaw(method, path, body)).getAsJsonObject();
    }

    /** 以主收银（设备 3，类型 1）的身份调用本地服务 */
    private static String callRaw(String method, String path, String body) throws Exception {
        // Sends the same shop, account and device ids as the app, but with device type 1, and asks
        // for JSON. A body is written in UTF-8 only when one is given; GET calls pass null. An
        // HTTP error status makes getInputStream throw, which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the response in 4 KB chunks until read returns −1, then decodes the whole
            // body as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
