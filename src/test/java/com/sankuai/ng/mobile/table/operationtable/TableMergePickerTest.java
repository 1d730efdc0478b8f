/*
 * 并台（job 18）经桌台操作处理器：A1、A2 各开一单，A1 选“并台”，处理器向 127.0.0.1 上的本地服务取可并的桌台，弹出选桌框；
 * 选桌框不列出 A1 自己；选 A2 确定，A1 的单并进 A2 的单：结果是 A2 的单，A1 空出，A2 的单带上两桌的客人。
 */
package com.sankuai.ng.mobile.table.operationtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs under Robolectric against one OrderTestServer that every test in the class shares, so
 * tables opened by a test stay opened on the server afterwards. The activity and the scheduler
 * overrides are rebuilt for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class TableMergePickerTest {

    /**
     * As a class rule, the folder exists before startServer runs and is deleted after stopServer,
     * so it can hold both the server's data and the shop info folder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    private AppCompatActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // Only A2 is added here, with id 102. The lookups of A1 rely on the server already holding
        // a table with that name; otherwise table throws its AssertionError.
        server.addTable(102L, "A2");
        // Both servlets get this one controller through provider lambdas, so a merge done through
        // one endpoint shows up in the next table query.
        final OrderTableController controller = server.getOrderTableController();
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order-tables/merge", ApiV1OrderTablesMergeServlet_Factory.create(
                ApiV1OrderTablesMergeServlet_MembersInjector.create(() -> controller)).get());
        server.start();
        // Shop info lives in its own temporary folder, apart from the server's data. Poi 9 and
        // account 7 are set before registerLsApi is called.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        server.registerLsApi();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void loggedIn() {
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Both the IO scheduler and the app's main-thread scheduler become trampoline. Model calls
        // and their callbacks then run inline on the test thread, so blockingFirst and test() see
        // results without waiting on another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme is set before setup runs onCreate, because AppCompatActivity needs
        // an AppCompat theme to build its views.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        // The picker is looked up later in this activity's fragment manager, so this activity is
        // the one registered as the top activity.
        ActivityUtils.setTopActivity(activity);
    }

    @After
    public void reset() {
        // Undoes both scheduler overrides so they do not carry into later tests.
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /**
     * Asks the server for a fresh snapshot on each call and searches only the first area's tables
     * by exact name. It fails with an AssertionError when no table matches, and the 30 second
     * timeout turns a missing response into a failure instead of a hang.
     */
    private static TableTO table(String name) {
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        for (TableTO table : areas.get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        throw new AssertionError("no table " + name);
    }

    /**
     * Opens the named table with the given guest count and returns the table the model emits; the
     * assertion at the end compares against that table's order id.
     */
    private static TableTO open(String name, int guests) {
        return TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table(name)).setCustomCount(guests)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void theWaiterPicksA2AndA1sOrderIsMergedIntoIt() {
        TableTO a1 = open("A1", 3);
        TableTO a2 = open("A2", 2);

        // A1 is fetched again after opening so it carries A1's order. test() subscribes at once,
        // and no value can arrive until the picker is confirmed.
        TestObserver<TableTO> merged = TableOperationProcessor.getInstance()
                .mergeTable(table("A1"), TableSelectEnum.MERGE).test();
        // Runs the queued main-looper work so the picker fragment is actually added before the
        // lookup by tag.
        ShadowLooper.idleMainLooper();
        WaiterSelectTableFragment picker = (WaiterSelectTableFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("WaiterSelectTableFragment");
        View screen = picker.getView();
        GridView grid = screen.findViewById(R.id.gv_table);
        // -1 means A2 has not been seen yet. The loop visits every item, so the A1 check covers
        // the whole grid.
        int index = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // 选桌框不列出 A1 自己
            assertNotEquals("A1", ((TableTO) grid.getAdapter().getItem(i)).getName());
            if ("A2".equals(((TableTO) grid.getAdapter().getItem(i)).getName())) {
                index = i;
            }
        }
        assertTrue(index >= 0);
        // Selects A2 by firing the grid's item click at its position, with no item view and id 0.
        grid.performItemClick(null, index, 0);
        // checkedPerformClick fails when the confirm button cannot be clicked, for example when it
        // is hidden or disabled; otherwise it clicks it.
        shadowOf((View) screen.findViewById(R.id.bt_confirm)).checkedPerformClick();
        // Lets the merge request and its main-thread delivery finish before the observer is
        // checked.
        ShadowLooper.idleMainLooper();

        merged.assertValueCount(1);
        // The emitted table carries A2's order id, so A2's order is the one that survives the
        // merge.
        assertEquals(a2.getOrderId(), merged.values().get(0).getOrderId());
        // A fresh lookup shows A1 emptied once its order has moved.
        assertEquals(TableShowStatus.FREE, table("A1").getStatus());
        // 3 guests from A1 plus 2 from A2 give 5 on the merged order.
        assertEquals(5, table("A2").getCustomCount());
    }
}
