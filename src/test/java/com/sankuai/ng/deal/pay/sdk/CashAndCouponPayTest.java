/*
 * Runs one local checkout server for the whole class, holding an order at A1, and points the lsApi
 * client at it. The tests then act through the app's SDK and check the results on the server. Both
 * tests share that one order and server, so each first reads the server's paid total and cash sum
 * and then asserts changes from those baselines, not absolute values. loadOrder makes the order
 * current in the app before a pay or coupon acts on it. paidInCash and server.base read straight
 * from the server, while payInCash reads the app's cached copy.
 */
package com.sankuai.ng.deal.pay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.checkout.mobile.pay.helper.OrderPayFactory;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.LsOrderApi;
import com.sankuai.ng.sdk.groupcoupon.service.CouponServiceFactory;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService;
import com.sankuai.ng.sdk.groupcoupon.service.bean.ConsumeParam;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 现金加团购券付款：127.0.0.1 上的本地服务在 A1 下了 40 元的单，应用载入它作当前订单，先核销一张 20 元团购券，
 * 再经支付操作（DealOperations.getPayOperation()）记一笔 20 元现金：本地服务上订单已付 40 元（团购 20 元、现金 20 元），
 * 应用的当前订单随之重新载入，带上这笔现金流水与新的订单版本。记下的现金可撤销：流水从订单上去掉，已付随之退回。
 */
@RunWith(RobolectricTestRunner.class)
public class CashAndCouponPayTest {

    /**
     * As a class rule the folder exists before startServer runs and is removed after stopServer.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by both tests, and JUnit does not promise which test runs first, so neither may rely
     * on the other's pays.
     */
    private static CheckoutTestServer server;

    /**
     * Every helper finds the order on the server and in the app by this id.
     */
    private static String orderId;

    /**
     * Uses the cashier pay-type code, the same code that payInCash and paidInCash match pays by.
     */
    private static final PaymentConfig CASH = new PaymentConfig.Builder().setSequence(PayMethodTypeEnum.CASHIER.getCode())
            .setName("现金").build();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
        // Kept in a final local so the anonymous provider below can capture it.
        final int port = server.getPort();
        // Registered under the lsApi name, so lookups such as ApiClient.getApi(LsOrderApi.class)
        // in payCoupon reach this local server.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 登录后的员工 7、设备 3、设备类型 PAD */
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

    /** 应用已启动（时间组件） */
    @Before
    public void started() {
        // The context must be set before TimeManager is built on it.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
    }

