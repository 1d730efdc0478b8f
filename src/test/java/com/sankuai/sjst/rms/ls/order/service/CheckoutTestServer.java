/*
 * 测试用的本地服务（应用结账的测试共用）：OrderTestServer 上再挂按订单号查订单（GET /api/v1/order/query-order）、
 * 团购券核销（POST /api/v2/order/pay/coupon）与批量撤销（POST /api/v1/order/pay/coupons/cancel）、
 * 线下支付记账与撤销（POST /api/v1/order/pay/offline/save、/api/v1/order/pay/offline/cancel，现金等）、
 * 在线支付先记支付中、再记网关的结果（POST /api/v1/order/pay/online/pre、/api/v1/order/pay/online，扫顾客付款码）、
 * 会员卡绑到订单（POST /api/v1/orders/vip/bind）、从订单登出（POST /api/v1/orders/vip/logout）与会员结账
 * （会员优惠 /api/v1/orders/vip/discount、资产预支付 /api/v1/orders/vip/prepay、支付 /api/v2/orders/vip/pay、撤销 /api/v2/orders/vip/pay/cancel）。
 * 按订单与金额取 C 扫 B 收款码（POST /api/v1/orders/qrcode/url）。
 * 团购券、会员卡与收款码要调的云端由替身 PayCloud 作答，顾客买的一笔“20元代金券”团购有 c1、c2 两张券码。
 * 桌台 A1 上可由 orderAtA1() 开台下单 40 元（宫保鸡丁 28 元、可乐两杯各 6 元）；payMemberCoupon 用卡里的会员代金券付一张单。
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CashCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps an OrderTestServer and registers every extra route in the constructor. Callers then start
 * it, create and pay orders through orderAtA1, payMemberCoupon or HTTP, and read results back
 * through base and pays.
 */
public final class CheckoutTestServer {

    /**
     * All routes and DAOs go through this one server; start, stop and getPort only delegate to it.
     */
    private final OrderTestServer server;

    private final PayCloud cloud = new PayCloud().addDeal("20元代金券", "c1", "c2");

    /**
     * Kept as a field because payMemberCoupon calls prepay and payV2 on it directly instead of
     * over HTTP.
     */
    private final OrderVipService orderVipService;

