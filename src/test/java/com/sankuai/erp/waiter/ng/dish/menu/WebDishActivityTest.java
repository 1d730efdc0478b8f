/*
 * 老一代订单页的“加菜”：本地服务（127.0.0.1）上 A1 有一张单，订单页照它自己的样子（“加菜”按钮，降级开关开时
 * 是老点餐页 DishActivity）打开点餐页，清单里声明的页面接住这个 intent，带着这张桌台打开。
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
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
 * This class stores no menu on the server. Config is set locally, and the server only holds the
 * order and answers the order page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDishActivityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        server.start();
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
    public void theOrderPagesAddDishOpensTheOlderDishPage() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        // An empty config goes straight into ConfigCenter2 without a fetch.
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        // The downgrade flag is global state on a singleton. The old value is saved here and
        // restored in finally, so later tests see it unchanged even if an assertion fails.
        boolean downgrade = ConfigCenter.getInstance().businessConfig.dinnerDowngrade;
        ConfigCenter.getInstance().businessConfig.dinnerDowngrade = true;
        try {
            TableInfo table = new TableInfo();
            table.setTableName("A1");
            table.setOrderId(orderId);
            Intent open = new Intent();
            open.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
            open.setClass(RuntimeEnvironment.getApplication(), OrderActivity.class);
            OrderActivity order = Robolectric.buildActivity(OrderActivity.class, open).setup().get();

            order.findViewById(R.id.btn_add_dish).performClick();
            Intent intent = Shadows.shadowOf(order).getNextStartedActivity();
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            // With the downgrade flag on, "加菜" resolves to DishActivity.
            assertEquals(DishActivity.class.getName(), info.activityInfo.name);
            DishActivity page = Robolectric.buildActivity(DishActivity.class, intent).setup().get();
            // 点餐页的标题是这张桌台（桌名+人数）
            List<String> shown = texts(page.getWindow().getDecorView());
            // The title is the table name plus a guest count of 0. The test polls for up to 50
            // rounds of 100 ms until it appears.
            for (int i = 0; i < 50 && !shown.contains("A1（0人）"); i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                shown = texts(page.getWindow().getDecorView());
            }
            assertTrue(shown.toString(), shown.contains("A1（0人）"));
            assertFalse(page.isFinishing());
        } finally {
            ConfigCenter.getInstance().businessConfig.dinnerDowngrade = downgrade;
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Any RecyclerView is measured and laid out before its children are read, so its rows
        // exist by then.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1000, 3000);
        }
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
