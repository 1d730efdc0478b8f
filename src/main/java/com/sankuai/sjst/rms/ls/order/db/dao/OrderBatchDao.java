/*
 * Stores batch records for orders, one row per batch with a random batch number, and looks them up
 * or deletes them by order id. insertAndReturnNo creates a row and returns its batch number, which
 * queryByOrderIdAndBatchNo can later match, and queryLastedByOrderId picks the order's row with
 * the highest _id. Reads by an id list are split into chunks of 500 ids per IN query.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Dao
@Slf4j
public class OrderBatchDao extends CommonDao<OrderBatchDO, Long> {

    /**
     * The batch number is generated here rather than by the caller, and the created and modified
     * times are both set to the current time.
     */
    public String insertAndReturnNo(String orderId, Long orderTime) {
        OrderBatchDO orderBatchDO = new OrderBatchDO();
        orderBatchDO.setOrderId(orderId);
        orderBatchDO.setOrderTime(orderTime);
        orderBatchDO.setBatchNo(UUIDUtil.randomUUID());
        orderBatchDO.setCreatedTime(DateUtils.getTime());
        orderBatchDO.setModifyTime(DateUtils.getTime());

        save(orderBatchDO);

        return orderBatchDO.getBatchNo();
    }

    public List<OrderBatchDO> queryByOrderId(String orderId) throws SQLException {
        return commonDao.queryBuilder()
                .where()
                .eq("ORDER_ID", orderId)
                .query();
    }

    /**
     * Sorting _id descending and taking the first row gives the order's highest-_id row, or null
     * when the order has none.
     */
    public OrderBatchDO queryLastedByOrderId(String orderId) throws SQLException {
        return commonDao.queryBuilder()
                .orderBy("_id", false)
                .where()
                .eq("ORDER_ID", orderId)
                .queryForFirst();
    }

    public void deleteByOrderId(String orderId) throws SQLException {
        DeleteBuilder<OrderBatchDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().eq("ORDER_ID", orderId);
        deleteBuilder.delete();
    }

    /**
     * Every id goes into a single IN clause, without chunking.
     */
    public void batchDeleteByOrderIds(List<String> orderIds) throws SQLException {
        DeleteBuilder<OrderBatchDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderIds);
        deleteBuilder.delete();
    }

    public List<OrderBatchDO> queryByOrderIds(List<String> orderIds) throws SQLException {
        List<OrderBatchDO> dataList;
        if (CollectionUtils.isEmpty(orderIds)) {
            dataList = Collections.emptyList();
        } else {
            // Chunks of 500, so 1200 ids give queries of 500, 500 and 200 ids; a null or empty
            // list returns an immutable empty list.
            List<List<String>> partition = Lists.partition(orderIds, 500);
            dataList = new ArrayList<>();
            for (List<String> part : partition) {
                dataList.addAll(commonDao.queryBuilder()
                        .where()
                        .in("ORDER_ID", part)
                        .query());
            }
        }
        return dataList;
    }


    public OrderBatchDO queryByOrderIdAndBatchNo(String orderId, String batchNo) throws SQLException {

        //查询条件
        QueryBuilder<OrderBatchDO, Long> queryBuilder = commonDao.queryBuilder();
        Where<OrderBatchDO, Long> where = queryBuilder.where();
        where.eq("ORDER_ID", orderId)
                .and()
                .eq("BATCH_NO", batchNo);
        return where.queryForFirst();
    }
}
