/*
 * Reads and deletes operation log rows of orders through the ORMLite builders on the inherited
 * commonDao, keyed mainly by ORDER_ID and TYPE. Several queries target the ORDER_SETTLED log type
 * from OrderLogConstant. Multi-order reads split the id list into chunks of 500. Error handling
 * varies: some single-order reads log a SQLException and return an empty list or null, while the
 * delete and batch methods let it propagate.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * @desc 订单历史dao
 * @see CommonDao<OrderLogDO,String>
 */
@Slf4j
@Dao
public class OrderLogDao extends CommonDao<OrderLogDO, String> {


    /**
     * A SQLException is logged and turned into an empty list, the same result as an order with no
     * logs.
     */
    public List<OrderLogDO> queryByOrderId(String orderNo ) {
        try {
            return commonDao.queryBuilder().where().eq("ORDER_ID", orderNo).query();
        } catch (SQLException e) {
            log.error("queryByOrderId fail", e);
        }
        return Collections.emptyList();
    }

    /**
     * 根据order_id、和type类型获取所有操作日志
     * @param orderId
     * @param type
     * @return
     */
    public List<OrderLogDO> queryByOrderIdAndType(String orderId, Integer type){
        // Both ORDER_ID and TYPE must match. A failure is logged and yields an empty list.
        try{
            return commonDao.queryBuilder().where().eq("ORDER_ID",orderId).and()
                    .eq("TYPE",type).query();
        }catch (SQLException e) {
            log.error("queryByOrderIdAndType fail", e);
        }

        return Collections.emptyList();
    }

    public void deleteByOrderId(String orderNo) throws SQLException{
        DeleteBuilder builder = commonDao.deleteBuilder();
        builder.where().eq("ORDER_ID", orderNo);
        builder.delete();
    }

    /**
     * 批量根据order_id删除order_log
     * @param orderNoList
     * @throws SQLException
     */
    public void batchDeleteByOrderIds(List<String> orderNoList) throws SQLException{
        DeleteBuilder deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().in("ORDER_ID", orderNoList);
        deleteBuilder.delete();
    }

    /**
     *  根据 orderIds获取所有操作日志
     * @param orderNoList
     * @throws SQLException
     */
    public List<OrderLogDO> queryByOrderIds(List<String> orderNoList) throws SQLException{
        if(CollectionUtils.isEmpty(orderNoList)){
            return Collections.emptyList();
        }
        // For example, 1001 ids run three queries of 500, 500 and 1 id, and their results are
        // appended in order.
        List<List<String>> orderIdblocks = Lists.partition(orderNoList, 500);
        List<OrderLogDO> result = new ArrayList<>();
        for(List<String> orderIdblock:orderIdblocks){
            result.addAll(commonDao.queryBuilder().where().in("ORDER_ID", orderIdblock).query());
        }
        return result;
    }

    public List<OrderLogDO> queryCheckoutLogByOrderIds(List<String> orderNoList) throws SQLException {
        if(CollectionUtils.isEmpty(orderNoList)){
            return Collections.emptyList();
        }
        List<OrderLogDO> result = new ArrayList<>();
        List<List<String>> orderIdblocks = Lists.partition(orderNoList, 500);
        for (List<String> orderIdblock : orderIdblocks) {
            // The descending ORDER_ID sort applies only within each 500-id chunk. Across chunks,
            // results follow chunk order, so the whole list is not globally sorted when there are
            // more than 500 ids.
            result.addAll(commonDao.queryBuilder().orderBy("ORDER_ID", false).where().
                    in("ORDER_ID", orderIdblock).and().
                    eq("TYPE", OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode()).query());
        }
        return result;
    }

    /**
     * 最新订单支付流水
     * @param orderNo
     * @return
     */
    public OrderLogDO queryLastedOrderPayLog(String orderNo) {
        // Sorting OPERATE_TIME descending and taking the first row gives the latest settled log.
        // The result is null when there is none or when the query fails.
        QueryBuilder<OrderLogDO, String> payLogBuilder = commonDao.queryBuilder().orderBy("OPERATE_TIME", false);
        try {
            return payLogBuilder.
                    where().eq("ORDER_ID", orderNo).and().
                    eq("TYPE", OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode()).queryForFirst();
        } catch (SQLException e) {
            log.error("queryLastedOrderPayLog fail, msg -> {}", e.getMessage(), e);
            return null;
        }
    }


    /**
     * 根据订单操作人获取收银日志
     * @param operators
     * @return
     */
    public List<OrderLogDO> queryCheckoutLogByCashier(List<Integer> operators,int poiId) {
        try{
            // Filters on settled type, any of the given operators, and the given poiId. Any
            // Exception, not only SQLException, is logged and turned into an empty list.
            return commonDao.queryBuilder().where()
            .eq("TYPE",OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode())
            .and().in("OPERATOR",operators).and().eq("POI_ID",poiId).query();
        } catch (Exception e) {
            log.error("queryCheckoutLogByCashier fail, msg -> {}", e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /**
     * 根据订单id、和type类型获取订单日志
     * @param orderIdList
     * @param types
     * @return
     */
    public List<OrderLogDO> queryLogsByTypesAndOrderIds(List<String> orderIdList, List<Integer> types) throws SQLException{
        // The POI filter comes from MasterPosContext.getPoiId(), not from a parameter. Both lists
        // go into single IN clauses, with no emptiness check or chunking.
        return commonDao.queryBuilder().where().in("TYPE",types).and().in("ORDER_ID",orderIdList).and().eq("POI_ID",MasterPosContext.getPoiId()).query();
    }
}
