/*
 * Reads and deletes rows of the USER table through ORMLite, using UserDO.Properties column names.
 * Single lookups return the first match or null; list queries return an empty list when none
 * match.
 */
package com.sankuai.sjst.rms.ls.login.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 登录用户的读写：按设备、token、设备类型查询，按设备删除。
 */
@Dao
public class UserDao extends CommonDao<UserDO, Long> {

    public UserDO queryByDeviceId(int deviceId) throws SQLException {
        // DEVICE_ID is unique, so a device has at most one user row.
        return commonDao.queryBuilder().where().eq(UserDO.Properties.DeviceId, deviceId).queryForFirst();
    }

    public UserDO queryByToken(String token) throws SQLException {
        // TOKEN is indexed for this lookup. Only the first matching row is returned.
        return commonDao.queryBuilder().where().eq(UserDO.Properties.Token, token).queryForFirst();
    }

    public List<UserDO> queryByDeviceType(int deviceType) throws SQLException {
        return commonDao.queryBuilder().where().eq(UserDO.Properties.DeviceType, deviceType).query();
    }

    public int deleteByDeviceId(int deviceId) throws SQLException {
        // Deletes through a builder so only rows for this device are removed. The return value is
        // the number deleted, 0 when the device had no user.
        com.j256.ormlite.stmt.DeleteBuilder<UserDO, Long> builder = commonDao.deleteBuilder();
        builder.where().eq(UserDO.Properties.DeviceId, deviceId);
        return builder.delete();
    }
}
