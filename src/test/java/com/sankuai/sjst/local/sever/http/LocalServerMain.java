/*
 * Test helper that starts the real server and talks to it over HTTP as the master cashier. Calling
 * start first seeds tables, an offline account and the business setting into the data directory.
 * It then runs HttpServerMain.main with an OS-chosen port and logs in, and the instance keeps only
 * the port. Every request gets the same fixed identity headers. Order helpers build on detail, so
 * each write sends the order as it currently stands on the server. stop must run after every
 * start, because the server and the cashier context are static.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 测试用：照 README 由 HttpServerMain.main 起本地服务（127.0.0.1，端口由系统分配），之前在数据目录里放好门店的
 * 桌台（大厅 A1、A2，101、102 号桌）、离线帐号（9 号门店 7 号员工张三）与营业设置（正餐快餐都开，结账一天内可反结），起来后主收银（3 号设备）经帐号接口登录；
 * 请求带主收银的请求头，非线上环境带 ls-skip-sign-check 跳过签名
 */
public final class LocalServerMain {

    /** 离线帐号存的密码摘要，登录时端上发同一摘要 */
    private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /** 营业模式：正餐与快餐都开 */
    private static final int BOTH_MODES = 3;

    private final int port;

    private LocalServerMain(int port) {
        this.port = port;
    }

    /**
     * Seeding must come first because the server starts from what is already in the directory, and
     * the web settings must change before main reads them.
     */
    public static LocalServerMain start(File dataDir) throws Exception {
        seed(dataDir);
        System.setProperty("logToConsole", "true");
        HttpServerMain.setExitOnError(false);
        AppProperties.getInstance().getWeb().setPort(0);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        HttpServerMain.main(new String[] {"-p", "2", "-env", "1", "-fp", dataDir.getAbsolutePath(), "-test"});
        // main leaves the started server in HttpServerBootStrap.httpServer, and its port is the
        // only state this helper keeps.
        LocalServerMain server = new LocalServerMain(HttpServerBootStrap.httpServer.getPort());
        // Logs in with the seeded merchant "m9" and login "zhang", sending the same password
        // digest that seed stored.
        JsonObject login = server.post("/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"" + PASSWORD + "\",\"loginType\":1}");
        assertEquals(login.toString(), 0, login.get("code").getAsInt());
        return server;
    }

    /**
     * Resets the static server field, the exit flag and MasterPosContext so the next test's start
     * and login begin from nothing.
     */
    public static void stop() {
        if (HttpServerBootStrap.httpServer != null) {
            HttpServerBootStrap.httpServer.stop();
            HttpServerBootStrap.httpServer = null;
        }
        HttpServerMain.setExitOnError(true);
        MasterPosContext.reset();
    }

    /**
     * Seeds area 1 with tables 101 (A1) and 102 (A2), 4 seats each; that is why the free-table
     * summary reports a 4-seat table.
     */
    private static void seed(File dataDir) throws Exception {
        HostContext.setFilePath(dataDir.getAbsolutePath());
        ConnectionSource tables = TableModule.provideConnection(TableModule.provideDataStore());
        AreaDO area = new AreaDO();
        area.setAreaId(1);
        area.setName("大厅");
        TableModule.provideAreaDao(tables).save(area);
        TableDO table = new TableDO();
        table.setTableId(101L);
        table.setAreaId(1);
        table.setName("A1");
        table.setSeats(4);
        TableModule.provideTableDao(tables).save(table);
        TableDO second = new TableDO();
        second.setTableId(102L);
        second.setAreaId(1);
        second.setName("A2");
        second.setSeats(4);
        TableModule.provideTableDao(tables).save(second);
        // Each store is closed after seeding so that only the server has it open once it starts.
        tables.close();
        ConnectionSource accounts = AccountModule.provideConnection(AccountModule.provideDataStore());
        OfflineAccountDO account = new OfflineAccountDO();
        account.setMerchantNo("m9");
        account.setLogin("zhang");
        account.setPassword(PASSWORD);
        account.setAccountId(7);
        account.setAccountName("张三");
        account.setPoiId(9);
        AccountModule.provideOfflineAccountDao(accounts).save(account);
        accounts.close();
        // The business setting turns on both business modes and sets antiCheckout to 1.
        saveConfig(dataDir, ConfigModuleEnum.POS_BUSINESS_SETTING,
                GsonUtil.t2Json(new CommonBusinessSettingTO().setBusinessModes(BOTH_MODES).setAntiCheckout(1)));
    }

