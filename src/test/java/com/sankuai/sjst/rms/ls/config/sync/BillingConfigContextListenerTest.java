/*
 * Wires a config service, with a push sender that finds no devices, to
 * BillingConfigContextListener, and starts the listener. The test then saves a billing config and
 * queries income and discount for three payments. Rules reach the billing service only through the
 * listener after the save, so the query is retried until results appear. Before and after each
 * test the static rules are cleared and the user is set or cleared, because both are global state.
 */
package com.sankuai.sjst.rms.ls.config.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountInDTO;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountOutDTO;
import com.sankuai.sjst.rms.ls.config.common.PaymentConfigDTO;
import com.sankuai.sjst.rms.ls.config.constant.BillingConfigEnum;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchReq;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchResp;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 记账规则：门店配置的 billing 模块写入后，结账时的收入折扣计算按规则分收入与优惠——团购按顾客购券金额记收入、
 * 余下记优惠；手动抹零全额记优惠；没有规则的支付不给结果。
 */
public class BillingConfigContextListenerTest {

    /**
     * Two settlement rules. The second has incomeFlag 0 and discountFlag 1, and its payment code
     * 2015001 is also the key used below for the manual-wipe entry.
     */
    private static final String RULES = "{\"settlementRuleDTOS\":["
            + "{\"id\":1,\"businessSettlementType\":1,\"businessPaymentMode\":0,\"businessPaymentCode\":\"99\","
            + "\"settlementModeCode\":\"1006001\",\"componentItem\":9,\"incomeFlag\":1,\"discountFlag\":1},"
            + "{\"id\":2,\"businessSettlementType\":2,\"businessPaymentMode\":0,\"businessPaymentCode\":\"2015001\","
            + "\"incomeFlag\":0,\"discountFlag\":1}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Real config service; saving through it is what the listener reacts to.
     */
    private ConfigServiceFacadeImpl configService;

    /**
     * Built with no dependencies; it answers from the rules that the listener feeds into
     * IBillingDataServiceImpl's static state.
     */
    private IBillingDataServiceImpl billingDataService;

    /**
     * Sets a user with poiId 9 and clears the static rules, so an earlier test's rules cannot
     * answer the query early. It then builds the push and config services and starts the listener
     * before any save.
     */
    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        IBillingDataServiceImpl.updateRules(null);
        final IEventService eventService = new EventServiceImpl();
        final CashierConfigDao configDao = new CashierConfigDao();
        configDao.setConnectionSource(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(PushModule.provideConnection(PushModule.provideDataStore()));
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        // Returns an empty list for every device type, so config pushes have no device to reach.
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        // The config service and the listener share eventService, so a save can reach the
        // listener.
        configService = ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                () -> configDao, () -> pushSender, () -> null, () -> eventService)).get();
        BillingConfigContextListener listener = BillingConfigContextListener_Factory.create(
                BillingConfigContextListener_MembersInjector.create(() -> eventService, () -> configService)).get();
        // Called before the test saves, so the listener is in place when the billing module
        // changes.
        listener.contextInitialized(null);
        billingDataService = IBillingDataServiceImpl_Factory.create().get();
    }

    /**
     * Clears the static rules and the user again, so they do not leak into other tests.
     */
    @After
    public void tearDown() {
        IBillingDataServiceImpl.updateRules(null);
        MasterPosContext.reset();
    }

    @Test
    public void billingRulesSplitIncomeAndDiscount() throws Exception {
        Map<String, String> contents = new HashMap<>();
        contents.put("billing", RULES);
        // The config is saved under the module key "billing".
        configService.save(contents);

        BillingIncomeDiscountBatchReq req = new BillingIncomeDiscountBatchReq();
        BillingIncomeDiscountInDTO coupon = in("pay-1", BillingConfigEnum.TUANGOU_NEW, 10000L);
        // Aim 10000 and purchase 8000, so the expected split is 8000 income and 10000 - 8000 =
        // 2000 discount.
        coupon.setPurchaseAmount(8000L);
        req.setBillingIncomeDiscountInList(Arrays.asList(coupon, in("2015001", BillingConfigEnum.MANUAL_WIPE, 50L),
                in("pay-2", BillingConfigEnum.MEMBER_STORED_BALANCE, 3000L)));
        Map<String, BillingIncomeDiscountOutDTO> out = null;
        // Retries up to 100 times with 50 ms between calls, about 5 s, until the map is non-empty.
        // Every call must still return status code 0 while the rules are not yet in place.
        for (int i = 0; i < 100 && (out == null || out.isEmpty()); i++) {
            Thread.sleep(50);
            BillingIncomeDiscountBatchResp resp = billingDataService.batchQueryIncomeDiscountData(req);
            assertEquals(0, resp.getStatus().getCode());
            out = resp.getBillingIncomeDiscountOutMap();
        }
        assertEquals(8000L, (long) out.get("pay-1").getIncomeAmount());
        assertEquals(2000L, (long) out.get("pay-1").getDiscountAmount());
        // The manual-wipe entry gets income 0 and all 50 as discount.
        assertEquals(0L, (long) out.get("2015001").getIncomeAmount());
        assertEquals(50L, (long) out.get("2015001").getDiscountAmount());
        // The member stored-balance payment has no matching rule, so it is left out of the map
        // entirely rather than returned with zeros.
        assertFalse(out.containsKey("pay-2"));
    }

    /**
     * Builds one request entry with the given key and aim amount, selfRule false, and payment
     * fields copied from the enum constant.
     */
    private static BillingIncomeDiscountInDTO in(String key, BillingConfigEnum config, long amount) {
        BillingIncomeDiscountInDTO dto = new BillingIncomeDiscountInDTO();
        dto.setKey(key);
        dto.setAimAmount(amount);
        dto.setSelfRule(false);
        PaymentConfigDTO payment = new PaymentConfigDTO();
        payment.setType(config.getType());
        payment.setModel(config.getModel());
        payment.setPaymentType(config.getPaymentType());
        // A settlement mode code of 0 is treated as absent, so the field is left unset on the
        // payment config.
        if (config.getSettlementModeCode() != 0) {
            payment.setSettlementModeCode(config.getSettlementModeCode());
        }
        dto.setPaymentConfigDTO(payment);
        return dto;
    }
}
