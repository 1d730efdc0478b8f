/*
 * 呼叫服务员提醒：登录后本机收听本地服务推送的呼叫服务员消息；本机服务的桌台（服务员绑定 A1 后取回的管理桌台，
 * 经桌台组件 TableComponentMobileImpl 查到）有顾客呼叫时，通知栏出现“A1呼叫服务员”；不归本机服务的桌台呼叫时没有通知。
 */
package com.sankuai.ng.waiter.ordertaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.ng.waiter.ordertaking.message.CallWaiterRegistrar;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shares one OrderTestServer across the class, with the waiter-table routes and the waiter table
 * query mounted and table 102 named A2 added. Push messages come through LocalServerPushClient
 * rather than a socket, so the test calls deliver and inspects the shadowed NotificationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class CallWaiterAlertTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    /**
     * A new client for each test instance; loggedIn registers it under the local-server key.
     */
    private final LocalServerPushClient client = new LocalServerPushClient();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        final WaiterTableController waiterTables = WaiterTableController_Factory.create(
                WaiterTableController_MembersInjector.create(server::getTableService)).get();
        server.serve("/api/v1/waiter-tables", ApiV1WaiterTablesServlet_Factory.create(
                ApiV1WaiterTablesServlet_MembersInjector.create(() -> waiterTables)).get());
        server.serve("/api/v1/waiter-tables/bind", ApiV1WaiterTablesBindServlet_Factory.create(
                ApiV1WaiterTablesBindServlet_MembersInjector.create(() -> waiterTables)).get());
        // This route takes its controller straight from the server's getter rather than from a
        // shared local.
        server.serve("/api/v1/tables/waiter", ApiV1TablesWaiterServlet_Factory.create(
                ApiV1TablesWaiterServlet_MembersInjector.create(server::getOrderTableController)).get());
        server.start();
        // Adds A2 as table 102, the table whose call must not raise a notification.
        server.addTable(102, "A2");
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        server.registerLsApi();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Runs before each test: context, time and an empty business config, then the main-thread
     * scheduler and the push client registration.
     */
    @Before
    public void loggedIn() {
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // The trampoline scheduler runs main-thread work on the calling thread, so a delivered
        // message has posted its notification by the time deliver returns.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Must come before the registrar and the status event in the test, because the listens
        // check expects a handler to land on this client.
        WebSocketManager.getInstance().register(WebSocketManager.LOCAL_SERVER_KEY, client);
    }

    @After
    public void loggedOut() {
        // Posts an AccountStatusEvent with status 3 after each test, on the same bus the test used
        // for status 1.
        RxBus.getInstance().post(new AccountStatusEvent(3));
        // Undoes the trampoline override from loggedIn by passing null.
        Schedulers.setMainThread(null, -1);
    }

    /**
     * Reads every notification posted so far through the shadow of the system NotificationManager;
     * the list keeps growing within a test.
     */
    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void aCallFromATableThisPadServesRaisesANotificationAndOthersDoNot() {
        // 登录：接单组件的启动把呼叫服务员消息挂到本地服务的推送上
        CallWaiterRegistrar.register();
        RxBus.getInstance().post(new AccountStatusEvent(1));
        // Confirms a handler is attached to this fake before any message is delivered.
        assertTrue(client.listens(MessageEnum.ODC_CALL_WAITER.getType()));

        // 服务员选本机服务 A1，桌台页取回管理的桌台
        assertTrue(TableModelImpl.INSTANCE.bindWaiterManagerTables(Collections.singletonList(101), false)
                .timeout(30, TimeUnit.SECONDS).blockingFirst());
        // The result is ignored; the test blocks on it only so the table lookup has finished
        // before any message arrives.
        TableModelImpl.INSTANCE.queryWaiterSelectedAreaTables().timeout(30, TimeUnit.SECONDS).blockingFirst();

        // Table 102 is not among the bound tables, so no notification is expected.
        client.deliver(MessageEnum.ODC_CALL_WAITER.getType(), "{\"tableId\":102,\"tableName\":\"A2\"}");
        assertEquals(0, notifications().size());

        client.deliver(MessageEnum.ODC_CALL_WAITER.getType(), "{\"tableId\":101,\"tableName\":\"A1\"}");
        // The list keeps growing within a test, so a size of 1 here means only the A1 call
        // produced a notification.
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        // The content text is the table name followed by the fixed suffix.
        assertEquals("A1呼叫服务员", shadowOf(notification).getContentText().toString());
    }
}
