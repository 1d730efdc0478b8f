/*
 * 开台弹窗（WaiterOpenFragment）：服务员在数字键盘上输入就餐人数后点确定。人数为 0 时弹窗以它自己的提示
 * “请输入就餐人数”拦下、不开台；改成 3 位再点确定，桌台在 127.0.0.1 上的本地服务开台，回调拿到已开台的 A1。
 * 拼桌时同一弹窗以拼桌方式打开：已开台的 A2 上再开一单 2 位客人，A2 成为两单的拼桌。
 * 开台时点备注，在弹出的备注框里写“靠窗”确定，再开台 2 位：本地服务上这单的桌台备注是“靠窗”。
 */
package com.sankuai.ng.mobile.table.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class WaiterOpenFragmentTest {

    /**
     * One temporary folder per class supplies both the server's storage and the ShopInfoManager
     * folder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * All tests in the class share this server, so a table opened in one test stays opened for the
     * next. For that reason each test works on its own table (A1, A2 or A3).
     */
    private static OrderTestServer server;

    /** 服务员（角色 7）有开台权限，员工 7 是服务员 */
    private static final String LS_ANSWER = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90006,\"name\":\"开台\",\"itemIds\":[206]}],"
            + "\"items\":[{\"code\":206,\"name\":\"开台\"}],"
            + "\"itemRoles\":{\"206\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    private FragmentActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // The query servlet gets a controller built from the server's order table service, with
        // the other five dependencies given as null providers. The share servlet is given the
        // server's own controller instead.
        final OrderTableController controller = OrderTableController_Factory.create(
                OrderTableController_MembersInjector.create(server::getOrderTableService, () -> null, () -> null,
                        () -> null, () -> null, () -> null)).get();
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order-tables/share", ApiV1OrderTablesShareServlet_Factory.create(
                ApiV1OrderTablesShareServlet_MembersInjector.create(() -> server.getOrderTableController())).get());
        server.start();
        // A2 is the table the sharing test opens. A3 is added later, inside the remark test.
        server.addTable(102L, "A2");
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // Account 7 is the account the permission config gives the open permission to.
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
        // Each test gets a fresh TimeManager, business config and permission set before its
        // activity is built.
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class).getConfigsTO());
        // 网络请求与主线程回调都在测试线程上依次执行
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // A new activity is built for each test and registered as the top activity before any
        // dialog is shown.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityUtils.setTopActivity(activity);
    }

    @After
    public void reset() {
        // Undoes the scheduler overrides so they do not outlive this class.
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    private static TableTO tableA1() {
        return table("A1");
    }

    private static TableTO table(String name) {
        // Queries the server through the model on every call, so the returned table reflects the
        // current status. It waits at most 30 seconds.
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Only the first area is searched. A missing name fails the test instead of returning
        // null.
        for (TableTO table : areas.get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        throw new AssertionError("no table " + name);
    }

    /** 在弹窗里按键输入人数并点确定，回调结果放进 result */
    private TableTO[] openThroughDialog(OpenTableStatus status, TableTO table, String guests) {
        // A one-slot array lets the anonymous callback hand back its result. It stays null if
        // onSuccess never fires.
        final TableTO[] result = new TableTO[1];
        WaiterOpenFragment dialog = WaiterOpenFragment.newInstance(status, table, new OpenTableCallback() {
            @Override
            public void onSuccess(TableTO opened) {
                result[0] = opened;
            }

            @Override
            public void onFailure(ApiException e) {
                // Any open failure fails the test with the server's error message.
                throw new AssertionError(e.getErrorMsg());
            }
        });
        // showNow commits the fragment at once, and draining the looper lets its view be created
        // before the lookups.
        dialog.showNow(activity.getSupportFragmentManager(), "WaiterOpenFragment");
        ShadowLooper.idleMainLooper();
        View screen = dialog.getView();
        // guests is pressed as a single key tag, so it must match one key on the keypad.
        press(screen, guests);
        screen.findViewById(R.id.commit).performClick();
        // The looper is drained again so the open request's callback has run before the result is
        // returned.
        ShadowLooper.idleMainLooper();
        return result;
    }

    private static void press(View screen, String key) {
        // Each keypad key is found by its tag, which is the same string as the key passed in.
        screen.findViewWithTag(key).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void zeroGuestsGetTheDialogsMessageAndThreeGuestsOpenTheTable() {
        TableTO free = tableA1();
        assertEquals(TableShowStatus.FREE, free.getStatus());
        final TableTO[] opened = new TableTO[1];
        final ApiException[] failed = new ApiException[1];
        WaiterOpenFragment dialog = WaiterOpenFragment.newInstance(OpenTableStatus.OPEN_TABLE, free, new OpenTableCallback() {
            @Override
            public void onSuccess(TableTO table) {
                opened[0] = table;
            }

            @Override
            public void onFailure(ApiException e) {
                failed[0] = e;
            }
        });
        dialog.showNow(activity.getSupportFragmentManager(), "WaiterOpenFragment");
        ShadowLooper.idleMainLooper();
        View screen = dialog.getView();

        // The dialog rejects a zero count on its own: it shows a toast, fires no callback, and A1
        // stays FREE on the server.
        press(screen, "0");
        screen.findViewById(R.id.commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入就餐人数", ShadowToast.getTextOfLatestToast());
        assertNull(opened[0]);
        assertEquals(TableShowStatus.FREE, tableA1().getStatus());

        // Pressing 3 after 0 must leave a count of 3, as the assertions below expect.
        press(screen, "3");
        screen.findViewById(R.id.commit).performClick();
        ShadowLooper.idleMainLooper();
        // Passing the failure as the message makes a failed open show its exception in the report.
        assertNull(String.valueOf(failed[0]), failed[0]);
        assertNotNull(opened[0]);
        assertEquals(TableShowStatus.OPEN, opened[0].getStatus());
        assertEquals(3, opened[0].getCustomCount());
        TableTO shown = tableA1();
        assertEquals(TableShowStatus.OPEN, shown.getStatus());
        assertEquals(3, shown.getCustomCount());
        // The server's table carries the same order id the callback returned, which shows the open
        // reached the server.
        assertTrue(shown.getOrderId() != null && shown.getOrderId().equals(opened[0].getOrderId()));
    }

    @Test
    public void sharingAnOpenedTableAddsASecondOrderThroughTheSameDialog() {
        // A2 is opened directly through the model with 3 guests, so the dialog works on a table
        // that is already opened.
        TableTO first = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table("A2")).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        // Sharing goes through the same dialog with SHARE_TABLE. The new order gets its own id,
        // and the table becomes MERGE.
        TableTO shared = openThroughDialog(OpenTableStatus.SHARE_TABLE, table("A2"), "2")[0];
        assertNotNull(shared);
        assertEquals(2, shared.getCustomCount());
        assertTrue(!first.getOrderId().equals(shared.getOrderId()));
        assertEquals(TableShowStatus.MERGE, table("A2").getStatus());
    }

    @Test
    public void aRemarkWrittenInTheCommentDialogIsKeptOnTheOpenedOrder() throws Exception {
        // A3 is added here, so the remark test starts from a table no other test has touched.
        server.addTable(103L, "A3");
        final TableTO[] opened = new TableTO[1];
        WaiterOpenFragment dialog = WaiterOpenFragment.newInstance(OpenTableStatus.OPEN_TABLE, table("A3"), new OpenTableCallback() {
            @Override
            public void onSuccess(TableTO table) {
                opened[0] = table;
            }

            @Override
            public void onFailure(ApiException e) {
                throw new AssertionError(e.getErrorMsg());
            }
        });
        dialog.showNow(activity.getSupportFragmentManager(), "WaiterOpenFragment");
        ShadowLooper.idleMainLooper();
        View screen = dialog.getView();
        // The remark is written before the guest count is committed, so it travels with the open
        // of the order.
        screen.findViewById(R.id.table_remark).performClick();
        ShadowLooper.idleMainLooper();
        // CommentDialog is looked up by its simple class name, the tag under which the test
        // expects it to be added.
        CommentDialog comment = (CommentDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CommentDialog.class.getSimpleName());
        assertNotNull(comment);
        ((EditText) comment.getView().findViewById(R.id.et_input)).setText("靠窗");
        comment.getView().findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();

        press(screen, "2");
        screen.findViewById(R.id.commit).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(opened[0]);
        // The remark is read back from the server's order store, not from the returned TableTO.
        assertEquals("靠窗", server.getOrderDao().queryBase(opened[0].getOrderId()).getTableComment());
    }
}
