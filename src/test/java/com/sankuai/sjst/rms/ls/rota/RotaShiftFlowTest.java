/*
 * Builds the shift-handover services by hand over a temporary-folder database holding the three
 * rota tables. Collaborators are injected by reflection, and the event, order, account and print
 * interfaces are dynamic proxies. These proxies share state with the assertions through the
 * checkedOut, events and printed lists, and JUnit creates those lists again for each test
 * instance. The first test runs a whole cycle: open a shift, check out orders, query the shift
 * info, confirm with printing, reprint, then open the next shift and check that its statistics and
 * imprest money continue from the first. The other tests cover a counted cash difference at
 * opening with finish and operator queries, and the handover-time checks offered to other modules.
 */
package com.sankuai.sjst.rms.ls.rota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterface;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.template.RotaTemplate;
import com.sankuai.sjst.rms.ls.rota.common.enums.RotaStatusEnum;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaLoginInfoDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaSummaryDO;
import com.sankuai.sjst.rms.ls.rota.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl;
import com.sankuai.sjst.rms.ls.rota.service.RotaService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaChangeEvent;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.to.RotaConfirmReq;
import com.sankuai.sjst.rms.ls.rota.to.RotaEstablishReq;
import com.sankuai.sjst.rms.ls.rota.to.RotaHistoryTo;
import com.sankuai.sjst.rms.ls.rota.to.RotaInfoTo;
import com.sankuai.sjst.rms.ls.rota.to.detail.RotaImprestMoneyInfoTo;

import dagger.Lazy;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 交接班：开班（每位收银员一个当班班次）、交班信息（开班以来结账的单数与实收）、确认交班（记下上交金额与留给
 * 下一班的备用金，写入汇总并结束班次，需要时打印交班单）；预打印与补打；下一班接着上一班的统计终点，带出上一班留下的备用金；交班历史与
 * 其他模块对"某时刻是否已交班"的查询
 */
public class RotaShiftFlowTest {

    /**
     * Store id used for every call; the last remote test uses POI + 1 as a store with no shifts.
     */
    private static final int POI = 9;
    /**
     * Cashier account under test; accounts 502 and 503 appear only as other operators known to the
     * account stub.
     */
    private static final Integer CASHIER = 501;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 订单模块：已结账的订单（结账时间、实收） */
    private final List<OrderBase> checkedOut = new ArrayList<>();
    /**
     * Every argument passed to IEventService.post, in order of posting.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Every RotaTemplate handed to the print interface, in order; index 0 is the first ticket
     * printed in a test.
     */
    private final List<RotaTemplate> printed = new ArrayList<>();

    private RotaService rotaService;
    private RotaEstablishService establishService;
    private RotaRemoteServiceImpl remoteService;
    private RotaDataDetailService detailService;
    private RotaSummaryDao summaryDao;

