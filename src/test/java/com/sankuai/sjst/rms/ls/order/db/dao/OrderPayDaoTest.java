/*
 * Checks OrderPayDao's replace and query rules on a fresh Order-module database that holds only
 * the pay table, for store 9. setUp builds the database in a temporary folder and attaches the DAO
 * with a SyncDaoObserver, and tearDown resets the logged-in user. One test shows that replacing
 * offline pays keeps the stored online pay and drops the incoming online one. The other shows that
 * replacing change pays affects only change rows.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 订单支付记录：线下支付替换时保留在线支付，找零替换只动找零记录，按支付方式与状态查询
 */
public class OrderPayDaoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderPayDao payDao;

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        List<Class> tables = new ArrayList<>();
        tables.add(OrderPayDO.class);
        JdbcConnectionSource connectionSource = new DefaultDataSourceStore.Builder().moduleName("Order")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"))
                .build().getJDBCPooledConnectionSource();
        payDao = new OrderPayDao();
        payDao.setConnectionSource(connectionSource);
        payDao.registerObserver(new SyncDaoObserver(payDao));
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    /**
     * Every record is a PAID pay on order o1. Only the pay method, the kind (pay or change) and
     * the amount vary.
     */
    private static OrderPayDO pay(PayMethodTypeEnum method, OrderPayTypeEnum type, long payed) {
        OrderPayDO pay = new OrderPayDO();
        pay.setOrderId("o1");
        pay.setPayType(method.getCode());
        pay.setType(type.getCode());
        pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pay.setPayed(payed);
        return pay;
    }

    @Test
    public void replaceOfflinePayKeepsOnlinePaysAndSavesOnlyOfflineOnes() throws Exception {
        // A WeChat pay of 500 and a cash pay of 300 are stored first.
        payDao.batchSave(Lists.newArrayList(pay(PayMethodTypeEnum.WEIXIN, OrderPayTypeEnum.PAY, 500),
                pay(PayMethodTypeEnum.CASHIER, OrderPayTypeEnum.PAY, 300)));

        // The stored cash pay is removed and the incoming Alipay pay is not saved. That leaves
        // WeChat 500 and debtor pay 200, which is 2 rows.
        payDao.replaceOffLinePay("o1", Lists.newArrayList(pay(PayMethodTypeEnum.DEBTOR_PAY, OrderPayTypeEnum.PAY, 200),
                pay(PayMethodTypeEnum.ALIPAY, OrderPayTypeEnum.PAY, 100)));

        List<OrderPayDO> left = payDao.queryByOrderId("o1");
        assertEquals(2, left.size());
        List<Integer> types = new ArrayList<>();
        for (OrderPayDO pay : left) {
            types.add(pay.getPayType());
        }
        assertTrue(types.contains(PayMethodTypeEnum.WEIXIN.getCode()));
        assertTrue(types.contains(PayMethodTypeEnum.DEBTOR_PAY.getCode()));
    }

    @Test
    public void replaceChangePaysTouchesOnlyChangeRows() throws Exception {
        // A cash pay of 1000 and a cash change of 100 are stored first.
        payDao.batchSave(Lists.newArrayList(pay(PayMethodTypeEnum.CASHIER, OrderPayTypeEnum.PAY, 1000),
                pay(PayMethodTypeEnum.CASHIER, OrderPayTypeEnum.CHANGE, 100)));

        // The incoming change of 50 replaces the old change of 100. The incoming PAY of 9999 is
        // not stored, so the paid total stays at 1000.
        payDao.replaceChangePays("o1", Lists.newArrayList(pay(PayMethodTypeEnum.CASHIER, OrderPayTypeEnum.CHANGE, 50),
                pay(PayMethodTypeEnum.CASHIER, OrderPayTypeEnum.PAY, 9999)));

        // The cash, PAID query returns both the pay row and the change row, which is 2 rows.
        List<OrderPayDO> pays = payDao.queryByOrderIdAndPayTypeAndStatus("o1",
                Arrays.asList(PayMethodTypeEnum.CASHIER.getCode()), Arrays.asList(OrderPayStatusEnum.PAID.getStatus()));
        assertEquals(2, pays.size());
        long change = 0;
        long paid = 0;
        for (OrderPayDO pay : pays) {
            if (OrderPayTypeEnum.CHANGE.getCode().equals(pay.getType())) {
                change += pay.getPayed();
            } else {
                paid += pay.getPayed();
            }
        }
        assertEquals(50, change);
        assertEquals(1000, paid);
        // With no pay method filter and no cancelled rows stored, this query returns nothing.
        assertEquals(0, payDao.queryByOrderIdAndPayTypeAndStatus("o1", null,
                Arrays.asList(OrderPayStatusEnum.CANCEL.getStatus())).size());
    }
}
