/*
 * 老一代（web）平板桌台页：平板风味的导航 PadFlavorNavigator 照它自己的样子（PadTableActivity.launch）打开桌台页，
 * 桌台页经 lsNgApi 向 127.0.0.1 上的本地服务要服务员管理的桌台（GET /api/v1/tables/waiter），列出大厅区域下的 A1。
 * 抽屉菜单的“关于”打开老一代的关于页，显示应用的版本；关于页的法律声明一行打开协议页，没连上本地服务时网络诊断一行说网络异常。
 * 桌台管理页（平板桌台页的 /pad/table/management）列出门店的桌台 A1、A2 供服务员选（GET /api/v1/waiter-tables），
 * 服务员原只管 A1，选上 A2 保存后本地服务记下服务员管 A1、A2。
 */
package com.sankuai.erp.rms.waiter.pad.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.AgreementActivity;
import com.sankuai.erp.waiter.ng.entry.login.BaseAgreementActivity;
import com.sankuai.erp.waiter.ng.flavor.FlavorNavigator;
import com.sankuai.erp.waiter.ng.navigate.about.AboutActivity;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.flavor.PadFlavorNavigator;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Three tests share one OrderTestServer with the waiter-table endpoints added to it. The two table
 * tests each set the waiter's bindings they need before opening a page.
 */
