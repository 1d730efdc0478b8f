/*
 * Tests login on the local server through the LoginManager, LoginService, ControlService and DAOs
 * that LoginFixture builds over a temporary directory. Before each login call a test chooses the
 * calling device with device(); the master's device id 100 comes back in the result only through
 * that context. The master login state in MasterPosContext carries across calls within one test
 * and is reset around every test. Quota rows saved through QuotaRemainderDao decide whether pad
 * logins pass, and assertCode checks the RmsException code that a call must throw.
 */
package com.sankuai.sjst.rms.ls.login.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.login.LoginFixture;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 在本地服务上登录：帐号模块、管控模块、推送模块的库与 DAO，服务由依赖注入生成的工厂组装；主收银凭离线帐号登录，
 * 其他设备须主收银已登录、门店一致、占用配额点位（未购买配额的门店被拒绝），同帐号重复登录须强制并挤掉对方
 */
public class LoginManagerTest {

    /**
     * Used by both req() and padUser(), so the merchant of master and device logins always
     * matches.
     */
    private static final String MERCHANT = "m-1001";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private LoginManager loginManager;

    private LoginService loginService;

    private ControlService controlService;

    private UserDao userDao;

    private QuotaRemainderDao quotaRemainderDao;

    @Before
    public void setUp() {
        // Reset happens before the fixture is built, so no master login from another test counts
        // here.
        MasterPosContext.reset();
        LoginFixture fixture = new LoginFixture(tmp.getRoot().getAbsolutePath());
        loginManager = fixture.loginManager;
        loginService = fixture.loginService;
        controlService = fixture.controlService;
        userDao = fixture.userDao;
        quotaRemainderDao = fixture.quotaRemainderDao;
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
        // Clearing the request context stops the last device chosen in this test from carrying
        // into the next one.
        RequestContext.clear();
    }