    /** 起服务之前在数据目录的配置库里存一个模块的配置（如同从云端同步下来） */
    public static void saveConfig(File dataDir, ConfigModuleEnum module, String json) throws Exception {
        // Sets the path again because HandheldOrderingTest calls this directly, before start has
        // run seed.
        HostContext.setFilePath(dataDir.getAbsolutePath());
        ConnectionSource configs = ConfigModule.provideConnection(ConfigModule.provideDataStore());
        CashierConfigDO row = new CashierConfigDO();
        row.setModule(module.getModule());
        row.setContent(json);
        // Version 1 is stored with the content.
        row.setCv(1L);
        ConfigModule.provideCashierConfigDao(configs).save(row);
        configs.close();
    }

    public int getPort() {
        return port;
    }

    /** A1 开台 2 位，返回订单 id */
    public String openA1() throws Exception {
        // Table 101 is A1; the response data carries the new order's id.
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(opened.toString(), 0, opened.get("code").getAsInt());
        return opened.getAsJsonObject("data").get("orderId").getAsString();
    }

    /** 端上带着订单（含版本）下这几道菜 */
    public void order(String orderId, OrderGoods... dishes) throws Exception {
        // Starts from the server's copy so the version it sends matches the stored order.
        Order order = detail(orderId);
        // Replaces the goods list outright, so only the dishes passed in are sent.
        order.setGoods(new ArrayList<>());
        for (OrderGoods dish : dishes) {
            order.getGoods().add(dish);
        }
        JsonObject placed = post("/api/v1/orders/dinner/ordering", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(placed.toString(), 0, placed.get("code").getAsInt());
    }

    /** 现金付 payed（线下支付存单）后正餐结账 */
    void payCashAndCheckout(String orderId, long payed) throws Exception {
        Order pay = detail(orderId);
        OrderPay cash = new OrderPay();
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setPayTypeName("现金");
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        cash.setPayed(payed);
        pay.setPays(new ArrayList<>());
        pay.getPays().add(cash);
        // Saves the cash payment first; checkout then sends a detail fetched again after the
        // payment.
        JsonObject paid = post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(pay)));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        JsonObject settled = post("/api/v1/orders/dinner/checkout", GsonUtil.t2Json(new OrderTO().setOrder(detail(orderId))));
        assertEquals(settled.toString(), 0, settled.get("code").getAsInt());
    }

    /** 端上点的一份普通菜（暂存状态） */
    public static OrderGoods dish(String no, long skuId, String name, long price) {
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
        return goods;
    }

    /**
     * Fails the test unless code is 0, then maps "data" to an Order with the project's Gson.
     */
    public Order detail(String orderId) throws Exception {
        JsonObject detail = get("/api/v1/order/detail?orderId=" + orderId);
        assertEquals(detail.toString(), 0, detail.get("code").getAsInt());
        return GsonUtil.getGson().fromJson(detail.get("data"), Order.class);
    }

    JsonObject get(String path) throws Exception {
        return answer(request(path));
    }

    /**
     * The body is sent as UTF-8 JSON; the HTTP status and body are checked by answer.
     */
    JsonObject post(String path, String body) throws Exception {
        HttpURLConnection conn = request(path);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return answer(conn);
    }

    /**
     * p 9 and a 7 match the seeded store and account ids, and d 3 with the master-POS device type
     * identifies the caller as the main cashier.
     */
    private HttpURLConnection request(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestProperty("ls-skip-sign-check", "1");
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        conn.setRequestProperty("p", "9");
        conn.setRequestProperty("a", "7");
        conn.setRequestProperty("d", "3");
        conn.setRequestProperty("dt", String.valueOf(DeviceType.MASTER_POS.getType()));
        return conn;
    }

    /**
     * Requires HTTP 200, because errors come back as a code inside the JSON body, and parses the
     * body as UTF-8 JSON.
     */
    private static JsonObject answer(HttpURLConnection conn) throws Exception {
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