@RunWith(RobolectricTestRunner.class)
public class PadTableActivityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        final OrderTableController controller = server.getOrderTableController();
        // Each endpoint is a servlet built through its generated factory and members injector,
        // with its controller supplied by a lambda provider. All three routes are registered
        // before start().
        server.serve("/api/v1/tables/waiter", ApiV1TablesWaiterServlet_Factory.create(
                ApiV1TablesWaiterServlet_MembersInjector.create(() -> controller)).get());
        // One WaiterTableController, wired to the server's table service, backs both the list
        // endpoint and the bind endpoint. A save through bind therefore lands in the same store
        // that the management test reads back.
        final WaiterTableController waiterTables = WaiterTableController_Factory.create(
                WaiterTableController_MembersInjector.create(server::getTableService)).get();
        server.serve("/api/v1/waiter-tables", ApiV1WaiterTablesServlet_Factory.create(
                ApiV1WaiterTablesServlet_MembersInjector.create(() -> waiterTables)).get());
        server.serve("/api/v1/waiter-tables/bind", ApiV1WaiterTablesBindServlet_Factory.create(
                ApiV1WaiterTablesBindServlet_MembersInjector.create(() -> waiterTables)).get());
        server.start();
        // A2 (id 102) is added once the server has started. With A1 (id 101), the table the
        // management test binds, the store holds the two tables the management page lists.
        server.addTable(102L, "A2");
        // The port is copied into a final local so the anonymous provider can capture it; getHost
        // then sends lsNgApi calls to that port on 127.0.0.1.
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
    public void theNavigatorOpensThePadTablePageWithTheWaitersTablesFromTheLocalServer() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        // A config with an empty ConfigsTO is in ConfigCenter2 before the page is built.
        ConfigCenter2.getInstance().updateConfig(config);
        // 本机的服务员管理全部桌台（type 2）
        int waiterId = (int) ComponentHolder.getComponent().getWaiterUser().getId();
        server.getTableService().bindWaiterTables(0, waiterId, 2, new ArrayList<>());

        // 营业日已核对过（首次打开时的日历核对框不再出）
        PadTableFlag.setValue(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The navigator only starts the page from host. The recorded intent is read back and must
        // name PadTableActivity.
        new PadFlavorNavigator().navigate(host, FlavorNavigator.NavigateOptions.create(false));
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(PadTableActivity.class.getName(), intent.getComponent().getClassName());

        PadTableActivity page = Robolectric.buildActivity(PadTableActivity.class, intent).setup().get();
        List<String> shown = texts(page, R.id.recycler_view_table);
        // The tables arrive over HTTP, so the loop polls up to 100 times, 100 ms apart, idling the
        // main looper each time until A1 appears.
        for (int i = 0; i < 100 && !shown.contains("A1"); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            shown = texts(page, R.id.recycler_view_table);
        }
        assertTrue(shown.toString(), shown.contains("A1"));
        // 区域标题“大厅”下是 A1，空台 0 人 / 4 座
        assertEquals(Arrays.asList("大厅", "A1", "0/4"), shown.subList(0, 3));
    }

    @Test
    public void pickingA2OnTheTableManagementPageAddsItToTheWaitersTables() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        int waiterId = (int) ComponentHolder.getComponent().getWaiterUser().getId();
        // 本机的服务员只管 A1
        server.getTableService().bindWaiterTables(0, waiterId, 1, new ArrayList<>(Arrays.asList(101L)));

        // 平板桌台页的“管理”按 PadIntents 的 /pad/table/management 打开清单里为它声明的桌台管理页
        Intent intent = new PadTableFragment().createManagerIntent();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(PadTableManagementActivity.class.getName(), info.activityInfo.name);
        // The resolved activity is written into the intent as its explicit component before the
        // page is built from it.
        intent.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name);
        PadTableManagementActivity page = Robolectric.buildActivity(PadTableManagementActivity.class, intent).setup().get();
        View a2 = null;
        // The loop polls for A2's row, up to 100 times, 100 ms apart, because the list loads
        // asynchronously from the local server.
        for (int i = 0; i < 100 && a2 == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            a2 = itemShowing(page.findViewById(R.id.recycler_view_table), "A2");
        }
        // The list's texts are the failure message, so a miss shows which rows did load.
        assertTrue(texts(page, R.id.recycler_view_table).toString(), a2 != null);
        assertTrue(itemShowing(page.findViewById(R.id.recycler_view_table), "A1") != null);

        // 选上 A2 后保存
        a2.performClick();
        page.findViewById(R.id.btn_save).performClick();
        // The result is read straight from the server's controller, not through the app. It is
        // polled until the first area holds two tables, because the save completes asynchronously.
        AreaTableList saved = server.getOrderTableController().getWaiterTables(null, waiterId);
        for (int i = 0; i < 100 && saved.getAreaTables().get(0).getTableComboTOList().size() < 2; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            saved = server.getOrderTableController().getWaiterTables(null, waiterId);
        }
        assertEquals(2, saved.getAreaTables().get(0).getTableComboTOList().size());
        // The second entry must be 102, so the first area lists A1 first and A2 second.
        assertEquals(102L, saved.getAreaTables().get(0).getTableComboTOList().get(1).getTableId());
    }

    @Test
    public void theDrawersAboutRowOpensTheAboutPageWithTheVersion() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        PadTableFlag.setValue(true);
        // This intent names PadTableActivity directly, without going through the navigator,
        // because only the drawer is under test here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PadTableActivity.class);
        PadTableActivity page = Robolectric.buildActivity(PadTableActivity.class, intent).setup().get();
        // One idle lets the work posted during setup run before the drawer menu is searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // "关于" must be the text of a row whose parent is the menu_list RecyclerView; a label
        // outside a list row does not match.
        View about = itemShowing(page.findViewById(R.id.menu_list), "关于");
        assertTrue(texts(page, R.id.menu_list).toString(), about != null);
        about.performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The about page must show exactly the string AppHelper.getVersionName() returns.
        assertEquals(AppHelper.getVersionName(), aboutPage.mVersionName.getText().toString());

        // 关于页的法律声明一行打开协议页的法律声明
        aboutPage.findViewById(R.id.viewLicenceLaw).performClick();
        Intent law = Shadows.shadowOf(aboutPage).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), law.getComponent().getClassName());
        // The INTENT_PAGE extra names the page the agreement screen loads.
        assertEquals("page_legal_notices.html", law.getStringExtra(BaseAgreementActivity.INTENT_PAGE));
        // Building the agreement page only checks that it starts with this intent without
        // throwing; nothing on it is asserted.
        Robolectric.buildActivity(AgreementActivity.class, law).setup();

        // 没连上本地服务时，网络诊断一行说网络连接异常，不说正常
        Shadows.shadowOf((View) aboutPage.findViewById(R.id.viewNetworkDiagnose)).checkedPerformClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** 列表里显示这个字的那一行 */
    private static View itemShowing(View view, String text) {
        // A view counts as a row only when its parent is a RecyclerView and its text tree contains
        // the text. The first such row is returned, searching depth-first.
        if (view.getParent() instanceof android.support.v7.widget.RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null also comes back when the list has no rows yet, which is why the callers poll.
        return null;
    }

    /** 页面上这个视图里显示的字 */
    private static List<String> texts(Activity page, int id) {
        // If the id is missing, findViewById gives null, and texts(null) returns an empty list
        // because null is neither a TextView nor a ViewGroup.
        return texts(page.findViewById(id));
    }

    /**
     * This walk does not lay out RecyclerViews, so only rows that are already child views are
     * read.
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
