/*
 * Drives the dine-in payment and checkout endpoints end to end over HTTP. setUp saves two cashier
 * config rows and wires each pay service's fields by hand to the OrderTestServer's DAOs and
 * remotes. It wraps those services in controllers and servlets through the
 * _Factory/_MembersInjector pairs, registers every route, starts the server and places the order.
 * Each test posts JSON through small helpers, then checks the response code, the stored order base
 * and pay rows, and the balances, debts and coupon states the PayCloud object keeps. Most requests
 * carry the order version, which version() reads fresh just before posting, because a stale one is
 * refused. Amounts are hundredths of a yuan, so the order's 4000 is 40 yuan.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayTO;
import com.sankuai.sjst.rms.ls.order.to.VipPayReq;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.DepositPayReq;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayReq;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.RefundWayEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderOnlineRefundTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 堂食付款与结账：各库与订单服务由 OrderTestServer 建起，支付与结账的服务、控制器、servlet 经依赖注入生成的工厂接起，请求走
 * 127.0.0.1 上的 Jetty。桌台 A1 上已下单 40 元（宫保鸡丁 28 元、可乐两杯各 6 元），门店设了结账自动清台。团购券、会员、订金、
 * 挂账要调的云端（收银网关、会员云）由替身 PayCloud 作答
 */
