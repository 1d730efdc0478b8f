/*
 * Hosts PadTableManagerFragment against the real local server, started in this process on a free
 * loopback port, and checks table selection from the list to the server's record. registerServer
 * finds the port once per class and points lsApi at it. Each test starts a server in a new
 * temporary folder, seeds A1 and A2 through run-sql, logs in over plain HTTP and stops the server
 * afterwards. The test waits for the list, saves with nothing selected, then selects A1, saves
 * again and reads back the waiter's tables through the model.
 */
package com.sankuai.ng.pad.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.mobile.table.base.TableRecyclerView;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 平板选择桌台页（PadTableManagerFragment，/table/manage）：本进程里起在 127.0.0.1 的本项目本地服务上，大厅的 A1、A2
 * 同 README 的示例经 run-sql 写入、主收银登录。页面列出门店全部桌台（只有一个区域时区域名为“全部”），都未选中；
 * 不选就保存只提示“至少需要选中一个桌台”、不发出请求；选中 A1 保存后，本地服务记下服务员只管 A1
 */
@RunWith(RobolectricTestRunner.class)
public class PadTableManagementTest {

    /**
     * Chosen once per class and reused by each test's server, by the lsApi provider and by
     * callLocalServer.
     */
    private static int lsPort;

    /**
     * A per-test rule, so each test's server writes its data under a new folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    /** 应用创建前登记 lsApi：本机本地服务的端口，登录后的门店 9、员工 7、设备 3、设备类型 PAD */
    @BeforeClass
    public static void registerServer() throws Exception {
        // The probe server is only used to find a free port. Port 0 lets the system pick one,
        // getLocalPort reads it after start, and stop releases it so the local server can bind it
        // later.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // These headers match those sent by callLocalServer except dt, which is 32 here
                // and 1 there.
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", "9");
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                return headers;
            }

            /** 同应用的网络配置，每个请求带上门店与服务员 */
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("poiId", "9");
                params.put("waiterId", "7");
                return params;
            }
        }));
    }

    /** 平板首页在闪屏检查过后打开：此前闪屏跑完 secondary 启动任务（其中有埋点） */
    @Before
    public void startTheStoresLocalServer() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        StartCommand command = new StartCommand();
        // Points the local server's data at an "ls" folder inside this test's temporary folder and
        // passes -env 1 and -test.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        MasterPosContext.reset();
        // Setting the port before the HttpServer is built makes it listen where lsApi and
        // callLocalServer send requests.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // Area 1 and tables 101 (A1) and 102 (A2) use poi 9, the same shop as the headers and
        // ShopInfoManager.
        runSql("Table", "INSERT INTO AREA (AREA_ID, NAME, POI_ID) VALUES (1, '大厅', 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (101, 1, 'A1', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (102, 1, 'A2', 4, 9)");
        runSql("Account", "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)");
        // Logs in with the account seeded just above; a non-zero code fails the test, with the
        // answer as the message.
        String master = callLocalServer("POST", "/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        assertTrue(master, master.contains("\"code\":0"));
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The real main-thread scheduler only runs queued work when the Robolectric main looper is
        // idled, so the test idles it after each action.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
    }

    @After
    public void stop() {
        Schedulers.setMainThread(null, -1);
        // Stopping the server in each test frees lsPort for the next test's server.
        server.stop();
    }

    @Test
    public void choosingA1AndSavingMakesItTheWaitersOnlyTable() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadTableManagerFragment manager = new PadTableManagerFragment();
        // commitNow attaches the fragment synchronously, so its view and list exist right away.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        RecyclerView list = ((TableRecyclerView) manager.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        // 全部桌台与服务员已管的桌台两个请求都回来后列表才换进来（列表末尾另有一个页脚）
        for (int i = 0; i < 1200 && list.getAdapter().getItemCount() <= 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        // The measure and layout pass binds view holders, which the name lookups and the row click
        // need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 1600);
        // The 4 items are the "全部" header, A1, A2 and the footer.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("全部", name(list, 0));
        assertEquals("A1", name(list, 1));
        assertEquals("A2", name(list, 2));
        TextView title = manager.getView().findViewById(R.id.tv_toolbar_title);
        assertEquals("已选0个桌台", title.getText().toString());

        // Saving with nothing selected shows a toast and nothing more.
        manager.getView().findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("至少需要选中一个桌台", ShadowToast.getTextOfLatestToast());
        // The server still has no tables recorded for the waiter, which shows that the empty save
        // sent nothing.
        assertEquals(Collections.emptyList(), TableModelImpl.INSTANCE.queryWaiterSelectedTables()
                .timeout(30, TimeUnit.SECONDS).blockingFirst());

        // Clicking position 1, the A1 row, selects it and the title count goes from 0 to 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("已选1个桌台", title.getText().toString());
        manager.getView().findViewById(R.id.btn_save).performClick();
        // The earlier toast stays the latest one until the save answers, so this polls until
        // "保存成功" appears. String.valueOf turns a missing toast into "null" instead of failing.
        for (int i = 0; i < 1200 && !"保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save also finishes the hosting activity.
        assertTrue(page.isFinishing());
        // 101 is A1's TABLE_ID from the seed, and it is the only table recorded.
        assertEquals(Collections.singletonList(101), TableModelImpl.INSTANCE.queryWaiterSelectedTables()
                .timeout(30, TimeUnit.SECONDS).blockingFirst());
    }

    /**
     * Reads the tv_name text of the row bound at that position; it needs the layout pass first.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Runs one statement in the named module's database through the monitor endpoint, with the SQL
     * URL-encoded, and fails unless the answer contains "success".
     */
    private static void runSql(String module, String sql) throws Exception {
        String answer = callLocalServer("GET", "/api/monitor/db/run-sql?module=" + module + "&sql="
                + URLEncoder.encode(sql, "UTF-8"), null);
        assertTrue(answer, answer.contains("success"));
    }

    /** 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文 */
    private static String callLocalServer(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; the whole body is
            // collected before it is decoded as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