    @Before
    public void setUp() throws Exception {
        // Set before the data store is built, so the Rota database file is created under this
        // test's temporary folder.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // RotaModule.provideDataStore 的组装
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(RotaBaseDO.class);
        tables.add(RotaSummaryDO.class);
        tables.add(RotaLoginInfoDO.class);
        // Create and upgrade helpers get the same table list, and the three DAOs below share the
        // pooled connection source of this one store.
        DefaultDataSourceStore store = new DefaultDataSourceStore.Builder().moduleName("Rota")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Rota")).build();
        RotaBaseDao baseDao = new RotaBaseDao();
        baseDao.setConnectionSource(store.getJDBCPooledConnectionSource());
        summaryDao = new RotaSummaryDao();
        summaryDao.setConnectionSource(store.getJDBCPooledConnectionSource());
        RotaLoginInfoDao loginDao = new RotaLoginInfoDao();
        loginDao.setConnectionSource(store.getJDBCPooledConnectionSource());

        // Every proxied call returns null; only post is observed, and its first argument is
        // recorded.
        RotaEventService eventService = new RotaEventService();
        set(eventService, "eventService", Proxy.newProxyInstance(IEventService.class.getClassLoader(),
                new Class<?>[]{IEventService.class}, (p, m, a) -> {
                    if (m.getName().equals("post")) {
                        events.add(a[0]);
                    }
                    return null;
                }));
        RotaBaseService baseService = new RotaBaseService();
        set(baseService, "rotaBaseDao", baseDao);
        set(baseService, "rotaSummaryDao", summaryDao);
        set(baseService, "rotaEventService", eventService);

        // queryCheckoutOrderList is answered from checkedOut with both time bounds inclusive. For
        // example, with bounds 100 and 200, orders at 100, 150 and 200 are returned and one at 201
        // is not. Any other order call throws, so an unexpected dependency fails the test.
        OrderRemote orderRemote = new OrderRemote();
        set(orderRemote, "orderRotaInterface", Proxy.newProxyInstance(OrderRotaInterface.class.getClassLoader(),
                new Class<?>[]{OrderRotaInterface.class}, (p, m, a) -> {
                    if (m.getName().equals("queryCheckoutOrderList")) {
                        List<OrderBase> result = new ArrayList<>();
                        for (OrderBase order : checkedOut) {
                            if (order.getCheckoutTime() >= (Long) a[0] && order.getCheckoutTime() <= (Long) a[1]) {
                                result.add(order);
                            }
                        }
                        return result;
                    }
                    throw new UnsupportedOperationException(m.getName());
                }));
        detailService = new RotaDataDetailService();
        set(detailService, "rotaBaseDao", baseDao);
        set(detailService, "rotaBaseService", baseService);
        set(detailService, "rotaSummaryDao", summaryDao);
        set(detailService, "orderRemote", orderRemote);

        // queryNameByAccountId builds a name by prefixing the id; queryNameAccountIdMap knows
        // accounts 501, 502 and 503, of which 503 never opens a shift.
        RotaAccountRemote accountRemote = new RotaAccountRemote();
        set(accountRemote, "accountService", Proxy.newProxyInstance(IAccountServiceThrift.Iface.class.getClassLoader(),
                new Class<?>[]{IAccountServiceThrift.Iface.class}, (p, m, a) -> {
                    if (m.getName().equals("queryNameByAccountId")) {
                        return "收银员" + a[0];
                    }
                    if (m.getName().equals("queryNameAccountIdMap")) {
                        Map<Integer, String> names = new HashMap<>();
                        names.put(CASHIER, "收银员501");
                        names.put(502, "收银员502");
                        names.put(503, "收银员503");
                        return names;
                    }
                    throw new UnsupportedOperationException(m.getName());
                }));
        establishService = new RotaEstablishService();
        set(establishService, "rotaBaseService", baseService);
        set(establishService, "rotaAccountRemote", accountRemote);
        // Every print must use PrintEnum.ROTA_SHIFT as argument 1, and the template at argument 2
        // is captured for the later checks.
        RotaPrintRemote printRemote = new RotaPrintRemote();
        set(printRemote, "printInterface", Proxy.newProxyInstance(PrintInterface.class.getClassLoader(),
                new Class<?>[]{PrintInterface.class}, (p, m, a) -> {
                    if (m.getName().equals("print")) {
                        assertEquals(PrintEnum.ROTA_SHIFT, a[1]);
                        printed.add((RotaTemplate) a[2]);
                        return null;
                    }
                    throw new UnsupportedOperationException(m.getName());
                }));
        rotaService = new RotaService();
        set(rotaService, "rotaPrintRemote", printRemote);
        set(rotaService, "rotaAccountRemote", accountRemote);
        set(rotaService, "rotaBaseDao", baseDao);
        set(rotaService, "rotaSummaryDao", summaryDao);
        set(rotaService, "rotaBaseService", baseService);
        set(rotaService, "rotaLoginInfoDao", loginDao);
        set(rotaService, "rotaDataDetailService", detailService);
        // The remote service needs only the base service, so it reads the same database as the
        // services above.
        remoteService = new RotaRemoteServiceImpl();
        set(remoteService, "rotaBaseService", baseService);
    }

