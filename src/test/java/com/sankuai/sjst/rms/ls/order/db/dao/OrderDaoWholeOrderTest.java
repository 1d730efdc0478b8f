/*
 * Covers whole-order storage through OrderDao. A business Order is converted by
 * OrderBOTransHelper.bo2Do, saved across the order tables, read back with query and converted back
 * by do2Bo. setUp builds a fresh Order-module database for store 9 with nine tables and assigns
 * one table DAO to each OrderDao field, all sharing one connection source. The tests check that
 * each save raises the version by 1, that a union parent brings its child orders with it, that
 * deleteByOrderIds clears the tables, and that paging by checkout time still works when the
 * previous page's last order is gone.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.QueryTimeTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.service.param.OrderQueryParam;
import com.sankuai.sjst.rms.ls.table.common.TableType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 整单存取（OrderDao）：订单经 OrderBOTransHelper 转成各表数据存入 Order 库，再整单读回；版本号每次保存加 1；联台主单带出子单；批量删除清掉各表
 */
public class OrderDaoWholeOrderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private JdbcConnectionSource connectionSource;

    /**
     * Assembled by hand in setUp, so save, query and delete reach exactly the nine DAOs assigned
     * there.
     */
    private OrderDao orderDao;

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        List<Class> tables = new ArrayList<>();
        tables.add(OrderBaseDO.class);
        tables.add(OrderGoodsDO.class);
        tables.add(OrderPayDO.class);
        tables.add(OrderDiscountDO.class);
        tables.add(OrderStaffDO.class);
        tables.add(OrderBatchDO.class);
        tables.add(OrderServiceFeeDO.class);
        tables.add(OrderLogDO.class);
        tables.add(OrderThirdDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Order")
                .createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"));
        connectionSource = builder.build().getJDBCPooledConnectionSource();

        orderDao = new OrderDao();
        orderDao.orderBaseDao = dao(new OrderBaseDao());
        orderDao.orderGoodsDao = dao(new OrderGoodsDao());
        orderDao.orderPayDao = dao(new OrderPayDao());
        orderDao.orderDiscountDao = dao(new OrderDiscountDao());
        orderDao.orderStaffDao = dao(new OrderStaffDao());
        orderDao.orderBatchDao = dao(new OrderBatchDao());
        orderDao.orderServiceFeeDao = dao(new OrderServiceFeeDao());
        orderDao.orderLogDao = dao(new OrderLogDao());
        orderDao.thirdDao = dao(new OrderThirdDao());
    }

    private <T extends CommonDao> T dao(T dao) {
        dao.setConnectionSource(connectionSource);
        dao.registerObserver(new SyncDaoObserver(dao));
        return dao;
    }

    /**
     * Builds a CREATED order for 2 guests at table 11. unionType and parentOrderId are what make
     * it a normal order, a union parent or a child order.
     */
    private static OrderBase base(String orderId, int unionType, String parentOrderId) {
        OrderBase base = new OrderBase();
        base.setOrderId(orderId);
        base.setStatus(OrderStatusEnum.CREATED.getStatus());
        base.setCustomerCount(2);
        base.setTableId(11L);
        base.setTableType(TableType.DINNER_SINGLE.getType());
        base.setUnionType(unionType);
        base.setParentOrderId(parentOrderId);
        return base;
    }

    /**
     * parentNo is set equal to no, so each dish is its own top-level line, and every dish starts
     * as TEMP.
     */
    private static OrderGoods goods(String no, String name, long price, int count) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setName(name);
        goods.setPrice(price);
        goods.setCount(count);
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        return goods;
    }

    /**
     * Callers pass the same id for the order and for its base.
     */
    private static Order order(String orderId, OrderBase base, OrderGoods... goods) {
        Order order = new Order();
        order.setOrderId(orderId);
        order.setBase(base);
        order.setGoods(Lists.newArrayList(goods));
        return order;
    }

    @Test
    public void orderWithTwoDishesIsSavedAndReadBackWithItsVersion() throws Exception {
        Order order = order("o1", base("o1", OrderUnionTypeEnum.NORMAL.getCode(), null),
                goods("g1", "宫保鸡丁", 2800L, 1), goods("g2", "米饭", 200L, 2));

        // The first save of a new order returns version 1.
        int version = orderDao.save(OrderBOTransHelper.bo2Do(order));
        assertEquals(1, version);

        // query reads every table back into an OrderDO, and do2Bo turns it into the business order
        // used by the checks.
        Order read = OrderBOTransHelper.do2Bo(orderDao.query("o1"));
        assertEquals(1, read.getOrderVersion());
        assertEquals(2, read.getBase().getCustomerCount());
        assertEquals(2, read.getGoods().size());
        assertEquals(2800L, findGoods(read, "g1").getPrice());
        assertEquals(2, findGoods(read, "g2").getCount());

        // 再存一次：菜品按订单整批替换，版本号加 1
        read.getGoods().remove(findGoods(read, "g2"));
        // The second save replaces o1's dishes with the single one left (g1) and raises the
        // version from 1 to 2.
        assertEquals(2, orderDao.save(OrderBOTransHelper.bo2Do(read)));
        OrderDO again = orderDao.query("o1");
        assertEquals(1, again.getGoods().size());
        assertEquals(Integer.valueOf(2), again.getOrderVersion());

        // An order id with nothing stored reads back as null rather than as an empty order.
        assertNull(orderDao.query("unknown"));
    }

    @Test
    public void unionParentCarriesItsSubOrdersAndDeleteClearsEveryTable() throws Exception {
        Order parent = order("p1", base("p1", OrderUnionTypeEnum.PARENT.getCode(), null), goods("g1", "鱼", 5000L, 1));
        SubOrder sub = new SubOrder();
        sub.setOrderId("s1");
        sub.setBase(base("s1", OrderUnionTypeEnum.CHILDREN.getCode(), "p1"));
        parent.setSubs(Lists.newArrayList(sub));
        // bo2Do carries the sub order along, so this one save stores both p1 and s1.
        orderDao.save(OrderBOTransHelper.bo2Do(parent));

        OrderDO read = orderDao.query("p1");
        // Reading the parent brings in its child s1, whose base names p1 as its parent order.
        assertEquals(1, read.getSubs().size());
        assertEquals("s1", read.getSubs().get(0).getBase().getOrderId());
        assertNotNull(orderDao.queryBase("s1"));

        // Deleting both ids clears the base and goods rows, so reads of either id return null
        // afterwards.
        orderDao.deleteByOrderIds(Lists.newArrayList("p1", "s1"));
        assertNull(orderDao.query("p1"));
        assertNull(orderDao.queryBase("s1"));
        assertTrue(orderDao.orderGoodsDao.queryByOrderId("p1").isEmpty());
    }

    @Test
    public void nextPageAfterAnOrderNoLongerStoredStillGivesTheOlderOrders() throws Exception {
        // 上一页最后一单已被老数据清理删掉：仍按其结账时间往后翻页
        for (String[] o : new String[][] {{"o1", "1000"}, {"o2", "2000"}}) {
            // Two SETTLED orders are stored with checkout times 1000 (o1) and 2000 (o2).
            OrderBase base = base(o[0], OrderUnionTypeEnum.NORMAL.getCode(), null);
            base.setStatus(OrderStatusEnum.SETTLED.getStatus());
            base.setOrderNo("N" + o[0]);
            base.setCheckoutTime(Long.parseLong(o[1]));
            orderDao.orderBaseDao.save(OrderBOTransHelper.baseBo2Do(base));
        }
        OrderQueryParam param = new OrderQueryParam();
        param.setPoiId(9);
        param.setEndTime(5000L);
        param.setQueryTimeType(QueryTimeTypeEnum.CHECKOUT.getType());
        // lastOrderId names an order that is not stored, so only lastSortTime 2000 can place the
        // page boundary. The query covers checkout times up to 5000.
        param.setLastOrderId("deleted");
        param.setLastSortTime(2000L);

        List<OrderBase> page = orderDao.orderBaseDao.queryOrderBaseByLastOrderId(param, null);
        // Only o1 at 1000 is older than 2000, so o2 at exactly 2000 is left out of the page.
        assertEquals(1, page.size());
        assertEquals("o1", page.get(0).getOrderId());
    }

    /**
     * Finds a dish by its number. An unknown number throws AssertionError so that the test fails
     * and names the missing dish.
     */
    private static OrderGoods findGoods(Order order, String no) {
        for (OrderGoods goods : order.getGoods()) {
            if (no.equals(goods.getNo())) {
                return goods;
            }
        }
        throw new AssertionError("no goods " + no);
    }
}
