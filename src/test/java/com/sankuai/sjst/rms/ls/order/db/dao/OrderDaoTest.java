/*
 * Exercises the single-table order DAOs against an Order-module database that is built fresh in a
 * temporary folder for each test. setUp points the host at that folder, logs in store 9 and builds
 * the pooled connection source. Each DAO is then attached to that source and given a
 * SyncDaoObserver before use. MasterPosContext holds the current poiId as static state: tests
 * switch stores by calling login again, and tearDown resets it. The later tests cover failing
 * number writes, per-store isolation through CommonInterceptor, and the rule that a missing-table
 * SQL error is not reported as a full disk.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.TableUtils;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.SystemContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLastNumbersDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 订单库的 DAO：订单菜品、优惠、批次、订单号表经 Order 库的表存取（列名与 DAO 的条件一致）
 */
public class OrderDaoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Connection source for the database under this test's temporary folder. It is rebuilt in
     * every setUp, so rows never carry over between tests.
     */
    private JdbcConnectionSource connectionSource;

    @After
    public void tearDown() {
        // The logged-in user is static state, so resetting it keeps one test's poiId from leaking
        // into the next.
        MasterPosContext.reset();
    }

    @Before
    public void setUp() {
        // This has to run before the data source is built so that the database is created inside
        // this test's temporary folder.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // 登录后的门店：CommonDao 插入时由它填 POI_ID
        login(9);
        // OrderModule.provideDataStore 的组装（已能编译的订单表）
        List<Class> tables = new ArrayList<>();
        tables.add(OrderGoodsDO.class);
        tables.add(OrderDiscountDO.class);
        tables.add(OrderBatchDO.class);
        tables.add(OrderLastNumbersDO.class);
        tables.add(OrderServiceFeeDO.class);
        // The create and upgrade helpers receive the same list of five tables under the module
        // name Order.
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Order")
                .createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"));
        connectionSource = builder.build().getJDBCPooledConnectionSource();
    }

    /**
     * Replaces the current user with one that carries only poiId. Tests call it again partway
     * through to act as another store.
     */
    private static void login(int poiId) {
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(poiId);
        MasterPosContext.setUser(user);
    }

    /**
     * Binds a DAO to this test's connection source and registers a SyncDaoObserver on it, then
     * returns the same instance so it can be assigned inline.
     */
    private <T extends CommonDao> T dao(T dao) {
        dao.setConnectionSource(connectionSource);
        dao.registerObserver(new SyncDaoObserver(dao));
        return dao;
    }

    /**
     * Builds a one-portion dish priced 1000 and named dish- plus its number. Only orderId, no and
     * status vary, and orderId plus no is the pair queryByOrderIdAndNo looks up.
     */
    private static OrderGoodsDO goods(String orderId, String no, GoodsStatusEnum status) {
        OrderGoodsDO goods = new OrderGoodsDO();
        goods.setOrderId(orderId);
        goods.setNo(no);
        goods.setName("dish-" + no);
        goods.setCount(1);
        goods.setPrice(1000L);
        goods.setStatus(status.getType());
        return goods;
    }

    @Test
    public void goodsSaveOrUpdateThenDeleteStorageGoodsKeepsPlacedOnes() throws Exception {
        OrderGoodsDao goodsDao = dao(new OrderGoodsDao());
        // Three TEMP dishes are saved: two in o1 and one in o2, so that deleting o1's stored
        // dishes can be shown to leave o2 untouched.
        goodsDao.saveOrUpdate(Lists.newArrayList(goods("o1", "1", GoodsStatusEnum.TEMP),
                goods("o1", "2", GoodsStatusEnum.TEMP), goods("o2", "1", GoodsStatusEnum.TEMP)));

        // Dish 2 is promoted to ORDER and dish 3 is added as ORDER. saveOrUpdate updates the
        // existing row instead of adding one, so o1 still has 3 rows: 1 TEMP and 2 ORDER.
        OrderGoodsDO placed = goodsDao.queryByOrderIdAndNo("o1", "2").get(0);
        placed.setStatus(GoodsStatusEnum.ORDER.getType());
        goodsDao.saveOrUpdate(Lists.newArrayList(placed, goods("o1", "3", GoodsStatusEnum.ORDER)));
        assertEquals(3, goodsDao.countByOrderId("o1"));

        // Only o1's TEMP row is removed, so 3 rows minus 1 leaves the 2 ORDER rows.
        goodsDao.deleteStorgeGoods("o1");
        // Passing null for the status returns both remaining rows, so no status filter is applied
        // here.
        List<OrderGoodsDO> left = goodsDao.queryByOrderIdAndStatus("o1", null);
        assertEquals(2, left.size());
        for (OrderGoodsDO goods : left) {
            assertEquals(GoodsStatusEnum.ORDER.getType(), goods.getStatus());
        }
        assertEquals(1, goodsDao.queryByOrderId("o2").size());
    }

    @Test
    public void emptyWhereDeleteWithoutPoiKeepsStoreRows() throws Exception {
        OrderGoodsDao goodsDao = dao(new OrderGoodsDao());
        goodsDao.saveOrUpdate(Lists.newArrayList(goods("o1", "1", GoodsStatusEnum.TEMP)));
        // 未登录门店（poiId 0）时空条件删除只应删 POI_ID 为 0 的行
        login(0);
        // The where clause carries no conditions of its own. The row saved as store 9 must still
        // survive the delete, so o1 keeps its one row.
        DeleteBuilder<OrderGoodsDO, Long> builder = goodsDao.getCommonDao().deleteBuilder();
        goodsDao.delete(builder, builder.where());
        assertEquals(1, goodsDao.countByOrderId("o1"));
    }

    @Test
    public void deleteStorageDiscountsKeepsPlacedDiscounts() throws Exception {
        OrderDiscountDao discountDao = dao(new OrderDiscountDao());
        // o1 gets one STORAGE discount (d1) and one PLACE discount (d2), both written by replace.
        OrderDiscountDO stored = new OrderDiscountDO();
        stored.setOrderId("o1");
        stored.setDiscountNo("d1");
        stored.setStatus(OrderDiscountStatusEnum.STORAGE.getStatus());
        OrderDiscountDO placed = new OrderDiscountDO();
        placed.setOrderId("o1");
        placed.setDiscountNo("d2");
        placed.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
        discountDao.replace("o1", Lists.newArrayList(stored, placed));

        // Only the STORAGE row d1 is removed, which leaves d2 as the single row.
        discountDao.deleteStorageDiscounts("o1");

        List<OrderDiscountDO> left = discountDao.queryByOrderId("o1");
        assertEquals(1, left.size());
        assertEquals("d2", left.get(0).getDiscountNo());
    }

    @Test
    public void batchNoIsStoredWithItsOrder() throws Exception {
        OrderBatchDao batchDao = dao(new OrderBatchDao());
        // insertAndReturnNo generates the batch number itself. The test reads it back both by
        // order plus batch number and as o1's latest batch, and checks that order time 123 was
        // kept.
        String batchNo = batchDao.insertAndReturnNo("o1", 123L);

        OrderBatchDO batch = batchDao.queryByOrderIdAndBatchNo("o1", batchNo);
        assertNotNull(batch);
        assertEquals(Long.valueOf(123L), batch.getOrderTime());
        assertEquals(batchNo, batchDao.queryLastedByOrderId("o1").getBatchNo());
    }

    @Test
    public void lastNumbersRowIsCreatedOncePerPoiAndUpdatedByColumn() {
        OrderLastNumbersDao numbersDao = dao(new OrderLastNumbersDao());
        // The first call inserts the row for store 9 with orderNoCreatedTime 0. Later calls return
        // that same row, and countOf confirms at the end that it is the only one.
        OrderLastNumbersDO created = numbersDao.getResultAndCreateIfNone(9);
        assertEquals(Long.valueOf(0L), created.getOrderNoCreatedTime());

        // The 17-character number is stored exactly as given, and updateOrderNo also stamps a
        // created time greater than 0.
        numbersDao.updateOrderNo(9, "0000001230101" + "0001");
        // Sets rotaReset to true. The read-back shows that this update and updateOrderNo each
        // changed only their own columns.
        numbersDao.updateRotaReset(9);
        OrderLastNumbersDO row = numbersDao.getResultAndCreateIfNone(9);
        assertEquals("00000012301010001", row.getOrderNo());
        assertTrue(row.getOrderNoCreatedTime() > 0);
        assertTrue(row.getRotaReset());

        // Writing the next pickup number also clears rotaReset back to false, as the assertions
        // below show.
        numbersDao.updateNextPickUpNo(9, "0005");
        row = numbersDao.queryByPoiId(9);
        assertEquals("0005", row.getOrderSerialNumber());
        assertFalse(row.getRotaReset());
        // After repeated create-if-none calls and several updates, store 9 still has exactly one
        // row.
        assertEquals(1, numbersDao.countOf());
    }

    @Test
    public void aFailedNumberWriteIsReportedNotTakenAsStored() throws Exception {
        // 单号表写不进去（此处表已不在）时不能当作已记下，否则下一次又发出同一个号
        OrderLastNumbersDao numbersDao = dao(new OrderLastNumbersDao());
        numbersDao.getResultAndCreateIfNone(9);
        // Dropping the table makes every later write fail in SQL. The ignoreErrors argument is
        // false, so a failed drop would end the test right here.
        TableUtils.dropTable(connectionSource, OrderLastNumbersDO.class, false);
        // Each update must surface the SQL failure as IllegalStateException. If it returns
        // normally, the test reaches fail.
        try {
            numbersDao.updateNextPickUpNo(9, "0005");
            fail("pickup number write failed silently");
        } catch (IllegalStateException expected) {
        }
        try {
            numbersDao.updateOrderNo(9, "0000001230101" + "0002");
            fail("order number write failed silently");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void serviceFeeKeepsRuleReasonAndManualThroughTheTable() throws Exception {
        OrderServiceFeeDao feeDao = dao(new OrderServiceFeeDao());
        OrderServiceFeeDO fee = new OrderServiceFeeDO();
        fee.setOrderId("o1");
        fee.setServiceFeeId(5L);
        fee.setTotalPrice(300L);
        // The rule is stored as the JSON of a ServiceFeeRule with type 2 and price 300.
        // getServiceRuleType reads type 2 back from it after the round trip.
        fee.setRule(GsonUtil.t2Json(new ServiceFeeRule().setType(2).setPrice(300L)));
        fee.setReason("包间");
        fee.setManual(1);
        feeDao.replace(fee, "o1");
        OrderServiceFeeDO other = new OrderServiceFeeDO();
        other.setOrderId("o2");
        // o2 is stored with no rule at all and reads back with rule type -1.
        feeDao.replace(other, "o2");

        Map<String, OrderServiceFeeDO> byOrder = feeDao.queryMapByOrderIds(Lists.newArrayList("o1", "o2"));
        assertEquals(2, byOrder.size());
        OrderServiceFeeDO read = byOrder.get("o1");
        assertEquals(2, read.getServiceRuleType());
        assertEquals("包间", read.getReason());
        assertEquals(Integer.valueOf(1), read.getManual());
        assertEquals(-1, byOrder.get("o2").getServiceRuleType());

        // Replacing with null deletes o1's fee and writes nothing in its place, so the lookup
        // returns null.
        feeDao.replace((OrderServiceFeeDO) null, "o1");
        assertEquals(null, feeDao.queryByOrderId("o1"));
    }

    @Test
    public void commonInterceptorKeepsEachPoisRowsApartInDaoQueriesAndDeletes() throws Exception {
        // OrderModule 给每个 DAO 设上的拦截器（按 POI_ID 隔离门店数据）
        OrderGoodsDao goodsDao = dao(new OrderGoodsDao());
        ((CommonDaoImpl) goodsDao.getCommonDao()).setInterceptor(new CommonInterceptor());
        // Both rows are saved while store 9 is logged in, so both carry POI_ID 9. The store-10 row
        // below reuses order o1 and dish number 1.
        goodsDao.batchSave(Lists.newArrayList(goods("o1", "1", GoodsStatusEnum.ORDER), goods("o1", "2", GoodsStatusEnum.TEMP)));
        login(10);
        goodsDao.batchSave(Lists.newArrayList(goods("o1", "1", GoodsStatusEnum.TEMP)));

        // With the interceptor set, querying o1 as store 10 returns only store 10's row and none
        // of store 9's two.
        List<OrderGoodsDO> poi10 = goodsDao.queryByOrderId("o1");
        assertEquals(1, poi10.size());
        assertEquals(10, poi10.get(0).getPoiId());

        // This removes store 10's TEMP row only. Store 9's TEMP dish 2 survives because the
        // interceptor limits the delete to store 10.
        goodsDao.deleteStorgeGoods("o1");
        assertEquals(0, goodsDao.queryByOrderId("o1").size());

        login(9);
        List<OrderGoodsDO> poi9 = goodsDao.queryByOrderId("o1");
        // Both store 9 rows remain, including the TEMP one, which shows the earlier delete stayed
        // within store 10.
        assertEquals(2, poi9.size());
        for (OrderGoodsDO goods : poi9) {
            assertEquals(9, goods.getPoiId());
        }
    }

    @Test
    public void aMissingTableIsNotTakenForAFullDisk() throws Exception {
        // 普通的 SQL 错误（表不存在）既不记为磁盘满，也不向主 POS 发磁盘满告警
        final List<Object> posted = new ArrayList<>();
        // Records every posted or sync-posted event. Listener registration is ignored.
        IEventService events = new IEventService() {
            public <T> void addEventListener(Class<? super T> clazz, EventListener<T> listener) { }
            public void post(Object message) { posted.add(message); }
            public void syncPost(Object message) { posted.add(message); }
        };
        // Clears any disk-full state left over from earlier, so the null check below reflects only
        // this call.
        SystemContext.clear();
        // A fresh in-memory database has no tables, so this select throws a SQLException for a
        // missing table.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            c.createStatement().executeQuery("select * from no_such_table");
        } catch (SQLException e) {
            CommonInterceptor.handleDiskFullError(e, events);
        }
        assertNull(SystemContext.getDiskFullException());
        assertTrue(posted.isEmpty());
        // Cleared again so this static state does not reach other tests.
        SystemContext.clear();
    }
}
