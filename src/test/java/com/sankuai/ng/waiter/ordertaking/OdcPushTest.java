/*
 * 扫码点餐的推送：启动任务把接单组件接到登录与登出上（登录后听待接单与呼叫服务员消息，登出后撤下）；
 * 登录后待接单数取自 127.0.0.1 上的本地服务；顾客扫码下单，本地服务推来新订单消息，
 * 应用重取，待接单数加一；应用拒单后本地服务推来刷新消息，待接单数回落，已处理页重取时拒掉的订单在列；待接单页收到
 * 新订单推送后重取，新订单在列；接单中心连不上时不带原因的拒单在页面上得到本地服务自己的提示；待接单页上接单经
 * acceptV2 到本地服务，本地服务把订单下到它的桌台上并回下好的订单，接单中心收到接单回执，订单离开待接单列表；
 * 桌台本店没有时不接单，页面显示本地服务的“桌台不存在”；接单中心连不上时接单失败，页面显示本地服务自己的提示；
 * 扫码点餐页（/launcher/tableorder）的待处理页签上显示推来的订单，点它打开订单详情页；详情页上待接单的订单有接单、拒单
 * 按钮，确认接单经 acceptV2 到接单中心，页面提示“接单成功”；不带原因的拒单提示代码自己的“拒单成功”；详情页上这单的催单弹出催单提示
 */
package com.sankuai.ng.waiter.ordertaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.ScanOrderConfigHandler;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.TableOrderRouteLoader;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.OrderTakingInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.OrderItemContract;
import com.sankuai.ng.waiter.ordertaking.contracts.SaasStatusContract;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiServiceImpl;
import com.sankuai.ng.waiter.ordertaking.presenters.ProcessedOrderPresenter;
import com.sankuai.ng.waiter.ordertaking.presenters.ToOdcOrderPresenter;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

