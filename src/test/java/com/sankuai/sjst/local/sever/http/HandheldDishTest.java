/*
 * Drives dish operations from handheld 21 through the base station from `HandheldOrderingTest`. It
 * orders chicken on A1, urges the table and the dish, and serves it, which must mark the first
 * order line as served. An unknown dish number must be rejected. It then orders a second chicken
 * and retreats one unit, which the bill must show as one retreated line beside one normal line. It
 * ends by giving a dish.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.concat;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.dishOperation;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.order;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.orderIdAt;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.startAndLogIn;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.text;
import static org.junit.Assert.assertEquals;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 点菜宝菜品类操作经基站：整桌催菜、单菜催菜、划单（菜品记为已上菜）、退菜（账单上记为退）、赠菜；订单上没有的菜号被拒。
 * 本地服务与基站照 HandheldOrderingTest 起来，21 号点菜宝先以李四登录，A1 分两次各点一份宫保鸡丁（10001），退一份只退一份
 */
@RunWith(RobolectricTestRunner.class)
public class HandheldDishTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final HandheldOrderingTest.BaseStation station = new HandheldOrderingTest.BaseStation();

    @Before
    public void plugInStation() {
        HandheldOrderingTest.plugIn(station);
    }

    @After
    public void tearDown() {
        HandheldOrderingTest.unplug();
    }

    @Test
    public void handheldUrgesLinesRetreatsAndGivesDishes() throws Exception {
        LocalServerMain server = startAndLogIn(tmp, station);
        // First chicken; reply byte 0 means success.
        assertEquals(0, station.send(16, order("A1")).getData()[0]);
        assertEquals("整桌催菜成功", text(station.send(27, text("A1", 4))));
        // The payload is the table text followed by the dish number.
        assertEquals("催菜成功", text(station.send(28, concat(text("A1", 4), text("10001", 5)))));
        assertEquals("划单成功", text(station.send(30, concat(text("A1", 4), text("10001", 5)))));
        Order order = server.detail(orderIdAt(server, 101));
        assertEquals(GoodsPerformanceStatusEnum.SERVED.getType().intValue(), order.getGoods().get(0).getPerformanceStatus());
        // Dish 99999 is not on the order, so the reply is the rejection text.
        assertEquals("99999菜品不存在", text(station.send(19, dishOperation("99999", "1"))));
        assertEquals(0, station.send(16, order("A1")).getData()[0]);
        assertEquals("退菜成功", text(station.send(19, dishOperation("10001", "1"))));
        // The total stays 28.0. The first line is marked retreated and the second is unchanged, so
        // only one unit was retreated.
        assertEquals("账单查询成功\r\n人数 2\r\n总消费金额 28.0\r\n宫保鸡丁  1.0退\r\n宫保鸡丁  1.0\r\n", text(station.send(20, text("A1", 4))));
        assertEquals("赠菜成功", text(station.send(31, dishOperation("10001", "1"))));
    }
}
