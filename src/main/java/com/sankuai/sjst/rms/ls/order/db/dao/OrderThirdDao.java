/*
 * Looks up and deletes the rows that link orders to third-party order ids. Lookups match on third
 * type and third order id, or on order ids split into groups of 500, or return the newest link of
 * an order. A null type or a blank or empty third order id returns an empty list without querying.
 * Every method passes SQLException up.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.constant.ThirdType;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Dao
public class OrderThirdDao extends CommonDao<OrderThirdDO, Long> {

    /**
     * Both the type code and the third order id must match.
     */
    public List<OrderThirdDO> queryByThirdTypeAndId(ThirdType thirdType, String thirdOrderId) throws SQLException {
        List<OrderThirdDO> list;
        if (thirdType == null || StringUtils.isBlank(thirdOrderId)) {
            list = Collections.emptyList();
        } else {
            Where<OrderThirdDO, Long> where = commonDao.queryBuilder().where();
            where.eq("THIRD_TYPE", thirdType.getType());
            where.and().eq("THIRD_ORDER_ID", thirdOrderId);
            list = where.query();
        }

        return list;
    }

    /**
     * Only thirdOrderId is checked; thirdTypes goes straight into the IN clause.
     */
    public List<OrderThirdDO> queryByThirdTypesAndId(List<Integer> thirdTypes, String thirdOrderId) throws SQLException {
        List<OrderThirdDO> list;
        if (StringUtils.isBlank(thirdOrderId)) {
            list = Collections.emptyList();
        } else {
            Where<OrderThirdDO, Long> where = commonDao.queryBuilder().where();
            where.in("THIRD_TYPE", thirdTypes);
            where.and().eq("THIRD_ORDER_ID", thirdOrderId);
            list = where.query();
        }

        return list;
    }

    /**
     * 根据三方订单号查询
     */
    public List<OrderThirdDO> queryByThirdTypesAndIds(List<Integer> thirdTypes, List<String> thirdOrderIds) throws SQLException {
        // Both lists go into single IN clauses without partitioning. A row matches if its type is
        // in thirdTypes and its id is in thirdOrderIds; types and ids are not paired.
        List<OrderThirdDO> list;
        if (CollectionUtils.isEmpty(thirdOrderIds)) {
            list = Collections.emptyList();
        } else {
            Where<OrderThirdDO, Long> where = commonDao.queryBuilder().where();
            where.in("THIRD_TYPE", thirdTypes);
            where.and().in("THIRD_ORDER_ID", thirdOrderIds);
            list = where.query();
        }

        return list;
    }

    public List<OrderThirdDO> queryByOrderIds(List<String> orderIds) throws SQLException {
        List<OrderThirdDO> result;
        if(CollectionUtils.isEmpty(orderIds)) {
            result = Collections.emptyList();
        }
        else {
            // Groups of at most 500 ids; 501 ids run two queries.
            List<List<String>> partitionList = Lists.partition(orderIds, 500);
            result = new ArrayList<>();
            for (List<String> subList : partitionList) {
                result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", subList).query());
            }
        }

        return result;
    }

    public void deleteByOrderId(String orderId) throws SQLException {
        DeleteBuilder<OrderThirdDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().eq("ORDER_ID", orderId);
        deleteBuilder.delete();
    }


    /**
     * All ids go into one IN clause with no partitioning.
     */
    public void batchDeleteByOrderIds(List<String> orderIds) throws SQLException {
        DeleteBuilder<OrderThirdDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderIds);
        deleteBuilder.delete();
    }

    public OrderThirdDO queryLastedByOrderId(String orderId) throws SQLException {
        // Sorts by CREATED_TIME descending, so the first row is the newest link; returns null if
        // the order has none.
        return commonDao.queryBuilder().orderBy("CREATED_TIME",false).where().eq("ORDER_ID", orderId).queryForFirst();
    }
}
