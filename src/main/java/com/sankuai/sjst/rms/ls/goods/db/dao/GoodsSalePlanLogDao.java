/*
 * Adds one query to the inherited CommonDao: the log rows whose UPLOADED column is false, returned
 * oldest generated id first.
 */
package com.sankuai.sjst.rms.ls.goods.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanLogDO;

import java.sql.SQLException;
import java.util.List;

/**
 * GoodsSalePlanLogDO 的存取（表见实体）。
 */
@Dao
public class GoodsSalePlanLogDao extends CommonDao<GoodsSalePlanLogDO, Long> {

    public List<GoodsSalePlanLogDO> queryNotUploaded() throws SQLException {
        // Ascending _id order keeps the rows in the order they were inserted, because
        // GoodsSalePlanLogDO ids are generated.
        return commonDao.queryBuilder().orderBy(GoodsSalePlanLogDO.Properties.Id, true)
                .where().eq(GoodsSalePlanLogDO.Properties.Uploaded, false).query();
    }
}
