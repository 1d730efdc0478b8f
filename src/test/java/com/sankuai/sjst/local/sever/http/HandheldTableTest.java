/*
 * Drives the handheld's table commands through the same simulated station and checks their effect
 * on A1 (table 101) and A2 (table 102). It reuses HandheldOrderingTest's plugIn and unplug,
 * startAndLogIn, frame helpers and orderIdAt. Each command is a send of the command's type with
 * space-padded fields, and the test checks both the reply text and the order ids the HTTP API
 * reports for each table.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.concat;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.order;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.orderIdAt;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.startAndLogIn;
import static com.sankuai.sjst.local.sever.http.HandheldOrderingTest.text;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 点菜宝桌台类操作经基站：开台、撤台、查空闲台、改人数、换台、并台，结果落在本地服务的桌台与订单上；未开台的桌换台被拒。
 * 本地服务与基站照 HandheldOrderingTest 起来，21 号点菜宝先以李四登录，A1 点一份宫保鸡丁（10001）
 */
@RunWith(RobolectricTestRunner.class)
public class HandheldTableTest {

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
    public void handheldOpensChangesSwitchesMergesAndCancelsTables() throws Exception {
        LocalServerMain server = startAndLogIn(tmp, station);
        // Type 5 carries a 4-byte table name and a 2-byte count, "03" here.
        assertEquals("开台成功", text(station.send(5, concat(text("A1", 4), text("03", 2)))));
        assertEquals("撤台成功", text(station.send(10, text("A1", 4))));
        // After the cancel, A1 no longer appears as occupied.
        assertEquals("", orderIdAt(server, 101));
        // Type 8 moves from the first table to the second; it is refused because A1 is not open.
        assertEquals("A1桌未开台，请先开台", text(station.send(8, concat(text("A1", 4), text("A2", 4)))));

        // An order on a free A1 opens the table, giving the order whose id the following steps
        // track.
        assertEquals(0, station.send(16, order("A1")).getData()[0]);
        String orderId = orderIdAt(server, 101);
        // 所有空闲台：大厅只剩 A2 一张 4 人台
        assertEquals("空闲台汇总成功\r\n大厅\r\n4人台   空闲 1\r\n", text(station.send(22, new byte[0])));
        // Type 7 with "04" changes the open order's customer count to 4.
        assertEquals("修改台信息成功", text(station.send(7, concat(text("A1", 4), text("04", 2)))));
        assertEquals(4, server.detail(orderId).getBase().getCustomerCount());
        assertEquals("换台成功", text(station.send(8, concat(text("A1", 4), text("A2", 4)))));
        // After the switch the same order id sits on 102 and table 101 is free.
        assertEquals(orderId, orderIdAt(server, 102));
        assertEquals("", orderIdAt(server, 101));

        // Reopens A1 with a new order so there are two occupied tables to merge.
        assertEquals("开台成功", text(station.send(5, concat(text("A1", 4), text("02", 2)))));
        // Merging A1 into A2 leaves A1 free and keeps A2's original order id.
        assertEquals("并台成功", text(station.send(9, concat(text("A1", 4), text("A2", 4)))));
        assertEquals("", orderIdAt(server, 101));
        assertEquals(orderId, orderIdAt(server, 102));
    }
}
