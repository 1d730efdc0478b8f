/*
 * Both tests share the ForceOffManager singleton: setUp runs main-thread work in place and calls
 * init, and tearDown calls release and restores the scheduler. The first test builds a local login
 * service in a temporary folder and fills the single pad quota with pad 201. It serves login
 * control and logout from Jetty on the port reserved in registerTheLocalServer, then sends pad
 * 202's login control through LsApi, so the refusal reaches the dialog through the bus. The second
 * test posts events and calls the handler directly under different top activities, reading each
 * started activity from the application shadow.
 */
package com.sankuai.ng.account.waiter.forceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.net.LsApi;
import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.network.event.NeedBuyEvent;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.common.filter.SignFilter;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.login.LoginFixture;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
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

import java.io.File;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.servlet.DispatcherType;

/**
 * 被迫下线：店里的点位已用完时平板向本地服务（127.0.0.1）做登录控制，本地服务按配额拒绝并带上提示；请求层把错误码交给总线，
 * ForceOffManager 登记的点位不足处理者在连接页上弹出被迫下线弹窗，写着本地服务的提示，只有一个确定按钮；点确定退出登录、打开登录页。
 * 登录页上由总线来的事件不弹、长连接推来的照弹，弹窗已在上面时不再叠；没登记的事件没有处理者；release 后事件不再处理
 */
