/*
 * Reads and rewrites the payment rows of orders through the ORMLite query and delete builders
 * reached via commonDao, mostly keyed by the ORDER_ID column. The replace methods always delete
 * first and then batch-save, so callers must pass the full new set for the scope being replaced:
 * every row of the order, only change-type rows, or only rows whose pay type PayUtil does not
 * class as online. Lookups by many ids split the list into groups of SQL_NUM so that each IN
 * clause stays bounded. Every method except queryByOrderId passes SQLException up; queryByOrderId
 * logs it instead.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.util.PayUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Dao
public class OrderPayDao extends CommonDao<OrderPayDO, Long> {

    /**
     * Largest number of values put into one IN clause by queryByOrderIds, queryByIdList and
     * queryRefundByRefundNoList.
     */
    private static final int SQL_NUM = 500;

    public List<OrderPayDO> queryByOrderId(String orderId) {
        // This empty default is also what callers get when the query throws, so a failed read
        // looks the same as an order with no payments.
        List<OrderPayDO> list = Collections.emptyList();
        try {
            list = commonDao.queryBuilder().where().eq("ORDER_ID", orderId).query();
        } catch (SQLException e) {
            log.error("queryByOrderId fail", e);
        }

        return list;
    }

    public void deleteByOrderId(String orderId) throws SQLException {
        DeleteBuilder<OrderPayDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().eq("ORDER_ID", orderId);
        deleteBuilder.delete();
    }

    /**
     * The delete always runs, so a null or empty list clears every payment row of the order; the
     * saved rows are not checked against orderId.
     */
    public void replace(String orderId, List<OrderPayDO> pays) throws SQLException {
        deleteByOrderId(orderId);
        if (CollectionUtils.isNotEmpty(pays)) {
            batchSave(pays);
        }
    }

    /**
     * Only change-type rows are swapped; rows of any other type for the order are left untouched.
     * pays is iterated without a null check, so a null list throws after the delete has already
     * run.
     */
    public void replaceChangePays(String orderId, List<OrderPayDO> pays) throws SQLException {
        deleteChangeTypePay(orderId);

        List<OrderPayDO> changePays = Lists.newArrayList();
        for (OrderPayDO opdo : pays) {
            // safeEquals keeps a row with a null type from failing the comparison.
            if (ObjectsUtil.safeEquals(OrderPayTypeEnum.CHANGE.getCode(), opdo.getType())) {
                changePays.add(opdo);
            }
        }

        if (CollectionUtils.isNotEmpty(changePays)) {
            batchSave(changePays);
        }
    }

    /**
     * Both conditions are required, so rows of other types for the same order survive.
     */
    private void deleteChangeTypePay(String orderId) throws SQLException {
        DeleteBuilder<OrderPayDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().eq("ORDER_ID", orderId).and().eq("TYPE", OrderPayTypeEnum.CHANGE.getCode());
        deleteBuilder.delete();
    }

    /**
     * Replaces only offline payments: stored rows of the order that are not online are deleted by
     * entity, then the non-online rows of pays are saved. Online rows are neither deleted nor
     * saved. Example: the store holds one online and one cash row, and pays holds cash plus
     * online; the old cash row is deleted, the new cash row is saved, and the stored online row
     * stays.
     */
    public void replaceOffLinePay(String orderId, List<OrderPayDO> pays) throws SQLException {
        // If this read fails it throws, so no new rows are saved.
        List<OrderPayDO> oldPays = commonDao.queryBuilder().where().eq("ORDER_ID", orderId).query();
        List<OrderPayDO> offLineOld = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(oldPays)) {
            for (OrderPayDO opdo : oldPays) {
                if (!PayUtil.isOnlinePay(opdo.getPayType())) {
                    offLineOld.add(opdo);
                }
            }

        }
        if (CollectionUtils.isNotEmpty(offLineOld)) {
            batchDelete(offLineOld);
        }


        List<OrderPayDO> offLineNew = Lists.newArrayList();
        for (OrderPayDO opdo : pays) {
            if (!PayUtil.isOnlinePay(opdo.getPayType())) {
                offLineNew.add(opdo);
            }
        }

        if (CollectionUtils.isNotEmpty(offLineNew)) {
            batchSave(offLineNew);
        }
    }

    /**
     * Returns the order's payments, most recently modified first. A null or empty payTypes or
     * statuses adds no condition for that column rather than matching nothing.
     */
    public List<OrderPayDO> queryByOrderIdAndPayTypeAndStatus(String orderId, List<Integer> payTypes, List<Integer> statuses) throws SQLException {
        Where<OrderPayDO, Long> where = commonDao.queryBuilder().orderBy("MODIFY_TIME", false).where();

        where.eq("ORDER_ID", orderId);
        if (CollectionUtils.isNotEmpty(payTypes)) {
            where.and().in("PAY_TYPE", payTypes);
        }
        if (CollectionUtils.isNotEmpty(statuses)) {
            where.and().in("STATUS", statuses);
        }

        return where.query();
    }

    /**
     * Same filtering as above, but across a POI for one TYPE value instead of one order.
     */
    public List<OrderPayDO> queryOrderPayByTypeAndStatus(int poiId, int type, List<Integer> payTypes, List<Integer> statuses) throws SQLException {
        Where<OrderPayDO, Long> where = commonDao.queryBuilder().orderBy("MODIFY_TIME", false).where();
        where.eq("POI_ID", poiId);
        where.and().eq("TYPE", type);
        if (CollectionUtils.isNotEmpty(payTypes)) {
            where.and().in("PAY_TYPE", payTypes);
        }
        if (CollectionUtils.isNotEmpty(statuses)) {
            where.and().in("STATUS", statuses);
        }
        return where.query();
    }

    public List<OrderPayDO> queryByOrderIds(List<String> orderIds) throws SQLException {
        List<OrderPayDO> result;
        if(CollectionUtils.isEmpty(orderIds)) {
            result = Collections.emptyList();
        }
        else {
            // Lists.partition gives consecutive views of at most SQL_NUM ids; 1201 ids run three
            // queries of 500, 500 and 201, and the results are appended in that order.
            List<List<String>> partitionList = Lists.partition(orderIds, SQL_NUM);
            result = new ArrayList<>();
            for (List<String> subList : partitionList) {
                result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", subList).query());
            }
        }
        return result;
    }

    /**
     * Only _id, PAY_TYPE, PAY_TYPE_NAME and TRADE_NO are loaded, so the other fields of the
     * returned objects keep their defaults. ids must not be null.
     */
    public List<OrderPayDO> queryByIdList(List<Long> ids) throws SQLException {
        List<OrderPayDO> result = new ArrayList<>();
        int subNum = SQL_NUM;
        // query in batches of SQL_NUM ids to keep the IN clause bounded
        int batchCount = ids.size() / subNum + 1;
        List<Long> splitIds = new ArrayList<>(subNum);
        for (int i = 0; i < batchCount; i++) {
            splitIds.clear();
            // The last batch always ends at the list size; with 1201 ids, batchCount is 3 and the
            // batches cover 0–500, 500–1000 and 1000–1201.
            splitIds.addAll(ids.subList(i * subNum,
                (i + 1 >= batchCount ? ids.size() : (i + 1) * subNum)));
            result.addAll(commonDao.queryBuilder()
                .selectColumns("_id", "PAY_TYPE","PAY_TYPE_NAME","TRADE_NO").where().in("_id", splitIds).query());
        }

        return result;
    }


    /**
     * Matches only REFUND-type rows, using the same batching as queryByIdList.
     */
    public List<OrderPayDO> queryRefundByRefundNoList(final List<String> refundNos) throws SQLException {
        List<OrderPayDO> result = new ArrayList<>();
        int subNum = SQL_NUM;
        // query in batches of SQL_NUM refund numbers to keep the IN clause bounded
        int batchCount = refundNos.size() / subNum + 1;
        List<String> splitNos = new ArrayList<>(subNum);
        for (int i = 0; i < batchCount; i++) {
            splitNos.clear();
            splitNos.addAll(refundNos.subList(i * subNum,
                (i + 1 >= batchCount ? refundNos.size() : (i + 1) * subNum)));
            result.addAll(commonDao.queryBuilder().where().in("REFUND_NO", splitNos).and().eq("TYPE", OrderPayTypeEnum.REFUND.getCode()).query());
        }
        return result;
    }

    /**
     * All ids go into one IN clause with no partitioning.
     */
    public void batchDeleteByOrderIds(List<String> orderIds) throws SQLException {
        DeleteBuilder<OrderPayDO, Long> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderIds);
        deleteBuilder.delete();
    }


    /**
     * Like queryByOrderIdAndPayTypeAndStatus without the status filter; a null or empty payTypes
     * returns every row of the order.
     */
    public List<OrderPayDO> queryByOrderIdAndPayType(String orderId, List<Integer> payTypes) throws SQLException {
        Where<OrderPayDO, Long> where = commonDao.queryBuilder().orderBy("MODIFY_TIME", false).where();

        where.eq("ORDER_ID", orderId);
        if (CollectionUtils.isNotEmpty(payTypes)) {
            where.and().in("PAY_TYPE", payTypes);
        }
        return where.query();
    }

    /**
     * Exact match on both columns, with no ordering.
     */
    public List<OrderPayDO> queryByOrderIdAndTradeNo(String orderId, String tradeNo) throws SQLException {
        Where<OrderPayDO, Long> where = commonDao.queryBuilder().where();
        where.eq("ORDER_ID", orderId);
        where.and().eq("TRADE_NO", tradeNo);
        return where.query();
    }

    /**
     * Adds an exact STATUS match to queryByOrderIdAndTradeNo.
     */
    public List<OrderPayDO> queryByOrderIdAndTradeNoAndStatus(String orderId, String tradeNo,Integer status) throws SQLException {
        Where<OrderPayDO, Long> where = commonDao.queryBuilder().where();
        where.eq("ORDER_ID", orderId);
        where.and().eq("TRADE_NO", tradeNo);
        where.and().eq("STATUS", status);
        return where.query();
    }

}