    @Test
    public void masterLoginWithOfflineAccountThenPadNeedsPaidQuota() throws Exception {
        device(DeviceType.MASTER_POS, 100);
        // Account 501 and poi 9 come from LoginFixture's offline account data; a master login also
        // marks MasterPosContext as logged in under that poi.
        UserTO master = loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false));
        assertEquals(501, master.getAccountId());
        assertEquals(9, master.getPoiId());
        assertEquals(100, master.getDeviceId());
        assertNotNull(master.getToken());
        assertTrue(MasterPosContext.isLogin());
        assertEquals(9, MasterPosContext.getPoiId());
        // The issued token is stored in the user row keyed by device id 100.
        assertEquals(master.getToken(), userDao.queryByDeviceId(100).getToken());

        // 点餐平板的点位未购买（云端未同步配额）：拒绝
        device(DeviceType.PAD, 201);
        UserTO pad = padUser(201);
        // With no quota row yet the pad gets QUOTA_REMAINDE_NOT_FOUNT, and no user row is written
        // for device 201.
        assertCode(ExceptionCode.QUOTA_REMAINDE_NOT_FOUNT.getCode(), () -> loginService.loginControl(pad));
        assertNull(userDao.queryByDeviceId(201));

        // 买了 1 个点位：第一台平板通过，第二台按配额的提示拒绝，第一台解绑后第二台通过
        QuotaRemainderDO remainder = new QuotaRemainderDO();
        remainder.setQuotaNo("005");
        // Total 1 leaves one slot: pad 201 takes it, pad 202 is refused, and 202 passes only after
        // 201 is unbound.
        remainder.setTotal(1);
        quotaRemainderDao.save(remainder);
        assertTrue(loginService.loginControl(pad));
        assertNotNull(userDao.queryByDeviceId(201));
        device(DeviceType.PAD, 202);
        try {
            loginService.loginControl(padUser(202));
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.QUOTA_REMAINDE_NOT_ENOUGH.getCode(), e.getCode());
            // The refusal message states the limit of 1 taken from the quota total.
            assertTrue(e.getMessage(), e.getMessage().startsWith("贵店最多可同时使用1个点餐平板"));
        }
        // Unbinding deletes device 201's user row, which frees the slot counted against the quota.
        controlService.unbind(201);
        assertNull(userDao.queryByDeviceId(201));
        assertTrue(loginService.loginControl(padUser(202)));
        // The stored device type is PAD, taken from the request context set by device(), because
        // padUser never sets a type.
        assertEquals(DeviceType.PAD.getType(), (int) userDao.queryByDeviceId(202).getDeviceType());
    }

    @Test
    public void loginErrors() throws Exception {
        device(DeviceType.MASTER_POS, 100);
        // A wrong password and an unknown account give the same code, so the reply does not reveal
        // which one was wrong.
        assertCode(ExceptionCode.USER_NOT_FOUND.getCode(), () -> loginManager.login(req("boss", "wrong", false)));
        assertCode(ExceptionCode.USER_NOT_FOUND.getCode(), () -> loginManager.login(req("nobody", "x", false)));
        LoginReq card = req("boss", "card-1", false);
        card.setLoginType(3);
        // Login type 3 with a card value the fixture does not know gives ID_CARD_NOT_EXIST; login
        // type 2 is rejected as INVALID_LOGIN_TYPE.
        assertCode(ExceptionCode.ID_CARD_NOT_EXIST.getCode(), () -> loginManager.login(card));
        LoginReq phone = req("boss", "x", false);
        phone.setLoginType(2);
        assertCode(ExceptionCode.INVALID_LOGIN_TYPE.getCode(), () -> loginManager.login(phone));
        // None of the failed attempts leaves the master logged in.
        assertFalse(MasterPosContext.isLogin());

        // 主收银未登录时其他设备不能登录；门店不一致也不能
        device(DeviceType.SLAVE_POS, 300);
        // A slave POS is refused with USER_CHECK_ERROR while no master is logged in.
        assertCode(ExceptionCode.USER_CHECK_ERROR.getCode(), () -> loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false)));
        device(DeviceType.MASTER_POS, 100);
        loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false));
        device(DeviceType.PAD, 201);
        UserTO otherShop = padUser(201);
        // Poi 10 differs from the master's poi 9, so loginControl throws POI_CHECK_ERROR.
        otherShop.setPoiId(10);
        assertCode(ExceptionCode.POI_CHECK_ERROR.getCode(), () -> loginService.loginControl(otherShop));
    }

    @Test
    public void sameAccountOnAnotherDeviceNeedsForceAndKicksTheFirst() throws Exception {
        QuotaRemainderDO remainder = new QuotaRemainderDO();
        remainder.setQuotaNo("001");
        remainder.setTotal(2);
        quotaRemainderDao.save(remainder);
        device(DeviceType.MASTER_POS, 100);
        loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false));
        device(DeviceType.SLAVE_POS, 300);
        // The same account is already on the master at 100, yet this login succeeds without force,
        // so the master's session does not count as a repeat login.
        loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false));
        device(DeviceType.SLAVE_POS, 301);
        // Device 301 uses the account already held by 300, so without force the login throws
        // ACCOUNT_IS_REPEAT_LOGIN.
        assertCode(ExceptionCode.ACCOUNT_IS_REPEAT_LOGIN.getCode(),
                () -> loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false)));
        UserTO second = loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", true));
        assertEquals(301, second.getDeviceId());
        // A forced login deletes the other slave's row (300) but keeps the master's row (100).
        assertNull(userDao.queryByDeviceId(300));
        assertNotNull(userDao.queryByDeviceId(100));
    }

    @Test
    public void devicesWithoutActivityGoOfflineButNotTheMaster() throws Exception {
        QuotaRemainderDO remainder = new QuotaRemainderDO();
        remainder.setQuotaNo("005");
        remainder.setTotal(1);
        quotaRemainderDao.save(remainder);
        device(DeviceType.MASTER_POS, 100);
        loginManager.login(req("boss", "e10adc3949ba59abbe56e057f20f883e", false));
        device(DeviceType.PAD, 201);
        loginService.loginControl(padUser(201));
        // Within 60 seconds the pad that has just logged in is still active, so nothing times out.
        assertTrue(controlService.offlineTimeoutDevices(60 * 1000L).isEmpty());
        // A negative timeout makes every device count as expired; only pad 201 is taken offline
        // and its row deleted, and the master's row stays.
        assertEquals(java.util.Collections.singletonList(201), controlService.offlineTimeoutDevices(-1000L));
        assertNull(userDao.queryByDeviceId(201));
        assertNotNull(userDao.queryByDeviceId(100));
        assertTrue(controlService.getDeviceIdsByDeviceType(DeviceType.PAD.getType()).isEmpty());
    }

    private static void device(DeviceType type, int deviceId) {
        // Every login path reads the calling device from this context, so it must be set before
        // each call.
        RequestContext.set(RequestContext.Context.builder().deviceType(type).deviceId(deviceId).build());
    }

    private static LoginReq req(String account, String password, boolean force) {
        LoginReq req = new LoginReq();
        req.setMerchantNo(MERCHANT);
        req.setAccount(account);
        req.setPassword(password);
        // Login type 1 is the account-and-password login; force decides whether a repeat login may
        // push out the other device.
        req.setLoginType(1);
        req.setForce(force);
        return req;
    }

    private static UserTO padUser(int deviceId) {
        UserTO user = new UserTO();
        user.setMerchantNo(MERCHANT);
        // Builds the user as the cloud would return it, with values derived from the device id,
        // e.g. device 201 gives account 801 and login w201; poi 9 matches the master.
        user.setAccountId(600 + deviceId);
        user.setAccountName("服务员" + deviceId);
        user.setLogin("w" + deviceId);
        user.setToken("cloud-token-" + deviceId);
        user.setPoiId(9);
        user.setDeviceId(deviceId);
        return user;
    }

    /**
     * Unlike Runnable, this lets the lambdas throw checked exceptions.
     */
    private interface Call {
        void run() throws Exception;
    }

    private static void assertCode(int code, Call call) {
        try {
            call.run();
            // fail() throws an AssertionError, which is an Error and not an Exception, so it
            // passes through both catch blocks and fails the test.
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(e.getMessage(), code, e.getCode());
        } catch (Exception e) {
            // Any other exception is rethrown as a test failure, keeping its cause.
            throw new AssertionError(e);
        }
    }
}
