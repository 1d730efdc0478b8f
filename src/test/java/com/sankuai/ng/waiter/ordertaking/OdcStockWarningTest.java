/*
 * 扫码点餐接单遇到沽清（job 30）：沽清页已把宫保鸡丁设为今日售罄，顾客扫码点了它；详情页上确认接单经 acceptV2 到
 * 127.0.0.1 上的本地服务，本地服务扣库存时整单拒绝（1044，错误信息为沽清校验结果的 JSON），详情页从 ServiceLocator 取库存模块弹出沽清警告框：
 * 列出宫保鸡丁、点的 1 份和“今日停售”，不能接单；接单中心没有收到接单回执。点“我知道了”关闭警告框。
 */
package com.sankuai.ng.waiter.ordertaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.Schedulers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Runs under Robolectric, so the activity, its fragment manager and the main looper are simulated
 * in the JVM. One OdcLocalServer and one push client are shared by the class's tests: they are
 * started once before the tests and stopped once after them.
 */
@RunWith(RobolectricTestRunner.class)
public class OdcStockWarningTest {

    /**
     * As a class rule the folder exists before startServer runs and is removed after stopServer,
     * so it outlives the server that keeps its data inside it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OdcLocalServer server;

    private static LocalServerPushClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        // The client is created before the server because the server is handed client::deliver as
        // the channel it pushes messages through.
        client = new LocalServerPushClient();
        server = new OdcLocalServer(tmp.newFolder(), client::deliver);
        // The host is copied into a final local so the anonymous provider below can return it.
        final String host = server.host();
        // API calls configured under "lsApi" are directed to the in-process server's host and
        // carry these fixed headers.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return host;
            }

            /** 登录后的员工 7、设备 3（PAD） */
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
        // Puts the main-thread scheduler back to null after the class has finished, so later
        // classes do not inherit the Android scheduler set in the test.
        Schedulers.setMainThread(null, -1);
    }

    /** 在主线程上跑到条件成立，最多 10 秒 */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is in wall-clock time. Each round runs 100 ms of simulated main-looper
        // time, so posted UI work executes. It then sleeps 50 ms of real time, which lets the
        // server's own threads make progress.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < deadline);
        // Once the deadline has passed, the condition is evaluated one last time and asserted, so
        // a timeout fails the test instead of returning quietly.
        assertTrue(condition.call());
    }

    private static String text(View root, int id) {
        // The id must refer to a TextView or one of its subclasses; any other view type throws a
        // ClassCastException here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anAcceptRefusedForASoldOutDishShowsTheStockWarning() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // With the shared client registered under the local-server key, pushes from OdcLocalServer
        // reach the app through this client.
        WebSocketManager.getInstance().register(WebSocketManager.LOCAL_SERVER_KEY, client);
        // Item 11 is made sold out before order 1501 exists, so the server's stock check already
        // refuses the order when it is accepted.
        server.orders.soldOutToday(11L);
        server.customerOrders(1501L, "K1");

        // Main-thread callbacks are delivered through AndroidSchedulers onto the looper that
        // idleUntil drives; the -1 is passed as it stands.
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OdcOrderActivity.class).putExtra("KEY_ORDER_ID", 1501L);
        // setup() takes the activity through create, start and resume, with order 1501 passed in
        // the intent extra.
        ActivityController<OdcOrderActivity> controller = Robolectric.buildActivity(OdcOrderActivity.class, intent).setup();
        final OdcOrderActivity page = controller.get();
        try {
            // The page fills in its view asynchronously after setup, so the accept click is made
            // only after btn_action has become visible.
            idleUntil(() -> page.findViewById(R.id.btn_action).getVisibility() == View.VISIBLE);
            page.findViewById(R.id.btn_accept).performClick();
            // The accept button first opens a confirmation dialog. Only clicking its confirm
            // button sends the acceptance, so the latest dialog must be that confirmation.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_confirm).performClick();

            // A one-element array lets the lambda hand back the fragment it found.
            final Fragment[] warning = new Fragment[1];
            // Both conditions are needed: the fragment can already be added while getView() is
            // still null, until its view has been created.
            idleUntil(() -> (warning[0] = page.getSupportFragmentManager().findFragmentByTag(WarningDialog.tag)) != null
                    && warning[0].getView() != null);
            View root = warning[0].getView();
            assertEquals("菜品可售数量不足", text(root, R.id.tv_title));
            RecyclerView list = root.findViewById(R.id.rv);
            // A RecyclerView creates its child rows only during measure and layout, so without
            // these calls getChildAt(0) would return null. The 600×800 size leaves room for the
            // one row.
            list.measure(0, 0);
            list.layout(0, 0, 600, 800);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("宫保鸡丁", text(list.getChildAt(0), R.id.tv_name));
            assertEquals("1", text(list.getChildAt(0), R.id.tv_order_count));
            assertTrue(text(list.getChildAt(0), R.id.tv_remain).contains("今日停售"));
            // The refused acceptance must leave no acceptance record for order 1501 on the server.
            assertFalse(server.acceptedTasks.contains(1501L));

            assertEquals("我知道了", text(root, R.id.tv_confirm));
            root.findViewById(R.id.tv_confirm).performClick();
            // Idling lets the dismissal finish, so the fragment is gone before the tag is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(page.getSupportFragmentManager().findFragmentByTag(WarningDialog.tag));
        } finally {
            // The activity is torn down in finally, so it is shut down even when an assertion
            // fails.
            controller.pause().stop().destroy();
        }
    }
}
