/*
 * Queries the device connection table through ORMLite, using the column names in
 * DeviceLoginInfoDO.Properties. Single lookups return the first match or null, and list queries
 * return an empty list when nothing matches.
 */
package com.sankuai.sjst.rms.ls.login.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.login.domain.DeviceLoginInfoDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 设备连接信息的读写：按设备 id、设备类型（在线的）查询。
 */
@Dao
public class DeviceLoginInfoDao extends CommonDao<DeviceLoginInfoDO, Long> {

    public DeviceLoginInfoDO queryByDeviceId(int deviceId) throws SQLException {
        // DEVICE_ID is unique, so the first match is the only one.
        return commonDao.queryBuilder().where().eq(DeviceLoginInfoDO.Properties.DeviceId, deviceId).queryForFirst();
    }

    public List<DeviceLoginInfoDO> queryOnlineByDeviceType(int deviceType) throws SQLException {
        // Rows whose online flag is false or unset are excluded, as they are in queryOnline.
        return commonDao.queryBuilder().where().eq(DeviceLoginInfoDO.Properties.DeviceType, deviceType)
                .and().eq(DeviceLoginInfoDO.Properties.Online, true).query();
    }

    public List<DeviceLoginInfoDO> queryOnline() throws SQLException {
        return commonDao.queryBuilder().where().eq(DeviceLoginInfoDO.Properties.Online, true).query();
    }
}
