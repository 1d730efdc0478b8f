/*
 * Runs AccountController's login-init under Robolectric with the print module's listener
 * registered, checking how registered tasks run and how their failures are reported. setUp
 * prepares Android preferences and a host context parsed from start arguments that point at a
 * temporary folder. It also sets a master POS user with POI 100 and a master POS request context.
 * The print module's ConfigService is a proxy that only counts refresh calls. Task registration
 * lives in a static table, so the listener is registered on the first setUp only, and each test
 * compares the counter with its value at setUp.
 */
package com.sankuai.sjst.rms.ls.print.common.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;
import com.sankuai.sjst.rms.ls.login.LoginInitListener;
import com.sankuai.sjst.rms.ls.login.LoginInitManager;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.helper.AccountStorageHelper;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 登录初始化（/api/v1/account/login/init）：主收银首次登录时执行各模块登记的同步任务（打印模块刷新打印方案），
 * 之后首登异步任务（打印方案）跑完，首登进度到 100；任务失败时各失败信息合成一条登录初始化失败
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInitPrintTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * 登录初始化的任务登记是进程内的静态表：打印模块只登记一次，各用例按前后差数
     */
    private static final AtomicInteger refreshes = new AtomicInteger();

    /**
     * Set on the first setUp so later tests do not register the print tasks a second time.
     */
    private static boolean registered;

    /**
     * Counter value captured at setUp; each test asserts on the difference from it.
     */
    private int refreshesBefore;

    @Before
    public void setUp() throws Exception {
        // The Robolectric application is assigned before PreferenceInit runs.
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();
        StartCommand command = new StartCommand();
        // Parses the data folder, environment 1 and the test flag into a StartCommand, whose
        // context becomes the host context.
        new JCommander(command).parse("-fp", tmp.newFolder("ls-data").getAbsolutePath(), "-env", "1", "-test");
        HostContext.set(command.toContext());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setToken("token-1");
        // POI 100 is expected back from AccountStorageHelper after login init.
        user.setPoiId(100);
        MasterPosContext.setUser(user);
        // Login init runs as master POS device 1.
        RequestContext.set(RequestContext.Context.builder().deviceType(DeviceType.MASTER_POS).deviceId(1).build());

        refreshesBefore = refreshes.get();
        if (registered) {
            return;
        }
        registered = true;
        // Every call returns null; only calls named refresh increment the counter.
        ConfigService configService = (ConfigService) Proxy.newProxyInstance(ConfigService.class.getClassLoader(),
                new Class[] {ConfigService.class}, (proxy, method, args) -> {
                    if ("refresh".equals(method.getName())) {
                        refreshes.incrementAndGet();
                    }
                    return null;
                });
        // Fields are assigned by hand, then contextInitialized(null) lets the listener do its
        // registration.
        PrintLoginTask task = new PrintLoginTask();
        task.configService = configService;
        PrintContextListener listener = new PrintContextListener();
        listener.configService = configService;
        listener.printLoginTask = task;
        listener.contextInitialized(null);
    }

    @After
    public void tearDown() {
        RequestContext.clear();
        MasterPosContext.reset();
    }

    @Test
    public void firstLoginRunsTheSyncTasksThenTheFirstLoginTaskToFullProgress() throws Exception {
        // No request object is passed, and the tracer id trace-1 is not "fail", so the failing
        // listeners from the other test stay quiet.
        LoginInitResp resp = new AccountController().loginInit(null, "trace-1");

        assertNotNull(resp);
        assertTrue(LoginInitManager.isInit());
        assertTrue(MasterPosContext.isLoginAndInitFinish());
        // The first-login async task finishes on its own, so this polls every 20 ms for up to 5 s.
        long deadline = System.currentTimeMillis() + 5000;
        while (!LoginInitManager.isFirstLoginAsyncFinished() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(100, LoginInitManager.getFirstLoginAsyncProgress());
        // Two refreshes happen here: the synchronous login task and the first-login async task
        // each refresh once.
        assertEquals(2, refreshes.get() - refreshesBefore);
        assertEquals(100, AccountStorageHelper.getPoi());
        assertTrue(LoginInitManager.getFirstLoginTime() > 0);
    }

    @Test
    public void failedTasksJoinTheirMessagesIntoOneLoginInitFailure() {
        // These listeners throw only when the tracer id is "fail", so they do no harm to other
        // tests even though they stay registered.
        LoginInitManager.addListener(LoginInitManager.OperationType.CHECK, failing("校验配额", new RmsException(12001, "门店未购买点位")));
        LoginInitManager.addListener(LoginInitManager.OperationType.CHECK, failing("校验版本", new IllegalStateException("x")));
        try {
            new AccountController().loginInit(null, "fail");
            fail();
        } catch (RmsException e) {
            // An RmsException contributes its own message, while another exception appears as the
            // task name followed by 失败. The messages are joined with a full-width semicolon into
            // one LOGIN_INIT_CHECK_FAIL.
            assertEquals(ExceptionCode.LOGIN_INIT_CHECK_FAIL.getCode(), e.getCode());
            assertTrue(e.getMessage(), e.getMessage().contains("门店未购买点位"));
            assertTrue(e.getMessage(), e.getMessage().contains("校验版本失败"));
            assertTrue(e.getMessage(), e.getMessage().contains("；"));
        }
        // Exactly one refresh happened during this failing init.
        assertEquals(1, refreshes.get() - refreshesBefore);
    }

    /**
     * Builds a listener named name that throws error only for tracer id "fail" and reports
     * needFirstLogin as false.
     */
    private static LoginInitListener failing(final String name, final Exception error) {
        return new LoginInitListener() {
            @Override
            public void run(LoginInitContext context, LoginInitResp resp) throws Exception {
                if ("fail".equals(context.getLoginTracerId())) {
                    throw error;
                }
            }

            @Override
            public String name() {
                return name;
            }

            @Override
            public boolean needFirstLogin() {
                return false;
            }
        };
    }
}
