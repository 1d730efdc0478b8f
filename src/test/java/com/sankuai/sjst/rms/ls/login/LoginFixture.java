/*
 * Builds a working login stack over the account, control and push stores in a given data
 * directory, which tests drive through its public fields. The constructor points HostContext at
 * the directory and resets MasterPosContext before any store is opened. It then attaches each DAO
 * with a sync observer, saves one offline account, and wires the services through generated
 * factories and member injectors, all sharing one event service. Cloud access goes through a proxy
 * on which every call throws. ControlService and PushSender depend on each other, so PushSender
 * reads ControlService from an AtomicReference that is filled only after ControlService is built.
 */
package com.sankuai.sjst.rms.ls.login;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.impl.LoginServiceImpl;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.ControlModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_Factory;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.AccountController_Factory;
import com.sankuai.sjst.rms.ls.login.api.AccountController_MembersInjector;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_Factory;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountProvider;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.ControlService_Factory;
import com.sankuai.sjst.rms.ls.login.service.ControlService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService_Factory;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager_Factory;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.service.LoginService_Factory;
import com.sankuai.sjst.rms.ls.login.service.LoginService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.UserService;
import com.sankuai.sjst.rms.ls.login.service.UserService_Factory;
import com.sankuai.sjst.rms.ls.login.service.UserService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 登录测试的组装：帐号、管控、推送三个模块的库与 DAO（数据目录在给定文件夹），服务由依赖注入生成的工厂组装；
 * 库中有一个离线帐号（商户 m-1001，帐号 boss，门店 9）；云端断网
 */
public class LoginFixture {

    /**
     * Merchant number of the seeded offline account.
     */
    public static final String MERCHANT = "m-1001";

    /**
     * Saved unchanged as the seeded boss account's password; public so tests can reuse the same
     * value.
     */
    public static final String BOSS_PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /**
     * Each public field is built once in the constructor and shared with the services that use it,
     * so tests can call a service and then inspect the DAOs it writes to.
     */
    public final LoginManager loginManager;

    public final LoginService loginService;

    public final ControlService controlService;

    /**
     * Same instance given to UserService, ControlService, LoginService and LoginManager.
     */
    public final UserDao userDao;

    /**
     * Same instance the quota consumer reads and writes.
     */
    public final QuotaRemainderDao quotaRemainderDao;

    public final AccountController accountController;

