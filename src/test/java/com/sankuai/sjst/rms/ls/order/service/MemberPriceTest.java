/*
 * Drives the member flows of one dinner order over HTTP against an OrderTestServer. setUp wires
 * one OrderVipController into six routes, backs it with a PayCloud holding cards 88 and 99, and
 * places the order. Each test then posts login, bind, price, prepay, pay or logout requests and
 * checks the stored order base through orderDao. Every request carries the order version read from
 * the store just before it is sent, and each response is judged by its numeric code field.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static com.sankuai.sjst.rms.ls.order.service.OrderTestServer.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 会员价、绑卡与会员登出：A1 上点了宫保鸡丁（28 元，会员价 24 元）和两杯可乐（各 6 元，会员价同原价）。88 号卡的会员登录
 * 到订单后按会员价重算（/api/v1/orders/vip/price）；绑卡（/api/v1/orders/vip/bind）时只有等级权益含会员价的卡（88 号）
 * 按会员价重算；登出（/api/v1/orders/vip/logout）去掉会员与会员价，卡上已付的储值未撤销时不能登出。会员云由替身
 * PayCloud 作答
 */
public class MemberPriceTest {

    /**
     * Gives every test its own empty root directory for the server, so no order or card state
     * leaks from one test into the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderTestServer server;

    private String orderId;

    /**
     * Runs after each test, so stop must succeed even when the test failed midway.
     */
    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = new OrderTestServer(tmp.getRoot());
        // Only card 88 gets the member-price right; card 99 has none, which is what makes the bind
        // test reprice for 88 and not for 99.
        PayCloud cloud = new PayCloud().addCard(88L, 10000L, 0L).addMemberPriceRight(88L).addCard(99L, 10000L, 0L);
        final OrderVipService orderVipService = server.vipService(cloud.api());
        // One controller instance is built from the generated factory and injector and then shared
        // by all six routes, so every route works through the same OrderVipService.
        final OrderVipController controller = OrderVipController_Factory.create(OrderVipController_MembersInjector
                .create(() -> orderVipService, () -> server.pushRemote, () -> server.orderEventService)).get();
        server.serve("/api/v1/orders/vip/login", ApiV1OrdersVipLoginServlet_Factory.create(
                ApiV1OrdersVipLoginServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/orders/vip/bind", ApiV1OrdersVipBindServlet_Factory.create(
                ApiV1OrdersVipBindServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/orders/vip/logout", ApiV1OrdersVipLogoutServlet_Factory.create(
                ApiV1OrdersVipLogoutServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/orders/vip/price", ApiV1OrdersVipPriceServlet_Factory.create(
                ApiV1OrdersVipPriceServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/orders/vip/prepay", ApiV1OrdersVipPrepayServlet_Factory.create(
                ApiV1OrdersVipPrepayServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v2/orders/vip/pay", ApiV2OrdersVipPayServlet_Factory.create(
                ApiV2OrdersVipPayServlet_MembersInjector.create(() -> controller)).get());
        server.start();

