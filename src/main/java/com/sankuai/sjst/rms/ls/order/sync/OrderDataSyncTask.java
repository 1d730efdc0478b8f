/*
 * Plugs order rows into the shared RmsDataSyncTask polling flow. It builds ORMLite where clauses
 * that pick orders either by the ids in a sync event or, on periodic scans, by shop, union type
 * and unsynchronized flag, then hands the rows to OrderSyncService. Every clause is appended with
 * and(), so the incoming where must already hold a condition.
 */
package com.sankuai.sjst.rms.ls.order.sync;

import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.polling.RmsDataSyncTask;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class OrderDataSyncTask extends RmsDataSyncTask<OrderDataSyncEvent, OrderBaseDO> {

    @Inject
    OrderSyncService orderSyncService;

    @Inject
    public OrderDataSyncTask() {
    }

    /**
     * Narrows the base query to the orders named in the event, matched on the ORDER_ID column.
     */
    @Override
    protected Where<OrderBaseDO, ?> queryWhereWrapper(Where<OrderBaseDO, ?> where, OrderDataSyncEvent orderDataSyncEvent) throws SQLException {
        return where.and().in("ORDER_ID", orderDataSyncEvent.getOrderIds());
    }

    /**
     * Periodic scan filter: rows of the current POI id from MasterPosContext whose UNION_TYPE is
     * NORMAL or PARENT and whose SYNC_FLAG still equals NO_SYNCHRONIZED.
     */
    protected Where<OrderBaseDO, ?> periodQueryWhereWrapper(Where<OrderBaseDO, ?> where) throws SQLException {
        int poiId = MasterPosContext.getPoiId();
        return where.and().eq("POI_ID", poiId)
                .and().in("UNION_TYPE",
                new Object[]{OrderUnionTypeEnum.NORMAL.getCode(), OrderUnionTypeEnum.PARENT.getCode()})
                .and().eq("SYNC_FLAG", SyncFlagEnum.NO_SYNCHRONIZED.getValue());
    }

    /**
     * Returns the input list when the upload succeeds and an empty list when it throws, so the
     * caller never sees rows from a failed batch. Cloud timeouts log at warn level, any other
     * exception at error level.
     */
    protected List<OrderBaseDO> doUploadData(List<OrderBaseDO> data) {
        try {
            orderSyncService.uploadOrders(data);
        } catch (CloudTimeoutException e) {
            log.warn("#doUploadData Exception data:{}", data, e);
            data = Collections.emptyList();
        } catch (Exception e) {
            log.error("#doUploadData Exception data:{}", data, e);
            data = Collections.emptyList();
        }
        return data;
    }

    protected void doDownloadData() {
    }

    @Override
    protected Map<String, Object> queryConditions(OrderDataSyncEvent orderDataSyncEvent) {
        return null;
    }
}
