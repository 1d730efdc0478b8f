/*
 * Runs the app's group coupon service against a local order server kept in a temporary folder,
 * which all tests share along with one order on table A1. Each test loads that order through the
 * order facade, as the checkout page does, converts it to the server's order model and builds a
 * service for the coupon platform. consume and cancelCouponBatch then go through the registered
 * lsApi client. Assertions read the server's stored order, its payment records and its cloud's
 * record of consumed codes.
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.LsOrderApi;
import com.sankuai.ng.sdk.groupcoupon.service.bean.ConsumeParam;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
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
 * 结账时核销团购券：127.0.0.1 上的本地服务在 A1 下了 40 元的单，应用按订单号载入它，结账页取到这张单，
 * 按券平台建团购券服务（同 GroupCouponManager：应用订单转成服务端订单、lsApi 上的 LsOrderApi），核销券码 c1（20 元代金券）：
 * 本地服务经云端替身核销后记一笔团购支付，订单已付 20 元，服务的订单版本随应答更新；核销过的券可撤销，已付随之退回。
 * 云端不认识的券码得到云端的原话。
 */
@RunWith(RobolectricTestRunner.class)
public class CouponServiceTest {

    /**
     * Holds the server's data folder; JUnit deletes it after the whole class has run.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个本地服务、A1 上的一张单 */
    private static CheckoutTestServer server;

    /**
     * Shared by every test, so payments and coupon states from earlier tests stay on this order;
     * each test compares against the paid amount it reads first.
     */
    private static String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        // Creates the order on A1 once the server is running, before any test loads it by id.
        orderId = server.orderAtA1();
        final int port = server.getPort();
        // Binds the name lsApi, which couponService later resolves through ApiClient.getApi, to
        // this server's port.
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
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
    }

    /**
     * 结账页的订单：点餐页按订单号载入的当前订单（订单门面 loadOrderByNoFlag，GET /api/v1/order/query-order），
     * 结账页取的是订单门面缓存的这张单
     */
    private static Order checkoutOrder() {
        // Blocks up to 30 seconds for the load to finish; getCachedOrder is read only after the
        // load completes, so it holds this order.
        DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
        return DealOperations.getOrderFacade().getCachedOrder();
    }

    /** 按券平台建团购券服务，同 GroupCouponManager.createGroupCouponService */
    private static CouponService couponService(Order order) {
        // The converter turns the app order into an OrderTO, whose inner server-side order is what
        // the service keeps and later updates with each reply's version.
        com.sankuai.sjst.rms.ls.order.bo.Order orderTO = ((OrderTO) OrderConverter.getInstance().to(order)).getOrder();
        // Schedulers.trampoline() runs the service's work on the calling thread, and the provider
        // looks the API up through ApiClient on every call to getApi.
        return CouponServiceFactory.create(Schedulers.trampoline(), orderTO, new GroupCouponService.ApiProvider() {
            @Override
            public LsOrderApi getApi() {
                return ApiClient.getApi(LsOrderApi.class);
            }
        }, CouponPlatformEnum.MEITUAN_COUPONH.getCouponPlatform());
    }

    /** 查券得到的一张“20元代金券”（顾客实付 18 元，面值 20 元，不限菜品） */
    private static ConsumeParam oneCashCoupon(String code) {
        GroupCouponInfo info = new GroupCouponInfo();
        info.couponInfo = new GroupCouponInfo.CouponInfo();
        info.couponInfo.couponCode = code;
        info.couponInfo.dealTitle = "20元代金券";
        // Amounts are in fen: 1800 is the 18 yuan the guest paid and 2000 is the 20 yuan face
        // value, which is what the order is credited.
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
        return param;
    }

    @Test
    public void aCouponVerifiedAtCheckoutPaysItsDealValueOnTheLocalServer() throws Exception {
        // The baseline is taken before consuming, because earlier tests may already have changed
        // the paid amount.
        long payed = server.base(orderId).getPayed();
        CouponService service = couponService(checkoutOrder());

        ApiResponse<CouponPayRespV2> paid = service.consume(oneCashCoupon("c1")).timeout(30, TimeUnit.SECONDS).blockingFirst();

        // The reply's error message becomes the failure text if the call did not succeed.
        assertTrue(paid.getErrorMsg(), paid.isSuccessful());
        assertEquals("c1", paid.getData().getCouponCodes().get(0));
        // The order gains the face value, payed + 2000, not the 1800 buy price.
        assertEquals(payed + 2000L, server.base(orderId).getPayed().longValue());
        assertTrue(server.getCloud().isConsumed("c1"));
        OrderPayDO couponPay = null;
        // Keeps the last PAID record in the list; the next assertion treats it as the coupon
        // payment.
        for (OrderPayDO pay : server.pays(orderId)) {
            if (OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                couponPay = pay;
            }
        }
        assertEquals(PayMethodTypeEnum.MTDP_GROUP.getCode(), couponPay.getPayType().intValue());
        // 服务里的订单带上了新版本，下一次请求不会因版本过期被拒
        assertEquals(server.base(orderId).getOrderVersion().intValue(), service.order.orderVersion);
    }

    @Test
    public void aCouponCodeTheCloudDoesNotKnowGetsTheCloudsMessage() throws Exception {
        long payed = server.base(orderId).getPayed();
        // c9 is a code that the server's cloud does not know, so the consume call fails.
        ApiResponse<CouponPayRespV2> refused = couponService(checkoutOrder()).consume(oneCashCoupon("c9"))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        assertFalse(refused.isSuccessful());
        // The failure carries the cloud error code and the cloud's message unchanged.
        assertEquals(ExceptionCode.ORDER_COUPON_CLOUD_ERROR.getCode(), refused.getErrorCode());
        assertEquals("券码不存在", refused.getErrorMsg());
        // Nothing was paid, so the order's paid amount equals the baseline.
        assertEquals(payed, server.base(orderId).getPayed().longValue());
    }

    /** 核销后撤销（结账页的撤销团购券）：云端退回券码，订单的已付退回 */
    @Test
    public void aVerifiedCouponRevokedAtCheckoutGoesBackToTheCloudAndTheOrder() throws Exception {
        long payed = server.base(orderId).getPayed();
        CouponService service = couponService(checkoutOrder());
        // c2 is consumed first so the revoke has a verified coupon to undo; using a code other
        // than c1 keeps the tests from touching each other's coupons.
        assertTrue(service.consume(oneCashCoupon("c2")).timeout(30, TimeUnit.SECONDS).blockingFirst().isSuccessful());
        assertTrue(server.getCloud().isConsumed("c2"));

        ApiResponse<CouponPayBatchCancelResp> revoked = service.cancelCouponBatch(Collections.singletonList("c2"), null)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        assertTrue(revoked.getErrorMsg(), revoked.isSuccessful());
        // The success of the whole call and the status of each coupon are checked separately.
        assertTrue(revoked.getData().getCouponPayRevokes().get(0).isStatus());
        assertFalse(server.getCloud().isConsumed("c2"));
        // Paid is back to the baseline read before c2 was consumed, so the 2000 that c2 added was
        // taken back.
        assertEquals(payed, server.base(orderId).getPayed().longValue());
    }
}
