/*
 * Keeps one last-numbers record per POI_ID, holding the current ORDER_NO, the ORDER_SERIALNUMBER,
 * a created time for each, and a ROTA_RESET flag. getResultAndCreateIfNone reads the record and
 * saves a new one on first use. The update methods rewrite columns of every row matching the
 * POI_ID. Failures are handled in two ways: queryByPoiId, resetOrderNoAndPickupNo and
 * updateRotaReset log and carry on, while updateOrderNo, updateNextPickUpNo and
 * getResultAndCreateIfNone raise IllegalStateException.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderLastNumbersDO;

import java.sql.SQLException;

import lombok.extern.slf4j.Slf4j;

@Dao
@Slf4j
public class OrderLastNumbersDao extends CommonDao<OrderLastNumbersDO, Long> {

    /**
     * Returns null both when no row exists and when the query fails, so a caller cannot tell the
     * two cases apart.
     */
    public OrderLastNumbersDO queryByPoiId(Integer poiId) {
        try {
            return commonDao.queryBuilder().where().eq("POI_ID", poiId).queryForFirst();
        } catch (SQLException e) {
            log.error("queryByOrderId fail", e);
        }
        return null;
    }

    public void resetOrderNoAndPickupNo(Integer poiId, OrderLastNumbersDO orderLastNumbersDO) {
        try {
            // A single timestamp is taken once and written to both created-time columns, so the
            // two always match after a reset.
            long currentTime = DateUtils.getTime();
            UpdateBuilder builder = commonDao.updateBuilder();
            builder.where().eq("POI_ID", poiId);
            builder.updateColumnValue("ORDER_NO", orderLastNumbersDO.getOrderNo())
                    .updateColumnValue("ORDER_SERIALNUMBER", orderLastNumbersDO.getOrderSerialNumber())
                    .updateColumnValue("ORDERNO_CREATEDTIME", currentTime)
                    .updateColumnValue("ORDERSERIALNUMBER_CREATEDTIME", currentTime);
            // If no row has this POI_ID, nothing changes and no error is raised. A SQLException is
            // only logged.
            builder.update();

        } catch (SQLException e) {
            log.error("resetOrderNoAndPickupNo fail, {}", e.getMessage(), e);
        }

    }

    public void updateOrderNo(Integer poiId, String orderNo) {
        try {
            UpdateBuilder builder = commonDao.updateBuilder();
            builder.where().eq("POI_ID", poiId);
            builder.updateColumnValue("ORDER_NO", orderNo)
                    .updateColumnValue("ORDERNO_CREATEDTIME", DateUtils.getTime());
            builder.update();
        } catch (SQLException e) {
            log.error("updateOrderNo fail, {}", e.getMessage(), e);
            // The failure is rethrown instead of swallowed, so a caller cannot go on as if the new
            // order number were stored.
            throw new IllegalStateException("updateOrderNo fail", e);
        }

    }

    public void updateNextPickUpNo(Integer poiId, String serialNumber) {
        try {
            UpdateBuilder builder = commonDao.updateBuilder();
            builder.where().eq("POI_ID", poiId);
            builder.updateColumnValue("ORDER_SERIALNUMBER", serialNumber)
                    .updateColumnValue("ORDERSERIALNUMBER_CREATEDTIME", DateUtils.getTime())
                    .updateColumnValue("ROTA_RESET", false);
            builder.update();
        } catch (SQLException e) {
            log.error("updateNextPickUpNo fail, {}", e.getMessage(), e);
            throw new IllegalStateException("updateNextPickUpNo fail", e);
        }

    }

    /**
     * 根据poi获取已有的单号 若没有则新产生一个
     * @param poiId
     * @return 单号记录
     */
    public OrderLastNumbersDO getResultAndCreateIfNone(Integer poiId) {
        // A failed read is raised here rather than treated as a missing record.
        OrderLastNumbersDO result;
        try {
            result = commonDao.queryBuilder().where().eq("POI_ID", poiId).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException("getResultAndCreateIfNone query fail", e);
        }
        // When no record exists, a default instance for this POI is built and saved. That same
        // object is returned.
        if (null == result) {
            result = OrderLastNumbersDO.getNewInstance(poiId);
            save(result);
        }
        return result;
    }

    public void updateRotaReset(Integer poiId) {
        try {
            UpdateBuilder builder = commonDao.updateBuilder();
            builder.where().eq("POI_ID", poiId);
            // Sets only the flag and leaves both numbers and their times untouched. A failure is
            // logged, not thrown.
            builder.updateColumnValue("ROTA_RESET", true);
            builder.update();
        } catch (SQLException e) {
            log.error("updateRotaReset fail, {}", e.getMessage(), e);
        }

    }

}