    @Test
    public void establishInfoConfirmThenTheNextShiftContinuesFromIt() throws Exception {
        // Opens shift 1 with 50000 imprest money; the same cashier then cannot open a second shift
        // while this one is open.
        RotaBaseDO first = establishService.establish(establishReq(50000L), POI, CASHIER, 3);
        expectCode(ExceptionCode.ROTA_ESTABLISH_VALIDATE_ERROR,
                () -> establishService.establish(establishReq(0L), POI, CASHIER, 3));
        // No opening prompt while the cashier already has an open shift.
        assertFalse(establishService.validateEstablish(POI, CASHIER).isPopup());

        // Two orders give count 2 and total 3000 + 4500 = 7500, both timed after the shift's data
        // begin time.
        checkout("o1", 3000L);
        checkout("o2", 4500L);
        RotaInfoTo info = rotaService.queryRotaInfo(POI, CASHIER);
        assertEquals(first.getRotaId(), info.getRotaId());
        assertEquals(2, info.getCheckoutOrderCount());
        assertEquals(7500L, info.getTotalMoney());
        assertEquals(50000L, info.getImprestMoney());
        assertEquals(1, info.getRotaNo());
        assertEquals("收银员501", info.getOperatorName());

        // Leaves a few milliseconds between the last checkout and the handover, so the orders'
        // timestamps fall inside the shift's range.
        Thread.sleep(5);
        RotaConfirmReq confirm = new RotaConfirmReq();
        confirm.setRotaId(first.getRotaId());
        confirm.setHandInMoney(7500L);
        confirm.setPreImprestMoney(20000L);
        confirm.setNeedPrint(true);
        // Hands in the full 7500 and leaves 20000 for the next shift; a repeat confirm of the
        // now-finished shift is rejected.
        assertTrue(rotaService.confirm(confirm, POI, CASHIER, DeviceType.MASTER_POS, 3));
        expectCode(ExceptionCode.ROTA_CONFIRM_VALIDATE_ERROR,
                () -> rotaService.confirm(confirm, POI, CASHIER, DeviceType.MASTER_POS, 3));
        // 交班单：班次、收银员、单数与实收、上交与留给下一班的金额
        assertEquals(1, printed.size());
        RotaTemplate ticket = printed.get(0);
        assertEquals(Integer.valueOf(1), ticket.getRotaNo());
        assertEquals("收银员501", ticket.getOperatorName());
        assertEquals(Integer.valueOf(2), ticket.getCheckoutOrderCount());
        assertEquals(Long.valueOf(7500L), ticket.getTotalMoney());
        assertEquals(Long.valueOf(7500L), ticket.getHandInMoney());
        assertEquals(Long.valueOf(20000L), ticket.getNextImprestMoney());
        // 补打取交班时的汇总，未交班的班次不能补打
        assertTrue(rotaService.print(first.getRotaId(), DeviceType.MASTER_POS, 3));
        assertEquals(Long.valueOf(7500L), printed.get(1).getTotalMoney());
        // After confirmation the cashier has no current shift, so querying shift info fails with
        // ROTA_NO_SHIFT.
        expectCode(ExceptionCode.ROTA_NO_SHIFT, () -> rotaService.queryRotaInfo(POI, CASHIER));
        // Exactly two events have been posted by this point; the second must be a RotaChangeEvent
        // whose rota status is FINISH.
        assertEquals(2, events.size());
        assertTrue(events.get(1) instanceof RotaChangeEvent);
        assertEquals(RotaStatusEnum.FINISH.getCode(), ((RotaChangeEvent) events.get(1)).getRota().getRotaStatus());

        // A history window from 0 to now returns the single finished shift with its total and
        // hand-in amount.
        List<RotaHistoryTo> history = rotaService.queryHistory(POI, 0L, DateUtils.getTime());
        assertEquals(1, history.size());
        assertEquals(7500L, history.get(0).getTotalMoney());
        assertEquals(7500L, history.get(0).getHandInMoney());

        // 下一班：弹出开班并带出上一班留下的备用金，统计从上一班的终点开始，之前结账的单不再计入
        assertTrue(establishService.validateEstablish(POI, CASHIER).isPopup());
        assertEquals(20000L, establishService.validateEstablish(POI, CASHIER).getPreImprestMoney());
        // Reads the finished rota straight from the DAO, because the test needs its dataEndTime
        // for the check that follows.
        RotaBaseDO done = rotaBaseOf(first.getRotaId());
        RotaBaseDO second = establishService.establish(establishReq(20000L), POI, CASHIER, 3);
        // The second shift's statistics begin where the first ended, so o1 and o2 are not counted
        // again.
        assertEquals(done.getDataEndTime(), second.getDataBeginTime());
        assertEquals(2, (int) second.getRotaNo());
        // Gives o3 a checkout time clearly after the second shift's data begin time, so the order
        // query range includes it.
        Thread.sleep(5);
        checkout("o3", 1000L);
        RotaInfoTo next = rotaService.queryRotaInfo(POI, CASHIER);
        assertEquals(1, next.getCheckoutOrderCount());
        assertEquals(1000L, next.getTotalMoney());
        // Reprinting an unfinished shift is refused; prePrint instead prints the open shift's
        // running figures, 1000.
        expectCode(ExceptionCode.ROTA_PARAM_ERROR, () -> rotaService.print(second.getRotaId(), DeviceType.MASTER_POS, 3));
        assertTrue(rotaService.prePrint(POI, CASHIER, DeviceType.MASTER_POS, 3));
        assertEquals(Long.valueOf(1000L), printed.get(2).getTotalMoney());
    }

