/*
 * Reads and writes a whole order across its per-table DAOs. query loads the header first; if it
 * exists, fillOrder adds goods, pays, discounts, staff, batches and service fee, plus sub-orders
 * for a union parent. save writes pays and then delegates to ordering, which replaces the other
 * detail rows and sub-orders, saves the header last, and returns the header's orderVersion.
 * deleteByOrderIds clears every table, with headers removed last.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 整单存取：订单头与菜品、支付、优惠、员工、批次、服务费、联台子单各表一起读写。
 * 保存时订单头版本号加 1（OrderBaseDao），返回新版本号；菜品等明细按订单整批替换，批次只在新建整单时写。
 */
@Singleton
public class OrderDao {

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderDiscountDao orderDiscountDao;

    @Inject
    OrderBatchDao orderBatchDao;

    @Inject
    OrderLogDao orderLogDao;

    @Inject
    OrderStaffDao orderStaffDao;

    @Inject
    OrderServiceFeeDao orderServiceFeeDao;

    @Inject
    OrderThirdDao thirdDao;

    @Inject
    ConfigServiceRemote configServiceRemote;

    /**
     * Injectable no-argument constructor; the container fills the injected fields after
     * construction.
     */
    @Inject
    public OrderDao() {
    }

    /**
     * 订单头，不存在为 null
     */
    public OrderBaseDO queryBase(String orderId) throws SQLException {
        return orderBaseDao.queryById(orderId);
    }

    /**
     * 整单，订单不存在为 null
     */
    public OrderDO query(String orderId) throws SQLException {
        OrderBaseDO base = queryBase(orderId);
        // A null header short-circuits, so no detail table is queried for a missing order.
        return base == null ? null : fillOrder(base);
    }

    /**
     * 按订单头补齐各表数据；联台主单带上子单（子单的订单头、员工与服务费），其他订单的子单为空列表
     */
    public OrderDO fillOrder(OrderBaseDO base) throws SQLException {
        String orderId = base.getOrderId();
        OrderDO orderDO = OrderDO.fromBase(base);
        orderDO.setGoods(orderGoodsDao.queryByOrderId(orderId));
        orderDO.setPays(orderPayDao.queryByOrderId(orderId));
        orderDO.setDiscounts(orderDiscountDao.queryByOrderId(orderId));
        orderDO.setStaffs(orderStaffDao.queryByOrderId(orderId));
        orderDO.setBatchs(orderBatchDao.queryByOrderId(orderId));
        orderDO.setServiceFee(orderServiceFeeDao.queryByOrderId(orderId));
        // Set to an empty list first, so a non-parent order never carries null subs.
        orderDO.setSubs(new ArrayList<SubOrderDO>());
        // isEqual is null-safe, so a header with no union type is treated as non-parent.
        if (OrderUnionTypeEnum.PARENT.isEqual(base.getUnionType())) {
            List<OrderBaseDO> subBases = orderBaseDao.querySubOrders(orderId);
            List<String> subOrderIds = new ArrayList<>();
            for (OrderBaseDO subBase : subBases) {
                subOrderIds.add(subBase.getOrderId());
            }
            // With no sub-orders, null is passed in place of a service-fee query made with an
            // empty id list.
            List<SubOrderDO> subs = SubOrderDO.buildSubOrderDOList(subBases,
                    subOrderIds.isEmpty() ? null : orderServiceFeeDao.queryMapByOrderIds(subOrderIds));
            // Staff for all sub-orders come from one batch query; a sub-order with no staff rows
            // gets null from the map lookup.
            if (!subOrderIds.isEmpty()) {
                Map<String, List<OrderStaffDO>> staffMap = orderStaffDao.queryMapByOrderIds(subOrderIds);
                for (SubOrderDO sub : subs) {
                    sub.setStaffs(staffMap.get(sub.getBase().getOrderId()));
                }
            }
            orderDO.setSubs(subs);
        }
        return orderDO;
    }

    /**
     * 保存整单（订单头、菜品、支付、优惠、员工、服务费、子单），返回新版本号
     */
    public int save(OrderDO orderDO) throws SQLException {
        // Pays are written before ordering, so the header, which ordering saves last, follows all
        // detail rows.
        orderPayDao.replace(orderDO.getOrderId(), orderDO.getPays());
        return ordering(orderDO);
    }

