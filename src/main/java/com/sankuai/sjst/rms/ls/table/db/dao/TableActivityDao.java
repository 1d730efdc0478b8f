/*
 * Queries table activities that are not yet cleared, looked up by table ids, order ids, a single
 * order id or a parent activity id. All but the two order-id lookups sort by ascending activity
 * id. The list queries that take ids return an empty list for an empty id list without touching
 * the database.
 */
package com.sankuai.sjst.rms.ls.table.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.table.domain.TableActivityDO;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * 桌台活动的读写：只查未清台的活动；清台把活动标为已清台。
 */
@Dao
public class TableActivityDao extends CommonDao<TableActivityDO, Integer> {

    public List<TableActivityDO> queryBusy() throws SQLException {
        return commonDao.queryBuilder().orderBy(TableActivityDO.Properties.ActivityId, true)
                .where().eq(TableActivityDO.Properties.Cleared, false).query();
    }

    public List<TableActivityDO> queryBusyByTableIds(List<Long> tableIds) throws SQLException {
        // Skips the query for an empty id list, which avoids building an IN clause with no values.
        if (CollectionUtils.isEmpty(tableIds)) {
            return Collections.emptyList();
        }
        return commonDao.queryBuilder().orderBy(TableActivityDO.Properties.ActivityId, true)
                .where().in(TableActivityDO.Properties.TableId, tableIds)
                .and().eq(TableActivityDO.Properties.Cleared, false).query();
    }

    public List<TableActivityDO> queryBusyByOrderIds(List<String> orderIds) throws SQLException {
        if (CollectionUtils.isEmpty(orderIds)) {
            return Collections.emptyList();
        }
        return commonDao.queryBuilder().where().in(TableActivityDO.Properties.OrderId, orderIds)
                .and().eq(TableActivityDO.Properties.Cleared, false).query();
    }

    /**
     * queryForFirst returns the first uncleared match or null, so at most one activity is returned
     * even if several rows share the order id.
     */
    public TableActivityDO queryBusyByOrderId(String orderId) throws SQLException {
        return commonDao.queryBuilder().where().eq(TableActivityDO.Properties.OrderId, orderId)
                .and().eq(TableActivityDO.Properties.Cleared, false).queryForFirst();
    }

    public List<TableActivityDO> queryBusyByParentId(int parentId) throws SQLException {
        return commonDao.queryBuilder().orderBy(TableActivityDO.Properties.ActivityId, true)
                .where().eq(TableActivityDO.Properties.ParentId, parentId)
                .and().eq(TableActivityDO.Properties.Cleared, false).query();
    }
}
