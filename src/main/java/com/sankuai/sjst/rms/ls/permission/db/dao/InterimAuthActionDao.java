/*
 * ORMLite-backed access to the rows that record business actions done under a temporary grant;
 * save and update come from CommonDao.
 */
package com.sankuai.sjst.rms.ls.permission.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthActionDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 临时授权业务的读写：按授权单 id 查询。
 */
@Dao
public class InterimAuthActionDao extends CommonDao<InterimAuthActionDO, Long> {

    /**
     * Returns every action row for the grant id, or an empty list when there are none. The upload
     * code calls this once per pending grant.
     */
    public List<InterimAuthActionDO> queryByInterimAuthId(String interimAuthId) throws SQLException {
        return commonDao.queryBuilder().where().eq(InterimAuthActionDO.Properties.InterimAuthId, interimAuthId).query();
    }
}
