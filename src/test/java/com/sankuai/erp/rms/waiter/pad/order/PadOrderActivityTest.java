/*
 * 老一代平板的订单详情页：127.0.0.1 上的本地服务里主收银在 A1 点下一份宫保鸡丁，平板桌台页照它自己的样子
 * （PadOrderActivity.launch，桌台放在 TRANS_TABLE_OPEN_TO_DETAIL 里）打开订单页，清单里声明的页面接住这个
 * intent，订单详情 fragment 经 lsNgApi 从本地服务载入这张单并列出这道菜；点订单头（第一个操作）照 /pad/dish
 * 打开平板点菜页，带着这张桌。
 */
package com.sankuai.erp.rms.waiter.pad.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.dish.PadDishActivity;
import com.sankuai.erp.rms.waiter.pad.order.detail.activity.PadOrderActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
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

import java.util.ArrayList;
import java.util.List;

/**
 * One local server serves the whole class. It starts before the test and stops after it, and the
 * app's lsNgApi factory is pointed at its port, so the order page makes real HTTP calls to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PadOrderActivityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        server.start();
        // The port is copied into a final local so the anonymous provider below can capture it.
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
    public void thePadOrderPageShowsTheTablesOrderAndItsHeaderOpensThePadDishPage() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // orderAt places the dish on the server and returns the new order id, which is set on the
        // table so the page loads exactly that order.
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        // ConfigCenter2 is given a config holding an empty ConfigsTO before any page is built, so
        // the pages have a config to read.
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PadOrderActivity.launch(host, table);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest declares a page for this
        // intent, not only that launch named the class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(PadOrderActivity.class.getName(), info.activityInfo.name);

        PadOrderActivity page = Robolectric.buildActivity(PadOrderActivity.class, intent).setup().get();
        List<String> shown = texts(page);
        // The order arrives asynchronously over HTTP, so the loop polls up to 100 times, 100 ms
        // apart (about 10 seconds). Each pass idles the main looper so posted results reach the
        // views.
        for (int i = 0; i < 100 && !shown.contains("宫保鸡丁"); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            shown = texts(page);
        }
        // The collected texts are the failure message, so a miss shows what the page displayed
        // instead.
        assertTrue(shown.toString(), shown.contains("宫保鸡丁"));

        // 订单头（绑定的 llHeader，fragment 布局的第一个子 view）
        Fragment detail = page.getSupportFragmentManager().findFragmentById(R.id.view_center);
        ((ViewGroup) detail.getView()).getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        ResolveInfo dish = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        // dish is null when nothing in the manifest answers the intent. Mapping that to null turns
        // the miss into an assertion failure instead of a NullPointerException.
        assertEquals(PadDishActivity.class.getName(), dish == null ? null : dish.activityInfo.name);
        // The extra is read back under the key "tans_table_open_order" exactly as spelled, and the
        // table it carries must hold the same order id.
        assertEquals(orderId, ((TableInfo) next.getParcelableExtra("tans_table_open_order")).getOrderId());
    }

    /** 页面上（列表排版后）的字 */
    private static List<String> texts(Activity page) {
        // Starting from the decor view collects the text of every fragment in the window.
        return texts(page.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            // A RecyclerView only makes its rows child views after a measure and layout pass. Each
            // list is laid out at 1000 px wide and at most 3000 px high before it is walked, so
            // the dish rows can be read.
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1000, 3000);
        }
        // Texts come out depth-first in child order. TextView subclasses such as buttons and edit
        // fields count as text too.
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
