/*
 * Runs the PAD printer-settings flow against a Jetty server on a free local port. The server hosts
 * the list, bind and test-print servlets, wired by hand through generated factories and member
 * injectors to the print module's DAOs and services over a store in a temporary folder. The app's
 * lsApi client points at that port with this PAD's headers, so every presenter call goes over
 * HTTP. A capturing MessageSender keeps jobs scheduled for the POS in a static queue. Screen
 * records refreshed lists and loading dismissals in instance queues that the tests poll with a 10
 * second timeout. After each test the POS and PAD bind lists are emptied and the pushed queue is
 * cleared.
 */
package com.sankuai.ng.business.setting.ui.mobile.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.setting.pad.printer.PrinterSettingsActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.PrinterSettingRouteLoader;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.PrintModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.PrintController;
import com.sankuai.sjst.rms.ls.print.api.PrintController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrintController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.PrinterController;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.servlet.DispatcherType;

/**
 * 打印机设置（/setting/printer/setting）：PAD 从本地服务列出收银、选一台绑定，再打印测试单；测试单推给那台收银，
 * 任务里是那台收银的打印机和测试单内容。收银没配打印机时，本地服务拒绝，界面提示它给的原因。页面经路由打开，点一行绑定、
 * 点按钮打印测试单
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsPresenterTest {

    /**
     * Id of the only master POS: the device lookup returns just this id for the MASTER_POS type,
     * and the sender keeps only jobs addressed to it.
     */
    private static final int POS = 3;

    /**
     * Id this PAD sends as its d header; clearing the binds stored under it is what makes the POS
     * row show as unbound again.
     */
    private static final int PAD = 7;

    /**
     * A class rule, so one folder lasts for every test; its root becomes the host file path before
     * the data store is provided.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Static because the sender built in the static setup offers into it; clearBinds empties it so
     * a job from one test cannot satisfy another test's poll or isEmpty check.
     */
    private static final LinkedBlockingQueue<JobScheduleMsg> pushed = new LinkedBlockingQueue<>();

    /**
     * Holds one entry per refresh, so each poll waits for the next refresh rather than reading a
     * list that is still being changed.
     */
    private final LinkedBlockingQueue<List<PrinterInfoResult>> shown = new LinkedBlockingQueue<>();

    /**
     * Gets true on every dismissLoading call; a test that waits on it clears it first.
     */
    private final LinkedBlockingQueue<Boolean> dismissed = new LinkedBlockingQueue<>();

    /** 打印机设置页（Presenter 只弱引用它，测试期间由这里持有） */
    private final Screen screen = new Screen();

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个本地服务 */
    private static Server server;

    /**
     * Opened once from the module's data store, and closed only after the server has stopped.
     */
    private static ConnectionSource cs;

    private static PrinterDao printerDao;

    /**
     * Static so that tests can set and clear binds straight through the service, without HTTP or
     * the presenter.
     */
    private static PrinterExtraService printerExtraService;

    /** 本地服务的打印接口（列表、绑定、测试单）按注入接好；门店里登录着 3 号主收银 */
    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the data store and DAOs are provided, so they are created after the host path
        // already points at the temporary folder.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // The context gets a user with poiId 9 before any service is built.
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        cs = PrintModule.provideConnection(PrintModule.provideDataStore());
        printerDao = PrintModule.providePrinterDao(cs);
        final PrinterConfigDao printerConfigDao = PrintModule.providePrinterConfigDao(cs);
        final PrinterBindDao printerBindDao = PrintModule.providePrinterBindDao(cs);
        final JobDao jobDao = PrintModule.provideJobDao(cs);
        final ConfigDao configDao = new ConfigDao();
        // Keeps only job-schedule messages sent to POS and drops status and printer-list pushes,
        // so the queue can only ever hold test-page jobs for that POS.
        final MessageSender sender = new MessageSender() {
            @Override
            public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
                if (deviceId == POS) {
                    pushed.offer(msg);
                }
            }

            @Override
            public void sendJobStatus(JobStatusMsg msg) {
            }

            @Override
            public void sendPrinterList() {
            }
        };
        printerExtraService = PrintModule.providePrinterExtraServiceImpl(PrinterExtraServiceImpl_Factory.create(
                PrinterExtraServiceImpl_MembersInjector.create(() -> printerBindDao, () -> printerDao)).get());
        final PrinterService printerService = PrintModule.providePrinterServiceImpl(PrinterServiceImpl_Factory.create(
                PrinterServiceImpl_MembersInjector.create(() -> printerDao, () -> printerConfigDao, () -> printerBindDao,
                        () -> configDao, () -> jobDao, () -> sender, () -> null,
                        () -> PrintModule.provideBackupPrinterDao(cs))).get());
        final PrintService printService = PrintModule.providePrintServiceImpl(PrintServiceImpl_Factory.create(
                PrintServiceImpl_MembersInjector.create(() -> printerDao, () -> printerConfigDao, () -> printerBindDao,
                        () -> configDao, () -> jobDao, () -> sender, () -> null, () -> printerExtraService)).get());
        final ReceiptService receipts = ReceiptServiceImpl_Factory.create(
                ReceiptServiceImpl_MembersInjector.create(() -> null)).get();
        // For the MASTER_POS type the device lookup returns [3], and for any other type an empty
        // list; this is why the printer list has exactly one row.
        final IDeviceService devices = type -> type == DeviceType.MASTER_POS.getType()
                ? Collections.singletonList(POS) : new ArrayList<Integer>();
        final PrinterController printerController = PrinterController_Factory.create(
                PrinterController_MembersInjector.create(() -> printerService, () -> printerExtraService, () -> null,
                        () -> null, () -> devices, () -> receipts)).get();
        final PrintController printController = PrintController_Factory.create(
                PrintController_MembersInjector.create(() -> printService, () -> receipts)).get();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port; the real port is read from the connector after
        // start().
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // Filters run in the order they are added, so the exception filter wraps the
        // request-context filter and every servlet behind it.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Only three paths are mapped (list, bind update and test print), so each presenter call
        // in these tests must go to one of them.
        handler.addServlet(new ServletHolder(ApiPrintPrinterQueryListServlet_Factory.create(
                ApiPrintPrinterQueryListServlet_MembersInjector.create(() -> printerController)).get()),
                "/api/print/printer/query/list");
        handler.addServlet(new ServletHolder(ApiPrintPrinterUpdateBindServlet_Factory.create(
                ApiPrintPrinterUpdateBindServlet_MembersInjector.create(() -> printerController)).get()),
                "/api/print/printer/update/bind");
        handler.addServlet(new ServletHolder(ApiPrintTestBindServlet_Factory.create(
                ApiPrintTestBindServlet_MembersInjector.create(() -> printController)).get()),
                "/api/print/test/bind");
        server.setHandler(handler);
        server.start();

        // Read only after server.start(), because the connector has no local port before it binds.
        final int port = connector.getLocalPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 这台 PAD：7 号设备 */
            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("d", String.valueOf(PAD));
                headers.put("dt", String.valueOf(DeviceType.PAD.getType()));
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @Before
    public void startApp() {
        // Robolectric makes a new application for each test, so the app context is set again
        // before every test.
        AppContext.init(RuntimeEnvironment.getApplication());
        // 结果在请求线程上直接交付给界面，测试线程从队列里取
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    /** 每个用例从没有绑定开始 */
    @After
    public void clearBinds() {
        // Empty bind lists for both devices put each test back at "nothing bound", whatever the
        // previous test chose or cleared.
        printerExtraService.updateBind(POS, new ArrayList<PrinterBindTO>());
        printerExtraService.updateBind(PAD, new ArrayList<PrinterBindTO>());
        pushed.clear();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Removes the main-thread scheduler override, stops the server and then closes the store,
        // so no request in flight uses a closed connection; finally it resets the user set in
        // startServer.
        Schedulers.setMainThread(null, -1);
        server.stop();
        cs.close();
        MasterPosContext.reset();
    }

    @Test
    public void choosePosAndPrintTestPageOnItsPrinter() throws Exception {
        // The printer and its binds must exist before the POS is chosen, so that the test page has
        // a printer to go to.
        PrinterDO front = frontPrinterOfPos();

        PrinterSettingsPresenter presenter = choosePos();

        // 打印测试单：任务推给 3 号收银，由它交给前台打印机
        presenter.printTest();
        // Waits up to 10 seconds because the job is sent from the request thread; msg is null if
        // no job for POS arrives in time.
        JobScheduleMsg msg = pushed.poll(10, TimeUnit.SECONDS);
        // The job is matched to the front printer by puid, and its data must hold both the
        // test-page text and that printer's name.
        assertEquals(front.getPuid(), msg.getPuid());
        assertTrue(msg.getData(), msg.getData().contains("打印机测试"));
        assertTrue(msg.getData(), msg.getData().contains("前台"));
    }

    @Test
    public void testPageOnAPosWithoutPrinterShowsTheServersReason() throws Exception {
        PrinterSettingsPresenter presenter = choosePos();
        // Cleared after choosePos, so only a dismissal caused by printTest can satisfy the poll
        // below.
        dismissed.clear();

        presenter.printTest();
        assertTrue(dismissed.poll(10, TimeUnit.SECONDS));
        // 提示在关掉加载框之后才发到主线程
        idleUntil(() -> "打印失败，收银未配置对应单据打印方案".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the toast, when the request has already finished, so an empty queue means
        // that no job was scheduled.
        assertTrue(pushed.isEmpty());
    }

    @Test
    public void afterTheBindIsGoneTheTestPageAsksToChooseAPrinter() throws Exception {
        // A printer is created, so a failure here can only come from the missing PAD bind and not
        // from the POS having no printer.
        frontPrinterOfPos();
        PrinterSettingsPresenter presenter = choosePos();

        // 这台 PAD 的绑定在别处解除后重新拉取列表：3 号收银不再是已绑定
        printerExtraService.updateBind(PAD, new ArrayList<PrinterBindTO>());
        presenter.loadPrinters();
        // Reads the list from this reload; with the bind gone, its only row now has isBind false.
        assertFalse(shown.poll(10, TimeUnit.SECONDS).get(0).isBind);

        // 打印测试单：提示先选打印机，不发任务
        presenter.printTest();
        // Toasts are posted to the main looper, so idleUntil keeps draining it until this text has
        // been shown.
        idleUntil(() -> ShadowToast.showedToast("请先选择打印机"));
        assertTrue(pushed.isEmpty());
    }

    /** 3 号收银的前台打印机，收银把自己的票据都绑在它上面 */
    private static PrinterDO frontPrinterOfPos() throws Exception {
        PrinterDO front = new PrinterDO();
        front.setName("前台");
        front.setPuid("127.0.0.1:9100");
        front.setDeviceIdOwn(POS);
        front.setWidth(58);
        front.setDeleted(false);
        // getId() is read only after save, so the binds below use the id that the store assigned.
        printerDao.save(front);
        List<PrinterBindTO> binds = new ArrayList<>();
        // Writes one PRINTER-type bind for each ReceiptEnum value, so whatever receipt code the
        // test page uses, it resolves to this printer on POS.
        for (ReceiptEnum receipt : ReceiptEnum.values()) {
            binds.add(new PrinterBindTO(front.getId(), receipt.getCode(), PrinterBindEnum.BindType.PRINTER.getValue()));
        }
        printerExtraService.updateBind(POS, binds);
        return front;
    }

    /**
     * Plain activity that the route is started from; its shadow records the intent the router
     * issues.
     */
    public static class FromActivity extends Activity {
    }

    /** 在主线程上跑到条件成立，最多 10 秒 */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Loops through draining the main looper, checking, and sleeping 50 ms. The condition is
        // checked at least once even after the deadline. Once 10 seconds have passed, the final
        // assert reports the failure with Robolectric's usual message.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < deadline);
        assertTrue(condition.call());
    }

    @Test
    public void theRouteOpensTheScreenWhereARowBindsAndTheButtonPrintsTheTestPage() throws Exception {
        PrinterDO front = frontPrinterOfPos();
        // 启动任务：应用信息与统计（页面的点击上报）
        new BaseConfigInit().init();
        // Runs after the base-config start-up task and before the page is opened, so the page's
        // click reporting already has what it needs.
        new StatisticsInit().init();
        // 界面上的结果交回主线程
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        PrinterSettingRouteLoader.a();
        // The router is initialised only after the route loader call above, with a root handler
        // built on the application context.
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        // Under Robolectric, starting the request does not launch the page; the intent is only
        // recorded, and the next line takes it back from the source activity's shadow.
        new DefaultUriRequest(from, "/setting/printer/setting").start();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The page is built from the routed intent, so anything the route puts into it reaches the
        // page.
        ActivityController<PrinterSettingsActivity> controller = Robolectric.buildActivity(PrinterSettingsActivity.class, intent);
        // 清单里尚无这一页（已向主管申请），主题在这里给
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        // The theme was set on the instance from get() before it was created, so setup() runs
        // onCreate with an AppCompat theme.
        PrinterSettingsActivity page = controller.setup().get();

        // 列表里是 3 号收银，未绑定
        final RecyclerView list = page.findViewById(R.id.printer_list);
        final PrinterListAdapter adapter = (PrinterListAdapter) list.getAdapter();
        // Results now come back through the real main-thread scheduler, so the looper has to be
        // idled before the adapter holds the list.
        idleUntil(() -> adapter.getItemCount() == 1);
        // deviceID is a string, so the POS id is compared as "3".
        assertEquals(String.valueOf(POS), adapter.printers.get(0).deviceID);
        assertFalse(adapter.printers.get(0).isBind);

        // 点这一行：绑定后列表刷新，它成为已绑定
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // No window lays out the list, so it is measured and laid out at 1000×1000 by hand;
        // without this, findViewHolderForAdapterPosition finds no holder for row 0.
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.printer_info).performClick();
        // Waits for both the bind request and the refresh that follows it, after which the same
        // row reports bound.
        idleUntil(() -> adapter.printers.get(0).isBind);

        // 打印测试单：任务推给 3 号收银
        page.findViewById(R.id.print_test).performClick();
        // Here the job comes from a real button click rather than a direct printTest call, and it
        // still has to reach POS with the front printer's puid.
        JobScheduleMsg msg = pushed.poll(10, TimeUnit.SECONDS);
        assertEquals(front.getPuid(), msg.getPuid());
        // Takes the page through pause, stop and destroy so that it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /** 打开打印机设置页，列表里只有 3 号收银；选中它，绑定后列表刷新，它成为已绑定 */
    private PrinterSettingsPresenter choosePos() throws Exception {
        PrinterSettingsPresenter presenter = new PrinterSettingsPresenter();
        presenter.attachView(screen);
        presenter.loadPrinters();
        // First refresh after loadPrinters; if nothing arrives within 10 seconds, rows is null and
        // the test fails here.
        List<PrinterInfoResult> rows = shown.poll(10, TimeUnit.SECONDS);
        assertEquals(1, rows.size());
        assertEquals(String.valueOf(POS), rows.get(0).deviceID);
        assertFalse(rows.get(0).isBind);

        // Binding causes a second refresh, and the first row of that refresh must now be bound.
        presenter.bindPrinter(rows.get(0));
        assertTrue(shown.poll(10, TimeUnit.SECONDS).get(0).isBind);
        return presenter;
    }

    /** 打印机设置页：收到的列表放进队列，每次收起加载框记一笔 */
    private class Screen implements PrinterContract.View2 {
        @Override
        public void refreshPrinterList(List<PrinterInfoResult> printerInfoResultList) {
            // Copies the list, so later changes the presenter makes to its own list cannot alter
            // what a test has already taken from the queue.
            shown.offer(new ArrayList<>(printerInfoResultList));
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
            dismissed.offer(true);
        }

        @Override
        public PrinterContract.Presenter createPresenter() {
            // The test builds and attaches the presenter itself, so no presenter is created here.
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
