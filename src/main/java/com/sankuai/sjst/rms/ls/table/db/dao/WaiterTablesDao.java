/*
 * Reads and deletes waiter-table assignment rows: it lists one waiter's table ids and removes rows
 * by waiter or by table ids, with each delete returning the number of rows removed.
 */
package com.sankuai.sjst.rms.ls.table.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.table.domain.WaiterTablesDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务员负责桌台的读取。
 */
@Dao
public class WaiterTablesDao extends CommonDao<WaiterTablesDO, Long> {

    public List<Long> queryTableIdsByWaiterId(int waiterId) throws SQLException {
        List<Long> tableIds = new ArrayList<>();
        // Only the table ids are kept; a waiter with no rows yields an empty list, not null.
        for (WaiterTablesDO row : commonDao.queryBuilder().where().eq(WaiterTablesDO.Properties.WaiterId, waiterId).query()) {
            tableIds.add(row.getTableId());
        }
        return tableIds;
    }

    public int deleteByWaiterId(int waiterId) throws SQLException {
        DeleteBuilder<WaiterTablesDO, Long> builder = commonDao.deleteBuilder();
        builder.where().eq(WaiterTablesDO.Properties.WaiterId, waiterId);
        return builder.delete();
    }

    public int deleteByTableIds(List<Long> tableIds) throws SQLException {
        DeleteBuilder<WaiterTablesDO, Long> builder = commonDao.deleteBuilder();
        // TableConfigListener calls this only with a non-empty list of tables that have left the
        // configuration.
        builder.where().in(WaiterTablesDO.Properties.TableId, tableIds);
        return builder.delete();
    }
}
