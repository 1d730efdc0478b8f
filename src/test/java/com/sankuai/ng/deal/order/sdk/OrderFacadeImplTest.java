/*
 * 正餐下单（job 24/26/31）：127.0.0.1 上的本地服务开出 101 号桌（3 位客人），应用载入这张桌的订单，经购物车操作加两道菜
 * （一道带规格），订单门面把未下单的菜以 compact thrift 的 OrderTO 发到 POST /api/v1/orders/dinner/ordering：
 * 订单在本地服务上为已下单，桌台为待结账（占用），应用的购物车清空。没有当前订单时不发请求。
 */
package com.sankuai.ng.deal.order.sdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.PlaceOrderReq;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFacadeImplTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个本地服务 */
    private static LocalOrderServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalOrderServer(tmp.newFolder());
        server.start();
        final int port = server.getPort();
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

    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
    }

    /** 开台：桌台界面的模型还未进构建，这里直接请求本地服务的开台接口 */
    private static String openTable(long tableId, int customerCount) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/api/v1/order-tables/open").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        conn.setRequestProperty("a", "7");
        conn.setRequestProperty("d", "3");
        conn.setRequestProperty("dt", "32");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("{\"tableId\":" + tableId + ",\"customerCount\":" + customerCount + "}").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JsonObject opened = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(opened.toString(), 0, opened.get("code").getAsInt());
        return opened.getAsJsonObject("data").get("orderId").getAsString();
    }

    private static Goods dish(String no, long skuId, String name, String specs, long price, int count) {
        Goods goods = new Goods();
        goods.setUUID(no);
        goods.setParentUUID(no);
        goods.setSpuId(skuId * 10);
        goods.setSkuId(skuId);
        goods.setType(GoodsTypeEnum.NORMAL);
        goods.setName(name);
        goods.setSpecs(specs);
        goods.setPrice(price);
        goods.setActualPrice(price);
        goods.setCount(count);
        goods.setTotalPrice(price * count);
        goods.setOriginalTotalPrice(price * count);
        return goods;
    }

    @Test
    public void aTableOpenedForThreeGuestsGetsTwoDishesPlacedAndIsOccupied() throws Exception {
        String orderId = openTable(101L, 3);
        // 应用载入开台得到的订单（含版本），作为当前订单
        OrderDO created = server.getOrderDao().query(orderId);
        DealDataContext.getInstance().updateOrder(
                OrderConverter.getInstance().from(new OrderTO().setOrder(OrderBOTransHelper.do2Bo(created))));

        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        cart.addGoods(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1)).blockingFirst();
        cart.addGoods(dish("g2", 22L, "可乐", "大杯", 600L, 2)).blockingFirst();
        assertEquals(3, cart.getGoodsSize());

        Order placed = DealOperations.getOrderFacade().placeOrder(new PlaceOrderReq())
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        assertEquals(orderId, placed.getOrderId());
        assertEquals(OrderStatusEnum.ORDERED, placed.getBase().getStatus());
        assertEquals(3, placed.getBase().getCustomerCount());
        OrderDO stored = server.getOrderDao().query(orderId);
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        assertEquals(4000L, stored.getBase().getAmount().longValue());
        assertEquals(2, stored.getGoods().size());
        for (OrderGoodsDO goods : stored.getGoods()) {
            assertEquals(GoodsStatusEnum.ORDER.getType(), goods.getStatus());
            if ("g2".equals(goods.getNo())) {
                assertEquals("大杯", goods.getSpecs());
            }
        }
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), server.table101().getShowStatus());
        assertEquals(orderId, server.table101().getOrderId());
        // 下单后的订单成为当前订单，购物车里不再有未下单的菜
        assertEquals(placed, DealOperations.getOrderFacade().getCachedOrder());
        assertEquals(0, cart.getGoodsSize());
        assertEquals(2, cart.getGoods().size());
    }

    private static Throwable errorOf(io.reactivex.Observable<?> observable) {
        try {
            observable.blockingFirst();
        } catch (RuntimeException e) {
            return e;
        }
        return null;
    }

    /** 没有当前订单（未开台或未载入）：购物车加不了菜，下单不发请求 */
    @Test
    public void withoutACurrentOrderTheCartAndThePlacingRefuse() {
        DealDataContext.getInstance().updateOrder(null);

        Throwable addError = errorOf(DealOperations.getGoodsOperation()
                .addGoods(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1)));
        Throwable placeError = errorOf(DealOperations.getOrderFacade().placeOrder(new PlaceOrderReq()));

        assertTrue(String.valueOf(addError), addError instanceof IllegalStateException);
        assertTrue(String.valueOf(placeError), placeError instanceof IllegalStateException);
        assertEquals(0, DealOperations.getGoodsOperation().getGoodsSize());
    }
}