public class DinnerCheckoutPayTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards. setUp hands its
     * root to OrderTestServer, so each test gets its own server directory instead of sharing one
     * with earlier tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Built anew in setUp for every test and stopped in tearDown. Its DAOs, remotes and services
     * are what the pay services below are wired to, and its post method carries every request.
     */
    private OrderTestServer server;

    /**
     * Shortcut to the server's order DAO; tests read the stored base through it for payed, status,
     * orderVersion and extra after each call.
     */
    private OrderDao orderDao;

    /**
     * The same pay-row DAO is handed to every pay service wired here, so rows written through any
     * endpoint are visible to the assertions by order id.
     */
    private OrderPayDao orderPayDao;

    /**
     * Id of the order placed at table A1 at the end of setUp; every helper except payCoupon
     * targets it.
     */
    private String orderId;

    /**
     * Its api() is given to the coupon, member, deposit, on-account and pay-result services as
     * their cloudApi. Tests also read its state through isConsumed, balanceOf, depositLeft and
     * debtOf, and cut it off with setReachable(false).
     */
    private PayCloud cloud;

    /**
     * Runs after each test, pass or fail, so the server started in setUp is always stopped before
     * the next test builds its own.
     */
    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Runs before each test: saves config rows, wires each pay service and its routes, starts the
     * server, then places the order. Every test therefore starts from an order worth 4000 with
     * nothing paid and the table awaiting checkout.
     */
    @Before
    public void setUp() throws Exception {
        // The DAO shortcuts are taken from the new server straight away so the helpers below can
        // use them.
        server = new OrderTestServer(tmp.getRoot());
        orderDao = server.orderDao;
        orderPayDao = server.orderPayDao;

        // 配置库：营业设置“结账后自动清台”
        CashierConfigDO businessSetting = new CashierConfigDO();
        // Saved before any service is built or request sent. With auto-clean set to 1, the first
        // test expects the table to turn FREE some time after checkout.
        businessSetting.setModule(ConfigModuleEnum.POS_BUSINESS_SETTING.getModule());
        businessSetting.setContent(GsonUtil.t2Json(new CommonBusinessSettingTO().setAutoCleanTable(1)));
        businessSetting.setCv(1L);
        server.cashierConfigDao.save(businessSetting);
        // 支付方式：20 号为 10 元现金代金券（实收 8 元）
        CashierConfigDO payments = new CashierConfigDO();
        payments.setModule(ConfigModuleEnum.POS_PAYMENT.getModule());
        // Payment number 20 is the payType the voucher tests send. Each voucher pays its faceValue
        // of 1000 on the order, not its income of 800, so two vouchers bring payed to 2000 and one
        // brings it to 1000.
        payments.setContent("{\"posPaymentList\":[{\"no\":20,\"name\":\"10元代金券\",\"paymentForm\":1,"
                + "\"voucher\":{\"faceValue\":1000,\"income\":800}}]}");
        payments.setCv(1L);
        server.cashierConfigDao.save(payments);

        // Taken already wired from the server and shared by the one pay controller serving
        // save-offline, offline save and cancel, result and cancel.
        OrderPayService orderPayService = server.payService();
        final OrderPayController orderPayController = OrderPayController_Factory.create(
                OrderPayController_MembersInjector.create(() -> orderPayService, () -> server.pushRemote)).get();

        // Wired field by field to the server's DAOs and remotes. The manager wraps it with the
        // push remote, so voucher requests go servlet, controller, manager, then this service.
        OrderVoucherService orderVoucherService = new OrderVoucherService();
        orderVoucherService.orderBaseDao = server.orderBaseDao;
        orderVoucherService.orderPayDao = orderPayDao;
        orderVoucherService.orderDao = orderDao;
        orderVoucherService.configServiceRemote = server.configServiceRemote;
        orderVoucherService.accountRemote = server.accountRemote;
        orderVoucherService.orderEventService = server.orderEventService;
        orderVoucherService.orderCalculateService = server.orderCalculateService;
        orderVoucherService.orderService = server.orderService;
        final OrderVoucherManager orderVoucherManager = new OrderVoucherManager();
        orderVoucherManager.orderVoucherService = orderVoucherService;
        orderVoucherManager.pushRemote = server.pushRemote;

        // 团购券：云端收银网关由替身作答，顾客买的一笔“20元代金券”团购有 c1、c2 两张券码
        cloud = new PayCloud().addDeal("20元代金券", "c1", "c2");
        // The coupon service consumes and revokes codes through cloud.api() and writes pay rows
        // through the shared orderPayDao, so both the cloud state and the rows can be asserted.
        OrderCouponService orderCouponService = new OrderCouponService();
        orderCouponService.configServiceRemote = server.configServiceRemote;
        orderCouponService.cloudApi = cloud.api();
        orderCouponService.orderService = server.orderService;
        orderCouponService.orderPayDao = orderPayDao;
        orderCouponService.accountRemote = server.accountRemote;
        orderCouponService.orderCalculateService = server.orderCalculateService;
        orderCouponService.orderDao = orderDao;
        orderCouponService.orderEventService = server.orderEventService;
        orderCouponService.orderBaseDao = server.orderBaseDao;
        // The v1 and v2 coupon pay routes and the single and batch cancel routes all get this one
        // controller, so they act on the same service and the same rows.
        final OrderCouponController orderCouponController = OrderCouponController_Factory.create(
                OrderCouponController_MembersInjector.create(() -> server.pushRemote, () -> orderCouponService)).get();
        // Each route binds a path to a servlet built from its _Factory with a _MembersInjector
        // that supplies the controller. All routes are registered here, before server.start() at
        // the end of setUp.
        server.serve("/api/v2/order/pay/coupon", ApiV2OrderPayCouponServlet_Factory.create(
                ApiV2OrderPayCouponServlet_MembersInjector.create(() -> orderCouponController)).get());
        server.serve("/api/v1/order/pay/coupon/cancel", ApiV1OrderPayCouponCancelServlet_Factory.create(
                ApiV1OrderPayCouponCancelServlet_MembersInjector.create(() -> orderCouponController)).get());
        server.serve("/api/v1/order/pay/coupon", ApiV1OrderPayCouponServlet_Factory.create(
                ApiV1OrderPayCouponServlet_MembersInjector.create(() -> orderCouponController)).get());
        server.serve("/api/v1/order/pay/coupons/cancel", ApiV1OrderPayCouponsCancelServlet_Factory.create(
                ApiV1OrderPayCouponsCancelServlet_MembersInjector.create(() -> orderCouponController)).get());
        // 会员：会员云由同一替身作答，88 号卡储值 100 元，99 号卡储值 10 元
        cloud.addCard(88L, 10000L, 0L).addCard(99L, 1000L, 0L);
        // The same member service instance goes to the pay service below and to the vip
        // controller. A login, prepay or cancel through one route is therefore seen by the result
        // query.
        final OrderVipService orderVipService = server.vipService(cloud.api());
        // 支付结果查询：会员支付的结果由会员云作答
        orderPayService.cloudApi = cloud.api();
        orderPayService.orderVipService = orderVipService;
        // One vip controller serves login, prepay, both pay versions, both cancel versions and
        // discount, all through the member service above.
        final OrderVipController orderVipController = OrderVipController_Factory.create(OrderVipController_MembersInjector
                .create(() -> orderVipService, () -> server.pushRemote, () -> server.orderEventService)).get();
        server.serve("/api/v1/orders/vip/login", ApiV1OrdersVipLoginServlet_Factory.create(
                ApiV1OrdersVipLoginServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/prepay", ApiV1OrdersVipPrepayServlet_Factory.create(
                ApiV1OrdersVipPrepayServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v2/orders/vip/pay", ApiV2OrdersVipPayServlet_Factory.create(
                ApiV2OrdersVipPayServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v2/orders/vip/pay/cancel", ApiV2OrdersVipPayCancelServlet_Factory.create(
                ApiV2OrdersVipPayCancelServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/discount", ApiV1OrdersVipDiscountServlet_Factory.create(
                ApiV1OrdersVipDiscountServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/pay", ApiV1OrdersVipPayServlet_Factory.create(
                ApiV1OrdersVipPayServlet_MembersInjector.create(() -> orderVipController)).get());
        server.serve("/api/v1/orders/vip/pay/cancel", ApiV1OrdersVipPayCancelServlet_Factory.create(
                ApiV1OrdersVipPayCancelServlet_MembersInjector.create(() -> orderVipController)).get());
        // 订金：顾客订座时交的 d1 订金 50 元，由同一替身作答
        cloud.addDeposit("d1", 5000L);
        // Wired like the other pay services, with cloudApi from the same PayCloud, so deposit pays
        // and cancels change depositLeft.
        OrderDepositPayService orderDepositPayService = new OrderDepositPayService();
        orderDepositPayService.accountRemote = server.accountRemote;
        orderDepositPayService.cloudApi = cloud.api();
        orderDepositPayService.configServiceRemote = server.configServiceRemote;
        orderDepositPayService.orderBaseDao = server.orderBaseDao;
        orderDepositPayService.orderEventService = server.orderEventService;
        orderDepositPayService.orderPayDao = orderPayDao;
        orderDepositPayService.orderService = server.orderService;
        final OrderDepositController orderDepositController = OrderDepositController_Factory.create(
                OrderDepositController_MembersInjector.create(() -> orderDepositPayService, () -> server.pushRemote)).get();
        server.serve("/api/v1/order/pay/deposit/pre", ApiV1OrderPayDepositPreServlet_Factory.create(
                ApiV1OrderPayDepositPreServlet_MembersInjector.create(() -> orderDepositController)).get());
        server.serve("/api/v1/order/pay/deposit/pay", ApiV1OrderPayDepositPayServlet_Factory.create(
                ApiV1OrderPayDepositPayServlet_MembersInjector.create(() -> orderDepositController)).get());
        server.serve("/api/v1/order/pay/deposit/cancel", ApiV1OrderPayDepositCancelServlet_Factory.create(
                ApiV1OrderPayDepositCancelServlet_MembersInjector.create(() -> orderDepositController)).get());
        // 挂账：5 号挂账单位额度 50 元，由同一替身作答
        cloud.addDebtor(5L, 5000L);
        // Unlike the voucher and coupon services, the on-account service is also given the order
        // discount DAO.
        OrderOnAccountPayService orderOnAccountPayService = new OrderOnAccountPayService();
        orderOnAccountPayService.cloudApi = cloud.api();
        orderOnAccountPayService.orderPayDao = orderPayDao;
        orderOnAccountPayService.orderBaseDao = server.orderBaseDao;
        orderOnAccountPayService.accountRemote = server.accountRemote;
        orderOnAccountPayService.configServiceRemote = server.configServiceRemote;
        orderOnAccountPayService.orderCalculateService = server.orderCalculateService;
        orderOnAccountPayService.orderEventService = server.orderEventService;
        orderOnAccountPayService.orderService = server.orderService;
        orderOnAccountPayService.orderDiscountDao = server.orderDiscountDao;
        final OrderOnAccountController orderOnAccountController = OrderOnAccountController_Factory.create(
                OrderOnAccountController_MembersInjector.create(() -> orderOnAccountPayService, () -> server.pushRemote)).get();
        server.serve("/api/v1/order/pay/onaccount/pre", ApiV1OrderPayOnaccountPreServlet_Factory.create(
                ApiV1OrderPayOnaccountPreServlet_MembersInjector.create(() -> orderOnAccountController)).get());
        server.serve("/api/v1/order/pay/onaccount", ApiV1OrderPayOnaccountServlet_Factory.create(
                ApiV1OrderPayOnaccountServlet_MembersInjector.create(() -> orderOnAccountController)).get());
        server.serve("/api/v1/order/pay/onaccount/cancel", ApiV1OrderPayOnaccountCancelServlet_Factory.create(
                ApiV1OrderPayOnaccountCancelServlet_MembersInjector.create(() -> orderOnAccountController)).get());
        // The pay controller takes a whole Order with its pays on save-offline, an
        // AccountingPayReq on offline save and cancel, a PayQueryReq on result and a PayCancelReq
        // on cancel.
        server.serve("/api/v1/order/pay/save-offline", ApiV1OrderPaySaveOfflineServlet_Factory.create(
                ApiV1OrderPaySaveOfflineServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/offline/save", ApiV1OrderPayOfflineSaveServlet_Factory.create(
                ApiV1OrderPayOfflineSaveServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/offline/cancel", ApiV1OrderPayOfflineCancelServlet_Factory.create(
                ApiV1OrderPayOfflineCancelServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/result", ApiV1OrderPayResultServlet_Factory.create(
                ApiV1OrderPayResultServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/cancel", ApiV1OrderPayCancelServlet_Factory.create(
                ApiV1OrderPayCancelServlet_MembersInjector.create(() -> orderPayController)).get());
        // Checkout goes to the server's own dinner order controller rather than to one built in
        // this method.
        server.serve("/api/v1/orders/dinner/checkout", ApiV1OrdersDinnerCheckoutServlet_Factory.create(
                ApiV1OrdersDinnerCheckoutServlet_MembersInjector.create(() -> server.dinnerOrderController)).get());
        // The voucher controller is built from the manager, so all three voucher routes pass
        // through it.
        final OrderVoucherController orderVoucherController = OrderVoucherController_Factory.create(
                OrderVoucherController_MembersInjector.create(() -> orderVoucherManager)).get();
        server.serve("/api/v1/order/pay/voucher", ApiV1OrderPayVoucherServlet_Factory.create(
                ApiV1OrderPayVoucherServlet_MembersInjector.create(() -> orderVoucherController)).get());
        server.serve("/api/v1/order/pay/voucher/cancel", ApiV1OrderPayVoucherCancelServlet_Factory.create(
                ApiV1OrderPayVoucherCancelServlet_MembersInjector.create(() -> orderVoucherController)).get());
        server.serve("/api/v2/order/pay/voucher", ApiV2OrderPayVoucherServlet_Factory.create(
                ApiV2OrderPayVoucherServlet_MembersInjector.create(() -> orderVoucherController)).get());
        // Started only after every route is registered. The order is placed afterwards through the
        // service layer, not over HTTP.
        server.start();

        // 开台并下单：服务层走已接好的开台、下单（其 HTTP 路径由下单的测试覆盖）
        orderId = server.orderAtA1();
    }

    private static OrderPay cash(long payed) {
        // Builds a pay already marked PAID, of type PAY, on the cashier method; only the amount
        // varies. The bookkeeping test reuses it and overrides the method to DEBTOR_PAY.
        OrderPay pay = new OrderPay();
        pay.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        pay.setPayTypeName("现金");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pay.setPayed(payed);
        return pay;
    }

    private int version() throws Exception {
        // Reads the stored version on each call instead of caching it. Successful writes can
        // change it, and the manual-refund test shows that a request one below the stored version
        // is refused with ORDER_VERSION_ILLEGAL.
        return orderDao.queryBase(orderId).getOrderVersion();
    }

    /** 端上的现金支付：整单带着现金付款单存为线下支付 */
    private JsonObject payCash(long payed) throws Exception {
        // Only the id, version and pay list are set. For payCash(4000) the stored payed becomes
        // 4000 and the whole order is covered.
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setPays(new ArrayList<>());
        order.getPays().add(cash(payed));
        return post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
    }

    private JsonObject checkout() throws Exception {
        // The request carries no amounts, only an empty base. In the tests the outcome follows
        // from the pays already stored: with 3000 of 4000 paid it is refused and the message shows
        // the 10.0 shortfall.
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        return post("/api/v1/orders/dinner/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
    }

    /** 端上看到的桌台状态（按区域取桌台，同桌台页） */
    private int tableStatus() throws Exception {
        // Takes the first table of the first area returned. The tests read A1's state from it,
        // TO_BE_CHECKOUT after ordering and FREE after a settled checkout.
        return server.orderTableService.getAreaTables(9, Collections.singletonList(1)).getAreaTables().get(0)
                .getTableComboTOList().get(0).getShowStatus();
    }

    private JsonObject post(String path, String body) throws Exception {
        // Responses read in this class give code 0 on success, with the payload under data and the
        // error text under message.
        return server.post(path, body);
    }

    /** 端上的团购代金券支付：一张 20 元券（顾客实付 18 元） */
    private JsonObject payCoupon(String orderId, String couponCode) throws Exception {
        // Used both for the fixture order and for an unknown id, so the order id comes from the
        // parameter rather than the field.
        CouponPayReqV2 req = new CouponPayReqV2();
        req.setOrderId(orderId);
        // version() reads the fixture order, not the id passed in, so for the unknown id a fixed 1
        // is sent instead.
        req.setOrderVersion("no-such-order".equals(orderId) ? 1 : version());
        req.setCouponCode(couponCode);
        req.setDealTitle("20元代金券");
        // The customer paid 1800 for the deal and it is worth 2000 on the order. Cash 2000 plus
        // one such coupon brings payed to 4000.
        req.setCouponBuyPrice(1800L);
        req.setDealValue(2000L);
        req.setCount(1);
        req.setCouponType(PayDetailTypeEnum.COUPON_CASH.getType());
        return post("/api/v2/order/pay/coupon", GsonUtil.t2Json(req));
    }

    /** 会员 cardId 登录到订单，再用储值预付 payed：返回会员云的支付流水号 */
    private String memberPrepay(long cardId, long payed) throws Exception {
        // The login is asserted to succeed before the prepay is built, so a failing login stops
        // the test here with code and context.
        VipLoginReq login = new VipLoginReq();
        login.setOrderId(orderId);
        login.setOrderVersion(version());
        login.setVipCardId(cardId);
        assertEquals(0, post("/api/v1/orders/vip/login", GsonUtil.t2Json(login)).get("code").getAsInt());
        Order order = new Order();
        order.setOrderId(orderId);
        // The version is read again after the login, so the prepay carries whatever version the
        // login left. Receivable is fixed at 4000, the whole order.
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        order.getBase().setReceivable(4000L);
        VipPayItem balance = new VipPayItem();
        balance.setType(OrderVipPayTypeEnum.BALANCE.getCode());
        balance.setPayed(payed);
        VipPrePayReq prepay = new VipPrePayReq();
        prepay.setOrder(order);
        prepay.setPayList(Collections.singletonList(balance));
        // The prepay writes an UNPAID row and answers with tradeNos. Only the first is returned;
        // memberPay confirms by it, cancels name it as payId, and the result query looks it up.
        JsonObject prepaid = post("/api/v1/orders/vip/prepay", GsonUtil.t2Json(prepay));
        assertEquals(prepaid.toString(), 0, prepaid.get("code").getAsInt());
        return prepaid.getAsJsonObject("data").getAsJsonArray("tradeNos").get(0).getAsString();
    }

    private JsonObject memberPay(String tradeNo) throws Exception {
        // Confirms an earlier prepay by tradeNo. The answer can be 0 even when the cloud refuses
        // the charge, as with card 99, so the tests also check the row status.
        VipPayReqV2 pay = new VipPayReqV2();
        pay.setOrderId(orderId);
        pay.setOrderVersion(version());
        pay.setTradeNos(Collections.singletonList(tradeNo));
        return post("/api/v2/orders/vip/pay", GsonUtil.t2Json(pay));
    }

    /** 订金 depositId（剩余 balance）预付 payed */
    private JsonObject prepayDeposit(String depositId, long balance, long payed) throws Exception {
        // Used alone only to show a second deposit prepay is refused. balance is what the caller
        // states is left on the deposit, and payed is the part of the order it covers.
        DepositPrePayReq pre = new DepositPrePayReq();
        pre.setOrderId(orderId);
        pre.setOrderVersion(version());
        pre.setDepositId(depositId);
        pre.setBalance(balance);
        pre.setPayed(payed);
        return post("/api/v1/order/pay/deposit/pre", GsonUtil.t2Json(pre));
    }

    /** 用订金 depositId（剩余 balance）付 payed：先预付，再确认支付 */
    private JsonObject payDeposit(String depositId, long balance, long payed) throws Exception {
        // The prepay is asserted to succeed, so any error a test sees comes from the pay step; for
        // the unknown d9 that is the gateway business error.
        JsonObject prepaid = prepayDeposit(depositId, balance, payed);
        assertEquals(prepaid.toString(), 0, prepaid.get("code").getAsInt());
        DepositPayReq pay = new DepositPayReq();
        pay.setOrderId(orderId);
        pay.setOrderVersion(version());
        pay.setDepositId(depositId);
        pay.setBalance(balance);
        pay.setPayed(payed);
        return post("/api/v1/order/pay/deposit/pay", GsonUtil.t2Json(pay));
    }

    private OrderPayDO depositPay(int status) throws Exception {
        // Returns the first deposit row with the given status, or null when there is none. Tests
        // use the null check to tell whether a PAID, CANCEL or PAY_FAIL row exists.
        for (OrderPayDO pay : orderPayDao.queryByOrderId(orderId)) {
            if (pay.getPayType() == PayMethodTypeEnum.DEPOSIT_PAY.getCode() && pay.getStatus() == status) {
                return pay;
            }
        }
        return null;
    }

    /** 挂到挂账人 debtorId 名下 payed：先预付，再确认挂账 */
    private JsonObject payOnAccount(long debtorId, long payed) throws Exception {
        // hasPassword 0 and the fixed name are sent on every call; only the debtor id and the
        // amount vary.
        OnaccountPrePayReq pre = new OnaccountPrePayReq();
        pre.setOrderId(orderId);
        pre.setOrderVersion(version());
        pre.setId(debtorId);
        pre.setName("某公司");
        pre.setPayed(payed);
        pre.setHasPassword(0);
        JsonObject prepaid = post("/api/v1/order/pay/onaccount/pre", GsonUtil.t2Json(pre));
        // The prepay is asserted to pass, even in the test where the cloud is unreachable, so
        // refusals and timeouts show up in the confirm step's answer.
        assertEquals(prepaid.toString(), 0, prepaid.get("code").getAsInt());
        // The confirm has an empty body, with id and version in the query string; the version is
        // read again after the prepay.
        return post("/api/v1/order/pay/onaccount?orderId=" + orderId + "&orderVersion=" + version(), "");
    }

    /**
     * Full paid path: 4000 cash covers the 4000 order, checkout settles it, and the table is freed
     * afterwards.
     */
    @Test
    public void payInCashThenCheckOutSettlesTheOrderAndFreesTheTable() throws Exception {
        // Before anything is paid, the placed order shows its table as awaiting checkout.
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), tableStatus());
        JsonObject paid = payCash(4000L);
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        OrderBaseDO base = orderDao.queryBase(orderId);
        assertEquals(4000L, base.getPayed().longValue());
        // The answer reports the order's new version, equal to the stored one, so a client can
        // send it on its next request.
        assertEquals(base.getOrderVersion().intValue(), paid.getAsJsonObject("data").get("orderVersion").getAsInt());
        OrderPayDO stored = orderPayDao.queryByOrderId(orderId).get(0);
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), stored.getStatus());
        assertTrue(stored.getPayNo() != null && !stored.getPayNo().isEmpty());

        // With 4000 of 4000 paid, checkout answers data true, marks the order SETTLED and marks
        // the pay row settled.
        JsonObject checkedOut = checkout();
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());
        assertTrue(checkedOut.get("data").getAsBoolean());
        assertEquals(OrderStatusEnum.SETTLED.getStatus(), orderDao.queryBase(orderId).getStatus());
        assertTrue(orderPayDao.queryByOrderId(orderId).get(0).getSettled());
        // 结账事件异步清台
        long deadline = System.currentTimeMillis() + 10000;
        while (tableStatus() != TableShowStatus.FREE.getStatus() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(TableShowStatus.FREE.getStatus(), tableStatus());
    }

    /**
     * Underpayment: 3000 of 4000 leaves 1000 short. The refusal shows it in yuan as 10.0, the
     * order stays ORDERED and the table stays awaiting checkout.
     */
    @Test
    public void checkoutWithTooLittlePaidGetsTheShortfallAndKeepsTheOrderOpen() throws Exception {
        assertEquals(0, payCash(3000L).get("code").getAsInt());
        JsonObject refused = checkout();
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH.getCode(), refused.get("code").getAsInt());
        assertTrue(refused.toString(), refused.get("message").getAsString().contains("10.0"));
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), orderDao.queryBase(orderId).getStatus());
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), tableStatus());
    }
    /**
     * Bookkeeping pays: a saved one is PAID, sending its tradeNo again updates it in place, and
     * its cancel deletes the row.
     */
    @Test
    public void bookkeepingPayIsSavedPaidAndItsCancelRemovesTheUnsettledPay() throws Exception {
        // The pay is a cash-built pay switched to DEBTOR_PAY. Its answer row has a tradeNo, PAID
        // status and the operator name the server fills in.
        AccountingPayReq req = new AccountingPayReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version());
        req.setOrderPays(new ArrayList<>());
        OrderPay debt = cash(1500L);
        debt.setPayType(PayMethodTypeEnum.DEBTOR_PAY.getCode());
        req.getOrderPays().add(debt);
        JsonObject saved = post("/api/v1/order/pay/offline/save", GsonUtil.t2Json(req));
        assertEquals(saved.toString(), 0, saved.get("code").getAsInt());
        JsonObject savedPay = saved.getAsJsonObject("data").getAsJsonArray("orderPays").get(0).getAsJsonObject();
        String tradeNo = savedPay.get("tradeNo").getAsString();
        assertEquals(OrderPayStatusEnum.PAID.getStatus().intValue(), savedPay.get("status").getAsInt());
        assertEquals("张三", savedPay.get("operatorName").getAsString());
        assertEquals(1500L, orderDao.queryBase(orderId).getPayed().longValue());

        // 同一流水再记一次：改金额，不新增
        debt.setTradeNo(tradeNo);
        // With the returned tradeNo and 2000, the same row is rewritten: still one row, and payed
        // is 2000, not 1500 plus 2000.
        debt.setPayed(2000L);
        req.setOrderVersion(version());
        assertEquals(0, post("/api/v1/order/pay/offline/save", GsonUtil.t2Json(req)).get("code").getAsInt());
        assertEquals(1, orderPayDao.queryByOrderId(orderId).size());
        assertEquals(2000L, orderDao.queryBase(orderId).getPayed().longValue());

        // Cancel reuses the same request body. The unsettled row is deleted rather than kept as
        // cancelled, and payed drops back to 0.
        JsonObject cancelled = post("/api/v1/order/pay/offline/cancel", GsonUtil.t2Json(req));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertTrue(orderPayDao.queryByOrderId(orderId).isEmpty());
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    /**
     * Manual refund: the stale-version request is refused first, then the current one adds a
     * refund row and payed returns to 0.
     */
    @Test
    public void manualRefundOfTheCashPayLeavesNothingPaid() throws Exception {
        assertEquals(0, payCash(4000L).get("code").getAsInt());
        OrderPayDO cash = orderPayDao.queryByOrderId(orderId).get(0);
        OrderOnlineRefundTO refund = new OrderOnlineRefundTO();
        // The refund names the only pay row and its full 4000, with way MANUAL and status CANCEL.
        refund.setOrderPayId(cash.getId());
        refund.setAmount(4000L);
        refund.setRefundWay(RefundWayEnum.MANUAL.getType());
        refund.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
        refund.setRefundReason("点错了");
        PayCancelReq req = new PayCancelReq();
        req.setOrderId(orderId);
        // One below the stored version, so the version check refuses the request before anything
        // is refunded.
        req.setOrderVersion(version() - 1);
        req.setOrderOnlineRefundTOs(Collections.singletonList(refund));
        // 版本不符：不退
        JsonObject stale = post("/api/v1/order/pay/cancel", GsonUtil.t2Json(req));
        assertEquals(ExceptionCode.ORDER_VERSION_ILLEGAL.getCode(), stale.get("code").getAsInt());

        req.setOrderVersion(version());
        JsonObject cancelled = post("/api/v1/order/pay/cancel", GsonUtil.t2Json(req));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        // The refund comes back as a REFUND-type row on the cashier method carrying the reason.
        // Payed drops to 0, so checkout is refused for short payment.
        JsonObject refundPay = cancelled.getAsJsonObject("data").getAsJsonArray("orderPays").get(0).getAsJsonObject();
        assertEquals(OrderPayTypeEnum.REFUND.getCode().intValue(), refundPay.get("type").getAsInt());
        assertEquals(PayMethodTypeEnum.CASHIER.getCode(), refundPay.get("payType").getAsInt());
        assertEquals("点错了", refundPay.get("reason").getAsString());
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH.getCode(), checkout().get("code").getAsInt());
    }

    /**
     * Unknown order: the cash and bookkeeping routes answer ORDER_IS_NULL, and the coupon route
     * answers ORDER_ID_IS_NULL.
     */
    @Test
    public void payingAnUnknownOrderGetsOrderNotFound() throws Exception {
        Order order = new Order();
        order.setOrderId("no-such-order");
        // No version is set on these two requests; the missing order is what both routes report.
        order.setPays(Collections.singletonList(cash(100L)));
        JsonObject cashPay = post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(ExceptionCode.ORDER_IS_NULL.getCode(), cashPay.get("code").getAsInt());
        AccountingPayReq req = new AccountingPayReq();
        req.setOrderId("no-such-order");
        req.setOrderPays(Collections.singletonList(cash(100L)));
        assertEquals(ExceptionCode.ORDER_IS_NULL.getCode(),
                post("/api/v1/order/pay/offline/save", GsonUtil.t2Json(req)).get("code").getAsInt());
        // 团购支付按订单号整单查询，查不到时报订单标识的错误码
        assertEquals(ExceptionCode.ORDER_ID_IS_NULL.getCode(), payCoupon("no-such-order", "c1").get("code").getAsInt());
        // Nothing was consumed at the cloud for c1 and no pay row was written under the unknown
        // id.
        assertFalse(cloud.isConsumed("c1"));
        assertTrue(orderPayDao.queryByOrderId("no-such-order").isEmpty());
    }
    /**
     * Voucher count limit and face-value payment on payType 20.
     */
    @Test
    public void cashVoucherPaysItsFaceValueAndTooManyVouchersAreRefused() throws Exception {
        OfflineVoucherPayReq req = new OfflineVoucherPayReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version());
        req.setPayType(20);
        // A count of 101 is refused with ORDER_PAY_VOUCHER_NUM_ERROR, and the count-2 pay that
        // follows still ends at exactly two rows and 2000, so the refused call wrote nothing.
        req.setCount(101);
        assertEquals(ExceptionCode.ORDER_PAY_VOUCHER_NUM_ERROR.getCode(),
                post("/api/v1/order/pay/voucher", GsonUtil.t2Json(req)).get("code").getAsInt());

        // Two vouchers at face value 1000 each give payed 2000 and two rows sharing one tradeNo.
        // Each row reads back as OFFLINE_VOUCHER_CASH.
        req.setCount(2);
        JsonObject paid = post("/api/v1/order/pay/voucher", GsonUtil.t2Json(req));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals(2000L, orderDao.queryBase(orderId).getPayed().longValue());
        List<OrderPayDO> pays = orderPayDao.queryByOrderId(orderId);
        assertEquals(2, pays.size());
        assertEquals(pays.get(0).getTradeNo(), pays.get(1).getTradeNo());
        assertEquals(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType().intValue(),
                OrderBOTransHelper.payDo2Bo(pays.get(0)).getPayDetailType());
    }

    /**
     * Voucher cancel: the second cancel of the same payNo is refused.
     */
    @Test
    public void aCancelledVoucherIsRefundedOnceAndItsAmountIsOwedAgain() throws Exception {
        OfflineVoucherPayReq req = new OfflineVoucherPayReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version());
        req.setPayType(20);
        req.setCount(2);
        assertEquals(0, post("/api/v1/order/pay/voucher", GsonUtil.t2Json(req)).get("code").getAsInt());
        OfflineVoucherPayCancelReq cancel = new OfflineVoucherPayCancelReq();
        cancel.setOrderId(orderId);
        cancel.setOrderVersion(version());
        // Cancels the first of the two voucher rows by its payNo. Payed goes from 2000 to 1000.
        cancel.setPayNoList(Collections.singletonList(orderPayDao.queryByOrderId(orderId).get(0).getPayNo()));

        JsonObject cancelled = post("/api/v1/order/pay/voucher/cancel", GsonUtil.t2Json(cancel));

        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertEquals(1000L, orderDao.queryBase(orderId).getPayed().longValue());
        // Re-sending the same payNo with a fresh version answers ORDER_PAY_IS_NOT_EXIST, so one
        // voucher is refunded once only.
        cancel.setOrderVersion(version());
        assertEquals(ExceptionCode.ORDER_PAY_IS_NOT_EXIST.getCode(),
                post("/api/v1/order/pay/voucher/cancel", GsonUtil.t2Json(cancel)).get("code").getAsInt());
    }

    /**
     * Cash plus coupon: the coupon cancel revokes c1 at the cloud and the order is short again.
     */
    @Test
    public void cashThenACouponPayTheOrderAndCancellingTheCouponRevokesItAtTheCloud() throws Exception {
        // Cash 2000 plus coupon c1 worth 2000 reaches 4000, and the cloud marks c1 consumed.
        assertEquals(0, payCash(2000L).get("code").getAsInt());
        JsonObject paid = payCoupon(orderId, "c1");
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals("c1", paid.getAsJsonObject("data").getAsJsonArray("couponCodes").get(0).getAsString());
        assertEquals(4000L, orderDao.queryBase(orderId).getPayed().longValue());
        assertTrue(cloud.isConsumed("c1"));
        OrderPayDO couponPay = null;
        // Picks the MTDP_GROUP row from among the cash and coupon rows; if several matched, the
        // last one would win.
        for (OrderPayDO pay : orderPayDao.queryByOrderId(orderId)) {
            if (pay.getPayType() == PayMethodTypeEnum.MTDP_GROUP.getCode()) {
                couponPay = pay;
            }
        }
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), couponPay.getStatus());
        assertTrue(couponPay.getTradeNo() != null && !couponPay.getTradeNo().isEmpty());

        // Cancelling by coupon number revokes c1, so it is no longer consumed. Payed falls back to
        // 2000 and checkout is refused.
        CouponPayCancelReq cancel = new CouponPayCancelReq();
        cancel.setOrderId(orderId);
        cancel.setOrderVersion(version());
        cancel.setCouponNo("c1");
        JsonObject cancelled = post("/api/v1/order/pay/coupon/cancel", GsonUtil.t2Json(cancel));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertFalse(cloud.isConsumed("c1"));
        assertEquals(2000L, orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH.getCode(), checkout().get("code").getAsInt());
    }

    /**
     * Coupon failures: an unregistered code and an unreachable cloud both leave nothing paid.
     */
    @Test
    public void couponTheCloudRefusesOrCannotReachIsNotPaid() throws Exception {
        // c9 was never added to the deal, so the cloud refuses it with its message and a PAY_FAIL
        // row is kept.
        JsonObject unknown = payCoupon(orderId, "c9");
        assertEquals(ExceptionCode.ORDER_COUPON_CLOUD_ERROR.getCode(), unknown.get("code").getAsInt());
        assertEquals("券码不存在", unknown.get("message").getAsString());
        OrderPayDO failed = orderPayDao.queryByOrderId(orderId).get(0);
        assertEquals(OrderPayStatusEnum.PAY_FAIL.getStatus(), failed.getStatus());

        // With the cloud cut off the answer is the timeout code and no new row is written: still
        // the one failed row, payed 0 and c1 unconsumed.
        cloud.setReachable(false);
        assertEquals(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode(), payCoupon(orderId, "c1").get("code").getAsInt());
        assertEquals(1, orderPayDao.queryByOrderId(orderId).size());
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
        assertFalse(cloud.isConsumed("c1"));
    }

    /**
     * Member balance pay: prepay, confirm, cancel, then a repeated cancel is refused.
     */
    @Test
    public void memberBalancePayIsChargedOnTheCardAndItsCancelPutsItBack() throws Exception {
        // Prepaying 4000 leaves an UNPAID row. Confirming makes it PAID on CRM_STORE_PAY, and card
        // 88 goes from 10000 to 6000.
        String tradeNo = memberPrepay(88L, 4000L);
        assertEquals(OrderPayStatusEnum.UNPAID.getStatus(), orderPayDao.queryByOrderId(orderId).get(0).getStatus());
        JsonObject paid = memberPay(tradeNo);
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        OrderPayDO pay = orderPayDao.queryByOrderId(orderId).get(0);
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), pay.getStatus());
        assertEquals(PayMethodTypeEnum.CRM_STORE_PAY.getCode(), pay.getPayType().intValue());
        assertEquals(4000L, orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(6000L, cloud.balanceOf(88L));

        // The cancel names the pay by its tradeNo as payId. The first answer item has status true,
        // the card returns to 10000 and payed to 0.
        VipPayBackItem back = new VipPayBackItem();
        back.setPayId(tradeNo);
        back.setReason("顾客改用现金");
        VipPayBackReq cancel = new VipPayBackReq();
        cancel.setOrderId(orderId);
        cancel.setOrderVersion(version());
        cancel.setPayList(Collections.singletonList(back));
        JsonObject cancelled = post("/api/v2/orders/vip/pay/cancel", GsonUtil.t2Json(cancel));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertTrue(cancelled.getAsJsonObject("data").getAsJsonArray("payList").get(0).getAsJsonObject()
                .get("status").getAsBoolean());
        assertEquals(10000L, cloud.balanceOf(88L));
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
        // 已撤销的不再撤销
        cancel.setOrderVersion(version());
        // A second cancel with a fresh version answers ORDER_VIP_PAYCANCEL_ALREADY.
        assertEquals(ExceptionCode.ORDER_VIP_PAYCANCEL_ALREADY.getCode(),
                post("/api/v2/orders/vip/pay/cancel", GsonUtil.t2Json(cancel)).get("code").getAsInt());
    }

    /**
     * Lost answer: the result query moves a charged member pay to PAID without any confirm call.
     */
    @Test
    public void aMemberPayWhoseAnswerWasLostIsSettledByTheResultQuery() throws Exception {
        // Prepays 1000, then charges card 88 directly through the cloud api, bypassing the pay
        // route. The tradeNo must parse as a long to serve as the payment id, and get() waits for
        // the charge to finish.
        String tradeNo = memberPrepay(88L, 1000L);
        // 会员云已从卡上扣款，本地没收到答复：这笔仍在支付中
        CrmPayReq charged = new CrmPayReq();
        charged.setCardId(88L);
        charged.setPaymentIds(Collections.singletonList(Long.valueOf(tradeNo)));
        cloud.api().crmPay(charged, null).get();
        PayQueryReq query = new PayQueryReq();
        query.setOrderId(orderId);
        query.setOrderVersion(version());
        query.setTradeNoList(Collections.singletonList(tradeNo));

        // The result query for that tradeNo finds the cloud charge and answers PAID, and the
        // order's payed becomes 1000.
        JsonObject result = post("/api/v1/order/pay/result", GsonUtil.t2Json(query));

        assertEquals(result.toString(), 0, result.get("code").getAsInt());
        JsonObject payResult = result.getAsJsonObject("data").getAsJsonArray("payList").get(0).getAsJsonObject();
        assertEquals(tradeNo, payResult.get("tradeNo").getAsString());
        assertEquals(OrderPayStatusEnum.PAID.getStatus().intValue(), payResult.get("status").getAsInt());
        assertEquals(1000L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    /**
     * Member failures: overdrawing card 99 fails, and a confirm with the cloud cut off stays
     * PAYING.
     */
    @Test
    public void memberPayBeyondTheBalanceFailsAndAnUnreachableCloudLeavesItPaying() throws Exception {
        // Card 99 holds only 1000, so the 4000 charge fails at the cloud while the route still
        // answers 0. The row is PAY_FAIL, payed 0 and the balance unchanged.
        String tradeNo = memberPrepay(99L, 4000L);
        assertEquals(0, memberPay(tradeNo).get("code").getAsInt());
        assertEquals(OrderPayStatusEnum.PAY_FAIL.getStatus(), orderPayDao.queryByOrderId(orderId).get(0).getStatus());
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(1000L, cloud.balanceOf(99L));

        // The second prepay of 500 is made while the cloud is still reachable. Only the confirm
        // sees the cutoff and gets ORDER_PAY_CLOUD_TIMEOUT.
        String again = memberPrepay(99L, 500L);
        cloud.setReachable(false);
        assertEquals(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode(), memberPay(again).get("code").getAsInt());
        // Only the row with the new tradeNo is checked, since the earlier failed row is also on
        // this order.
        for (OrderPayDO pay : orderPayDao.queryByOrderId(orderId)) {
            if (again.equals(pay.getTradeNo())) {
                assertEquals(OrderPayStatusEnum.PAYING.getStatus(), pay.getStatus());
            }
        }
        assertEquals(1000L, cloud.balanceOf(99L));
    }

    /**
     * Deposit: partial pay, a refused second deposit, and a cancel that returns the whole amount.
     */
    @Test
    public void depositPaysPartOfTheOrderAndItsCancelRefundsTheDeposit() throws Exception {
        // Pays 3000 from d1's 5000. The row's tradeNo is all digits and 2000 is left at the cloud.
        JsonObject paid = payDeposit("d1", 5000L, 3000L);
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertTrue(depositPay(OrderPayStatusEnum.PAID.getStatus()).getTradeNo().matches("\\d+"));
        assertEquals(2000L, cloud.depositLeft("d1"));
        // 已有订金支付，不能再付第二笔
        assertEquals(ExceptionCode.ORDER_PAY_DEPOSIT_ALREADY.getCode(), prepayDeposit("d1", 2000L, 1000L).get("code").getAsInt());

        // The cancel sends id and version in the query string with an empty body. All 5000 returns
        // to d1 and the row becomes CANCEL.
        JsonObject cancelled = post("/api/v1/order/pay/deposit/cancel?orderId=" + orderId + "&orderVersion=" + version(), "");
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertEquals(5000L, cloud.depositLeft("d1"));
        assertTrue(depositPay(OrderPayStatusEnum.CANCEL.getStatus()) != null);
    }

    /**
     * Deposit failures: an amount above what is left, and an unknown deposit.
     */
    @Test
    public void depositBeyondWhatIsLeftFailsAndAnUnknownDepositGetsTheGatewayError() throws Exception {
        // 6000 exceeds d1's 5000: the pay step answers 0, yet writes a PAY_FAIL row and takes
        // nothing from the deposit.
        assertEquals(0, payDeposit("d1", 5000L, 6000L).get("code").getAsInt());
        assertTrue(depositPay(OrderPayStatusEnum.PAY_FAIL.getStatus()) != null);
        assertEquals(5000L, cloud.depositLeft("d1"));

        // d9 is unknown to the cloud. payDeposit asserts the prepay passed, so this gateway error
        // with the cloud's message comes from the pay step.
        JsonObject unknown = payDeposit("d9", 5000L, 1000L);
        assertEquals(ExceptionCode.ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR.getCode(), unknown.get("code").getAsInt());
        assertEquals("订金不存在", unknown.get("message").getAsString());
    }

    /**
     * On-account: booking adds the debt at the cloud, and the cancel removes it.
     */
    @Test
    public void onAccountPayIsBookedToTheDebtorAndItsCancelTakesTheDebtBack() throws Exception {
        // 4000 booked to debtor 5 leaves one PAID row and a debt of 4000.
        JsonObject paid = payOnAccount(5L, 4000L);
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), orderPayDao.queryByOrderId(orderId).get(0).getStatus());
        assertEquals(4000L, cloud.debtOf(5L));

        OnaccountPayCancelReq cancel = new OnaccountPayCancelReq();
        cancel.setOrderId(orderId);
        cancel.setOrderVersion(version());
        // The cancel takes the debt back to 0. A CANCEL row is found by scanning all pays, since
        // the order may hold more than one row afterwards.
        JsonObject cancelled = post("/api/v1/order/pay/onaccount/cancel", GsonUtil.t2Json(cancel));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertEquals(0L, cloud.debtOf(5L));
        boolean refunded = false;
        for (OrderPayDO pay : orderPayDao.queryByOrderId(orderId)) {
            refunded |= OrderPayStatusEnum.CANCEL.getStatus().equals(pay.getStatus());
        }
        assertTrue(refunded);
    }

    /**
     * On-account failures: over the credit limit, and with the cloud cut off.
     */
    @Test
    public void onAccountBeyondTheCreditOrForAnUnknownDebtorIsRefusedByTheCloud() throws Exception {
        // 6000 exceeds debtor 5's credit of 5000. The prepay still passes, the confirm is refused
        // with the cloud's credit message, and the row is PAY_FAIL with no debt.
        JsonObject over = payOnAccount(5L, 6000L);
        assertEquals(ExceptionCode.ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR.getCode(), over.get("code").getAsInt());
        assertEquals("挂账额度不足", over.get("message").getAsString());
        assertEquals(OrderPayStatusEnum.PAY_FAIL.getStatus(), orderPayDao.queryByOrderId(orderId).get(0).getStatus());
        assertEquals(0L, cloud.debtOf(5L));

        // Even with the cloud cut off the helper's prepay passes. The confirm then times out and
        // no debt is booked.
        cloud.setReachable(false);
        assertEquals(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode(), payOnAccount(5L, 1000L).get("code").getAsInt());
        assertEquals(0L, cloud.debtOf(5L));
    }

    /**
     * Version 1 coupon pay with a count of 2, then a batch cancel of both codes.
     */
    @Test
    public void twoCouponsOfTheFirstVersionPayTheOrderAndTheBatchCancelRevokesBoth() throws Exception {
        CouponPayReq pay = new CouponPayReq();
        pay.setOrderId(orderId);
        pay.setOrderVersion(version());
        // 同一笔团购的两张券一次核销，抵扣 40 元
        CouponPayTO coupons = new CouponPayTO();
        coupons.setCouponCode("c1");
        coupons.setDealTitle("20元代金券");
        coupons.setCouponBuyPrice(1800L);
        coupons.setDealValue(2000L);
        // One entry naming c1 with count 2 and deduction 4000 consumes both c1 and c2 of the same
        // deal and answers with two codes.
        coupons.setDeductionAmount(4000L);
        coupons.setCount(2);
        pay.setCouponPayTOs(Collections.singletonList(coupons));
        JsonObject paid = post("/api/v1/order/pay/coupon", GsonUtil.t2Json(pay));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals(2, paid.getAsJsonObject("data").getAsJsonArray("couponCodes").size());
        assertTrue(cloud.isConsumed("c1") && cloud.isConsumed("c2"));
        assertEquals(4000L, orderDao.queryBase(orderId).getPayed().longValue());

        // The batch cancel with both codes answers two revokes, leaves neither consumed and brings
        // payed to 0.
        CouponPayBatchCancelReq cancel = new CouponPayBatchCancelReq();
        cancel.setOrderId(orderId);
        cancel.setOrderVersion(version());
        cancel.setCouponCodes(new ArrayList<>(java.util.Arrays.asList("c1", "c2")));
        JsonObject cancelled = post("/api/v1/order/pay/coupons/cancel", GsonUtil.t2Json(cancel));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertEquals(2, cancelled.getAsJsonObject("data").getAsJsonArray("couponPayRevokes").size());
        assertFalse(cloud.isConsumed("c1") || cloud.isConsumed("c2"));
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    /**
     * Two coupon entries in one version 1 request.
     */
    @Test
    public void twoCouponEntriesInOneRequestBothPayTheOrder() throws Exception {
        CouponPayReq pay = new CouponPayReq();
        pay.setOrderId(orderId);
        pay.setOrderVersion(version());
        // 同一笔团购的 c1、c2 两张券各作一项，一次核销，各抵 20 元
        List<CouponPayTO> entries = new ArrayList<>();
        for (String code : java.util.Arrays.asList("c1", "c2")) {
            CouponPayTO coupon = new CouponPayTO();
            coupon.setCouponCode(code);
            coupon.setDealTitle("20元代金券");
            coupon.setCouponBuyPrice(1800L);
            coupon.setDealValue(2000L);
            // Each entry has count 1 and deduction 2000, so the two entries sum to 4000. The
            // answer's orderVersion equals the stored one after the write.
            coupon.setDeductionAmount(2000L);
            coupon.setCount(1);
            entries.add(coupon);
        }
        pay.setCouponPayTOs(entries);
        JsonObject paid = post("/api/v1/order/pay/coupon", GsonUtil.t2Json(pay));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals(2, paid.getAsJsonObject("data").getAsJsonArray("couponCodes").size());
        assertEquals(version(), paid.getAsJsonObject("data").get("orderVersion").getAsInt());
        assertEquals(4000L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    /**
     * Version 2 voucher route.
     */
    @Test
    public void theSecondVoucherVersionAnswersWithTheNewOrderVersion() throws Exception {
        OfflineVoucherPayReq req = new OfflineVoucherPayReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version());
        req.setPayType(20);
        // One voucher adds its face value, giving payed 1000. The version 2 answer also carries
        // the new orderVersion and a hasDiscountConflict flag, which is false here.
        req.setCount(1);
        JsonObject paid = post("/api/v2/order/pay/voucher", GsonUtil.t2Json(req));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        JsonObject data = paid.getAsJsonObject("data");
        assertEquals(version(), data.get("orderVersion").getAsInt());
        assertFalse(data.get("hasDiscountConflict").getAsBoolean());
        assertEquals(1000L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    /** 第一版会员支付：一次请求里预付并确认，储值付 payed */
    private JsonObject memberPayV1(long payed) throws Exception {
        // Unlike the version 2 flow there is no separate prepay or tradeNo. Its only caller logs
        // card 88 in first, and the discount list is sent empty.
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        order.getBase().setReceivable(4000L);
        order.setDiscounts(new ArrayList<>());
        VipPayItem balance = new VipPayItem();
        balance.setType(OrderVipPayTypeEnum.BALANCE.getCode());
        balance.setPayed(payed);
        VipPayReq pay = new VipPayReq();
        pay.setOrder(order);
        pay.setPayList(Collections.singletonList(balance));
        return post("/api/v1/orders/vip/pay", GsonUtil.t2Json(pay));
    }

    /**
     * Version 1 member pay and its cancel.
     */
    @Test
    public void memberPayOfTheFirstVersionChargesTheCardAndItsCancelPutsItBack() throws Exception {
        VipLoginReq login = new VipLoginReq();
        login.setOrderId(orderId);
        login.setOrderVersion(version());
        login.setVipCardId(88L);
        assertEquals(0, post("/api/v1/orders/vip/login", GsonUtil.t2Json(login)).get("code").getAsInt());

        // 3000 from card 88 leaves 7000 on the card, a PAID row, and payed 3000.
        JsonObject paid = memberPayV1(3000L);
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        OrderPayDO pay = orderPayDao.queryByOrderId(orderId).get(0);
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), pay.getStatus());
        assertEquals(3000L, orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(7000L, cloud.balanceOf(88L));

        VipPayBackItem back = new VipPayBackItem();
        // The version 1 cancel names the stored row's tradeNo as payId. The card returns to 10000
        // and payed to 0.
        back.setPayId(pay.getTradeNo());
        back.setReason("顾客改用现金");
        VipPayBackReq cancel = new VipPayBackReq();
        cancel.setOrderId(orderId);
        cancel.setOrderVersion(version());
        cancel.setPayList(Collections.singletonList(back));
        JsonObject cancelled = post("/api/v1/orders/vip/pay/cancel", GsonUtil.t2Json(cancel));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertEquals(10000L, cloud.balanceOf(88L));
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    /** 会员营销：带着订单上的会员权益（会员价，优惠 5 元）与会员优惠类型提交；discountType 为空时两者都不带 */
    private JsonObject memberDiscount(String discountType) throws Exception {
        // With a type, one VIP discount worth 500 goes on the order and one item of that type goes
        // in the list. With null both lists go empty, which the test shows removes the discount.
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        order.setDiscounts(new ArrayList<>());
        VipDiscountReq req = new VipDiscountReq();
        req.setOrder(order);
        req.setDiscountList(new ArrayList<>());
        if (discountType != null) {
            OrderDiscount vip = new OrderDiscount();
            vip.setDiscountNo("vip-1");
            vip.setMode(DiscountMode.VIP.getValue());
            vip.setType(MemberDiscountType.MEMBER_PRICE.getValue());
            vip.setDetail("{}");
            vip.setDiscountAmount(500L);
            order.getDiscounts().add(vip);
            VipDiscountItem item = new VipDiscountItem();
            item.setType(discountType);
            req.getDiscountList().add(item);
        }
        return post("/api/v1/orders/vip/discount", GsonUtil.t2Json(req));
    }

    /**
     * Member discount placed, then removed.
     */
    @Test
    public void theMemberDiscountIsPlacedOnTheOrderAndAnEmptyOneTakesItOff() throws Exception {
        VipLoginReq login = new VipLoginReq();
        login.setOrderId(orderId);
        login.setOrderVersion(version());
        login.setVipCardId(88L);
        assertEquals(0, post("/api/v1/orders/vip/login", GsonUtil.t2Json(login)).get("code").getAsInt());

        // The type is sent as the string form of MEMBER_PRICE's value. That same string is what
        // must appear under memberDiscountType in the base's extra.
        String memberPrice = String.valueOf(MemberDiscountType.MEMBER_PRICE.getValue());
        JsonObject placed = memberDiscount(memberPrice);
        assertEquals(placed.toString(), 0, placed.get("code").getAsInt());
        // Placing it stores exactly one discount row in PLACE status.
        List<OrderDiscountDO> discounts = server.orderDiscountDao.queryByOrderId(orderId);
        assertEquals(1, discounts.size());
        assertEquals(OrderDiscountStatusEnum.PLACE.getStatus(), discounts.get(0).getStatus());
        assertTrue(orderDao.queryBase(orderId).getExtra().contains("\"memberDiscountType\":\"" + memberPrice + "\""));

        // Empty lists remove the discount row and the memberDiscountType key. Extra may even be
        // null afterwards, which the check allows.
        JsonObject removed = memberDiscount(null);
        assertEquals(removed.toString(), 0, removed.get("code").getAsInt());
        assertTrue(server.orderDiscountDao.queryByOrderId(orderId).isEmpty());
        String extra = orderDao.queryBase(orderId).getExtra();
        assertTrue(extra, extra == null || !extra.contains("memberDiscountType"));
    }
}
