/*
 * Reads and replaces service-fee rows keyed by ORDER_ID. The single-order read and the map lookup
 * log SQLException and return null or an empty map, while list reads, deletes and replace pass it
 * up. replace deletes the rows of the given orders before saving the new ones. The batchSave and
 * batchUpdate overrides turn a null or empty list into a no-op, which replace depends on.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Dao
public class OrderServiceFeeDao extends CommonDao<OrderServiceFeeDO, Long> {

    public OrderServiceFeeDO queryByOrderId(String orderId) {
        OrderServiceFeeDO result = null;

        try {
            // queryForFirst yields the first matching row or null; null is also returned when the
            // query fails.
            result = commonDao.queryBuilder().where().eq("ORDER_ID", orderId).queryForFirst();
        } catch (SQLException e) {
            log.error("queryByOrderId fail", e);
        }

        return result;
    }

    public List<OrderServiceFeeDO> queryByOrderIds(List<String> orderIds) throws SQLException {
        List<OrderServiceFeeDO> result;
        if (CollectionUtils.isEmpty(orderIds)) {
            result = Collections.emptyList();
        } else {
            // Groups of at most 500 ids each, so 1001 ids run three queries.
            List<List<String>> partitionList = Lists.partition(orderIds, 500);
            result = new ArrayList<>();
            for (List<String> subList : partitionList) {
                result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", subList).query());
            }
        }
        return result;
    }

    /**
     * Keys the fees by order id. orderIds is not partitioned. Maps.uniqueIndex throws
     * IllegalArgumentException if two rows share an order id, and that exception is not caught
     * here. A non-empty result is immutable; otherwise the returned map is the empty HashMap.
     */
    public Map<String, OrderServiceFeeDO> queryMapByOrderIds(List<String> orderIds) {
        Map<String, OrderServiceFeeDO> result = Maps.newHashMap();
        try {
            List<OrderServiceFeeDO> list = commonDao.queryBuilder().where().in("ORDER_ID", orderIds).query();
            if (CollectionUtils.isNotEmpty(list)) {
                result = Maps.uniqueIndex(list, new
                    Function<OrderServiceFeeDO, String>() {
                        @Override
                        public String apply(OrderServiceFeeDO osfdo) {
                            return osfdo.getOrderId();
                        }
                    });
            }
        } catch (SQLException e) {
            log.error("queryMapByOrderIds fail", e);
        }

        return result;
    }

    @Override
    public void batchSave(List<OrderServiceFeeDO> list) throws DataAccessException {
        if (CollectionUtils.isNotEmpty(list)) {
            super.batchSave(list);
        }
    }

    @Override
    public void batchUpdate(List<OrderServiceFeeDO> list) throws DataAccessException {
        if (CollectionUtils.isNotEmpty(list)) {
            super.batchUpdate(list);
        }
    }

    /**
     * The single id is wrapped in a list so that the delete goes through deleteByOrderIds; a null
     * fee just clears the order's fee.
     */
    public void replace(OrderServiceFeeDO serviceFee, String orderId) throws SQLException {
        deleteByOrderIds(Lists.newArrayList(orderId));
        if (serviceFee != null) {
            save(serviceFee);
        }
    }

    /**
     * The saved fees are not checked against orderIds, so a fee for an order outside the list is
     * still saved.
     */
    public void replace(List<OrderServiceFeeDO> fees, List<String> orderIds) throws SQLException {
        deleteByOrderIds(orderIds);
        if (CollectionUtils.isNotEmpty(fees)) {
            batchSave(fees);
        }
    }


    public void deleteByOrderIds(List<String> orderIds) throws SQLException {
        DeleteBuilder<OrderServiceFeeDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderIds);
        deleteBuilder.delete();
    }
}
