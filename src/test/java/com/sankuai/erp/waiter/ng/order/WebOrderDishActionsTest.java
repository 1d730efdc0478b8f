/*
 * 老一代（web）订单页上对已下单菜品的操作：127.0.0.1 上的本地服务里主收银在 A1 点下宫保鸡丁，订单页照桌台页的样子
 * 打开，点菜品条目弹出单品操作，经页面自己的菜单与对话框划菜、改价、转菜，本地服务上的订单随之改变。
 */
package com.sankuai.erp.waiter.ng.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebOrderDishActionsTest {

    /**
     * The folder is created before startServer and removed after stopServer, and it holds the data
     * of the one server that all three tests share.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Orders from every test stay on this server, so each test uses its own table id and goods
     * number (101 to 104, g1 to g4) and looks goods up only in its own orders.
     */
    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // Like the saveConfig call below, this is done before start.
        server.serveGoodsOperations();
        // 门店的营销配置（本地服务从云端同步到的，这里没有活动；转菜时本地服务读它）
        server.saveConfig("campaign", "{\"campaignList\":[]}");
        server.start();
        // The port is read after start, and it is final so the provider below can capture it.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void crossingOffADishMarksItOnTheLocalServer() throws Exception {
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        // open returns once the list shows 宫保鸡丁, or after about ten seconds of polling.
        OrderActivity page = open(orderId, "A1");
        // 等叫的菜先立即起菜，起了的菜才可划
        pick(page, "宫保鸡丁", "立即起菜");
        confirm("确定立即起菜“宫保鸡丁”吗？");
        // The page's request runs asynchronously, so the server's order is polled up to 100 times,
        // 100 ms apart, until the dish is serving.
        for (int i = 0; i < 100 && !goods(orderId, "g1").isIsServing(); i++) {
            idle();
        }
        assertTrue(goods(orderId, "g1").isIsServing());
        pick(page, "宫保鸡丁", "划菜");
        confirm("确定划菜“宫保鸡丁”吗？");
        // The order is polled the same way until the performance status reaches 1, the value the
        // assertion expects.
        for (int i = 0; i < 100 && goods(orderId, "g1").getPerformanceStatus() != 1; i++) {
            idle();
        }
        assertEquals(1, goods(orderId, "g1").getPerformanceStatus());
    }

    @Test
    public void transferringADishMovesItToTheChosenTablesOrder() throws Exception {
        // A3 gets its own order (goods g3) so the transfer has a target order whose id the test
        // knows.
        server.addTable(102L, "A2");
        server.addTable(103L, "A3");
        String orderId = server.orderAt(102L, "g2", 11L, "宫保鸡丁", 2800L, 2800L);
        String targetOrderId = server.orderAt(103L, "g3", 22L, "可乐", 600L, 600L);
        OrderActivity page = open(orderId, "A2");
        pick(page, "宫保鸡丁", "转菜");
        // The transfer dialog must be registered under this tag as soon as the sheet item has been
        // clicked and the looper idled.
        DialogFragment transfer = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("tag_dish_transfer");
        assertNotNull(transfer);
        // 份数 1；转菜弹窗的确认是它的标题字（DishNumActionDialogBinding 的 titleView）
        find(transfer.getView(), "转菜").performClick();
        DialogFragment selector = null;
        // The table selector may appear only after more main-looper work, so it is looked up by
        // tag after each idle.
        for (int i = 0; i < 100 && selector == null; i++) {
            idle();
            selector = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("NgSelectTablePopupWindowFragment");
        }
        assertNotNull(selector);
        // The list is laid out by hand so its rows exist as children. The row whose texts include
        // A3 is kept, the last one if several match.
        RecyclerView tables = laidOut(selector.getView().findViewById(R.id.rv_tables));
        View a3 = null;
        for (int i = 0; i < tables.getChildCount(); i++) {
            if (texts(tables.getChildAt(i)).contains("A3")) {
                a3 = tables.getChildAt(i);
            }
        }
        assertNotNull(texts(tables).toString(), a3);
        a3.performClick();
        // The looper is idled so the selection is processed before the selector's confirm button
        // is clicked.
        idle();
        selector.getView().findViewById(R.id.tv_confirm).performClick();
        // The dish is looked up by name, because goods matches number or name and this test does
        // not fix the dish's number on the target order.
        for (int i = 0; i < 100 && goods(targetOrderId, "宫保鸡丁") == null; i++) {
            idle();
        }
        assertNotNull(goods(targetOrderId, "宫保鸡丁"));
        // goods skips entries with a count of 0 or less, so the source order passes if the dish
        // was removed or its count dropped to 0.
        assertEquals(null, goods(orderId, "宫保鸡丁"));
    }

    @Test
    public void repricingAMarketPricedDishChangesItsPriceOnTheLocalServer() throws Exception {
        server.addTable(104L, "A4");
        String orderId = server.orderAt(104L, "g4", 11L, "宫保鸡丁", 2800L, 2800L);
        // 点单时改过价（时价）的菜：订单页对它给“改价”
        OrderDO order = server.getOrderDao().query(orderId);
        order.getGoods().get(0).setPriceModified(1);
        server.getOrderDao().updateOrderGoods(order);
        OrderActivity page = open(orderId, "A4");
        pick(page, "宫保鸡丁", "改价");
        WaiterNumberInputPopupWindowFragment input = null;
        // The input is found by type, not by tag, and the last matching fragment wins.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WaiterNumberInputPopupWindowFragment) {
                input = (WaiterNumberInputPopupWindowFragment) fragment;
            }
        }
        assertNotNull(input);
        // 数字键盘上按 2、5，再提交：25 元
        key(input.getView(), "2");
        key(input.getView(), "5");
        // 25 yuan is asserted as 2500, so the server holds the price in hundredths of a yuan.
        input.getView().findViewById(R.id.commit).performClick();
        for (int i = 0; i < 100 && goods(orderId, "g4").getPrice() != 2500L; i++) {
            idle();
        }
        assertEquals(2500L, goods(orderId, "g4").getPrice());
    }

    /** 数字键盘上带这个标记的键 */
    private static void key(View root, String tag) throws Exception {
        View key = root.findViewWithTag(tag);
        assertNotNull(tag, key);
        key.performClick();
        idle();
    }

    /** 照桌台页的样子（桌台放在 TRANS_TABLE_OPEN_TO_DETAIL 里）打开这张桌的订单页，等它列出宫保鸡丁 */
    private static OrderActivity open(String orderId, String tableName) throws Exception {
        // 每个测试的应用是新的：AppUtils 像应用启动时那样在它上面登记页面回调（否则最上面的页面还是上个测试的）
        for (String field : new String[]{"activityCallbacks", "resumedActivity"}) {
            // The fields are static, so the target passed to set is null. A renamed field makes
            // getDeclaredField throw NoSuchFieldException, and every test fails here.
            java.lang.reflect.Field f = AppUtils.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
        // init runs after the reset so it registers again on this test's application.
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName(tableName);
        table.setOrderId(orderId);
        Intent intent = new Intent();
        intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
        intent.setClass(RuntimeEnvironment.getApplication(), OrderActivity.class);
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // The page is returned even if the dish never shows up; pick then fails on the missing
        // row.
        for (int i = 0; i < 100 && !texts(dishList(page)).contains("宫保鸡丁"); i++) {
            idle();
        }
        return page;
    }

    /** 点菜品列表里这道菜，在弹出的单品操作里点 action（页面重新载入订单前操作还没有时，关掉再点） */
    private static void pick(OrderActivity page, String dish, String action) throws Exception {
        List<String> offered = null;
        // Makes up to 50 tries. Each try clicks the row anew, so the sheet is rebuilt from
        // whatever the page has loaded by then.
        for (int attempt = 0; attempt < 50; attempt++) {
            RecyclerView list = dishList(page);
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                // The last row whose texts contain the dish is the one used.
                if (texts(list.getChildAt(i)).contains(dish)) {
                    row = list.getChildAt(i);
                }
            }
            assertNotNull(texts(list).toString(), row);
            row.performClick();
            idle();
            DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager()
                    .findFragmentByTag("action_sheet_dialog_fragment");
            assertNotNull(sheet);
            // The sheet's items are read from its dialog window's decor view.
            View root = sheet.getDialog().getWindow().getDecorView();
            View item = find(root, action);
            if (item != null) {
                item.performClick();
                idle();
                return;
            }
            // The texts are kept so the final AssertionError lists what the last sheet offered,
            // and the sheet is dismissed before the next try.
            offered = texts(root);
            sheet.dismissAllowingStateLoss();
            idle();
        }
        throw new AssertionError(action + " not offered: " + offered);
    }

    /** 本地服务上这张单里编号或名字为 key 的菜（退掉、转走的不算） */
    private static OrderGoods goods(String orderId, String key) throws Exception {
        // Each call reads fresh from the DAO and converts with do2Bo. It returns the first goods
        // with a matching number or name and a count above 0, or null if none matches.
        for (OrderGoods goods : OrderBOTransHelper.do2Bo(server.getOrderDao().query(orderId)).getGoods()) {
            if ((key.equals(goods.getNo()) || key.equals(goods.getName())) && goods.getCount() > 0) {
                return goods;
            }
        }
        return null;
    }

    /**
     * The sleep lets work on other threads, such as the server's handling of requests, progress.
     * idle then runs everything queued on the main looper, so each call takes at least 100 ms.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** 最近弹出的确认对话框问的是 question，点它的“确定” */
    private static void confirm(String question) throws Exception {
        // Uses the most recently shown dialog. The question must appear in it as one exact text
        // before its 确定 is clicked and the looper idled.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains(question));
        View view = find(root, "确定");
        assertNotNull(texts(root).toString(), view);
        view.performClick();
        idle();
    }

    /** 订单页“菜品”卡片里的菜品列表（已排版） */
    private static RecyclerView dishList(OrderActivity page) {
        return laidOut(page.findViewById(R.id.view_dishes).findViewById(R.id.rv_dish));
    }

    /**
     * The list is measured 1000 wide exactly and at most 3000 tall, then laid out, so the
     * RecyclerView creates row views that can be read as children.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks depth-first in child order, and only TextView texts are collected.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
