/*
 * Reads and deletes payment-sequence rows by order id plus order version, wrapping SQLException in
 * DataAccessException.
 */
package com.sankuai.sjst.rms.ls.book.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 收支流水表 BOOK_ORDER_PAY_SEQ
 */
@Dao
public class BookOrderPaySeqDao extends CommonDao<BookOrderPaySeqDO, Long> {

    public List<BookOrderPaySeqDO> queryByOrderIdAndVersion(String orderId, int orderVersion) {
        try {
            // Sorting by ascending id keeps the returned order stable across calls.
            return getCommonDao().queryBuilder().orderBy(BookOrderPaySeqDO.Properties.Id, true).where()
                    .eq(BookOrderPaySeqDO.Properties.OrderId, orderId)
                    .and().eq(BookOrderPaySeqDO.Properties.OrderVersion, orderVersion).query();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * Returns the count deleted; BookDataDao calls this both before re-saving and before deleting
     * a bill, so sequences do not outlive their bill version.
     */
    public int deleteByOrderIdAndVersion(String orderId, int orderVersion) {
        try {
            DeleteBuilder<BookOrderPaySeqDO, Long> deleteBuilder = getCommonDao().deleteBuilder();
            deleteBuilder.where().eq(BookOrderPaySeqDO.Properties.OrderId, orderId)
                    .and().eq(BookOrderPaySeqDO.Properties.OrderVersion, orderVersion);
            return deleteBuilder.delete();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }
}
