/*
 * Adds a lookup by quota code to the inherited CRUD for QUOTA_REMAINDER rows.
 */
package com.sankuai.sjst.rms.ls.control.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;

import java.sql.SQLException;

/**
 * 配额总数的读写。
 */
@Dao
public class QuotaRemainderDao extends CommonDao<QuotaRemainderDO, Long> {

    /**
     * QUOTA_NO is unique, so the result is that one row or null.
     */
    public QuotaRemainderDO queryByQuotaNo(String quotaNo) throws SQLException {
        return commonDao.queryBuilder().where().eq(QuotaRemainderDO.Properties.QuotaNo, quotaNo).queryForFirst();
    }
}
