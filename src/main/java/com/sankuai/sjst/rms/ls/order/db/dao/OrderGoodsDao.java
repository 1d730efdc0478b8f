/*
 * Reads and writes the goods rows of orders through the ORMLite builders on the inherited
 * commonDao, matching on ORDER_ID plus an optional BATCH_NO, NO or STATUS. Multi-order reads are
 * chunked into IN queries of 500 ids. replace deletes an order's goods and then batch-saves the
 * new list. saveOrUpdate routes each item to an update or an insert depending on whether it
 * already has an id.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Dao
public class OrderGoodsDao extends CommonDao<OrderGoodsDO, Long> {

    public List<OrderGoodsDO> queryByOrderId(String orderId) throws SQLException {
        return commonDao.queryBuilder().where().eq("ORDER_ID", orderId).query();
    }

    public List<OrderGoodsDO> queryByOrderIdAndBatchNo(String orderId, String batchNo) throws
            SQLException {
        return commonDao.queryBuilder().where().eq("ORDER_ID", orderId).and().eq(
                "BATCH_NO", batchNo).query();
    }

    public List<OrderGoodsDO> queryByOrderIds(List<String> orderIds) throws SQLException{
        if(CollectionUtils.isEmpty(orderIds)){
            return Collections.emptyList();
        }
        List<OrderGoodsDO> result = new ArrayList<>();
        // For example, 750 ids run two queries of 500 and 250 ids, and their results are
        // concatenated in chunk order.
        List<List<String>> orderIdSplits = Lists.partition(orderIds, 500);
        for(List<String> orderIdSplit:orderIdSplits){
            result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", orderIdSplit).query());
        }
        return result;
    }


    public List<OrderGoodsDO> queryByOrderIdAndNo(String orderId, String no) throws SQLException {
        return commonDao.queryBuilder().where().eq("ORDER_ID", orderId).and().eq(
                "NO", no).query();
    }

    public void deleteByOrderId(String orderNo) throws SQLException {
        DeleteBuilder builder = commonDao.deleteBuilder();
        builder.where().eq("ORDER_ID", orderNo);
        builder.delete();
    }

    /**
     * 批量根据order_id删除商品
     *
     * @param orderNoList
     * @throws SQLException
     */
    public void batchDeleteByOrderIds(List<String> orderNoList) throws SQLException {
        // The full list is sent as one IN clause, with no emptiness check or chunking.
        DeleteBuilder deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderNoList);
        deleteBuilder.delete();
    }

    /**
     * 全量替换
     *
     * @param orderId
     * @param orderGoodsDOLis
     * @throws SQLException
     */
    public void replace(String orderId, List<OrderGoodsDO> orderGoodsDOLis) throws SQLException{
        // Deletion happens before saving. With a null or empty list the order ends up with no
        // goods rows.
        deleteByOrderId(orderId);
        if(CollectionUtils.isNotEmpty(orderGoodsDOLis)){
            batchSave(orderGoodsDOLis);
        }
    }

    /**
     * A null or empty list is skipped, so batchUpdate is never called with nothing to write.
     */
    public void updateBatch(List<OrderGoodsDO> orderGoodsDOS){
        if(CollectionUtils.isNotEmpty(orderGoodsDOS))
            super.batchUpdate(orderGoodsDOS);
    }

    /**
     * Runs under the Transactional annotation for module Order. A null goodsDOList throws
     * NullPointerException in the loop before anything is written.
     */
    @Transactional(moduleName = "Order")
    public void saveOrUpdate(List<OrderGoodsDO> goodsDOList) {
        List<OrderGoodsDO> updateList = Lists.newArrayList();
        List<OrderGoodsDO> saveList = Lists.newArrayList();
        for(OrderGoodsDO orderGoodsDO :goodsDOList){
            // A non-null id marks an existing row to update; a null id marks a new row to insert.
            // For example, items with ids 5, null and 7 give two updates and one save, and the
            // updates run first.
            if(orderGoodsDO.getId()!=null){
                updateList.add(orderGoodsDO);
            }else{
                saveList.add(orderGoodsDO);
            }
        }

        if(CollectionUtils.isNotEmpty(updateList)){
            batchUpdate(updateList);
        }

        if(CollectionUtils.isNotEmpty(saveList)){
            batchSave(saveList);
        }


    }

    /**
     * Removes only goods of the order whose STATUS equals the TEMP type. A SQLException is logged
     * and swallowed, so the caller gets no signal that the delete failed.
     */
    public void deleteStorgeGoods(String orderId){
        try{
            DeleteBuilder builder = commonDao.deleteBuilder();
            builder.where().eq("ORDER_ID", orderId).and().eq(
                    "STATUS", GoodsStatusEnum.TEMP.getType());
            builder.delete();
        }catch (SQLException e){
            log.error("deleteStorgeGoods fail",e);
        }
    }

    public List<OrderGoodsDO> queryByOrderIdAndStatus(String orderId, List<Integer> statusList) throws SQLException{
        Where where = commonDao.queryBuilder().where();
        where.eq("ORDER_ID", orderId);
        // A null or empty status list means no STATUS filter, so every goods row of the order is
        // returned.
        if (CollectionUtils.isNotEmpty(statusList)) {
            where.and().in("STATUS", statusList);
        }
        return where.query();
    }

    public long countByOrderId(String orderId) throws SQLException {
        // Counts matching rows in the database with countOf instead of loading them.
        return commonDao.queryBuilder().where().eq("ORDER_ID", orderId).countOf();
    }
}