    /** 结账页的当前订单：按订单号从本地服务载入 */
    private static Order loadOrder() {
        // The flag arguments are passed as they stand; the first emission is awaited for at most
        // 30 seconds, so a stalled load fails the test instead of hanging it.
        return DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    /** 核销一张 20 元代金券（同 GroupCouponManager 建的团购券服务） */
    private static void payCoupon(Order order, String code) {
        // The coupon service is built on the transport form of the order, so the app order is
        // converted first.
        com.sankuai.sjst.rms.ls.order.bo.Order orderTO = ((OrderTO) OrderConverter.getInstance().to(order)).getOrder();
        GroupCouponInfo info = new GroupCouponInfo();
        info.couponInfo = new GroupCouponInfo.CouponInfo();
        info.couponInfo.couponCode = code;
        info.couponInfo.dealTitle = "20元代金券";
        // Amounts are in hundredths of a yuan: bought for 1800, worth 2000, the 20 yuan that the
        // test later counts in the paid total.
        info.couponInfo.couponBuyPrice = 1800L;
        info.couponInfo.dealValue = 2000L;
        info.couponInfo.couponPlatform = CouponPlatformEnum.MEITUAN_COUPONH.getCouponPlatform();
        info.dealInfo = new GroupCouponInfo.DealInfo();
        info.dealInfo.dealId = 7001;
        info.dealInfo.dealType = 1;
        info.dealInfo.couponPlatform = CouponPlatformEnum.MEITUAN_COUPONH.getCouponPlatform();
        info.goodsRules = new ArrayList<>();
        ConsumeParam param = new ConsumeParam();
        param.setGroupCouponInfo(info);
        param.setCount(1);
        // The trampoline scheduler runs the consume chain on the calling thread; the test fails
        // unless the response reports success.
        assertTrue(CouponServiceFactory.create(Schedulers.trampoline(), orderTO, new GroupCouponService.ApiProvider() {
            @Override
            public LsOrderApi getApi() {
                return ApiClient.getApi(LsOrderApi.class);
            }
        }, CouponPlatformEnum.MEITUAN_COUPONH.getCouponPlatform()).consume(param).timeout(30, TimeUnit.SECONDS)
                .blockingFirst().isSuccessful());
    }

    /** 本地服务上该订单已支付的现金合计 */
    private static long paidInCash() throws Exception {
        long paid = 0;
        for (OrderPayDO pay : server.pays(orderId)) {
            // Counts only cashier pays whose status is PAID, so a pay in any other status is left
            // out of the sum.
            if (pay.getPayType() == PayMethodTypeEnum.CASHIER.getCode() && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                paid += pay.getPayed();
            }
        }
        return paid;
    }

    /** 记一笔现金，返回重新载入后当前订单里的这笔流水 */
    private static OrderPay payInCash(long amount) {
        // The extra arguments are passed as they stand; requestPay must emit true within 30
        // seconds.
        assertTrue(DealOperations.getPayOperation().requestPay(OrderPayFactory.createOrderPay(CASH, amount, null), true, 2)
                .timeout(30, TimeUnit.SECONDS).blockingFirst());
        // Searches the reloaded cached order for the first cashier pay of exactly this amount;
        // returns null when none matches.
        for (OrderPay pay : DealOperations.getOrderFacade().getCachedOrder().getPays()) {
            if (pay.getPayType() == PayMethodTypeEnum.CASHIER.getCode() && pay.getPayed() == amount) {
                return pay;
            }
        }
        return null;
    }

    @Test
    public void anOrderIsPaidPartlyByACouponAndPartlyInCash() throws Exception {
        // Baselines come first, because the other test may already have paid on this shared order.
        long payed = server.base(orderId).getPayed();
        long cash = paidInCash();
        // The coupon is consumed against a freshly loaded order, and the order is loaded again so
        // the cash pay acts on the version that holds the coupon.
        payCoupon(loadOrder(), "c1");
        loadOrder();

        OrderPay cashPay = payInCash(2000L);

        // Worked numbers: 2000 from the coupon plus 2000 in cash raise the server's paid total by
        // 4000, while the cash sum grows by 2000 only.
        assertEquals(payed + 4000L, server.base(orderId).getPayed().longValue());
        assertEquals(cash + 2000L, paidInCash());
        Order current = DealOperations.getOrderFacade().getCachedOrder();
        assertEquals(orderId, current.getOrderId());
        // Matching order versions show that the app reloaded the order after paying.
        assertEquals(server.base(orderId).getOrderVersion().intValue(), current.getOrderVersion());
        assertEquals(OrderPayStatusEnum.PAID, cashPay.getStatus());
    }

    /** 撤销一笔记下的现金（结账页删除支付流水）：本地服务去掉这笔流水，已付退回，当前订单随之重新载入 */
    @Test
    public void aCashPayRevokedLeavesTheOrderAsBefore() throws Exception {
        // Makes the order current here, since this test may run before the other one.
        loadOrder();
        long payed = server.base(orderId).getPayed();
        long cash = paidInCash();
        OrderPay cashPay = payInCash(1500L);
        assertEquals(payed + 1500L, server.base(orderId).getPayed().longValue());

        // Refunds the exact pay that payInCash returned; afterwards paid goes back from payed +
        // 1500 to payed and the cash sum returns to its baseline.
        assertTrue(DealOperations.getPayOperation().requestRefund(cashPay).timeout(30, TimeUnit.SECONDS).blockingFirst());

        assertEquals(payed, server.base(orderId).getPayed().longValue());
        assertEquals(cash, paidInCash());
        assertEquals(server.base(orderId).getOrderVersion().intValue(),
                DealOperations.getOrderFacade().getCachedOrder().getOrderVersion());
    }
}
