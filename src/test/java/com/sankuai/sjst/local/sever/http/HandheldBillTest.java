/*
 * Drives bill operations from handheld 21 through the base station from `HandheldOrderingTest`.
 * The station is plugged in before each test and unplugged after. Each `station.send` takes a
 * message type and a payload and returns the reply `Message`. The test first requests checkout for
 * unopened A2, then orders on A1, then queries the bill, prints the pre-bill and requests cash and
 * QR checkout. The order must end up marked pre-checkout.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.concat;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.order;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.orderIdAt;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.startAndLogIn;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.wx.bean.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 点菜宝账单类操作经基站：查账单、打预结单、请求结账（现金回结果，扫码回点菜宝支付二维码）；未开台的桌请求结账被拒（本地服务的“桌未开台”）。
 * 本地服务与基站照 HandheldOrderingTest 起来，21 号点菜宝先以李四登录，A1 点一份宫保鸡丁（10001）
 */
@RunWith(RobolectricTestRunner.class)
public class HandheldBillTest {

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
    public void handheldQueriesTheBillPrintsThePreBillAndRequestsPayment() throws Exception {
        LocalServerMain server = startAndLogIn(tmp, station);
        // 未开台的桌请求结账，回本地服务的“桌未开台”
        Message notOpen = station.send(34, concat(text("A2", 4), new byte[]{0}));
        // A first data byte of 0 on this reply goes with the rejection text below.
        assertEquals(0, notOpen.getData()[0]);
        assertEquals("A2桌未开台，请先开台", text(notOpen));
        // Reply byte 0 means the dish was ordered on A1.
        assertEquals(0, station.send(16, order("A1")).getData()[0]);

        // The bill lists 2 guests, total 28.0 and one chicken.
        assertEquals("账单查询成功\r\n人数 2\r\n总消费金额 28.0\r\n宫保鸡丁  1.0\r\n", text(station.send(20, text("A1", 4))));
        assertEquals("打印预结单成功", text(station.send(12, text("A1", 4))));
        // 现金结账：打预结单后回结果
        Message cash = station.send(34, concat(text("A1", 4), new byte[]{0}));
        assertEquals(48, cash.getType());
        assertEquals("请求结账成功", text(cash));
        // 扫码结账：回点菜宝支付二维码（233 号应答）
        Message qr = station.send(34, concat(text("A1", 4), new byte[]{1}));
        // Masked to an unsigned value, because 233 does not fit a signed byte.
        assertEquals(233, qr.getType() & 0xFF);
        String orderId = orderIdAt(server, 101);
        // The QR text names table A1 and carries the order id of table 101 inside a
        // `/24/<orderId>/` path segment.
        assertTrue(text(qr), text(qr).startsWith("A1号桌") && text(qr).contains("/24/" + orderId + "/"));
        // 订单已标为预结账
        assertTrue(server.detail(orderId).getBase().getExtra().contains("preCheckOut"));
    }
}
