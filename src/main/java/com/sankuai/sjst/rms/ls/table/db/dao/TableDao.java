/*
 * Reads all table rows sorted by rank ascending; TableConfigCacheService keeps this order in its
 * table map, and TableConfigListener uses the inherited queryAll to find removed tables.
 */
package com.sankuai.sjst.rms.ls.table.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 桌台配置的读取，按排序返回。
 */
@Dao
public class TableDao extends CommonDao<TableDO, Long> {

    public List<TableDO> queryAllSorted() throws SQLException {
        return commonDao.queryBuilder().orderBy(TableDO.Properties.Rank, true).query();
    }
}
