/*
 * Reads all area rows sorted by rank, in ascending order because of the true flag;
 * TableConfigCacheService builds its ordered area map from this list.
 */
package com.sankuai.sjst.rms.ls.table.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 桌台区域配置的读取，按排序返回。
 */
@Dao
public class AreaDao extends CommonDao<AreaDO, Integer> {

    public List<AreaDO> queryAllSorted() throws SQLException {
        return commonDao.queryBuilder().orderBy(AreaDO.Properties.Rank, true).query();
    }
}
