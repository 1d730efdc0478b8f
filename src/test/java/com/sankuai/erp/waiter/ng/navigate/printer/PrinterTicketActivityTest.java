/*
 * 老一代的打印设置：“我的”页的打印一行打开的 PrinterTicketActivity 从本地服务（127.0.0.1）取打印机列表，列出四种小票，
 * 每种写着绑定到的收银（没绑的写“暂未选择”）；点没绑的客单，页面自己造的 intent 打开 PrinterBindActivity，标题是这种小票，
 * 收银列表里有 3 号收银、未选中；点它再点保存，本地服务记下这台 PAD 的客单绑在 3 号收银上，页面关闭。
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketConfigBean;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.PrintModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.PrinterController;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;

/**
 * Builds the local print service by hand on a temp-folder database and serves its printer-list and
 * update-bind endpoints from a Jetty server on loopback. lsNgApi is pointed at that server. The
 * test first writes a pay-receipt binding straight through the service, then walks the ticket
 * list, bind page and save through the real pages. Finally it reads the bindings back through that
 * same service instance. The connection, the user context and the service stay static across the
 * class and are closed or reset afterward.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterTicketActivityTest {

    /**
     * The only master POS number the device service reports, and the bind id expected after
     * saving.
     */
    private static final int POS = 3;

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static Server server;

    /**
     * Kept so the database connection can be closed after the class.
     */
    private static ConnectionSource cs;

    /**
     * Static so the test can seed and read bindings through the same instance the servlets use.
     */
    private static PrinterExtraService printerExtraService;

    /** 本地服务的打印机列表（/api/print/printer/query/list）按注入接好；门店里有 3 号主收银 */
    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before provideDataStore below, which builds the store the whole class uses.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        // The context user with this POI id stays set for the whole class and is cleared only in
        // stopServer.
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        cs = PrintModule.provideConnection(PrintModule.provideDataStore());
        final PrinterDao printerDao = PrintModule.providePrinterDao(cs);
        final PrinterConfigDao printerConfigDao = PrintModule.providePrinterConfigDao(cs);
        final PrinterBindDao printerBindDao = PrintModule.providePrinterBindDao(cs);
        // Services and controller are built through the generated factories and members injectors.
        // Dependencies not wired here are supplied as null.
        printerExtraService = PrintModule.providePrinterExtraServiceImpl(PrinterExtraServiceImpl_Factory.create(
                PrinterExtraServiceImpl_MembersInjector.create(() -> printerBindDao, () -> printerDao)).get());
        final PrinterService printerService = PrintModule.providePrinterServiceImpl(PrinterServiceImpl_Factory.create(
                PrinterServiceImpl_MembersInjector.create(() -> printerDao, () -> printerConfigDao, () -> printerBindDao,
                        () -> new ConfigDao(), () -> PrintModule.provideJobDao(cs), () -> null, () -> null,
                        () -> PrintModule.provideBackupPrinterDao(cs))).get());
        final ReceiptService receipts = ReceiptServiceImpl_Factory.create(
                ReceiptServiceImpl_MembersInjector.create(() -> null)).get();
        // Master POS type returns a list holding only POS, and any other device type returns an
        // empty list, so the bind page can offer exactly one row.
        final IDeviceService devices = type -> type == DeviceType.MASTER_POS.getType()
                ? Collections.singletonList(POS) : new ArrayList<Integer>();
        final PrinterController printerController = PrinterController_Factory.create(
                PrinterController_MembersInjector.create(() -> printerService, () -> printerExtraService, () -> null,
                        () -> null, () -> devices, () -> receipts)).get();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 picks a free port, read back from the connector after start.
        connector.setPort(0);
        server.addConnector(connector);
        // No sessions. The exception filter is added first so it wraps the request-context filter,
        // and both apply only to direct requests.
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addServlet(new ServletHolder(ApiPrintPrinterQueryListServlet_Factory.create(
                ApiPrintPrinterQueryListServlet_MembersInjector.create(() -> printerController)).get()),
                "/api/print/printer/query/list");
        handler.addServlet(new ServletHolder(ApiPrintPrinterUpdateBindServlet_Factory.create(
                ApiPrintPrinterUpdateBindServlet_MembersInjector.create(() -> printerController)).get()),
                "/api/print/printer/update/bind");
        server.setHandler(handler);
        server.start();
        final int port = connector.getLocalPort();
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
        // Resetting the context removes the POI 9 user so later test classes do not inherit it.
        server.stop();
        cs.close();
        MasterPosContext.reset();
    }

    @Test
    public void theTicketListShowsTheBoundPosAndATicketOpensItsBindPage() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // 这台 PAD 的结账单绑在 3 号收银上
        List<PrinterBindTO> binds = new ArrayList<>();
        // Binds the pay receipt to POS 3 with the POS bind type, under this device's login status.
        binds.add(new PrinterBindTO((long) POS, ReceiptEnum.ORDER_PAY.getCode(), PrinterBindEnum.BindType.POS.getValue()));
        // Written directly through the service, so the page can show it only by fetching it over
        // HTTP.
        printerExtraService.updateBind(AppHelper.getLoginStatus(), binds);

        // “我的”页打印一行的 intent
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrinterTicketActivity.class);
        PrinterTicketActivity tickets = Robolectric.buildActivity(PrinterTicketActivity.class, open).setup().get();
        RecyclerView list = tickets.mLsTicket;
        // Waits up to about ten seconds for the list, which is filled after an asynchronous
        // request.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Four rows, one per receipt type.
        assertEquals(4, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates the row holders the next lookups need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        // 第三行是结账单，写着绑定的 3 号主收银
        View payRow = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(ReceiptEnum.ORDER_PAY.getTicketName(),
                ((TextView) payRow.findViewById(R.id.tv_ticket_name)).getText().toString());
        // The POS column shows the device type description followed by the number, here ending in
        // 3.
        assertEquals(DeviceType.MASTER_POS.getDescription() + POS,
                ((TextView) payRow.findViewById(R.id.tv_ticket_pos)).getText().toString());

        // 第一行是客单，还没绑
        View addRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ReceiptEnum.ORDER_ADD.getTicketName(),
                ((TextView) addRow.findViewById(R.id.tv_ticket_name)).getText().toString());
        // An unbound receipt shows the placeholder instead of a POS name.
        assertEquals("暂未选择", ((TextView) addRow.findViewById(R.id.tv_ticket_pos)).getText().toString());

        addRow.performClick();
        // The click starts the bind page with an intent built by the ticket page itself, which the
        // shadow records.
        Intent bindIntent = Shadows.shadowOf(tickets).getNextStartedActivity();
        assertEquals(PrinterBindActivity.class.getName(), bindIntent.getComponent().getClassName());
        PrinterBindActivity bind = Robolectric.buildActivity(PrinterBindActivity.class, bindIntent).setup().get();
        RecyclerView poses = bind.findViewById(R.id.ls_pos);
        // Only waits for an adapter to be set; the row checks follow once it exists.
        for (int i = 0; i < 100 && poses.getAdapter() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        TextView title = bind.findViewById(R.id.tv_toolbar_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains(ReceiptEnum.ORDER_ADD.getTicketName()));
        List<TicketBindBean> rows = ((PrinterBindAdapter) poses.getAdapter()).getData();
        // One row, because the device service reports a single master POS.
        assertEquals(1, rows.size());
        assertEquals(DeviceType.MASTER_POS.getDescription() + POS, rows.get(0).name);
        // Unselected even though the pay receipt is bound to this POS, because the binding is held
        // per receipt type.
        assertFalse(rows.get(0).bind);

        // 点 3 号收银一行选中它，再保存
        poses.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        poses.layout(0, 0, 1000, 1000);
        // The click marks the row bound in the adapter's own data, which the following assert
        // reads.
        poses.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(rows.get(0).bind);
        // Saving sends the binding through the update endpoint, and the page finishes once the
        // save completes, so the test polls for that.
        bind.findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 100 && !bind.isFinishing(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(bind.isFinishing());
        boolean addBound = false;
        // Reads back through the service, not the page. The |= loop passes if any stored entry
        // matches the add receipt, POS 3 and the POS bind type.
        for (PrinterBindTO to : printerExtraService.queryBind(AppHelper.getLoginStatus())) {
            addBound |= to.getReceiptType() == ReceiptEnum.ORDER_ADD.getCode() && to.getBindId() == POS
                    && to.getType() == PrinterBindEnum.BindType.POS.getValue();
        }
        assertTrue(addBound);
    }
}
