/*
 * Finds the single ROTA_SUMMARY row tied to a shift's generated id. saveSummary calls this to
 * decide between creating a row and reusing one.
 */
package com.sankuai.sjst.rms.ls.rota.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaSummaryDO;

import java.sql.SQLException;

/**
 * 班次交班汇总
 */
@Dao
public class RotaSummaryDao extends CommonDao<RotaSummaryDO, Long> {

    public RotaSummaryDO queryByRotaPkId(long rotaPkId) {
        try {
            // Returns null when the shift has no summary yet.
            return getCommonDao().queryBuilder().where().eq(RotaSummaryDO.Properties.RotaPkId, rotaPkId)
                    .queryForFirst();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }
}