        // Receivable at list price is 2800 + 2 × 600 = 4000; at member price it is 2400 + 2 × 600
        // = 3600, since the cola's member price equals its list price.
        OrderGoods chicken = dish("g1", 11L, "宫保鸡丁", null, 2800L, 1);
        chicken.setMemberPrice(2400L);
        OrderGoods cola = dish("g2", 22L, "可乐", null, 600L, 2);
        cola.setMemberPrice(600L);
        orderId = server.orderAtA1(chicken, cola);
    }

    /**
     * Read fresh from the store on every call, so a request always carries the version stored at
     * that moment rather than one cached from an earlier step.
     */
    private int version() throws Exception {
        return server.orderDao.queryBase(orderId).getOrderVersion();
    }

    private long receivable() throws Exception {
        return server.orderDao.queryBase(orderId).getReceivable();
    }

    /** 会员卡 cardId 登录（path 为 login）或绑卡（bind）到订单 */
    private void login(String path, long cardId) throws Exception {
        VipLoginReq login = new VipLoginReq();
        login.setOrderId(orderId);
        login.setOrderVersion(version());
        login.setVipCardId(cardId);
        JsonObject loggedIn = server.post("/api/v1/orders/vip/" + path, GsonUtil.t2Json(login));
        // The full response is the assertion message, so a failed login shows the server's error
        // code and text.
        assertEquals(loggedIn.toString(), 0, loggedIn.get("code").getAsInt());
    }

    private JsonObject logout() throws Exception {
        // Order id and version travel in the query string; the body is empty.
        return server.post("/api/v1/orders/vip/logout?orderId=" + orderId + "&orderVersion=" + version(), "");
    }

    @Test
    public void aLoggedInMemberGetsTheMemberPriceAndLosesItOnLogout() throws Exception {
        login("login", 88L);

        // Pricing is a separate call made after login, again with the version current at that
        // point.
        JsonObject priced = server.post("/api/v1/orders/vip/price?orderId=" + orderId + "&orderVersion=" + version(), "");

        assertEquals(priced.toString(), 0, priced.get("code").getAsInt());
        // 3600 is the member-priced total worked out at the order's setup.
        assertEquals(3600L, receivable());
        JsonObject loggedOut = logout();
        assertEquals(loggedOut.toString(), 0, loggedOut.get("code").getAsInt());
        // After logout the card id reads back as 0 rather than null; a null here would fail in
        // longValue.
        assertEquals(0L, server.orderDao.queryBase(orderId).getVipCardId().longValue());
        // Logout restores the list-price total of 4000.
        assertEquals(4000L, receivable());
    }

    @Test
    public void aLoggedOutOrderGetsNeitherMemberPayNorMemberPrice() throws Exception {
        login("login", 88L);
        // Logout succeeds here because the card has paid nothing yet.
        assertEquals(0, logout().get("code").getAsInt());
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        // The prepay request carries only id, current version and receivable in a fresh OrderBase,
        // built the same way as in the last test.
        order.getBase().setReceivable(receivable());
        VipPayItem balance = new VipPayItem();
        balance.setType(OrderVipPayTypeEnum.BALANCE.getCode());
        balance.setPayed(1000L);
        VipPrePayReq prepay = new VipPrePayReq();
        prepay.setOrder(order);
        prepay.setPayList(Collections.singletonList(balance));

        JsonObject prepaid = server.post("/api/v1/orders/vip/prepay", GsonUtil.t2Json(prepay));
        JsonObject priced = server.post("/api/v1/orders/vip/price?orderId=" + orderId + "&orderVersion=" + version(), "");

        // With the card logged out, both prepay and pricing fail with the missing-member code, and
        // the receivable stays at the list-price 4000.
        assertEquals(prepaid.toString(), ExceptionCode.ORDER_VIP_LOGIN_VIPID_IS_NULL.getCode(), prepaid.get("code").getAsInt());
        assertEquals(priced.toString(), ExceptionCode.ORDER_VIP_LOGIN_VIPID_IS_NULL.getCode(), priced.get("code").getAsInt());
        assertEquals(4000L, receivable());
    }

    @Test
    public void bindingRepricesTheOrderOnlyForACardWhoseGradeHasTheMemberPrice() throws Exception {
        login("bind", 99L);
        // Card 99 binds, yet the receivable stays 4000 because its grade has no member price.
        assertEquals(99L, server.orderDao.queryBase(orderId).getVipCardId().longValue());
        assertEquals(4000L, receivable());

        // Binding 88 directly over 99, with no logout between, replaces the card on the order.
        login("bind", 88L);

        assertEquals(88L, server.orderDao.queryBase(orderId).getVipCardId().longValue());
        // No price call is made here, so the drop to 3600 comes from the bind itself.
        assertEquals(3600L, receivable());
    }

    @Test
    public void aMemberWhoseCardHasPaidPartOfTheOrderCannotLogOut() throws Exception {
        login("login", 88L);
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        order.getBase().setReceivable(receivable());
        VipPayItem balance = new VipPayItem();
        balance.setType(OrderVipPayTypeEnum.BALANCE.getCode());
        balance.setPayed(1000L);
        VipPrePayReq prepay = new VipPrePayReq();
        prepay.setOrder(order);
        prepay.setPayList(Collections.singletonList(balance));
        JsonObject prepaid = server.post("/api/v1/orders/vip/prepay", GsonUtil.t2Json(prepay));
        // A successful prepay returns trade numbers in data.tradeNos; the first one is the one
        // paid below.
        assertEquals(prepaid.toString(), 0, prepaid.get("code").getAsInt());
        VipPayReqV2 pay = new VipPayReqV2();
        pay.setOrderId(orderId);
        // The version is read again after prepay, so the pay request carries whatever version is
        // now stored.
        pay.setOrderVersion(version());
        pay.setTradeNos(Collections.singletonList(
                prepaid.getAsJsonObject("data").getAsJsonArray("tradeNos").get(0).getAsString()));
        JsonObject paid = server.post("/api/v2/orders/vip/pay", GsonUtil.t2Json(pay));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());

        JsonObject loggedOut = logout();

        // Logout is refused with the asset-not-empty code once the card's 1000 balance payment is
        // booked, and card 88 stays on the order.
        assertEquals(loggedOut.toString(), ExceptionCode.ORDER_ASSET_IS_NOT_NULL.getCode(), loggedOut.get("code").getAsInt());
        assertEquals(88L, server.orderDao.queryBase(orderId).getVipCardId().longValue());
    }
}
