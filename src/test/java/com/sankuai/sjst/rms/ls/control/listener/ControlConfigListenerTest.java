/*
 * Wires a config service, with a push sender that finds no devices, to ControlConfigListener. The
 * control-config, quota and verify services share one control database. The test then saves
 * control configs and checks quota use and URL authorization. The listener applies each save after
 * the call returns, so waitForTotal polls the quota row until it shows the expected total. The
 * quota is checked with no config, with a total of 1, and after the quota is removed. assertCode
 * turns an expected RmsException code into a test result.
 */
package com.sankuai.sjst.rms.ls.control.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.ControlModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_Factory;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService_Factory;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.control.service.VerifyService;
import com.sankuai.sjst.rms.ls.control.service.VerifyService_Factory;
import com.sankuai.sjst.rms.ls.control.service.VerifyService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 管控配置：配置服务存入管控模块后，配额总数按配置写入，点位只能占到总数；配置里去掉的配额不能再占、已占的收回；
 * 需授权的接口授权到期后报未购买或已到期。
 */
public class ControlConfigListenerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConfigServiceFacadeImpl configService;

    /**
     * Read directly by total() to see what the listener has written.
     */
    private QuotaRemainderDao quotaRemainderDao;

    /**
     * Built on the same quota DAOs that ControlConfigService is given, so consumption and config
     * changes act on the same rows.
     */
    private QuotaConsumeIface quotaConsume;

    /**
     * Wraps the same ControlConfigService, so authorization follows the saved control config.
     */
    private VerifyService verifyService;

    /**
     * Sets a user with poiId 9, builds the services, and starts the listener before any control
     * config is saved.
     */
    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        final IEventService eventService = new EventServiceImpl();
        final CashierConfigDao configDao = new CashierConfigDao();
        configDao.setConnectionSource(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(PushModule.provideConnection(PushModule.provideDataStore()));
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        // Returns an empty list for every device type.
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        // The config service and the listener share eventService, so a save can reach the
        // listener.
        configService = ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                () -> configDao, () -> pushSender, () -> null, () -> eventService)).get();

        // One connection for both quota DAOs, so remainder and consumption rows live in the same
        // store.
        ConnectionSource control = ControlModule.provideConnection(ControlModule.provideDataStore());
        quotaRemainderDao = new QuotaRemainderDao();
        quotaRemainderDao.setConnectionSource(control);
        final QuotaConsumeDao quotaConsumeDao = new QuotaConsumeDao();
        quotaConsumeDao.setConnectionSource(control);
        quotaConsume = QuotaConsumeImpl_Factory.create(QuotaConsumeImpl_MembersInjector.create(
                () -> quotaConsumeDao, () -> quotaRemainderDao)).get();
        // Gets the config service, both quota DAOs, the empty device lookup and the quota
        // consumer.
        final ControlConfigService controlConfigService = ControlConfigService_Factory.create(ControlConfigService_MembersInjector.create(
                () -> configService, () -> quotaRemainderDao, () -> quotaConsumeDao, () -> noDevices, () -> quotaConsume)).get();
        verifyService = VerifyService_Factory.create(VerifyService_MembersInjector.create(() -> controlConfigService)).get();
        ControlConfigListener listener = ControlConfigListener_Factory.create(
                ControlConfigListener_MembersInjector.create(() -> eventService, () -> controlConfigService)).get();
        // Started before any save, so the first control config is not missed.
        listener.contextInitialized(null);
    }

    /**
     * Only the user is cleared; the rest of the wiring is rebuilt in setUp for each test.
     */
    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Test
    public void quotaTotalsFollowTheControlConfig() throws Exception {
        // 没有管控配置：没有配额，占不了点位
        assertCode(ExceptionCode.QUOTA_REMAINDE_NOT_FOUNT, () -> quotaConsume.consume(QuotaNoEnum.DIAN_CAN_PAD, 21));

        // A quota entry with total 1 and one auth URL with method 1 and expireTime 1000.
        saveControl("{\"quotaRemainders\":[{\"quotaNo\":\"005\",\"total\":1}],"
                + "\"authUrls\":[{\"url\":\"/api/v1/paid\",\"method\":1,\"expireTime\":1000}]}");
        // The total written for this config is read back through DIAN_CAN_PAD's quota number.
        waitForTotal(1);
        // This takes the single slot that the total of 1 allows.
        quotaConsume.consume(QuotaNoEnum.DIAN_CAN_PAD, 21);
        // A second caller, 22, finds the total of 1 already used and gets NOT_ENOUGH rather than
        // NOT_FOUNT.
        assertCode(ExceptionCode.QUOTA_REMAINDE_NOT_ENOUGH, () -> quotaConsume.consume(QuotaNoEnum.DIAN_CAN_PAD, 22));
        // The listed URL fails verification with the expireTime given in the config.
        assertCode(ExceptionCode.CONTROL_AUTH_ERROR, () -> verifyService.verify("/api/v1/paid"));
        // A URL not listed under authUrls passes verification without an exception.
        verifyService.verify("/api/v1/order/detail");

        // 配额从配置中去掉：不能再占，已占的收回
        saveControl("{\"quotaRemainders\":[]}");
        // An empty quota list makes the row disappear, so the expected total is null.
        waitForTotal(null);
        // The consumption by 21 is gone as well.
        assertEquals(Collections.emptyList(), quotaConsume.queryConsumedDevices(QuotaNoEnum.DIAN_CAN_PAD));
        assertCode(ExceptionCode.QUOTA_REMAINDE_NOT_FOUNT, () -> quotaConsume.consume(QuotaNoEnum.DIAN_CAN_PAD, 21));
    }

    /**
     * Saves the JSON under the module key "control".
     */
    private void saveControl(String json) {
        Map<String, String> contents = new HashMap<>();
        contents.put("control", json);
        configService.save(contents);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, until total() equals the expected value;
     * Objects.equals also covers the null case. It then asserts the value and pauses 100 ms more,
     * even after a match, before returning.
     */
    private void waitForTotal(Integer total) throws Exception {
        for (int i = 0; i < 100 && !java.util.Objects.equals(total(), total); i++) {
            Thread.sleep(50);
        }
        if (total == null) {
            assertNull(total());
        } else {
            assertEquals(total, total());
        }
        Thread.sleep(100);
    }

    /**
     * Returns null when no row exists for the quota number, which is how waitForTotal(null)
     * detects removal.
     */
    private Integer total() throws Exception {
        QuotaRemainderDO row = quotaRemainderDao.queryByQuotaNo(QuotaNoEnum.DIAN_CAN_PAD.getQuotaNo());
        return row == null ? null : row.getTotal();
    }

    /**
     * Passes only if call throws an RmsException with the given code. Any other exception type
     * propagates and fails the test.
     */
    private static void assertCode(ExceptionCode code, Runnable call) {
        try {
            call.run();
            // fail throws AssertionError, which the RmsException catch below does not intercept.
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(code.getCode(), e.getCode());
        }
    }
}