    /**
     * The wrapped server is built first because every service, controller and route below reads
     * its DAOs and remotes; nothing is started here, so callers must still call start or
     * start(port).
     */
    public CheckoutTestServer(File dataDir) throws Exception {
        server = new OrderTestServer(dataDir);
        final OrderCouponService orderCouponService = new OrderCouponService();
        orderCouponService.configServiceRemote = server.configServiceRemote;
        // The coupon service is given a single cloud.api() result at construction, unlike the QR
        // code remote below, which is given a provider.
        orderCouponService.cloudApi = cloud.api();
        orderCouponService.orderService = server.orderService;
        orderCouponService.orderPayDao = server.orderPayDao;
        orderCouponService.accountRemote = server.accountRemote;
        orderCouponService.orderCalculateService = server.orderCalculateService;
        orderCouponService.orderDao = server.orderDao;
        orderCouponService.orderEventService = server.orderEventService;
        orderCouponService.orderBaseDao = server.orderBaseDao;
        // 按字段注入（与字段顺序无关）
        final OrderCouponController orderCouponController = new OrderCouponController();
        // A single controller, given its service and push remote one injection at a time, backs
        // both the coupon write-off route and the batch cancel route.
        OrderCouponController_MembersInjector.injectOrderCouponService(orderCouponController, () -> orderCouponService);
        OrderCouponController_MembersInjector.injectPushRemote(orderCouponController, () -> server.pushRemote);
        server.serve("/api/v2/order/pay/coupon", ApiV2OrderPayCouponServlet_Factory.create(
                ApiV2OrderPayCouponServlet_MembersInjector.create(() -> orderCouponController)).get());
        server.serve("/api/v1/order/pay/coupons/cancel", ApiV1OrderPayCouponsCancelServlet_Factory.create(
                ApiV1OrderPayCouponsCancelServlet_MembersInjector.create(() -> orderCouponController)).get());
        // The pay service comes from the test server, and one OrderPayController serves all four
        // offline and online pay routes, so saves, cancels and online steps share that service.
        final OrderPayService orderPayService = server.payService();
        final OrderPayController orderPayController = OrderPayController_Factory.create(
                OrderPayController_MembersInjector.create(() -> orderPayService, () -> server.pushRemote)).get();
        server.serve("/api/v1/order/pay/offline/save", ApiV1OrderPayOfflineSaveServlet_Factory.create(
                ApiV1OrderPayOfflineSaveServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/offline/cancel", ApiV1OrderPayOfflineCancelServlet_Factory.create(
                ApiV1OrderPayOfflineCancelServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/online/pre", ApiV1OrderPayOnlinePreServlet_Factory.create(
                ApiV1OrderPayOnlinePreServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/online", ApiV1OrderPayOnlineServlet_Factory.create(
                ApiV1OrderPayOnlineServlet_MembersInjector.create(() -> orderPayController)).get());
        // 按订单号查订单（应用载入当前订单）：只用到订单服务
        final OrderManageController orderManageController = new OrderManageController();
        OrderManageController_MembersInjector.injectOrderService(orderManageController, () -> server.orderService);
        server.serve("/api/v1/order/query-order", ApiV1OrderQueryOrderServlet_Factory.create(
                ApiV1OrderQueryOrderServlet_MembersInjector.create(() -> orderManageController)).get());
        // C 扫 B 收款码：云端的动态码由 PayCloud 发
        final QrCodeRemote qrCodeRemote = new QrCodeRemote();
        // Injected as cloud::api, a provider that calls api() each time it is asked, whereas the
        // coupon service holds one value taken when it was built.
        QrCodeRemote_MembersInjector.injectCloudApiService(qrCodeRemote, cloud::api);
        final QrCodeController qrCodeController = new QrCodeController();
        QrCodeController_MembersInjector.injectQrCodeRemote(qrCodeController, () -> qrCodeRemote);
        server.serve("/api/v1/orders/qrcode/url", ApiV1OrdersQrcodeUrlServlet_Factory.create(
                ApiV1OrdersQrcodeUrlServlet_MembersInjector.create(() -> qrCodeController)).get());
        // 会员卡绑到订单与会员结账：卡的等级权益、会员资产的预支付与支付由 PayCloud 作答
        orderVipService = server.vipService(cloud.api());
        final OrderVipController orderVipController = OrderVipController_Factory.create(OrderVipController_MembersInjector
                .create(() -> orderVipService, () -> server.pushRemote, () -> server.orderEventService)).get();
        server.serve("/api/v1/orders/vip/bind", ApiV1OrdersVipBindServlet_Factory.create(
                ApiV1OrdersVipBindServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/logout", ApiV1OrdersVipLogoutServlet_Factory.create(
                ApiV1OrdersVipLogoutServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/discount", ApiV1OrdersVipDiscountServlet_Factory.create(
                ApiV1OrdersVipDiscountServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/prepay", ApiV1OrdersVipPrepayServlet_Factory.create(
                ApiV1OrdersVipPrepayServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v2/orders/vip/pay", ApiV2OrdersVipPayServlet_Factory.create(
                ApiV2OrdersVipPayServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v2/orders/vip/pay/cancel", ApiV2OrdersVipPayCancelServlet_Factory.create(
                ApiV2OrdersVipPayCancelServlet_MembersInjector.create(() -> orderVipController)).get());
        // 正餐结账；结账后清台
        server.serveCashCheckout();
        server.serve("/api/v1/tables/clear", ApiV1TablesClearServlet_Factory.create(
                ApiV1TablesClearServlet_MembersInjector.create(server::getOrderTableController)).get());
    }

    public void start() throws Exception {
        server.start();
    }

    /**
     * Lets a caller pick the port; start() leaves the choice to the wrapped server, and getPort
     * reports the port in use either way.
     */
    public void start(int port) throws Exception {
        server.start(port);
    }

    public void stop() throws Exception {
        server.stop();
    }

    public int getPort() {
        return server.getPort();
    }