    public LoginFixture(String dataDir) {
        // Set first, ahead of the provideDataStore calls.
        HostContext.setFilePath(dataDir);

        // Clears any user left by an earlier test before the services are built.
        MasterPosContext.reset();
        // One connection source backs the user, device login, ID card, linked version and offline
        // account DAOs.
        ConnectionSource account = AccountModule.provideConnection(AccountModule.provideDataStore());
        this.userDao = dao(new UserDao(), account);
        final DeviceLoginInfoDao deviceDao = dao(new DeviceLoginInfoDao(), account);
        final IDCardInfoDao cardDao = dao(new IDCardInfoDao(), account);
        final LinkedVersionConfigDao linkedDao = dao(new LinkedVersionConfigDao(), account);
        final OfflineAccountDao offlineDao = dao(new OfflineAccountDao(), account);
        // The quota consumption and remainder DAOs share the control store.
        ConnectionSource control = ControlModule.provideConnection(ControlModule.provideDataStore());
        final QuotaConsumeDao consumeDao = dao(new QuotaConsumeDao(), control);
        this.quotaRemainderDao = dao(new QuotaRemainderDao(), control);
        final MessageDao messageDao = dao(new MessageDao(), PushModule.provideConnection(PushModule.provideDataStore()));

        // Seeds the one offline account: merchant m-1001, login boss, account 501, poi 9.
        OfflineAccountDO boss = new OfflineAccountDO();
        boss.setMerchantNo(MERCHANT);
        boss.setLogin("boss");
        boss.setPassword(BOSS_PASSWORD);
        boss.setAccountId(501);
        boss.setAccountName("老板");
        boss.setPoiId(9);
        boss.setPoiName("一号店");
        offlineDao.save(boss);

        final IEventService eventService = new EventServiceImpl();
        // Local copies of the fields are what the provider lambdas below capture.
        final UserDao userDao = this.userDao;
        final QuotaRemainderDao quotaRemainderDao = this.quotaRemainderDao;
        // The offline login SDK is backed by the offline account service over offlineDao, which
        // holds the seeded account.
        final LoginServiceImpl sdk = OfflineAccountProvider.provideLoginService(OfflineAccountServiceImpl_Factory.create(
                OfflineAccountServiceImpl_MembersInjector.create(() -> offlineDao)).get());
        final PasswordService passwordService = PasswordService_Factory.create(
                PasswordService_MembersInjector.create(() -> sdk, () -> offlineDao, () -> cardDao)).get();
        final IDCardService idCardService = IDCardService_Factory.create(IDCardService_MembersInjector.create(() -> cardDao)).get();
        final AccountServiceFacade facade = AccountServiceFacade_Factory.create(
                AccountServiceFacade_MembersInjector.create(() -> idCardService, () -> passwordService)).get();
        final UserService userService = UserService_Factory.create(UserService_MembersInjector.create(() -> userDao, () -> facade)).get();
        final QuotaConsumeIface quota = QuotaConsumeImpl_Factory.create(
                QuotaConsumeImpl_MembersInjector.create(() -> consumeDao, () -> quotaRemainderDao)).get();
        final LinkedVersionConfigsCache cache = LinkedVersionConfigsCache_Factory.create(
                LinkedVersionConfigsCache_MembersInjector.create(() -> linkedDao)).get();
        // offlineCloud() runs each time the provider is asked, so every cloud request from this
        // service fails with IllegalStateException.
        final LinkedVersionService linkedVersionService = LinkedVersionService_Factory.create(
                LinkedVersionService_MembersInjector.create(() -> offlineCloud(), () -> linkedDao, () -> cache)).get();
        // Breaks the ControlService–PushSender cycle: the PushSender provider reads this reference
        // when asked and yields null until it is filled below.
        final AtomicReference<ControlService> control0 = new AtomicReference<>();
        final LsWebSocketServer ws = LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get();
        final LsXmSocketServer xm = LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get();
        final PushServer pushServer = PushServer_Factory.create(
                PushServer_MembersInjector.create(() -> ws, () -> xm, () -> messageDao, () -> eventService)).get();
        // The third provider, which the controller test fills with a device lookup, is
        // ControlService here, read through control0.
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> control0.get())).get();
        // Takes the push sender built above, the quota consumer and the linked version service,
        // along with the shared DAOs.
        this.controlService = ControlService_Factory.create(ControlService_MembersInjector.create(() -> eventService,
                () -> deviceDao, () -> pushSender, () -> userDao, () -> linkedVersionService, () -> quota)).get();
        final ControlService controlService = this.controlService;
        // Must happen before anything asks PushSender's third provider for ControlService, or that
        // provider returns null.
        control0.set(controlService);
        this.loginService = LoginService_Factory.create(
                LoginService_MembersInjector.create(() -> controlService, () -> userService, () -> userDao)).get();
        final LoginService loginService = this.loginService;
        // Shares the login service, user service, account facade and control service with the
        // account controller below.
        this.loginManager = LoginManager_Factory.create(LoginManager_MembersInjector.create(() -> eventService,
                () -> loginService, () -> userService, () -> facade, () -> controlService, () -> userDao)).get();
        final LoginManager loginManager = this.loginManager;
        this.accountController = AccountController_Factory.create(AccountController_MembersInjector.create(() -> eventService,
                () -> loginService, () -> loginManager, () -> controlService, () -> cardDao)).get();
    }

    /**
     * 断网的云端：任何调用都失败
     */
    static CloudApi offlineCloud() {
        // Every method on the proxy, including equals, hashCode and toString, goes to the handler
        // and throws IllegalStateException with message offline.
        return (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(), new Class[]{CloudApi.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        throw new IllegalStateException("offline");
                    }
                });
    }

    /**
     * Attaches the connection source, then registers a SyncDaoObserver built on the DAO itself,
     * and returns the same instance so it can be assigned inline.
     */
    static <T extends CommonDao> T dao(T dao, ConnectionSource cs) {
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        return dao;
    }

}
