/*
 * Adds an age-based purge for local accept-task rows to the common DAO; the cleanup service calls
 * it.
 */
package com.sankuai.sjst.rms.ls.odc.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;

import java.sql.SQLException;

/**
 * 接单任务的本地记录
 */
@Dao
public class OdcOrderBaseDao extends CommonDao<OdcOrderBaseDO, Long> {

    /**
     * 删除最后修改时间早于 time 的任务记录，返回删除条数
     */
    public int deleteModifiedBefore(long time) throws SQLException {
        DeleteBuilder<OdcOrderBaseDO, Long> deleteBuilder = getCommonDao().deleteBuilder();
        // The comparison is strict less-than on modify_time, so a row modified exactly at time
        // survives. Status and order updates refresh modify_time, so recently touched tasks are
        // kept.
        deleteBuilder.where().lt(OdcOrderBaseDO.Properties.ModifyTime, time);
        return deleteBuilder.delete();
    }
}