    @Test
    public void aCountedCashDifferenceSetsTheImprestMoneyAndFinishNeedsAShift() throws Exception {
        // Cashier 502 opens with no imprest and finishes, so 502 is the previous operator when
        // cashier 501 opens next.
        establishService.establish(establishReq(0L), POI, 502, 4);
        assertTrue(rotaService.finish(POI, 502));
        Thread.sleep(5);
        RotaEstablishReq req = establishReq(50000L);
        // Opening reports a cash mismatch: 50000 expected, 48000 counted, so the difference is
        // 48000 - 50000 = -2000.
        req.setCashAbnormal(true);
        req.setCurrentImprestMoney(48000L);
        RotaBaseDO rota = establishService.establish(req, POI, CASHIER, 3);
        // The counted 48000, not the expected 50000, becomes the open shift's imprest money.
        assertEquals(48000L, rotaService.queryRotaInfo(POI, CASHIER).getImprestMoney());
        RotaImprestMoneyInfoTo imprest = detailService.queryImprestMoney(rota.getRotaId());
        assertEquals(502, imprest.getLastOperatorId());
        assertEquals(50000L, imprest.getPreImprestMoney());
        assertEquals(48000L, imprest.getRealImprestMoney());
        assertEquals(-2000L, imprest.getDiffMoney());
        expectCode(ExceptionCode.ROTA_NOT_EXIST, () -> detailService.queryImprestMoney("none"));

        // 开过班的收银员（账号 -> 姓名）
        Map<Integer, String> operators = rotaService.queryOperators(POI);
        assertEquals(2, operators.size());
        assertEquals("收银员501", operators.get(CASHIER));
        assertEquals("收银员502", operators.get(502));
        // 另一位收银员已没有当班班次
        expectCode(ExceptionCode.ROTA_NO_SHIFT, () -> rotaService.finish(POI, 502));
        assertTrue(rotaService.finish(POI, CASHIER));
        expectCode(ExceptionCode.ROTA_NO_SHIFT, () -> rotaService.finish(POI, CASHIER));
    }

    @Test
    public void otherModulesSeeWhetherATimeIsAlreadyHandedOver() throws Exception {
        // With no shift in the store there is no latest handover time.
        assertNull(remoteService.getLatestRotaTime(POI));
        // One second before the shift opens; this time counts as handed over only after the shift
        // is finished.
        long before = DateUtils.getTime() - 1000L;
        establishService.establish(establishReq(0L), POI, CASHIER, 3);
        assertFalse(remoteService.isRotaFinished(POI, before));
        assertTrue(rotaService.finish(POI, CASHIER));

        assertTrue(remoteService.isRotaFinished(POI, before));
        // A time a minute in the future, or a store with no shifts, is never reported as handed
        // over.
        assertFalse(remoteService.isRotaFinished(POI, DateUtils.getTime() + 60000L));
        assertFalse(remoteService.isRotaFinished(POI + 1, before));
    }

    /**
     * Pulls the DAO out of rotaService by reflection; it is the same baseDao instance injected in
     * setUp.
     */
    private RotaBaseDO rotaBaseOf(String rotaId) throws Exception {
        Field f = RotaService.class.getDeclaredField("rotaBaseDao");
        f.setAccessible(true);
        return ((RotaBaseDao) f.get(rotaService)).queryByRotaId(rotaId);
    }

    /**
     * Records an order checked out now with the given paid amount; the order proxy's time filter
     * is what makes it visible to a shift.
     */
    private void checkout(String orderId, long payed) {
        OrderBase order = new OrderBase();
        order.setOrderId(orderId);
        order.setPayed(payed);
        order.setCheckoutTime(DateUtils.getTime());
        checkedOut.add(order);
    }

    /**
     * needImprestMoney is true only for a positive amount, so establishReq(0L) opens a shift
     * without imprest money.
     */
    private static RotaEstablishReq establishReq(long imprestMoney) {
        RotaEstablishReq req = new RotaEstablishReq();
        req.setShiftName("早班");
        req.setShiftCode(100);
        req.setNeedImprestMoney(imprestMoney > 0);
        req.setPreImprestMoney(imprestMoney);
        return req;
    }

    /**
     * Passes only if the action throws an RmsException with the given code. Returning normally
     * fails the test, and any other exception propagates unchanged.
     */
    private static void expectCode(ExceptionCode code, Runnable action) {
        try {
            action.run();
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(code.getCode(), e.getCode());
        }
    }

    /**
     * Walks from the runtime class up through its superclasses to the first one declaring the
     * field. If no class declares it, a NoSuchFieldException naming the field is thrown.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // Fields declared as dagger Lazy get a Lazy that returns the value, so services
                // can inject either form.
                if (Lazy.class.isAssignableFrom(f.getType())) {
                    final Object v = value;
                    f.set(target, (Lazy<Object>) () -> v);
                } else {
                    f.set(target, value);
                }
                return;
            } catch (NoSuchFieldException e) {
                // 字段在父类
            }
        }
        throw new NoSuchFieldException(name);
    }
}
