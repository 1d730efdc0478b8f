/*
 * Reads, replaces and deletes order discount rows, always keyed by the ORDER_ID column, through
 * the ORMLite query and delete builders on the inherited commonDao. Multi-order reads split the id
 * list into chunks of 500 and concatenate the results. replace clears an order's rows before
 * batch-saving the new ones. The mode/type and mode/status queries treat a null or empty filter
 * list as no filter and sort by MODIFY_TIME, newest first.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * @desc 订单优惠dao
 * @see CommonDao<OrderDiscountDO,Long>
 */
@Slf4j
@Dao
public class OrderDiscountDao extends CommonDao<OrderDiscountDO, Long> {

    /**
     * 根据orderId获取 订单优惠列表
     * @param orderId 订单id
     * @return 订单优惠列表
     * @throws SQLException
     */
    public List<OrderDiscountDO> queryByOrderId(String orderId) throws SQLException {
        return commonDao.queryBuilder().where().eq("ORDER_ID", orderId).query();
    }

    /**
     * 根据orderId列表获取 订单优惠列表
     * @param orderIds 订单id列表
     * @return 订单优惠列表
     * @throws SQLException
     */
    public List<OrderDiscountDO> queryByOrderIds(List<String> orderIds) throws SQLException {
        if (CollectionUtils.isEmpty(orderIds)) {
            return Collections.emptyList();
        }
        List<OrderDiscountDO> result = new ArrayList<>();
        // For example, 1200 ids give three queries of 500, 500 and 200 ids, appended in chunk
        // order. Duplicate ids that land in different chunks return the same rows more than once.
        List<List<String>> orderIdSplits = Lists.partition(orderIds, 500);
        for(List<String> orderIdSplit:orderIdSplits){
            result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", orderIdSplit).query());
        }
        return result;
    }

    /**
     * Deletion always runs first, so a null or empty list leaves the order with no discount rows.
     * Otherwise the given list becomes the order's full set.
     */
    public void replace(String orderId, List<OrderDiscountDO> orderDiscountDOList) throws SQLException {
        deleteByOrderId(orderId);
        if (CollectionUtils.isNotEmpty(orderDiscountDOList)) {
            batchSave(orderDiscountDOList);
        }
    }

    /**
     * 根据orderId删除 订单优惠
     * @param orderNo 订单id
     * @throws SQLException
     */
    public void deleteByOrderId(String orderNo) throws SQLException {
        DeleteBuilder builder = commonDao.deleteBuilder();
        builder.where().eq("ORDER_ID", orderNo);
        builder.delete();
    }

    /**
     * 删除状态为storage的优惠信息
     * @param orderNo
     * @throws SQLException
     */
    public void deleteStorageDiscounts(String orderNo) throws SQLException {
        // Only rows of this order whose STATUS equals the STORAGE status are removed; discounts
        // with any other status stay.
        DeleteBuilder builder = commonDao.deleteBuilder();
        builder.where().eq("ORDER_ID", orderNo).and()
                .eq("STATUS", OrderDiscountStatusEnum.STORAGE.getStatus());
        builder.delete();
    }

    /**
     * 批量根据order_id删除优惠
     *
     * @param orderNoList
     * @throws SQLException
     */
    public void batchDeleteByOrderIds(List<String> orderNoList) throws SQLException {
        // Unlike queryByOrderIds, there is no empty check and no 500-id chunking here: the whole
        // list goes into a single IN clause.
        DeleteBuilder deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderNoList);
        deleteBuilder.delete();
    }

    public List<OrderDiscountDO> queryByOrderIdModeAndType(String orderId, List<Integer> mode, List<Integer> type) throws SQLException {
        // orderBy with false sorts descending, so the most recently modified discount comes first.
        Where where = commonDao.queryBuilder().orderBy("MODIFY_TIME", false).where();
        where.eq("ORDER_ID", orderId);
        if (CollectionUtils.isNotEmpty(mode)) {
            where.and().in("mode", mode);
        }
        if (CollectionUtils.isNotEmpty(type)) {
            where.and().in("TYPE", type);
        }
        return where.query();
    }

    public List<OrderDiscountDO> queryByOrderIdModeAndStatus(String orderId, List<Integer> mode, List<Integer> status) throws SQLException {
        // Same shape as queryByOrderIdModeAndType, but filters on STATUS instead of TYPE. An empty
        // status list adds no condition.
        Where where = commonDao.queryBuilder().orderBy("MODIFY_TIME", false).where();
        where.eq("ORDER_ID", orderId);
        if (CollectionUtils.isNotEmpty(mode)) {
            where.and().in("mode", mode);
        }
        if (CollectionUtils.isNotEmpty(status)) {
            where.and().in("STATUS", status);
        }
        return where.query();
    }

    /**
     * Both ORDER_ID and DISCOUNT_NO must match. The result is a list, so several rows sharing one
     * discount number are all returned.
     */
    public List<OrderDiscountDO> queryByOrderIdAndDiscountNO(String orderId,String discountNo) throws SQLException {
        Where where = commonDao.queryBuilder().where();
        where.eq("ORDER_ID", orderId);
        where.and().eq("DISCOUNT_NO", discountNo);
        return where.query();
    }
}
