/*
 * Tests for the hardware settings page, run against a real local HTTP server started inside the
 * test JVM. registerServer picks a free port once per class by starting a throwaway Jetty server
 * on port 0. It then registers the "lsApi" client to send requests to that port. Before each test
 * the local server is started on that port with its files in a fresh temporary folder, and
 * afterwards it is stopped. Both tests mount the page in a bare activity and poll until the
 * loading dialog disappears. One then checks the grid contents and the failure toast; the other
 * checks that tapping the add tile opens the add-TV dialog.
 */
package com.sankuai.ng.business.callnumber.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.callnumber.setting.page.hardware.CfnHardwareAddTvDialog;
import com.sankuai.ng.business.callnumber.setting.page.hardware.CfnHardwareSettingFragment;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 叫号设置的硬件设置页（CfnHardwareSettingFragment，/cfn/setting_main 的“硬件设置”标签）：页面可见时向本进程里
 * 起在 127.0.0.1 的本地服务要电视列表（/api/v1/kds/config/tv/list）。本地服务没有这个接口，页面收起加载框，
 * 列表只有“添加”一格；按 IP 连接电视也没有接口，提示操作失败
 */
@RunWith(RobolectricTestRunner.class)
public class CfnHardwareSettingTest {

    /**
     * Written once in the static registerServer and read both by the API client's host and by the
     * server's web configuration, so requests reach the server.
     */
    private static int lsPort;

    /**
     * TemporaryFolder gives each test a new root directory and deletes it afterwards, so server
     * files never persist between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    @BeforeClass
    public static void registerServer() throws Exception {
        // Binding to port 0 makes Jetty choose a free port. The port is read after start, and the
        // probe is stopped so that the port is free when HttpServer binds it later.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        // The host string is rebuilt from lsPort on every call, so it always matches the port the
        // server is given.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // Every request carries this fixed header map; the values are passed as written.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", "9");
                headers.put("d", "3");
                headers.put("dt", "32");
                return headers;
            }
        }));
    }

    @Before
    public void startTheStoresLocalServer() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        StartCommand command = new StartCommand();
        // JCommander fills StartCommand from command-line style arguments. The file path points
        // under the temporary folder, and "-env 1" and "-test" are passed as given.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        // MasterPosContext is static and process-wide, so it is reset before each server start in
        // this JVM.
        MasterPosContext.reset();
        // The port must be set before HttpServer is constructed and started; otherwise the server
        // would not listen where lsApi sends requests.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // Listeners whose name ends in .PushContextListener are removed from the web configuration
        // before the server is built, so they are not part of this server.
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // This time the main looper's thread id is passed in place of -1, together with the
        // main-thread scheduler.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
    }

    @After
    public void stop() {
        // The scheduler is cleared before the server stops, and stopping the server releases the
        // port for the next test, which binds the same port again.
        Schedulers.setMainThread(null, -1);
        server.stop();
    }

    @Test
    public void theTvListAndAddingATvThatTheLocalServerDoesNotServeLeaveOnlyTheAddTile() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CfnHardwareSettingFragment page = new CfnHardwareSettingFragment();
        // commitNow attaches the page synchronously, which makes it visible and triggers the
        // TV-list request.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // 页面可见即要电视列表；本地服务答不上，加载框收起，列表只有“添加”一格（viewType 2）
        idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("LoadingDialog") == null);
        RecyclerView grid = (RecyclerView) page.getView().findViewById(R.id.cfn_tv_devices_recyclerview);
        assertEquals(1, grid.getAdapter().getItemCount());
        // A single item whose view type is 2 means only the add tile is present and no TV rows
        // were added.
        assertEquals(2, grid.getAdapter().getItemViewType(0));

        // 按 IP 连接电视（/api/v1/devices/connect）同样没有接口：提示操作失败
        page.getPresenter().addTvByIp("192.168.1.20");
        idleUntil(() -> "操作失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failed connection leaves the grid unchanged: it still holds one item, the add tile.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheAddTileOpensTheAddTvDialog() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CfnHardwareSettingFragment page = new CfnHardwareSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("LoadingDialog") == null);

        // 点“添加”一格：弹出按 IP 添加电视的对话框
        RecyclerView grid = (RecyclerView) page.getView().findViewById(R.id.cfn_tv_devices_recyclerview);
        // The grid creates no children until it is measured and laid out; after this pass child 0
        // is the add tile.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        // checkedPerformClick fails if the tile is not clickable or not enabled, and the idle lets
        // the dialog show.
        shadowOf(grid.getChildAt(0)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog records the most recently shown dialog, so the check confirms both its
        // class and that it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CfnHardwareAddTvDialog);
        assertTrue(dialog.isShowing());
    }

    /**
     * Same polling as in the call tests, but with 20 ms sleeps and a "timed out" message if the
     * final check fails.
     */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
