/*
 * 应用点餐测试用的本地服务：服务端测试共用的 OrderTestServer，再挂上应用点餐页用到的桌台查询
 * （GET /api/v1/tables/query）、按订单号查订单（GET /api/v1/order/query-order）、正餐存单（POST /api/v1/carts/dinner/save）
 * 与应用的配置同步（GET /api/v1/configs/syncbymodule，老一代按版本取配置 GET /api/v1/configs/cv）；可往配置库存模块配置、把菜设为今日售罄
 * （沽清页设置的结果，存在商品库里，下单时本地服务按它校验）；可挂上后厨打印方案列表（GET /api/print/config/query/kitchen/list）；
 * 可挂上已下单菜品的起菜、划菜、改价与转菜（POST /api/v1/order/goods/serve、/lined、/price/modify、/transfer）；
 * 可挂上桌台页的服务员桌台（GET /api/v1/tables/waiter，该服务员负责全部桌台）；
 * 可挂上沽清的全部售卖计划（GET /api/v1/goods/sale-plan/get-all-details）与今日售卖状态（POST /api/v1/goods/sale-status/set）。
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ConfigController;
import com.sankuai.sjst.rms.ls.config.api.ConfigController_Factory;
import com.sankuai.sjst.rms.ls.config.api.ConfigController_MembersInjector;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_Factory;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsQuantityChangeService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.CartController;
import com.sankuai.sjst.rms.ls.order.api.CartController_Factory;
import com.sankuai.sjst.rms.ls.order.api.CartController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_MembersInjector;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl_MembersInjector;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Wraps OrderTestServer and mounts extra HTTP routes on it. Each route is a generated servlet
 * factory and members injector over a controller, and each controller is built the same way over
 * services taken from the shared server or made here. The constructor always mounts table query,
 * order query, dinner cart save and both config sync routes. The serve methods mount optional
 * route groups. The other methods seed data straight into the server's stores or, in setSoldOut,
 * go through its HTTP port.
 */
public final class AppOrderingServer {

    /**
     * The shared test server. It owns the DAOs, services, table service and HTTP listener, and
     * every route and helper here reaches state through it.
     */
    private final OrderTestServer server;

