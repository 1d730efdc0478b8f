/*
 * Starts a CheckoutTestServer once for the class in a temporary folder, has it place an order at
 * A1, and points the lsApi client at its port, so ICkCommonMobileService from ServiceLocator talks
 * to a real local server. The first test loads that order, then changes its discounts, card id and
 * pays in memory to see how the member checks answer. The second test swaps the card info held in
 * DealDataContext and reads the asset discount type and the member-enabled flag. The server and
 * the main-thread scheduler are reset after the class.
 */
package com.sankuai.ng.checkout.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.checkout.service.common.ICkCommonMobileService;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 结账的公共服务（ServiceLocator 里的 ICkCommonMobileService，购物车撤单、会员储值与会员权益页用它）：
 * 按订单号向 127.0.0.1 上的本地服务查单；订单上的会员优惠、会员支付和会员卡的资产优惠类型按会员优惠配置回答。
 */
@RunWith(RobolectricTestRunner.class)
public class ICkCommonMobileServiceTest {

    /**
     * A class rule, so the folder outlives every test and is removed after the class, matching the
     * server's lifetime.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    /**
     * Id of the order the server placed at A1; the first test queries it.
     */
    private static String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                // The port is read once after start and captured by the provider.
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
        // Clears the main-thread scheduler that the first test installed, so later test classes do
        // not inherit the trampoline.
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theOrderComesFromTheLocalServerAndItsMemberDiscountNeedsAMemberPay() {
        // A trampoline scheduler runs main-thread work right away on the calling thread, so
        // blockingFirst below can complete without a running Android looper.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        ICkCommonMobileService service = ServiceLocator.getService(ICkCommonMobileService.class);
        // The 30-second timeout turns a hung request into a TimeoutException instead of blocking
        // forever.
        Order order = service.queryOrder(orderId).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(orderId, order.getOrderId());
        // 4000 is the receivable of the order the server placed at A1.
        assertEquals(4000L, order.getBase().getReceivable());
        // 没挂会员卡、没有会员优惠：不算用了会员优惠，也没有会员支付
        assertFalse(service.isMemberDiscountable(order));
        assertFalse(service.hasMember(order));

        OrderDiscount vip = new OrderDiscount();
        vip.setDiscountMode(DiscountMode.VIP);
        order.setDiscounts(new ArrayList<>(Collections.singletonList(vip)));
        order.getBase().setVipCardId(88L);
        // A VIP-mode discount together with a card id makes the order count as using a member
        // discount, and getDiscounts2 then returns that single discount.
        assertTrue(service.isMemberDiscountable(order));
        assertEquals(1, service.getDiscounts2(order).size());

        OrderPay cash = new OrderPay();
        cash.setPayType(PayTypeEnum.CASHIER.getTypeId());
        cash.setStatus(OrderPayStatusEnum.PAID);
        OrderPay stored = new OrderPay();
        stored.setPayType(PayTypeEnum.CRM_STORE_PAY.getTypeId());
        stored.setStatus(OrderPayStatusEnum.PAID);
        order.setPays(new ArrayList<>(Collections.singletonList(cash)));
        // A paid cash pay on its own does not count as a member pay.
        assertFalse(service.hasMember(order));
        order.getPays().add(stored);
        // Adding one paid stored-value pay is enough; the cash pay can stay.
        assertTrue(service.hasMember(order));
    }

    @Test
    public void aCardThatWantsTheWholeOrderPaidByAssetsKeepsMemberBenefitsFromOtherPays() {
        ICkCommonMobileService service = ServiceLocator.getService(ICkCommonMobileService.class);
        DealDataContext.getInstance().updateCardInfo(null);
        // With no card info, the asset discount type reads 0 and member benefits stay on.
        assertEquals(0, service.getCount());
        assertTrue(service.isMemberEnabled());

        DealDataContext.getInstance().updateCardInfo(
                JsonUtils.fromJson("{\"right\":{\"assetUseDiscountType\":1}}", CompleteCardInfoDTO.class));
        assertEquals(1, service.getCount());
        // Type 1 from the card's right turns member benefits off; type 2, below, turns them back
        // on.
        assertFalse(service.isMemberEnabled());

        DealDataContext.getInstance().updateCardInfo(
                JsonUtils.fromJson("{\"right\":{\"assetUseDiscountType\":2}}", CompleteCardInfoDTO.class));
        assertEquals(2, service.getCount());
        assertTrue(service.isMemberEnabled());
        // Cleared again, so the shared DealDataContext holds no card for later tests.
        DealDataContext.getInstance().updateCardInfo(null);
    }
}
