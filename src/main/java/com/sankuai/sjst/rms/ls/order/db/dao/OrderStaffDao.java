/*
 * Stores the staff rows attached to orders, keyed by ORDER_ID. Reads return either a flat list or
 * one grouped by order; deletes work on one order or a list of orders; replace deletes an order's
 * rows and then saves the new ones. Every method passes SQLException up.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Dao
public class OrderStaffDao extends CommonDao<OrderStaffDO, Long> {

    public List<OrderStaffDO> queryByOrderId(String orderId) throws SQLException {
        return commonDao.queryBuilder().where().eq("ORDER_ID", orderId).query();
    }

    /**
     * Groups rows by order id in query order; for example rows A1, B1, A2 give {A: [A1, A2], B:
     * [B1]}. Orders without rows get no key. orderIds goes into one IN clause with no
     * partitioning.
     */
    public Map<String, List<OrderStaffDO>> queryMapByOrderIds(List<String> orderIds) throws SQLException {
        List<OrderStaffDO> list = commonDao.queryBuilder().where().in("ORDER_ID", orderIds).query();

        Map<String, List<OrderStaffDO>> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (OrderStaffDO osdo : list) {
                List<OrderStaffDO> values = map.get(osdo.getOrderId());
                if (values == null) {
                    values = new ArrayList<>();
                }
                values.add(osdo);
                // The put is needed when the list is new; for an existing key it stores the same
                // list again.
                map.put(osdo.getOrderId(), values);
            }
        }

        return map;
    }

    public List<OrderStaffDO> queryByOrderIds(List<String> orderIds) throws SQLException {
        List<OrderStaffDO> result;
        if (CollectionUtils.isEmpty(orderIds)) {
            result = Collections.emptyList();
        } else {
            // Groups of at most 500 ids, with results appended in partition order.
            List<List<String>> partitionList = Lists.partition(orderIds, 500);
            result = new ArrayList<>();
            for (List<String> subList : partitionList) {
                result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", subList).query());
            }
        }
        return result;
    }

    public void deleteByOrderId(String orderId) throws SQLException {
        DeleteBuilder<OrderStaffDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().eq("ORDER_ID", orderId);
        deleteBuilder.delete();
    }

    public void batchDeleteByOrderIds(List<String> orderIds) throws SQLException {
        DeleteBuilder<OrderStaffDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderIds);
        deleteBuilder.delete();
    }

    /**
     * The delete always runs, so a null or empty staffs list clears the order's staff rows.
     */
    public void replace(String orderId, List<OrderStaffDO> staffs) throws SQLException {
        deleteByOrderId(orderId);
        if (CollectionUtils.isNotEmpty(staffs)) {
            batchSave(staffs);
        }
    }
}
