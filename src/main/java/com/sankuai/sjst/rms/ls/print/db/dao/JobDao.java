/*
 * Queries print jobs with the inherited CommonDao helpers. Lookups by status or by a creation-time
 * lower bound return newest first. The printer-plus-status lookup sets no order.
 */
package com.sankuai.sjst.rms.ls.print.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 打印任务的读写：按状态、按打印机查询，新的在前
 */
@Dao
public class JobDao extends CommonDao<JobDO, String> {

    public List<JobDO> queryByStatus(int status) throws SQLException {
        return query(commonDao.queryBuilder().orderBy(JobDO.Properties.CreatedTime, false).where()
                .eq(JobDO.Properties.Status, status));
    }

    /**
     * since is inclusive, so a job whose CREATED_TIME equals since is returned.
     */
    public List<JobDO> queryRecent(long since) throws SQLException {
        return query(commonDao.queryBuilder().orderBy(JobDO.Properties.CreatedTime, false).where()
                .ge(JobDO.Properties.CreatedTime, since));
    }

    /**
     * No orderBy is set, so callers cannot rely on the row order.
     */
    public List<JobDO> queryByPrinterAndStatus(int printerId, int status) throws SQLException {
        return query(commonDao.queryBuilder().where().eq(JobDO.Properties.PrinterId, printerId)
                .and().eq(JobDO.Properties.Status, status));
    }
}
