/*
 * 撤台要服务员确认：桌台操作处理器 TableOperationProcessor 先弹“确认撤台？”；点取消时什么也不发、桌台仍开着，
 * 点确定才在 127.0.0.1 上的本地服务撤掉这张桌的订单，桌台空出。
 */
package com.sankuai.ng.mobile.table.operationtable;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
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
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_MembersInjector;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class TableCancelConfirmTest {

    /**
     * Temporary storage for the server and the ShopInfoManager folder, shared by the whole class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // One controller backs both the query route and the cancel route, so a cancel shows up in
        // the next query.
        final OrderTableController controller = server.getOrderTableController();
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order-tables/cancel", ApiV1OrderTablesCancelServlet_Factory.create(
                ApiV1OrderTablesCancelServlet_MembersInjector.create(() -> controller)).get());
        server.start();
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
        // IO work and main-thread callbacks run on the test thread. Server calls therefore finish
        // inline, and only dialog display needs the looper drained.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Built fresh for each test and registered as the top activity before any dialog is shown.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityUtils.setTopActivity(activity);
    }

    @After
    public void reset() {
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /**
     * Re-queries the server on every call and takes the first table of the first area, so the
     * status read is current.
     */
    private static TableTO tableA1() {
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        return areas.get(0).getTableTOList().get(0);
    }

    /** 点撤台确认框上的按钮 */
    private static void press(int buttonId) {
        // Checks that the newest dialog is the cancel confirmation before clicking, so a wrong
        // dialog fails here rather than after the click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认撤台？", ((TextView) confirm.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        confirm.findViewById(buttonId).performClick();
        // Draining the looper lets the click's follow-up work, including any cancel request,
        // finish before the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cancellingATableWaitsForTheWaitersConfirmation() {
        // The table is opened directly with 3 guests and no dialog, so only the cancel flow goes
        // through the UI.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(tableA1()).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        // Subscribing through test() starts the flow, and draining the looper lets the confirm
        // dialog appear.
        TestObserver<Boolean> declined = TableOperationProcessor.getInstance().cancelTable(opened).test();
        ShadowLooper.idleMainLooper();
        press(R.id.widget_common_dialog_cancel);
        // Declining completes the stream without a value, and the server still reports the table
        // OPEN.
        declined.assertNoValues();
        declined.assertComplete();
        assertEquals(TableShowStatus.OPEN, tableA1().getStatus());

        // The same opened table is reused, since the declined attempt changed nothing on the
        // server.
        TestObserver<Boolean> confirmed = TableOperationProcessor.getInstance().cancelTable(opened).test();
        ShadowLooper.idleMainLooper();
        press(R.id.widget_common_dialog_confirm);
        // Confirming emits true, and the server now reports the table FREE.
        confirmed.assertValue(true);
        assertEquals(TableShowStatus.FREE, tableA1().getStatus());
    }
}