/**
 * Robolectric supplies the Android application, main Looper and shadows, so presenters,
 * activities, dialogs and toasts run in the JVM. The server and push client are static and shared,
 * so centerTasks, acceptedTasks and rejectReasons build up across tests. That is why each test
 * uses its own task ids (301, 401, 501 … 1301), and why counts are compared with the server's
 * current task total rather than fixed numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class OdcPushTest {

    /**
     * As a class rule the folder exists before startServer runs and is removed after stopServer;
     * the server keeps its storage in a fresh folder taken from it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个本地服务 */
    private static OdcLocalServer server;

    /**
     * The server hands every push to client::deliver, so messages reach the app's handlers without
     * a real socket. Tests also read its listens() and handlers to check which messages are
     * subscribed.
     */
    private static LocalServerPushClient client;

    /** 已处理页：记下推送引起的重取要求和取到的列表 */
    private static class ProcessedView implements SaasStatusContract.View2 {
        /**
         * Only the first reload request matters: it releases the waiting test, and later countDown
         * calls leave the latch at zero.
         */
        final CountDownLatch reloadAsked = new CountDownLatch(1);
        /**
         * Unbounded, so every delivered list is kept in arrival order until a test polls it with a
         * timeout.
         */
        final BlockingQueue<OdcOrderItemList> lists = new LinkedBlockingQueue<>();
        /** 每次交出列表时的加载更多标记 */
        final BlockingQueue<Boolean> loadMore = new LinkedBlockingQueue<>();

        /**
         * The processed page's reload request after a refresh push is taken to be showEmpty2; it
         * only releases the latch.
         */
        @Override public void showEmpty2() { reloadAsked.countDown(); }
        @Override public void showMessage(int resId, String defaultMessage, boolean remainHeight) { }
        /**
         * Both queues grow on every call, so the n-th list and the n-th flag belong to the same
         * delivery.
         */
        @Override public void showItems(OdcOrderItemList items, boolean avatarBG) { lists.add(items); loadMore.add(avatarBG); }
        @Override public void showControlStatus(SaasControlStatus status) { }
        @Override public void setRefreshing(boolean refreshing) { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showError() { }
        @Override public void showNormal() { }
        @Override public void showLoading() { }
        @Override public void dismissLoading() { }
        @Override public void showToast(String message) { }
        /**
         * Returns null because each test builds its presenter itself and calls attachView.
         */
        @Override public SaasStatusContract.Presenter createPresenter() { return null; }
        @Override public boolean isAlive() { return true; }
    }

    /** 待接单页：记下推送引起的重取要求、取到的列表和提示 */
    private static class ToDoView implements OrderItemContract.View2 {
        /**
         * Released by the first showEmpty3 call, which is how the to-do page asks to reload after
         * a new-order push.
         */
        final CountDownLatch reloadAsked = new CountDownLatch(1);
        final BlockingQueue<OdcOrderItemList> lists = new LinkedBlockingQueue<>();
        /**
         * Default texts of shown messages, in order; accept and reject failures are read from
         * here.
         */
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        /**
         * Orders handed to showOrderItem; the accept tests poll this for the order placed on the
         * table.
         */
        final BlockingQueue<OrderTO> orders = new LinkedBlockingQueue<>();

        @Override public void showEmpty3() { reloadAsked.countDown(); }
        @Override public void showItems(OdcOrderItemList data, boolean isKeepOpen) { lists.add(data); }
        /**
         * String.valueOf turns a null default text into "null". LinkedBlockingQueue rejects null
         * elements, so without it the call would throw and the waiting poll would time out.
         */
        @Override public void showMessage(int messageResId, String defaultMessage, boolean targetTop) { messages.add(String.valueOf(defaultMessage)); }
        @Override public void showItemMessage(OdcOrderItem item, String message) { }
        @Override public void showStockWarning(OdcOrderItem item, List<GoodsCountCheckResult> stocksInfo) { }
        @Override public void showTip(String tip) { }
        @Override public void showControlStatus(SaasControlStatus status) { }
        /**
         * Only a successful accept that places the order reaches this, so an empty queue means
         * nothing was placed.
         */
        @Override public void showOrderItem(OrderTO order, OdcOrderItem item) { orders.add(order); }
        @Override public void showLoading(String message) { }
        @Override public void removeItem(OdcOrderItem item) { }
        @Override public void showEmpty() { }
        @Override public void showError() { }
        @Override public void showNormal() { }
        @Override public void setRefreshing(boolean isRefreshing) { }
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
        @Override public void dismissLoading() { }
        @Override public void showToast(String message) { }
        @Override public OrderItemContract.Presenter createPresenter() { return null; }
        @Override public boolean isAlive() { return true; }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Created before the server, because the server's constructor takes client::deliver as the
        // sink for its pushes.
        client = new LocalServerPushClient();
        server = new OdcLocalServer(tmp.newFolder(), client::deliver);
        // Read once into a final local so the anonymous provider can return it on every call.
        final String host = server.host();
        // Done once for the whole class, since the network client keeps the host per key after the
        // first lookup.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return host;
            }

            /** 登录后的员工 7、设备 3（PAD） */
            @Override
            public java.util.HashMap<String, String> getHeaders() {
                // Each call builds a new map with the same fixed values, so every request carries
                // identical headers.
                java.util.HashMap<String, String> headers = new java.util.HashMap<>();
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
        // Runs once after all tests; the class rule deletes the temporary folder afterwards.
        server.stop();
    }

    @Before
    public void setUp() {
        // Robolectric gives each test a new application, so the context is set again before every
        // test.
        AppContext.init(RuntimeEnvironment.getApplication());
        // 结果直接在网络线程上交出（应用里是主线程）
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Registered again each test, so the app's socket lookup for the local server key returns
        // this client and push subscriptions land on it.
        WebSocketManager.getInstance().register(WebSocketManager.LOCAL_SERVER_KEY, client);
        // Some tests make the center unreachable on the shared server; without this reset, later
        // accepts and rejects would fail with the server's network message.
        server.centerReachable = true;
    }

    @After
    public void tearDown() {
        // Drops the push subscriptions made by register() or a login event, so a later test starts
        // unsubscribed. Clearing the main-thread scheduler undoes both the trampoline from setUp
        // and the Android main thread set by the page helpers.
        ToOdcCountManager.getInstance().unregister();
        Schedulers.setMainThread(null, -1);
    }

    /** 等到待接单数为 expected（各次重取的结果依次到来），最多等 10 秒 */
    private static void awaitCount(BlockingQueue<Integer> counts, int expected) throws InterruptedException {
        Integer count;
        do {
            // poll returns null when nothing arrives within 10 seconds, which ends the loop.
            count = counts.poll(10, TimeUnit.SECONDS);
        } while (count != null && count != expected);
        // Boxing the expected value lets a null from a timeout fail here with a readable message.
        assertEquals(Integer.valueOf(expected), count);
    }

    @Test
    public void aCustomersOrderRaisesTheCountAndARejectLowersIt() throws Exception {
        final BlockingQueue<Integer> counts = new LinkedBlockingQueue<>();
        // 管理者只弱引用订阅者：界面持有订阅，这里也一直持有到最后
        Disposable subscription = ToOdcCountManager.getInstance().observeCount().subscribe(counts::add);
        // 登录（账号状态 1）时订阅推送并取一次
        ToOdcCountManager.getInstance().register();
        // The starting count is taken from the server's accumulated tasks, since earlier tests on
        // the shared server may have left pending ones.
        int before = server.centerTasks.size();
        awaitCount(counts, before);

        // Adds task 301 at table A1 and pushes a new-order message; the manager fetches again and
        // the count should rise by one.
        server.customerOrders(301L, "A1");
        awaitCount(counts, before + 1);

        // 拒单不带原因：接单中心收到空原因，本地服务广播刷新，各设备重取
        TestObserver<Boolean> rejected = new OrderTakingApiServiceImpl().rejectOrder(301L).test();
        // await returns false on timeout, which fails the test instead of hanging.
        assertTrue(rejected.await(10, TimeUnit.SECONDS));
        rejected.assertValue(true);
        // The server logs each reject as "taskId reason", so "301 null" shows that no reason was
        // sent.
        assertTrue(server.rejectReasons.contains("301 null"));
        awaitCount(counts, before);
        // Disposed only after the last await, so the weakly held subscriber stays reachable for
        // the whole test.
        subscription.dispose();
    }

    @Test
    public void theStartTaskJoinsTheCountAndCallWaiterToLoginAndLogout() throws Exception {
        // 启动任务经服务定位找到接单组件
        new OrderTakingInit().init();
        // The component is whatever the init call registered with the service locator.
        IOrderTakingComponent component = ServiceLocator.getService(IOrderTakingComponent.class);
        final BlockingQueue<Integer> counts = new LinkedBlockingQueue<>();
        // Subscribed before login, so the first fetch after login is not missed.
        Disposable subscription = component.getToOdcCount().subscribe(counts::add);
        server.customerOrders(501L, "C1");
        // The init call alone does not subscribe to pushes; that waits for the login event.
        assertFalse(client.listens(MessageEnum.ODC_CALL_WAITER.getType()));

        // Status 1 is treated as login: the component subscribes and fetches, and its count
        // matches every pending task on the server.
        RxBus.getInstance().post(new AccountStatusEvent(1));
        awaitCount(counts, server.centerTasks.size());
        assertTrue(client.listens(MessageEnum.ODC_CALL_WAITER.getType()));
        assertTrue(client.listens(MessageEnum.ODC_NEW_ORDER.getType()));

        // After the event with status 3, neither the call-waiter nor the new-order message is
        // still listened for, as checked synchronously right after the post.
        RxBus.getInstance().post(new AccountStatusEvent(3));
        assertFalse(client.listens(MessageEnum.ODC_CALL_WAITER.getType()));
        assertFalse(client.listens(MessageEnum.ODC_NEW_ORDER.getType()));
        subscription.dispose();
    }

    @Test
    public void aRejectedOrderShowsInTheProcessedListAfterTheRefreshPush() throws Exception {
        ProcessedOrderPresenter presenter = new ProcessedOrderPresenter();
        ProcessedView view = new ProcessedView();
        presenter.attachView(view);
        // The status is loaded before the order exists, so the later list can only reflect it
        // through the refresh push.
        presenter.loadStatus();
        server.customerOrders(401L, "B3");

        // The reject goes through the API service rather than the presenter, so any reload on the
        // page can only come from the server's refresh push.
        assertTrue(new OrderTakingApiServiceImpl().rejectOrder(401L).test().await(10, TimeUnit.SECONDS));
        assertTrue(view.reloadAsked.await(10, TimeUnit.SECONDS));
        // Once the reload request has arrived, setLoading(true) is followed by a list delivery,
        // which is polled next.
        presenter.setLoading(true);
        OdcOrderItemList processed = view.lists.poll(10, TimeUnit.SECONDS);
        List<Long> taskIds = new ArrayList<>();
        for (OdcOrderItem item : processed.getItemList()) {
            taskIds.add(item.getTaskId());
        }
        // The collected ids are the failure message, so a miss shows what the list held.
        assertTrue(String.valueOf(taskIds), taskIds.contains(401L));

        // 离开页面：不再收刷新消息
        presenter.detachView();
        // handlers maps a message type to its subscribers; after detachView the presenter must be
        // gone from the refresh-page entry.
        assertFalse(client.handlers.get(MessageEnum.ODC_REFRESH_PAGE.getType()).contains(presenter));
    }

    @Test
    public void theNextProcessedPageIsAddedToTheLoadedOrders() throws Exception {
        ProcessedOrderPresenter presenter = new ProcessedOrderPresenter();
        ProcessedView view = new ProcessedView();
        presenter.attachView(view);
        // The first delivery after setLoading(true) carries false, meaning the list replaces what
        // is shown.
        presenter.setLoading(true);
        assertEquals(Boolean.FALSE, view.loadMore.poll(10, TimeUnit.SECONDS));
        // 滑到底部取下一页：交出的列表接在已有订单之后，不替换它们
        presenter.refreshStatus();
        // TRUE here is the second argument of showItems for the page delivered by refreshStatus.
        assertEquals(Boolean.TRUE, view.loadMore.poll(10, TimeUnit.SECONDS));
        presenter.detachView();
    }

    @Test
    public void aPushedOrderShowsInTheToDoListAndARejectWithoutReasonGetsTheServersMessage() throws Exception {
        ToOdcOrderPresenter presenter = new ToOdcOrderPresenter();
        ToDoView view = new ToDoView();
        presenter.attachView(view);
        // The list is loaded before the order exists, so task 601 can appear only after the
        // new-order push triggers a reload.
        presenter.loadItems();
        server.customerOrders(601L, "D1");

        // 新订单的推送让页面重取，待接单列表里有这单
        assertTrue(view.reloadAsked.await(10, TimeUnit.SECONDS));
        presenter.setLoading(true);
        OdcOrderItem pushed = null;
        // Only the first list after the reload is searched; if 601 is not in it, pushed stays null
        // and the next assert fails.
        for (OdcOrderItem item : view.lists.poll(10, TimeUnit.SECONDS).getItemList()) {
            if (item.getTaskId() == 601L) {
                pushed = item;
            }
        }
        assertTrue(pushed != null);

        // 拒单不带原因；接单中心连不上时页面显示本地服务自己的提示
        server.centerReachable = false;
        presenter.selectItem(pushed);
        // The text comes from the default-message argument of showMessage, which carries the
        // server's own message here.
        assertEquals("网络连接异常，请检查网络", view.messages.poll(10, TimeUnit.SECONDS));
        presenter.detachView();
    }

    @Test
    public void aPushedOrderAcceptedFromTheToDoListReachesTheCenterAndLeavesTheList() throws Exception {
        ToOdcOrderPresenter presenter = new ToOdcOrderPresenter();
        ToDoView view = new ToDoView();
        presenter.attachView(view);
        presenter.loadItems();
        server.customerOrders(701L, "E1");
        assertTrue(view.reloadAsked.await(10, TimeUnit.SECONDS));
        presenter.setLoading(true);
        OdcOrderItem pushed = null;
        for (OdcOrderItem item : view.lists.poll(10, TimeUnit.SECONDS).getItemList()) {
            if (item.getTaskId() == 701L) {
                pushed = item;
            }
        }
        assertTrue(pushed != null);

        // 页面上接单并转到购物车：端上发往 acceptV2，本地服务先回执预接单，把订单下到 E1 上，再回执接单
        presenter.updateItem(pushed, false, false, false, true);
        OrderTO placed = view.orders.poll(10, TimeUnit.SECONDS);
        // The shown messages are the failure text, so an error from the server is visible when no
        // order arrives.
        assertTrue(String.valueOf(view.messages), placed != null);
        // A successful accept shows no message at all.
        assertTrue(view.messages.isEmpty());
        // The server gives the order placed for table E1 the table id 701, the same as the task
        // id.
        assertEquals(701L, placed.getOrder().getBase().getTableId());
        assertEquals("宫保鸡丁", placed.getOrder().getGoods().get(0).getName());
        // The table service must show the same order bound to table 701, proving the order was
        // really placed on the table.
        assertEquals(placed.getOrder().getOrderId(), server.orders.getTableService()
                .getTableByTableIds(9, java.util.Collections.singletonList(701L)).getTableComboTOs().get(0).getOrderId());
        // The task record on the server now points at the placed order.
        assertEquals(placed.getOrder().getOrderId(), server.orderService.getTask(701L).getOrderId());
        assertTrue(String.valueOf(server.acceptedTasks), server.acceptedTasks.contains(701L));
        // A direct fetch of the to-do list, independent of the presenter, confirms the accepted
        // task has left it.
        for (OdcOrderItem item : new OrderTakingApiServiceImpl().getOrderItems(0, 1, 20).blockingFirst().getItemList()) {
            assertFalse(item.getTaskId() == 701L);
        }
        presenter.detachView();
    }

    @Test
    public void anAcceptWhileTheCenterIsUnreachableShowsTheServersMessage() throws Exception {
        ToOdcOrderPresenter presenter = new ToOdcOrderPresenter();
        ToDoView view = new ToDoView();
        presenter.attachView(view);
        server.customerOrders(801L, "F1");
        OdcOrderItem item = null;
        // The pending item is fetched directly with blockingFirst, so this test needs no push or
        // page reload.
        for (OdcOrderItem pending : new OrderTakingApiServiceImpl().getOrderItems(0, 1, 20).blockingFirst().getItemList()) {
            if (pending.getTaskId() == 801L) {
                item = pending;
            }
        }
        assertTrue(item != null);

        // Switched off before the accept, so the failure comes from the server and not from the
        // app.
        server.centerReachable = false;
        presenter.updateItem(item, false, false, false, false);
        assertEquals("网络连接异常，请检查网络", view.messages.poll(10, TimeUnit.SECONDS));
        // A failed accept leaves no acknowledgement for the task on the server.
        assertFalse(server.acceptedTasks.contains(801L));
        presenter.detachView();
    }

    @Test
    public void anOrderAtATableTheStoreDoesNotHaveIsNotAcceptedAndTheListShowsTheServersMessage() throws Exception {
        ToOdcOrderPresenter presenter = new ToOdcOrderPresenter();
        ToDoView view = new ToDoView();
        presenter.attachView(view);
        // Creates task 1301 for table L1, which the store's table data does not contain.
        server.customerOrdersAtUnknownTable(1301L, "L1");
        OdcOrderItem item = null;
        for (OdcOrderItem pending : new OrderTakingApiServiceImpl().getOrderItems(0, 1, 20).blockingFirst().getItemList()) {
            if (pending.getTaskId() == 1301L) {
                item = pending;
            }
        }
        assertTrue(item != null);

        presenter.updateItem(item, false, false, false, true);
        // The message is the server's own text, passed through unchanged to showMessage.
        assertEquals("桌台不存在", view.messages.poll(10, TimeUnit.SECONDS));
        // No order was handed to showOrderItem, so nothing was placed.
        assertTrue(view.orders.isEmpty());
        assertFalse(server.acceptedTasks.contains(1301L));
        presenter.detachView();
    }

    /**
     * A bare activity that serves only as the starting context for the router; Robolectric records
     * the intents it starts instead of launching them.
     */
    public static class FromActivity extends Activity {
    }

    /** 在主线程上跑到条件成立，最多 10 秒；主线程的钟随之走（页面的延迟重取按它的钟） */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, while idleFor advances the looper's own clock.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            // Each round moves the main looper's clock 100 ms and runs whatever became due, so
            // delayed reloads on the page can fire.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            // The real sleep lets background network threads make progress between rounds; at 50
            // ms each there are at most 200 rounds, advancing the looper clock by up to 20
            // seconds.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < deadline);
        // One last check after the deadline, so the assert reports the final state.
        assertTrue(condition.call());
    }

    /** 列表排好后，订单 taskId 那一行（行的 tag 是它的订单） */
    private static View rowOf(RecyclerView list, long taskId) {
        // Without an explicit measure and layout the RecyclerView creates no child rows. The fixed
        // 1000×3000 size means only rows inside that area are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            // The instanceof check skips rows whose tag is not an order item.
            if (tag instanceof OdcOrderItem && ((OdcOrderItem) tag).getTaskId() == taskId) {
                return list.getChildAt(i);
            }
        }
        // null lets idleUntil keep retrying until the row has been bound.
        return null;
    }

    /** 门店的扫码点餐开关（配置同步里点餐配置的 odSwitch）为 odSwitch 时，经路由打开扫码点餐页 */
    private static ActivityController<OdcActivity> openScanToOrderPage(String odSwitch) throws Exception {
        // The switch value is spliced into the config JSON as a string, so "true" and "false" come
        // out as "odSwitch":"true" or "odSwitch":"false".
        new ScanOrderConfigHandler().applyConfig(GsonUtils.fromJson(
                "{\"diancanConfig\":{\"configKV\":{\"odSwitch\":\"" + odSwitch + "\"}}}", ConfigsTO.class));
        // 启动任务：应用信息与统计（点订单的上报）
        new BaseConfigInit().init();
        new StatisticsInit().init();
        // 界面上的结果交回主线程
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
        // setup() takes the activity through create, start and resume.
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        TableOrderRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        // Robolectric does not launch the routed page; the intent is only recorded on the starting
        // activity's shadow.
        new DefaultUriRequest(from, "/launcher/tableorder").start();
        // The page is built from that recorded intent, so it receives whatever the route put in
        // it.
        ActivityController<OdcActivity> controller = Robolectric.buildActivity(OdcActivity.class,
                shadowOf(from).getNextStartedActivity());
        // 清单里尚无这一页（已向主管申请），主题在这里给
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup();
    }

    @Test
    public void theScanToOrderScreenShowsAPushedOrderOnItsToDoTabAndOpensItsDetail() throws Exception {
        ActivityController<OdcActivity> controller = openScanToOrderPage("true");
        final OdcActivity page = controller.get();
        try {
            // 管控查询连不上云端时按可用处理，开关开着：页签与列表显示出来，待处理在前
            idleUntil(() -> page.findViewById(R.id.odc_content).getVisibility() == View.VISIBLE
                    && page.findViewById(R.id.to_odc_rv) != null);
            final RecyclerView list = page.findViewById(R.id.to_odc_rv);

            // 顾客扫码下单，本地服务推来新订单：待处理列表重取，这单在列
            server.customerOrders(901L, "G1");
            // A one-element array lets the lambda store the row it finds, since lambdas can
            // capture only effectively final locals.
            final View[] row = new View[1];
            idleUntil(() -> (row[0] = rowOf(list, 901L)) != null);
            // The row's name shows the table G1 the order was placed at.
            assertTrue(((TextView) row[0].findViewById(R.id.odced_order_name)).getText().toString().contains("G1"));
            // Count and price come from the single dish in the server's order.
            assertEquals("1个菜品 ¥36", ((TextView) row[0].findViewById(R.id.odced_order_info)).getText().toString());

            // 点这一行：打开它的订单详情页
            row[0].performClick();
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(OdcOrderActivity.class.getName(), detail.getComponent().getClassName());
            // The row passes the task id in the extra; -1 is only the default when the extra is
            // missing.
            assertEquals(901L, detail.getLongExtra("KEY_ORDER_ID", -1));
        } finally {
            // 离开页面：各页的推送订阅随之撤下
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withTheScanSwitchOffTheScreenShowsNotOpenInsteadOfTheLists() throws Exception {
        ActivityController<OdcActivity> controller = openScanToOrderPage("false");
        final OdcActivity page = controller.get();
        try {
            // With the switch off, the not-open view is shown and both the content and the error
            // views stay gone.
            idleUntil(() -> page.findViewById(R.id.odc_not_open).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.odc_content).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.odc_saas_error).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** 经详情页打开任务 taskId；详情页取到待接单的详情后显出接单、拒单按钮 */
    private static ActivityController<OdcOrderActivity> openDetail(long taskId) throws Exception {
        // Set before the page is built, so the detail fetch delivers on the main looper and
        // idleUntil drives it.
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OdcOrderActivity.class)
                .putExtra("KEY_ORDER_ID", taskId);
        ActivityController<OdcOrderActivity> controller = Robolectric.buildActivity(OdcOrderActivity.class, intent).setup();
        final OdcOrderActivity page = controller.get();
        // The action button turns visible only after the pending task's details arrive, so callers
        // can use the page as soon as this returns.
        idleUntil(() -> page.findViewById(R.id.btn_action).getVisibility() == View.VISIBLE);
        return controller;
    }

    /** 点按钮 buttonId，在弹出的确认框上点确认 */
    private static void clickAndConfirm(OdcOrderActivity page, int buttonId) {
        // The click is expected to open a confirm dialog; getLatestDialog returns the most
        // recently shown one.
        page.findViewById(buttonId).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.widget_common_dialog_confirm).performClick();
    }

    @Test
    public void anOrderAcceptedOnItsDetailPageReachesTheCenter() throws Exception {
        // The order must exist before the page opens, because the detail is fetched during setup.
        server.customerOrders(1001L, "H1");
        ActivityController<OdcOrderActivity> controller = openDetail(1001L);
        final OdcOrderActivity page = controller.get();
        try {
            // The table name on the page shows H1, the table the order was placed at.
            assertTrue(((TextView) page.findViewById(R.id.tvTableName)).getText().toString().contains("H1"));
            // 云端订单里新点的菜：详情页数出它并列出它
            assertEquals("共 1 份菜品", ((TextView) page.findViewById(R.id.tv_goods_card_count)).getText().toString());
            assertEquals("¥28", ((TextView) page.findViewById(R.id.tv_amount)).getText().toString());
            // 确认接单：经 acceptV2 到本地服务，本地服务先回执预接单再回执接单
            clickAndConfirm(page, R.id.btn_accept);
            // Waits until the latest toast reads "接单成功", and only then checks the server.
            idleUntil(() -> "接单成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            // The server logs the acceptance only after its acknowledgement to the center.
            assertTrue(server.acceptedTasks.contains(1001L));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * 顾客催单经长连接的消息中心频道到来：详情页上正是这单时弹出催单提示，别的订单的催单不弹。
     * 本地服务没有发催单的代码（催单来自云端的消息中心），这里按频道的消息格式交给长连接
     */
    @Test
    public void anUrgeForTheOrderOnItsDetailPageShowsTheUrgeWarningAndOthersDoNot() throws Exception {
        server.customerOrders(1201L, "K1");
        ActivityController<OdcOrderActivity> controller = openDetail(1201L);
        try {
            // The dialog that was latest before any urge; it is compared with the latest one after
            // each delivery.
            android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // An urge for a task id other than the open page's.
            client.deliver("MSG_CENTER", "{\"message\":{\"type\":\"ONLINE_ORDER_URGE_RECEIPT\",\"data\":\"1299\"}}");
            // idle() runs whatever the push posted to the main looper without advancing its clock.
            shadowOf(Looper.getMainLooper()).idle();
            // Same instance means no new dialog appeared for the other order.
            assertTrue(before == org.robolectric.shadows.ShadowDialog.getLatestDialog());

            // The data field now matches the open task 1201.
            client.deliver("MSG_CENTER", "{\"message\":{\"type\":\"ONLINE_ORDER_URGE_RECEIPT\",\"data\":\"1201\"}}");
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog urge = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // A different dialog that is showing means the urge for this order popped up.
            assertTrue(urge != before && urge.isShowing());
            assertEquals("顾客催单了，请尽快处理",
                    ((TextView) urge.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRejectWithoutReasonOnTheDetailPageGetsTheCodesOwnMessage() throws Exception {
        server.customerOrders(1101L, "J1");
        ActivityController<OdcOrderActivity> controller = openDetail(1101L);
        final OdcOrderActivity page = controller.get();
        try {
            clickAndConfirm(page, R.id.btn_reject);
            // Once the reject is confirmed the page finishes, so waiting for isFinishing covers
            // the round trip to the server.
            idleUntil(page::isFinishing);
            // "1101 null" shows the detail page sent no reason either.
            assertTrue(server.rejectReasons.contains("1101 null"));
            assertEquals("拒单成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            controller.pause().stop().destroy();
        }
    }

}
