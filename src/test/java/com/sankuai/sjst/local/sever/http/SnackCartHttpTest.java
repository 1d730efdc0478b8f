/*
 * Drives the snack-cart HTTP endpoints of a local server started in a temporary folder, using one
 * fast-food cart. The saved cart carries no order id, so the id is read from the save response and
 * reused for the count, get and delete calls. The steps must run in order: count is 1 after the
 * save and 0 after the delete, and a second delete of the same id returns the order-is-null code.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 快餐购物车（经 HttpServerMain 起的本地服务）：存一单后计数为 1、按服务端给的订单号取回它的菜；删掉后计数为 0，
 * 再删得到订单不存在
 */
public class SnackCartHttpTest {

    /**
     * Dish number handed to dish when the cart is built; the goods read back must carry the same
     * number, which shows the saved dish came through unchanged.
     */
    private static final String CHICKEN = "0123456789abcdef0123456789abcde1";

    /**
     * Each test gets a fresh folder, so the server's data starts empty and the count of 1 comes
     * only from this test's save.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the server opened by start is always
        // passed to stop.
        LocalServerMain.stop();
    }

    @Test
    public void aSavedSnackCartIsCountedReadBackAndDeleted() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        // The cart travels as an OrderTO wrapping the order, serialized with GsonUtil, the same
        // Gson used later to read the order back.
        JsonObject saved = server.post("/api/v1/carts/snack/save", GsonUtil.t2Json(new OrderTO().setOrder(snackCart())));
        // The whole response is the assertion message, so a non-zero code shows the server's error
        // body.
        assertEquals(saved.toString(), 0, saved.get("code").getAsInt());
        // The orderId sits under data.order in the save response; the same id is used for get,
        // both deletes and nothing else.
        String orderId = saved.getAsJsonObject("data").getAsJsonObject("order").get("orderId").getAsString();
        // The count endpoint puts a bare number in data; 1 means only the cart just saved is
        // there.
        assertEquals(1, server.get("/api/v1/carts/snack/count").get("data").getAsInt());
        // The order JSON under data is turned back into an Order, so goods can be checked by field
        // rather than by raw JSON.
        Order cart = GsonUtil.getGson().fromJson(server.get("/api/v1/carts/snack/get?orderId=" + orderId)
                .getAsJsonObject("data").get("order"), Order.class);
        assertEquals(1, cart.getGoods().size());
        assertEquals(CHICKEN, cart.getGoods().get(0).getNo());

        // Delete takes the id in the query string with an empty body; code 0 means it went
        // through.
        assertEquals(0, server.post("/api/v1/carts/snack/delete?orderId=" + orderId, "").get("code").getAsInt());
        assertEquals(0, server.get("/api/v1/carts/snack/count").get("data").getAsInt());
        // The second delete of the same id must fail with ORDER_IS_NULL, which shows the first
        // delete removed the cart rather than only hiding it from the count.
        assertEquals(ExceptionCode.ORDER_IS_NULL.getCode(),
                server.post("/api/v1/carts/snack/delete?orderId=" + orderId, "").get("code").getAsInt());
    }

    /** 主收银上点的一单快餐（宫保鸡丁 28 元，堂食，未下单） */
    private static Order snackCart() {
        // Minimal fast-food, dine-in, POS cart in CREATED status; poi 9 is set on both the order
        // and its base, and no order id is set.
        Order order = new Order();
        order.setPoiId(9);
        order.setBase(new OrderBase());
        order.getBase().setPoiId(9);
        order.getBase().setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        order.getBase().setStatus(OrderStatusEnum.CREATED.getStatus());
        order.getBase().setType(OrderTypeEnum.DINE_IN.getType());
        order.getBase().setSource(OrderSourceEnum.POS.getSource());
        order.getBase().setTableType(0);
        order.getBase().setCustomerCount(1);
        // A fresh ArrayList is needed because the next line adds the single dish to it.
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", 2800L));
        // 端上的菜品做法加料为空列表（不是 null）
        order.getGoods().get(0).setAttrs(new ArrayList<>());
        return order;
    }
}