    /**
     * Builds the underlying server on dataDir, then mounts the default routes on it.
     */
    public AppOrderingServer(File dataDir) throws Exception {
        server = new OrderTestServer(dataDir);
        // The table query servlet reuses the server's own orderTableController rather than a new
        // one.
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> server.orderTableController)).get());
        // 查订单只用到订单服务
        final OrderManageController orderManageController = OrderManageController_Factory.create(
                OrderManageController_MembersInjector.create(() -> null, () -> server.orderService,
                        () -> null, () -> null, () -> null)).get();
        // The order query route wraps the controller built above. Only its order service provider
        // returns an object; the other four return null.
        server.serve("/api/v1/order/query-order", ApiV1OrderQueryOrderServlet_Factory.create(
                ApiV1OrderQueryOrderServlet_MembersInjector.create(() -> orderManageController)).get());
        // 正餐存单只用到订单的基本信息、菜品与优惠
        final CartService cartService = new CartService();
        // Assigned directly rather than injected. The cart service gets the same base, goods and
        // discount DAO instances the rest of the server uses, so saved carts go through the same
        // stores as orders created elsewhere.
        cartService.baseDao = server.orderBaseDao;
        cartService.goodsDao = server.orderGoodsDao;
        cartService.discountDao = server.orderDiscountDao;
        final CartController cartController = CartController_Factory.create(
                CartController_MembersInjector.create(() -> cartService)).get();
        server.serve("/api/v1/carts/dinner/save", ApiV1CartsDinnerSaveServlet_Factory.create(
                ApiV1CartsDinnerSaveServlet_MembersInjector.create(() -> cartController)).get());
        // One ConfigController over server.configFacade backs both config routes, syncbymodule and
        // cv.
        final ConfigController configController = ConfigController_Factory.create(
                ConfigController_MembersInjector.create(() -> server.configFacade)).get();
        server.serve("/api/v1/configs/syncbymodule", ApiV1ConfigsSyncbymoduleServlet_Factory.create(
                ApiV1ConfigsSyncbymoduleServlet_MembersInjector.create(() -> configController)).get());
        server.serve("/api/v1/configs/cv", ApiV1ConfigsCvServlet_Factory.create(
                ApiV1ConfigsCvServlet_MembersInjector.create(() -> configController)).get());
    }

    /** 本地服务已从云端同步到的一个模块的配置（json） */
    public void saveConfig(String module, String json) throws Exception {
        // Each call writes a row for the module with the json as content, cv 1 and the current
        // time as update time, through saveOrUpdate on the server's cashier config DAO.
        CashierConfigDO row = new CashierConfigDO();
        row.setModule(module);
        row.setContent(json);
        row.setCv(1L);
        row.setUpdateTime(System.currentTimeMillis());
        server.cashierConfigDao.saveOrUpdate(row);
    }

    /** 本地服务上这道菜今日售罄 */
    public void soldOutToday(long skuId) throws Exception {
        // Opens the goods data store through GoodsModule, passes its connection through
        // server.store, and wraps a new sale status DAO with OrderTestServer.dao. The SALE_OUT
        // status is then written for skuId straight into the store, with no HTTP call, unlike
        // setSoldOut.
        GoodsSaleStatusDao statusDao = OrderTestServer.dao(new GoodsSaleStatusDao(),
                server.store(GoodsModule.provideConnection(GoodsModule.provideDataStore())));
        GoodsSaleStatusDO status = new GoodsSaleStatusDO();
        status.setItemId(skuId);
        status.setStatus(SaleStatusEnum.SALE_OUT.getStatus());
        statusDao.saveOrUpdate(status);
    }

    /** start() 之前挂上沽清：全部售卖计划（应用连上时读）与今日售卖状态的设置 */
    public void serveSalePlans() {
        // All goods DAOs below are built on this one connection.
        final ConnectionSource goods = server.store(GoodsModule.provideConnection(GoodsModule.provideDataStore()));
        // The quantity change service is wired to the server's eventService and pushSender.
        final IGoodsQuantityChangeService quantityChange = GoodsQuantityChangeServiceImpl_Factory.create(
                GoodsQuantityChangeServiceImpl_MembersInjector.create(() -> server.eventService, () -> server.pushSender)).get();
        // The plan service gets five goods DAOs and the quantity change service. Its last three
        // providers return null. Each DAO lambda builds a fresh DAO every time its provider is
        // asked, rather than sharing one instance.
        final IGoodsSalePlanService planService = GoodsSalePlanServiceImpl_Factory.create(GoodsSalePlanServiceImpl_MembersInjector.create(
                () -> OrderTestServer.dao(new GoodsSalePlanDao(), goods), () -> OrderTestServer.dao(new GoodsSalePlanTotalDao(), goods),
                () -> OrderTestServer.dao(new GoodsSalePlanTimeIntervalDao(), goods), () -> OrderTestServer.dao(new GoodsSaleStatusDao(), goods),
                () -> OrderTestServer.dao(new GoodsSalePlanLogDao(), goods), () -> quantityChange, () -> null, () -> null, () -> null)).get();
        // The controller's second dependency is a null provider.
        final GoodsSalePlanController controller = GoodsSalePlanController_Factory.create(
                GoodsSalePlanController_MembersInjector.create(() -> planService, () -> null)).get();
        // Both sale routes share the one controller built above.
        server.serve("/api/v1/goods/sale-plan/get-all-details", ApiV1GoodsSalePlanGetAllDetailsServlet_Factory.create(
                ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/goods/sale-status/set", ApiV1GoodsSaleStatusSetServlet_Factory.create(
                ApiV1GoodsSaleStatusSetServlet_MembersInjector.create(() -> controller)).get());
    }

    /** 收银的沽清页把这道菜设为今日售罄（POST /api/v1/goods/sale-status/set） */
    public void setSoldOut(long skuId) throws Exception {
        // Goes over the real HTTP port, so start() must have run. skuId and the SALE_OUT status
        // travel in the query string of a POST with no body.
        HttpURLConnection request = (HttpURLConnection) new URL("http://127.0.0.1:" + getPort() + "/api/v1/goods/sale-status/set?skuId="
                + skuId + "&status=" + SaleStatusEnum.SALE_OUT.getStatus()).openConnection();
        request.setRequestMethod("POST");
        // Sends the ls-skip-sign-check header with value 1 on the request.
        request.setRequestProperty("ls-skip-sign-check", "1");
        // The \A delimiter makes Scanner return the whole response body as one token. An empty
        // body would make next() throw NoSuchElementException.
        String answer = new Scanner(request.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        request.disconnect();
        // Success means the raw body contains the exact text "code":0; anything else throws with
        // the body as its message.
        if (!answer.contains("\"code\":0")) {
            throw new IllegalStateException(answer);
        }
    }

    /**
     * Starts the wrapped server's listener; routes mounted by this class are all passed to
     * server.serve.
     */
    public void start() throws Exception {
        server.start();
    }

    /**
     * Stops the wrapped server.
     */
    public void stop() throws Exception {
        server.stop();
    }

    /** 挂上会员绑卡（POST /api/v1/orders/vip/bind）与强制应用会员价（POST /api/v1/orders/vip/price）：会员卡的等级权益由 cloudApi（会员云）作答 */
    public void serveVipBind(CloudApi cloudApi) {
        // The server builds the VIP service around the given cloudApi. The controller also gets
        // the server's pushRemote and orderEventService, and the bind and price routes share it.
        final OrderVipService orderVipService = server.vipService(cloudApi);
        final OrderVipController controller = OrderVipController_Factory.create(OrderVipController_MembersInjector
                .create(() -> orderVipService, () -> server.pushRemote, () -> server.orderEventService)).get();
        server.serve("/api/v1/orders/vip/bind", ApiV1OrdersVipBindServlet_Factory.create(
                ApiV1OrdersVipBindServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/orders/vip/price", ApiV1OrdersVipPriceServlet_Factory.create(
                ApiV1OrdersVipPriceServlet_MembersInjector.create(() -> controller)).get());
    }

    /** 挂上后厨打印方案列表（GET /api/print/config/query/kitchen/list）：本地服务从云端同步到的打印方案是 configs */
    public void serveKitchenConfigs(com.sankuai.sjst.rms.ls.print.api.to.ConfigTO... configs) {
        // A new print ConfigDao, filled with the given configs through saveAll. With no configs it
        // saves an empty list.
        final com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao printConfigDao = new com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao();
        printConfigDao.saveAll(java.util.Arrays.asList(configs));
        // The print config service gets the DAO; its other three providers return null.
        final ConfigServiceImpl printConfigService = ConfigServiceImpl_Factory.create(
                ConfigServiceImpl_MembersInjector.create(() -> printConfigDao, () -> null, () -> null, () -> null)).get();
        // Fully qualified because the imported ConfigController name already refers to the config
        // module's controller. Its two other providers return null.
        final com.sankuai.sjst.rms.ls.print.api.ConfigController controller =
                com.sankuai.sjst.rms.ls.print.api.ConfigController_Factory.create(
                        com.sankuai.sjst.rms.ls.print.api.ConfigController_MembersInjector.create(
                                () -> printConfigService, () -> null, () -> null)).get();
        server.serve("/api/print/config/query/kitchen/list", ApiPrintConfigQueryKitchenListServlet_Factory.create(
                ApiPrintConfigQueryKitchenListServlet_MembersInjector.create(() -> controller)).get());
    }

    /** 挂上已下单菜品的起菜（POST /api/v1/order/goods/serve）、划菜（/lined）、改价（/price/modify）与转菜（/transfer） */
    public void serveGoodsOperations() {
        // Fields are assigned by hand from the shared server. The KDS adapter and the permission
        // manager are fresh instances. sellingOffRemote is borrowed from server.orderService so
        // both services hold the same remote.
        OrderGoodsService orderGoodsService = new OrderGoodsService();
        orderGoodsService.orderDao = server.orderDao;
        orderGoodsService.orderBaseDao = server.orderBaseDao;
        orderGoodsService.orderGoodsDao = server.orderGoodsDao;
        orderGoodsService.orderLogDao = server.orderLogDao;
        orderGoodsService.orderBatchDao = server.orderBatchDao;
        orderGoodsService.orderDiscountDao = server.orderDiscountDao;
        orderGoodsService.orderCalculateService = server.orderCalculateService;
        orderGoodsService.orderEventService = server.orderEventService;
        orderGoodsService.accountRemote = server.accountRemote;
        orderGoodsService.orderNoService = server.orderNoService;
        orderGoodsService.orderKdsAdapterService = new OrderKdsAdapterService();
        orderGoodsService.orderPermissionManager = new OrderPermissionManager();
        orderGoodsService.configServiceRemote = server.configServiceRemote;
        orderGoodsService.sellingOffRemote = server.orderService.sellingOffRemote;
        // Built with new and then filled through injectMembers. Its last provider returns the same
        // KDS adapter instance the goods service holds.
        final OrderGoodsManager orderGoodsManager = new OrderGoodsManager();
        OrderGoodsManager_MembersInjector.create(() -> orderGoodsService, () -> server.tableRemote,
                () -> server.orderTableService, () -> server.tradeEventService, () -> server.orderEventService,
                () -> server.pushRemote, () -> orderGoodsService.orderKdsAdapterService).injectMembers(orderGoodsManager);
        // The serve, lined, price modify and transfer routes all share this controller.
        final OrderGoodsController controller = OrderGoodsController_Factory.create(
                OrderGoodsController_MembersInjector.create(() -> orderGoodsManager)).get();
        server.serve("/api/v1/order/goods/serve", ApiV1OrderGoodsServeServlet_Factory.create(
                ApiV1OrderGoodsServeServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order/goods/lined", ApiV1OrderGoodsLinedServlet_Factory.create(
                ApiV1OrderGoodsLinedServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order/goods/price/modify", ApiV1OrderGoodsPriceModifyServlet_Factory.create(
                ApiV1OrderGoodsPriceModifyServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order/goods/transfer", ApiV1OrderGoodsTransferServlet_Factory.create(
                ApiV1OrderGoodsTransferServlet_MembersInjector.create(() -> controller)).get());
    }

    /** 主收银在这张桌开台 2 位并点下一份这道菜（单价 price、会员价 memberPrice）；返回订单 id */
    public String orderAt(long tableId, String no, long skuId, String name, long price, long memberPrice) throws Exception {
        // Builds one dish for the given no, skuId, name and price through OrderTestServer.dish,
        // then sets its member price separately.
        OrderGoods goods = OrderTestServer.dish(no, skuId, name, null, price, 1);
        goods.setMemberPrice(memberPrice);
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setTableId(tableId);
        openTableReq.setCustomerCount(2);
        BaseParam baseParam = new BaseParam(3, 7, DeviceType.MASTER_POS);
        // Opens the table as a dinner order with 2 customers under the master POS base param and
        // keeps the new order's id.
        String orderId = server.orderTableService.dinnerCreate(openTableReq, OpenTableType.OPEN_TABLE, baseParam).getOrderId();
        // Reads the freshly created order back from orderDao and converts it to the business
        // object.
        Order order = OrderBOTransHelper.do2Bo(server.orderDao.query(orderId));
        // A mutable ArrayList holding the single dish replaces the order's goods before ordering.
        order.setGoods(new ArrayList<>(Collections.singletonList(goods)));
        // Places the dish on the order with the same base param used to open the table, then
        // returns the id from dinnerCreate.
        server.orderManager.ordering(new OrderTO().setOrder(order), baseParam);
        return orderId;
    }

    /** 在大厅再添一张桌 */
    public void addTable(long tableId, String name) throws Exception {
        // Delegates to the wrapped server's addTable.
        server.addTable(tableId, name);
    }

    /** 桌台页的服务员桌台（GET /api/v1/tables/waiter）：这位服务员负责全部桌台 */
    public void serveWaiterTables(int waiterId) throws Exception {
        // Reuses the server's orderTableController for the waiter route.
        server.serve("/api/v1/tables/waiter", ApiV1TablesWaiterServlet_Factory.create(
                ApiV1TablesWaiterServlet_MembersInjector.create(() -> server.orderTableController)).get());
        // The waiter binding is written directly through the table service, not over HTTP, right
        // after the route is mounted.
        server.getTableService().bindWaiterTables(9, waiterId, 2, null);
    }

    public int getPort() {
        // The listener's port, which setSoldOut uses to build its URL.
        return server.getPort();
    }

    public OrderDao getOrderDao() {
        // Exposes the server's order DAO so tests can read stored orders directly.
        return server.getOrderDao();
    }
}
