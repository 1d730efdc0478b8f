/*
 * Runs the local server under Robolectric with its gateway and online check pointed at
 * `PayCloudServer`, a local HTTP gateway whose accounts live in `PayCloud`. A 10000 (100 yuan)
 * order on A1 is paid in four parts: 4000 from card 88, 3000 from deposit d1, 2000 on account for
 * debtor 5 and 1000 by WeChat. 4000 + 3000 + 2000 + 1000 = 10000 covers the order, so dinner
 * checkout settles it. Helpers share `server` and `orderId`, which the test sets first, and each
 * request carries the order version read just before it is sent.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.cloud.standin.PayCloudServer;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.GatewayConfig;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.DepositPayReq;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.FutureTask;

/**
 * 经云端的支付走起来的本地服务（HttpServerMain）：网关设置指向 127.0.0.1 上的收银网关替身（PayCloudServer，答案来自 PayCloud）。
 * A1 一份 100 元的宴席套餐：会员卡 88 储值付 40 元，订金 d1（交了 50 元）付 30 元，挂到 5 号挂账人名下 20 元，微信在线付 10 元
 * （网关的结果由端上交来），正餐结账后订单已结；卡上、订金、挂账人的欠款在网关那边随之变动。不存在的订金被网关拒绝，本地服务回订金的云端业务错误和网关的说明
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPaysHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Card 88 starts at 10000, as the later 6000 after paying 4000 shows. Deposit d1 holds 5000.
     */
    private final PayCloud cloud = new PayCloud().addCard(88L, 10000L, 0L).addDeposit("d1", 5000L).addDebtor(5L, 10000L);

    /**
     * The gateway serves the same `cloud`, so the test reads the balances that gateway calls
     * changed.
     */
    private final PayCloudServer gateway = new PayCloudServer(cloud);

    private LocalServerMain server;

    private String orderId;

    /**
     * The local server stops before the gateway it talks to.
     */
    @After
    public void tearDown() throws Exception {
        LocalServerMain.stop();
        gateway.stop();
    }

    @Test
    public void memberDepositAndOnAccountPaysGoThroughTheGatewayAndSettleTheOrder() throws Exception {
        server = LocalServerMain.start(tmp.newFolder("ls"));
        // The host that `gateway.start()` returns is the address every gateway call is routed to.
        pointTheGatewayAt(gateway.start());
        orderId = server.openA1();
        // One dish at 10000 makes the amount that the four payments add up to.
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宴席套餐", 10000L));

        JsonObject member = memberPay(88L, 4000L);
        assertEquals(member.toString(), 0, member.get("code").getAsInt());
        // 10000 − 4000 = 6000 left on the card.
        assertEquals(6000L, cloud.balanceOf(88L));

        // d9 is unknown to the cloud, so prepay fails and `payDeposit` returns that failure
        // without trying the pay step. The message comes from the gateway.
        JsonObject unknown = payDeposit("d9", 5000L, 3000L);
        assertEquals(ExceptionCode.ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR.getCode(), unknown.get("code").getAsInt());
        assertEquals("订金不存在", unknown.get("message").getAsString());
        JsonObject deposit = payDeposit("d1", 5000L, 3000L);
        assertEquals(deposit.toString(), 0, deposit.get("code").getAsInt());
        // 5000 − 3000 = 2000 left on d1.
        assertEquals(2000L, cloud.depositLeft("d1"));

        JsonObject onAccount = payOnAccount(5L, 2000L);
        assertEquals(onAccount.toString(), 0, onAccount.get("code").getAsInt());
        // Debtor 5 now owes exactly the 2000 put on account.
        assertEquals(2000L, cloud.debtOf(5L));

        // 在线支付：先记支付中的一笔微信，网关的结果（已付、流水号）再由端上交给本地服务
        OnlinePayTO online = new OnlinePayTO();
        online.setOrderId(orderId);
        online.setOrderPays(new ArrayList<>(Collections.singletonList(wechat(1000L))));
        JsonObject paying = server.post("/api/v1/order/pay/online/pre", GsonUtil.t2Json(online));
        assertEquals(paying.toString(), 0, paying.get("code").getAsInt());
        // The pay is sent back as the server returned it, not the original request object, with
        // status and trade number filled in as the gateway result.
        OrderPay answered = GsonUtil.json2T(paying.getAsJsonObject("data").getAsJsonArray("orderPays").get(0).toString(), OrderPay.class);
        answered.setStatus(OrderPayStatusEnum.PAID.getStatus());
        answered.setTradeNo("600001");
        online.setOrderPays(new ArrayList<>(Collections.singletonList(answered)));
        JsonObject paid = server.post("/api/v1/order/pay/online", GsonUtil.t2Json(online));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());

        // Checkout needs only the order id and current version. The base is empty.
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        JsonObject settled = server.post("/api/v1/orders/dinner/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(settled.toString(), 0, settled.get("code").getAsInt());
        assertEquals(OrderStatusEnum.SETTLED.getStatus().intValue(), server.detail(orderId).getBase().getStatus());
        // Each of the three gateway paths must have been called at least once.
        assertTrue(gateway.calls().contains("/api/v1/adapters/crm/cards/payments/pay"));
        assertTrue(gateway.calls().contains("/api/v1/trade/checkout/pay"));
        assertTrue(gateway.calls().contains("/api/v1/hang-bills/bill/confirm"));
    }

    /** 网关与在线检测（rmsAPI）都指向替身；在线检测的结果有缓存，按新地址再测一次（不在主线程上做） */
    private static void pointTheGatewayAt(String host) throws Exception {
        // Only the entry keyed `"rmsAPI"` is redirected.
        for (EnvConfig.Config item : EnvManager.getInstance().getConfig().configList) {
            if ("rmsAPI".equals(item.uniqueKey)) {
                item.url = host;
            }
        }
        GatewayConfig config = new GatewayConfig();
        // The domain is keyed by the active app environment, so that environment resolves to the
        // local gateway.
        config.setDomain(Collections.singletonMap(HostContext.getAppEnv().getEnv(), host));
        AppProperties.getInstance().setGateway(config);
        FutureTask<Boolean> ping = new FutureTask<>(NetUtil::isOnline);
        new Thread(ping).start();
        // `get` blocks until the check finishes and must report online before any payment is
        // tried.
        assertTrue(ping.get());
    }

    /**
     * Builds a WeChat pay line of type PAY for `payed`. No status is set; the caller marks it paid
     * after the pre step.
     */
    private static OrderPay wechat(long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayType(PayMethodTypeEnum.WEIXIN.getCode());
        pay.setPayTypeName("微信");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setPayed(payed);
        return pay;
    }

    /**
     * Read again for each request so the version reflects every earlier step.
     */
    private int version() throws Exception {
        return server.detail(orderId).getOrderVersion();
    }

    /** 会员卡登录到订单，储值预付 payed，再按会员云的支付流水号确认支付 */
    private JsonObject memberPay(long cardId, long payed) throws Exception {
        VipLoginReq login = new VipLoginReq();
        login.setOrderId(orderId);
        login.setOrderVersion(version());
        login.setVipCardId(cardId);
        JsonObject loggedIn = server.post("/api/v1/orders/vip/login", GsonUtil.t2Json(login));
        assertEquals(loggedIn.toString(), 0, loggedIn.get("code").getAsInt());
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        // Receivable matches the 10000 order total. The single BALANCE item pays part of it.
        order.getBase().setReceivable(10000L);
        VipPayItem balance = new VipPayItem();
        balance.setType(OrderVipPayTypeEnum.BALANCE.getCode());
        balance.setPayed(payed);
        VipPrePayReq prepay = new VipPrePayReq();
        prepay.setOrder(order);
        prepay.setPayList(Collections.singletonList(balance));
        JsonObject prepaid = server.post("/api/v1/orders/vip/prepay", GsonUtil.t2Json(prepay));
        assertEquals(prepaid.toString(), 0, prepaid.get("code").getAsInt());
        VipPayReqV2 pay = new VipPayReqV2();
        pay.setOrderId(orderId);
        pay.setOrderVersion(version());
        // Prepay was sent one pay item, and the trade number at index 0 is the one confirmed.
        pay.setTradeNos(Collections.singletonList(
                prepaid.getAsJsonObject("data").getAsJsonArray("tradeNos").get(0).getAsString()));
        return server.post("/api/v2/orders/vip/pay", GsonUtil.t2Json(pay));
    }

    /** 用订金 depositId（剩余 balance）付 payed：先预付，再确认支付 */
    private JsonObject payDeposit(String depositId, long balance, long payed) throws Exception {
        DepositPrePayReq pre = new DepositPrePayReq();
        pre.setOrderId(orderId);
        pre.setOrderVersion(version());
        pre.setDepositId(depositId);
        pre.setBalance(balance);
        pre.setPayed(payed);
        JsonObject prepaid = server.post("/api/v1/order/pay/deposit/pre", GsonUtil.t2Json(pre));
        // A failed prepay is returned as-is, so an unknown deposit never reaches the pay step.
        if (prepaid.get("code").getAsInt() != 0) {
            return prepaid;
        }
        DepositPayReq pay = new DepositPayReq();
        pay.setOrderId(orderId);
        pay.setOrderVersion(version());
        pay.setDepositId(depositId);
        pay.setBalance(balance);
        pay.setPayed(payed);
        return server.post("/api/v1/order/pay/deposit/pay", GsonUtil.t2Json(pay));
    }

    /** 挂到挂账人 debtorId 名下 payed：先预付，再确认挂账 */
    private JsonObject payOnAccount(long debtorId, long payed) throws Exception {
        OnaccountPrePayReq pre = new OnaccountPrePayReq();
        pre.setOrderId(orderId);
        pre.setOrderVersion(version());
        pre.setId(debtorId);
        pre.setName("某公司");
        pre.setPayed(payed);
        // 0 sends no password for the debtor.
        pre.setHasPassword(0);
        JsonObject prepaid = server.post("/api/v1/order/pay/onaccount/pre", GsonUtil.t2Json(pre));
        assertEquals(prepaid.toString(), 0, prepaid.get("code").getAsInt());
        // Confirming takes order id and version as query parameters with an empty body.
        return server.post("/api/v1/order/pay/onaccount?orderId=" + orderId + "&orderVersion=" + version(), "");
    }
}
