/*
 * 正餐下单（job 24/26/31）：当前订单经 DealOperations 的订单门面发给 127.0.0.1 上的本地服务 POST /api/v1/orders/dinner/ordering，
 * 请求体是 compact thrift 的 OrderTO，只带未下单的菜（含规格）与 3 位客人；本地服务的下单接口还未接入时，
 * 应用走自己的失败路径，当前订单不被替换。没有当前订单时不发请求。
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.PlaceOrderReq;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderKitchenEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFacadeImplTest {

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个端口 */
    private static HttpServer server;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static volatile byte[] body;
    private static volatile String contentType;

    /** 记下应用客户端发到 127.0.0.1 的请求；下单接口尚未接入，应答 404 */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                body = out.toByteArray();
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        final int port = server.getAddress().getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        requests.clear();
    }

    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
    }

    private static Goods dish(String no, String name, long price, GoodsStatusEnum status) {
        Goods goods = new Goods();
        goods.setUUID(no);
        goods.setParentUUID(no);
        goods.setType(GoodsTypeEnum.NORMAL);
        goods.setName(name);
        goods.setPrice(price);
        goods.setCount(1);
        goods.setStatus(status);
        return goods;
    }

    private static Order tableOrder() {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("T-8-001");
        order.setOrderVersion(2);
        order.getBase().setType(OrderTypeEnum.DINE_IN);
        order.getBase().setCustomerCount(3);

        Goods placed = dish("P1", "茶位", 200L, GoodsStatusEnum.ORDER);
        placed.setPrintKitchen(true);
        Goods fish = dish("M1", "酸菜鱼", 3800L, GoodsStatusEnum.TEMP);
        GoodsAttrValue big = new GoodsAttrValue();
        big.setValue("大份");
        GoodsAttr spec = new GoodsAttr();
        spec.setName("份量");
        spec.setType(GoodsAttrTypeEnum.NORMAL);
        spec.setValues(new ArrayList<IGoodsAttrValue>(Collections.singletonList(big)));
        fish.setAttrs(new ArrayList<IGoodsAttr>(Collections.singletonList(spec)));
        Goods rice = dish("M2", "米饭", 200L, GoodsStatusEnum.TEMP);

        Map<String, IGoods> goods = new LinkedHashMap<>();
        goods.put("P1", placed);
        goods.put("M1", fish);
        goods.put("M2", rice);
        order.setGoods(goods);
        return order;
    }

    private static Throwable placeAndWait(PlaceOrderReq req) {
        try {
            DealOperations.getOrderFacade().placeOrder(req).timeout(30, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            return e;
        }
        return null;
    }

    @Test
    public void placingSendsTheNewDishesOfTheTableToTheLocalServerAndKeepsTheOrderWhenItFails() throws Exception {
        Order order = tableOrder();
        DealDataContext.getInstance().updateOrder(order);

        Throwable error = placeAndWait(new PlaceOrderReq());

        assertNotNull(error);
        if (requests.isEmpty()) { error.printStackTrace(); }
        assertEquals(String.valueOf(error), Collections.singletonList("POST /api/v1/orders/dinner/ordering"), requests);
        assertTrue(contentType, contentType.startsWith("application/x-thrift"));
        OrderTO sent = new OrderTO();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(sent, body);
        assertEquals("T-8-001", sent.getOrder().getOrderId());
        assertEquals(2, sent.getOrder().getOrderVersion());
        assertEquals(3, sent.getOrder().getBase().getCustomerCount());
        List<String> nos = new ArrayList<>();
        for (OrderGoods goods : sent.getOrder().getGoods()) {
            nos.add(goods.getNo());
        }
        // 已下单的茶位不再随单发送
        assertEquals(java.util.Arrays.asList("M1", "M2"), nos);
        assertEquals("大份", sent.getOrder().getGoods().get(0).getAttrs().get(0).getValues().get(0).getValue());
        assertEquals(PrintOrderKitchenEnum.PRINT.getType().intValue(), sent.getPrintOrderKitchen());
        assertFalse(sent.isForceExecute());
        assertSame(order, DealOperations.getOrderFacade().getCachedOrder());
    }

    @Test
    public void withoutACurrentOrderNothingIsSent() {
        DealDataContext.getInstance().updateOrder(null);

        Throwable error = placeAndWait(new PlaceOrderReq());

        assertTrue(String.valueOf(error), error instanceof IllegalStateException);
        assertTrue(requests.isEmpty());
    }
}
