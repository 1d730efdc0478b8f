/*
 * Data access for temporary grant header rows, looked up by their string grant id or by their
 * upload flag.
 */
package com.sankuai.sjst.rms.ls.permission.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 临时授权单的读写：按授权单 id 查询，取未上报的。
 */
@Dao
public class InterimAuthDao extends CommonDao<InterimAuthDO, Long> {

    /**
     * The id column is unique, so at most one row matches. Returns null when none does, and
     * callers treat that as an unknown grant.
     */
    public InterimAuthDO queryByInterimAuthId(String interimAuthId) throws SQLException {
        return commonDao.queryBuilder().where().eq(InterimAuthDO.Properties.InterimAuthId, interimAuthId).queryForFirst();
    }

    /**
     * Pending grants: register saves each new grant with false, and binding an action resets the
     * flag to false.
     */
    public List<InterimAuthDO> queryNotUploaded() throws SQLException {
        return commonDao.queryBuilder().where().eq(InterimAuthDO.Properties.Uploaded, false).query();
    }
}