    /**
     * Hands tests the same PayCloud object the coupon, QR code and vip services call.
     */
    public PayCloud getCloud() {
        return cloud;
    }

    /** 主收银（7 号员工、3 号设备）在 A1 开台 2 位并下单 40 元；返回订单 id */
    public String orderAtA1() throws Exception {
        // Opens table 101 for two guests through dinnerCreate, then reloads the stored order and
        // replaces its goods list with exactly two dishes before ordering.
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setTableId(101L);
        openTableReq.setCustomerCount(2);
        BaseParam baseParam = new BaseParam(3, 7, DeviceType.MASTER_POS);
        String orderId = server.orderTableService.dinnerCreate(openTableReq, OpenTableType.OPEN_TABLE, baseParam).getOrderId();
        // Reloading from orderDao makes ordering work on the order as dinnerCreate stored it,
        // including its current version.
        Order order = OrderBOTransHelper.do2Bo(server.orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(OrderTestServer.dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        // Two colas at 600 each plus one dish at 2800 give 2800 + 2 × 600 = 4000 for the order.
        order.getGoods().add(OrderTestServer.dish("g2", 22L, "可乐", null, 600L, 2));
        // Ordering goes through the server's order manager with the same BaseParam used to open
        // the table.
        server.orderManager.ordering(new OrderTO().setOrder(order), baseParam);
        return orderId;
    }

    /**
     * 订单上的会员卡用卡里的代金券 couponId（满 condition 减 price）付这张单：订单照应用的做法用计算器算上券，
     * 本地服务会员预支付、再支付，PayCloud 核销卡里的这张券
     */
    public void payMemberCoupon(String orderId, long couponId, String title, long condition, long price) throws Exception {
        // Builds a cash coupon whose amountCondition is the caller's threshold and whose cash rule
        // value is the amount taken off, both passed through unchanged.
        CouponInfo coupon = new CouponInfo();
        coupon.setCouponId(couponId);
        coupon.setTitle(title);
        coupon.setType(CouponType.CASH.getValue());
        coupon.setAmountCondition(condition);
        coupon.setCashCouponRule(new CashCouponRule());
        coupon.getCashCouponRule().setValue(price);
        CouponApplyParam apply = new CouponApplyParam();
        // Applies the coupon to the order as currently stored; the order DiscountCalculator
        // returns, with the coupon applied, goes into the prepay request in place of the stored
        // one.
        apply.setOrder(OrderBOTransHelper.do2Bo(server.orderDao.query(orderId)));
        apply.setCouponInfo(coupon);
        VipPrePayReq prepay = new VipPrePayReq();
        prepay.setOrder(DiscountCalculator.getInstance().applyCoupon(apply).getOrder());
        // The coupon item repeats the coupon's type and id as strings, and its certify price is
        // the caller's price narrowed to int.
        CouponItem item = new CouponItem();
        item.setType(String.valueOf(CouponType.CASH.getValue()));
        item.setCouponId(String.valueOf(couponId));
        item.setCertifyPrice((int) price);
        prepay.setCouponList(Collections.singletonList(item));
        VipPayReqV2 pay = new VipPayReqV2();
        // prepay must run first: the trade numbers it returns are what payV2 uses to complete the
        // same payment.
        pay.setTradeNos(orderVipService.prepay(prepay, 7).getTradeNos());
        pay.setOrderId(orderId);
        // The version is read from the database after prepay returns, so payV2 is sent the version
        // stored at that moment rather than the one in the calculated order.
        pay.setOrderVersion(base(orderId).getOrderVersion());
        orderVipService.payV2(pay);
    }

    /**
     * Reads the order base straight from the DAO, bypassing HTTP, so tests can check status and
     * version.
     */
    public OrderBaseDO base(String orderId) throws Exception {
        return server.orderDao.queryBase(orderId);
    }

    /**
     * Returns every pay record stored for the order, e.g. to count pays after a coupon, offline or
     * member payment.
     */
    public List<OrderPayDO> pays(String orderId) throws Exception {
        return server.orderPayDao.queryByOrderId(orderId);
    }
}
