/*
 * ORMLite queries on the bill table, built from getCommonDao() builders. Each method wraps
 * SQLException in DataAccessException, so callers see only unchecked errors.
 */
package com.sankuai.sjst.rms.ls.book.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 收支账单表 BOOK_ORDER_DATA
 */
@Dao
public class BookOrderDataDao extends CommonDao<BookOrderDataDO, Long> {

    /**
     * 订单最近一次结账的账单（订单版本最大者），没有时为 null
     */
    public BookOrderDataDO queryLastByOrderId(String orderId) {
        try {
            // Sorting by version descending and taking the first row gives the latest checkout;
            // for versions 1, 2 and 3 it returns version 3.
            return getCommonDao().queryBuilder().orderBy(BookOrderDataDO.Properties.OrderVersion, false).where()
                    .eq(BookOrderDataDO.Properties.OrderId, orderId).queryForFirst();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * Returns the number of rows removed; since BookDataDao deletes before each save, the pair
     * normally matches at most one bill.
     */
    public int deleteByOrderIdAndVersion(String orderId, int orderVersion) {
        try {
            DeleteBuilder<BookOrderDataDO, Long> deleteBuilder = getCommonDao().deleteBuilder();
            deleteBuilder.where().eq(BookOrderDataDO.Properties.OrderId, orderId)
                    .and().eq(BookOrderDataDO.Properties.OrderVersion, orderVersion);
            return deleteBuilder.delete();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 未上报云端的账单，按结账时间先后
     */
    public List<BookOrderDataDO> queryUnSynced(long limit) {
        try {
            // limit caps the batch size, and ascending checkout time sends the oldest unsynced
            // bills first.
            return getCommonDao().queryBuilder().orderBy(BookOrderDataDO.Properties.CheckoutTime, true).limit(limit)
                    .where().eq(BookOrderDataDO.Properties.SyncFlag, SyncFlagEnum.NO_SYNCHRONIZED.getValue()).query();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 已上报且结账早于给定时间的账单
     */
    public List<BookOrderDataDO> queryOldSynced(long before, long limit) {
        try {
            // No ordering is applied, so which matching rows fill the limit is left to the
            // database; lt is strict, so a bill checked out exactly at before is excluded.
            return getCommonDao().queryBuilder().limit(limit).where()
                    .eq(BookOrderDataDO.Properties.SyncFlag, SyncFlagEnum.SYNCHRONIZED.getValue())
                    .and().lt(BookOrderDataDO.Properties.CheckoutTime, before).query();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }
}
