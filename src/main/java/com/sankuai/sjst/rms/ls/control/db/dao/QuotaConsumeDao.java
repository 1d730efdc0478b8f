/*
 * Wraps the inherited commonDao query and delete builders for QUOTA_CONSUME rows, keyed by quota
 * code and device id, for QuotaConsumeImpl and ControlConfigService.
 */
package com.sankuai.sjst.rms.ls.control.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaConsumeDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 配额占用的读写：按配额查询占用的设备，按配额+设备查询、删除。
 */
@Dao
public class QuotaConsumeDao extends CommonDao<QuotaConsumeDO, Long> {

    /**
     * Rows come back oldest first by consume time; a code with no rows gives an empty list.
     */
    public List<QuotaConsumeDO> queryByQuotaNo(String quotaNo) throws SQLException {
        return commonDao.queryBuilder().orderBy(QuotaConsumeDO.Properties.ConsumeTime, true)
                .where().eq(QuotaConsumeDO.Properties.QuotaNo, quotaNo).query();
    }

    /**
     * Returns null when the device holds no point of this quota; the unique pair means there is at
     * most one match.
     */
    public QuotaConsumeDO query(String quotaNo, int deviceId) throws SQLException {
        return commonDao.queryBuilder().where().eq(QuotaConsumeDO.Properties.QuotaNo, quotaNo)
                .and().eq(QuotaConsumeDO.Properties.DeviceId, deviceId).queryForFirst();
    }

    /**
     * Returns how many rows were removed, which is zero when the pair was absent.
     */
    public int delete(String quotaNo, int deviceId) throws SQLException {
        DeleteBuilder<QuotaConsumeDO, Long> builder = commonDao.deleteBuilder();
        builder.where().eq(QuotaConsumeDO.Properties.QuotaNo, quotaNo).and().eq(QuotaConsumeDO.Properties.DeviceId, deviceId);
        return builder.delete();
    }
}