@RunWith(RobolectricTestRunner.class)
public class ForceOffManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static int port;

    private Server server;

    /** 应用启动时已登记 lsApi（同一 key 只认第一次），所以在应用创建前登记：发往本机测试服务的端口，以平板 202 的身份 */
    @BeforeClass
    public static void registerTheLocalServer() throws Exception {
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        port = connector.getLocalPort();
        probe.stop();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                // dt and d carry the pad device type and the device id 202.
                headers.put("dt", String.valueOf(DeviceType.PAD.getType()));
                headers.put("d", "202");
                return headers;
            }
        }));
    }

    @Before
    public void setUp() {
        // A trampoline scheduler makes main-thread work run immediately on the calling thread;
        // tearDown passes null to undo it.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Registers the force-off handlers each test relies on. release in tearDown stops them, so
        // the next test's init starts fresh.
        ForceOffManager.getInstance().init();
    }

    @After
    public void tearDown() throws Exception {
        ForceOffManager.getInstance().release();
        Schedulers.setMainThread(null, -1);
        // Only the first test starts the server. Stopping it also resets the static contexts that
        // its setup filled.
        if (server != null) {
            server.stop();
            MasterPosContext.reset();
            RequestContext.clear();
        }
    }

    @Test
    public void aPadBeyondTheBoughtQuotaIsForcedOffWithTheLocalServersMessage() throws Exception {
        startTheLocalServerWithOneQuotaTaken();
        Activity connectScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // The connect screen is on top, so the handler's dialog may open over it.
        ActivityUtils.setTopActivity(connectScreen);

        // 连接页的登录控制请求（ConnectPresenter 同样发起）
        Throwable refused = ApiClient.getService(LsApi.class).loginControl(padUser(202))
                .compose(ApiTransformers.<Boolean>handleResult())
                .test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        // The refusal arrives as an ApiException carrying the local server's text. Its opening
        // reflects the one pad slot already taken by 201.
        String serverMessage = ((ApiException) refused).getErrorMsg();
        assertTrue(serverMessage, serverMessage.startsWith("贵店最多可同时使用1个点餐平板"));
        // Idling the main looper lets the force-off handler, reached through the bus, start the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();

        ForceOffDialog dialog = nextDialog();
        assertEquals(serverMessage, text(dialog, R.id.tv_confirm_title));
        assertEquals("确定", text(dialog, R.id.btnRight));
        // The left button is hidden, leaving confirm as the only choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnLeft).getVisibility());

        // 确定：退出登录（告诉本地服务退出），关掉弹窗、打开登录页
        ActivityUtils.setTopActivity(dialog);
        dialog.findViewById(R.id.btnRight).performClick();
        Intent login = null;
        // Polls up to 400 × 25 ms = 10 s, idling the main looper each pass, until an activity is
        // started.
        for (int i = 0; i < 400 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("confirm did not open the login screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theDialogIsSkippedOnTheLoginScreenForBusEventsAndNeverStacked() {
        // 登录页上：总线来的事件不弹（登录自己报错），长连接推来的照弹
        ActivityUtils.setTopActivity(Robolectric.buildActivity(LoginActivity.class).get());
        RxBus.getInstance().post(new AccountIsKickEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the bus event started nothing while the login screen was on top.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Calling the handler directly with true still starts the dialog on the login screen.
        ForceOffManager.getInstance().getHandler(AccountIsKickEvent.class).forceOff(new AccountIsKickEvent(), true);
        assertEquals(ForceOffDialog.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Activity mainScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(mainScreen);
        RxBus.getInstance().post(new AccountIsKickEvent());
        shadowOf(Looper.getMainLooper()).idle();
        ForceOffDialog dialog = nextDialog();
        // The kick event shows its own fixed text rather than a server message.
        assertEquals("您的帐号已在其他设备登录，当前设备已退出登录", text(dialog, R.id.tv_confirm_title));

        // 弹窗在上面时同样的事件（总线或长连接）不再叠一个
        ActivityUtils.setTopActivity(dialog);
        RxBus.getInstance().post(new AccountIsKickEvent());
        shadowOf(Looper.getMainLooper()).idle();
        ForceOffManager.getInstance().getHandler(AccountIsKickEvent.class).forceOff(new AccountIsKickEvent(), true);
        // Neither path started a second dialog while one was on top.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // 没登记的事件没有处理者
        assertNull(ForceOffManager.getInstance().getHandler(NeedBuyEvent.class));

        // release 后总线上的事件不再处理；再 init 一次，一个事件只弹一个
        ActivityUtils.setTopActivity(mainScreen);
        ForceOffManager.getInstance().release();
        RxBus.getInstance().post(new AccountIsKickEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // After release, the bus event is not handled at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ForceOffManager.getInstance().init();
        // A second init must not register the handler twice: one post gives one dialog, and the
        // next read finds nothing.
        ForceOffManager.getInstance().init();
        RxBus.getInstance().post(new AccountIsKickEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ForceOffDialog.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private void startTheLocalServerWithOneQuotaTaken() throws Exception {
        // A new data folder per run, so the login service starts with no earlier logins or quotas.
        File dataDir = tmp.newFolder("ls-data");
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", dataDir.getAbsolutePath(), "-env", "1", "-test");
        HostContext.set(command.toContext());
        LoginFixture fixture = new LoginFixture(dataDir.getAbsolutePath());
        // 主收银登录；门店买了 1 个点餐平板点位，已被平板 201 占用
        RequestContext.set(RequestContext.Context.builder().deviceType(DeviceType.MASTER_POS).deviceId(100).build());
        // The request context set above marks the caller as master device 100, which then logs in
        // as boss.
        LoginReq req = new LoginReq();
        req.setMerchantNo(LoginFixture.MERCHANT);
        req.setAccount("boss");
        req.setPassword(LoginFixture.BOSS_PASSWORD);
        req.setLoginType(1);
        fixture.loginManager.login(req);
        QuotaRemainderDO remainder = new QuotaRemainderDO();
        remainder.setQuotaNo("005");
        // One bought pad slot.
        remainder.setTotal(1);
        fixture.quotaRemainderDao.save(remainder);
        RequestContext.set(RequestContext.Context.builder().deviceType(DeviceType.PAD).deviceId(201).build());
        // Pad 201 takes that single slot, so pad 202's later request exceeds it.
        fixture.loginService.loginControl(padUser(201));
        // Cleared so no device context stays on the test thread once the server starts taking
        // requests.
        RequestContext.clear();

        final AccountController controller = fixture.accountController;
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // The port reserved in registerTheLocalServer, which lsApi already points at.
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // Filters run in the order they are added: exception handling, then request context, then
        // signature check.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new SignFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Only the two endpoints this test uses are mounted. Each is built from the generated
        // factory with the fixture's controller supplied.
        handler.addServlet(new ServletHolder(ApiV1AccountLoginControlServlet_Factory.create(
                ApiV1AccountLoginControlServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/account/login/control");
        handler.addServlet(new ServletHolder(ApiV1AccountLogoutServlet_Factory.create(
                ApiV1AccountLogoutServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/account/logout");
        server.setHandler(handler);
        server.start();
    }

    private static UserTO padUser(int deviceId) {
        UserTO user = new UserTO();
        user.setMerchantNo(LoginFixture.MERCHANT);
        // Ids follow the device: pad 202 gets account id 802, login w202 and token
        // cloud-token-202, and every pad gets poi 9.
        user.setAccountId(600 + deviceId);
        user.setAccountName("服务员" + deviceId);
        user.setLogin("w" + deviceId);
        user.setToken("cloud-token-" + deviceId);
        user.setPoiId(9);
        user.setDeviceId(deviceId);
        return user;
    }

    private static ForceOffDialog nextDialog() {
        // Takes the next started activity, which must be a ForceOffDialog. It is then built with
        // that intent, so its views show the text the intent carried.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForceOffDialog.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ForceOffDialog.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Reads the text of a TextView on the given activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
