/*
 * Checks CheckMasterPosProcessor.checkMasterPos against a real local server started in-process on
 * 127.0.0.1. The device's shop is set to poi 9 with merchant m9, a master user is written into
 * MasterPosContext, and the processor's result is collected through a TestObserver. The server
 * port is picked once per class and built into the lsApi registration before any app start. Each
 * per-test server start reuses that port, so the registration and the running server always agree.
 * After each test the master is reset and the server stopped, so one test's master never reaches
 * the next.
 */
package com.sankuai.ng.account.waiter.login.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 离线登录前校验主收银：向 127.0.0.1 上本项目的本地服务要主收银信息，门店与商户号都和本机一致时登录请求原样往下走；
 * 主收银是别的门店时以“当前主收银与上次登录的不一致”失败
 */
@RunWith(RobolectricTestRunner.class)
public class CheckMasterPosProcessorTest {

    /**
     * One folder for the whole class, so every per-test server start reuses the same files under
     * its "ls" subfolder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set once in registerTheLocalServer and read by the lsApi host and by every server start in
     * startTheAppAndTheLocalServer.
     */
    private static int lsPort;

    private HttpServer server;

    /** 应用启动时也登记 lsApi（同一 key 只认第一次），所以在应用创建前登记本机本地服务的端口 */
    @BeforeClass
    public static void registerTheLocalServer() throws Exception {
        // Binding a throwaway Jetty server to port 0 makes the OS hand out a free port. The server
        // is stopped at once and only the number is kept for the real starts.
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
                headers.put("ls-skip-sign-check", "1");
                // Read at request time, so the header follows whatever poi id the test has set (9
                // after setUp), not the value at registration.
                headers.put("p", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
                headers.put("dt", "32");
                return headers;
            }
        }));
    }

    @Before
    public void startTheAppAndTheLocalServer() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // Poi 9 and m9 are what the master user is compared with: loginMaster(9, "m9") lets the
        // request through, while (8, "m8") fails the check.
        ShopInfoManager.getInstance().setPoiId(9).setMerchantNo("m9");
        StartCommand command = new StartCommand();
        // The -fp data folder under tmp, env 1 and -test are parsed into a StartCommand, and
        // toContext turns them into the HostContext the server is built from.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        // The server must listen on the port built into lsApi, or the processor's calls would
        // reach nothing.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // 推送服务固定监听 3029 端口，测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
    }

    @After
    public void stopTheLocalServer() throws Exception {
        // The master is reset first, so a user set by one test never reaches the next. Then the
        // server stops, which frees the port for the next start.
        MasterPosContext.reset();
        server.stop();
    }

    @Test
    public void theMasterOfThisShopLetsTheLoginGoOn() throws Exception {
        loginMaster(9, "m9");
        LoginReqTO request = new LoginReqTO();

        TestObserver<LoginReqTO> result = check(request);

        result.assertNoErrors();
        // assertSame proves the very request object is passed on unchanged, not a rebuilt copy.
        assertSame(request, result.values().get(0));
    }

    @Test
    public void aMasterOfAnotherShopStopsTheLogin() throws Exception {
        loginMaster(8, "m8");

        TestObserver<LoginReqTO> result = check(new LoginReqTO());

        result.assertError(AccountException.class);
        // getShowMessage holds the user-facing text the processor attaches to the failure.
        assertEquals("当前主收银与上次登录的不一致", ((AccountException) result.errors().get(0)).getShowMessage());
    }

    private static void loginMaster(int poiId, String merchantNo) {
        MasterPosContext.User master = new MasterPosContext.User();
        // Device id 3 and the token are the same in both tests; only poi id and merchant number
        // differ, and those decide the outcome.
        master.setDeviceId(3);
        master.setPoiId(poiId);
        master.setMerchantNo(merchantNo);
        master.setToken("master-token");
        MasterPosContext.setUser(master);
    }

    private static TestObserver<LoginReqTO> check(LoginReqTO request) throws Exception {
        // test() subscribes at once, and awaitTerminalEvent waits up to 10 seconds for completion
        // or error. If the wait times out, values() is empty and the get(0) in the first test
        // fails.
        TestObserver<LoginReqTO> result = Observable.wrap(new CheckMasterPosProcessor("test").checkMasterPos(request)).test();
        result.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return result;
    }
}
