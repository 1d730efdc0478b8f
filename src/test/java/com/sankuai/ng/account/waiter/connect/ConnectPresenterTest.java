package com.sankuai.ng.account.waiter.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beust.jcommander.JCommander;
import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.ng.account.waiter.to.ShortAccountAuthResultTO;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

import io.reactivex.Single;

/**
 * 连接本地服务：请求发到按输入 IP 记下的主收银上的本项目本地服务（127.0.0.1）。本地服务还没有帐号登录控制接口，
 * 连接停在应用自己的失败路径上：显示失败与重试，不进首页、不记登录、不登记长连接
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectPresenterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    @After
    public void tearDown() {
        // Still null when the test failed before the server was built.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void connectToTheTypedLocalServerEndsOnTheRetryPathWhileTheServerLacksLoginControl() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        ShopInfoManager.getInstance().clear();
        // Starting logged out means the final isLogin check reflects only what connect did.
        ShopInfoManager.getInstance().setLogin(false);
        StartCommand command = new StartCommand();
        // Puts the local server's files in a folder inside the temporary folder, so nothing is
        // left after the test.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        // Port 0 lets the system pick a free port; getPort below reads the port actually bound.
        AppProperties.getInstance().getWeb().setPort(0);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        final int port = server.getPort();

        // 输入 IP 后记下的主收银
        DeviceInfo master = new DeviceInfo();
        master.deviceIp = "127.0.0.1";
        DeviceDiscoverService.getInstance().setMasterDevice(master);
        // getHost reads the recorded master device instead of a fixed address, so requests follow
        // the IP stored there.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://" + DeviceDiscoverService.getInstance().getMasterDevice().deviceIp + ":" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));

        UserTO userTO = new UserTO();
        userTO.setMerchantNo("M100");
        userTO.setToken("token-1");
        userTO.setPoiId(1001);
        TestConnectView view = new TestConnectView();
        ConnectPresenter<TestConnectView> presenter = new ConnectPresenter<>();
        presenter.attachView(view);
        // A login-time online connect for a user carrying a merchant number, a token and a poi id.
        presenter.connect(ConnectReqTO.builder().setConnectSourceType(ConnectSourceType.LOGIN_INIT)
                .setConnectType(ConnectType.ONLINE).setUserTO(userTO).build());
        // Runs up to 1200 × 25 ms = 30 s. Each pass idles the main looper so callbacks posted
        // there run, and the loop ends as soon as retry is shown.
        for (int i = 0; i < 1200 && !view.retryVisible; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(view.retryVisible);
        // On this path the view gets the failure title but is never told that sync ended. Login
        // stays false and no long-connection client is created.
        assertEquals("连接收银服务失败", view.title);
        assertFalse(view.syncEnded);
        assertFalse(ShopInfoManager.getInstance().isLogin());
        assertNull(WebSocketManager.getInstance().getClient());

        // 去输入 IP 前重置，回到页面时重新连接
        presenter.resetState();
        assertTrue(presenter.shouldReload());
    }

    /** 直接实现原始的 View2 接口：BasePresenter 按页面类自己声明的接口做代理 */
    static class TestConnectView implements ConnectContract.View2 {
        /**
         * Set by the presenter's calls to the view and read by the assertions; retryVisible also
         * ends the polling loop.
         */
        volatile boolean retryVisible;
        volatile boolean syncEnded;
        String title;
        String text;

        @Override
        public void updateConnectInfo(String title, String text) {
            this.title = title;
            this.text = text;
        }

        @Override
        public void onSyncConfigEnd() {
            syncEnded = true;
        }

        @Override
        public void updateRetryConnectView(boolean visible) {
            retryVisible = visible;
        }

        @Override
        public void reConnectSuccess() {
        }

        @Override
        public void onLoginSuccess() {
        }

        @Override
        public Single<String> showAuthDialog(ShortAccountAuthResultTO response) {
            // Answers the auth dialog at once with an empty string.
            return Single.just("");
        }

        @Override
        public void dismissAuthDialog() {
        }

        @Override
        public Single<Boolean> showRetryDialog(String title, String message) {
            // Answers the retry dialog at once with false.
            return Single.just(false);
        }

        @Override
        public void showshortAccountVersionNotMatchDialog(String content) {
        }

        @Override
        public void showLoginControlErrorDialog(String title, String message) {
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void showErrorDialog(String title, String message) {
        }

        @Override
        public ConnectContract.Presenter createPresenter() {
            // The test builds and attaches its own presenter, so none is created from the view.
            return null;
        }

        @Override
        public boolean isAlive() {
            // Always reports the page as alive.
            return true;
        }
    }
}