    /**
     * 下单保存：同 save，但不动支付（支付由支付流程单独写）
     */
    public int ordering(OrderDO orderDO) throws SQLException {
        String orderId = orderDO.getOrderId();
        orderGoodsDao.replace(orderId, orderDO.getGoods());
        orderDiscountDao.replace(orderId, orderDO.getDiscounts());
        orderStaffDao.replace(orderId, orderDO.getStaffs());
        // The argument order here is list first and order id second, unlike the other replace
        // calls.
        orderServiceFeeDao.replace(orderDO.getServiceFee(), orderId);
        saveSubs(orderDO.getSubs());
        // The header goes last, and the version is read from this same base object after the call,
        // so callers see any version change made during saveOrUpdate. orderVersion must be
        // non-null, since it is unboxed to int.
        orderBaseDao.saveOrUpdate(orderDO.getBase());
        return orderDO.getBase().getOrderVersion();
    }

    /**
     * 新建的整单（连同批次）写入，返回版本号
     */
    public int saveCreatedOrder(OrderDO orderDO) throws SQLException {
        // Batches are inserted only when present and only on this creation path; save and ordering
        // never write them.
        if (CollectionUtils.isNotEmpty(orderDO.getBatchs())) {
            orderBatchDao.batchSave(orderDO.getBatchs());
        }
        return save(orderDO);
    }

    /**
     * 只改菜品：订单头（版本号）与菜品
     */
    public int updateOrderGoods(OrderDO orderDO) throws SQLException {
        // Skips pays, discounts, staff, service fee and sub-orders; only goods rows and the header
        // are written.
        orderGoodsDao.replace(orderDO.getOrderId(), orderDO.getGoods());
        orderBaseDao.saveOrUpdate(orderDO.getBase());
        return orderDO.getBase().getOrderVersion();
    }

    /**
     * 删除一张订单的各表数据
     */
    public void delete(String orderId) throws SQLException {
        List<String> orderIds = new ArrayList<>();
        orderIds.add(orderId);
        // Wraps the single id, so one-order deletes and batch deletes clear tables in the same
        // order.
        deleteByOrderIds(orderIds);
    }

    /**
     * 批量删除订单的各表数据（订单头、明细、批次、日志、三方单号）
     */
    public void deleteByOrderIds(List<String> orderIds) throws SQLException {
        // An empty id list returns early, so no DAO is called with an empty batch.
        if (CollectionUtils.isEmpty(orderIds)) {
            return;
        }
        orderGoodsDao.batchDeleteByOrderIds(orderIds);
        orderPayDao.batchDeleteByOrderIds(orderIds);
        orderDiscountDao.batchDeleteByOrderIds(orderIds);
        orderStaffDao.batchDeleteByOrderIds(orderIds);
        orderBatchDao.batchDeleteByOrderIds(orderIds);
        orderServiceFeeDao.deleteByOrderIds(orderIds);
        orderLogDao.batchDeleteByOrderIds(orderIds);
        thirdDao.batchDeleteByOrderIds(orderIds);
        // Headers are removed last, after every detail, log and third-party table has been
        // cleared.
        orderBaseDao.batchDeleteIds(orderIds);
    }

    /**
     * 云端拉回的订单在本地重建前删掉本地旧数据
     */
    public void deletePullOrders(List<String> orderIds) throws SQLException {
        // Delegates straight to deleteByOrderIds, so every table, including logs and third-party
        // rows, is cleared.
        deleteByOrderIds(orderIds);
    }

    /**
     * 子单写订单头（版本号加 1）与服务费；子单员工不随整单保存
     */
    private void saveSubs(List<SubOrderDO> subs) throws SQLException {
        if (CollectionUtils.isEmpty(subs)) {
            return;
        }
        for (SubOrderDO sub : subs) {
            String subOrderId = sub.getBase().getOrderId();
            // Each sub-order's service fee is replaced before its header, mirroring the main
            // order's detail-then-header order. Sub-order staff are not written here.
            orderServiceFeeDao.replace(sub.getServiceFee(), subOrderId);
            orderBaseDao.saveOrUpdate(sub.getBase());
        }
    }
}
