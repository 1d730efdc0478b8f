/*
 * Reads one cashier's ROTA_LOGIN_INFO rows in one store, newest login first, so element 0 is the
 * latest login. SQLException is rethrown as the unchecked DataAccessException.
 */
package com.sankuai.sjst.rms.ls.rota.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaLoginInfoDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 收银员登录记录
 */
@Dao
public class RotaLoginInfoDao extends CommonDao<RotaLoginInfoDO, Long> {

    /**
     * 收银员在门店的登录记录，按登录时间倒序
     */
    public List<RotaLoginInfoDO> queryByAccount(int poiId, Integer accountId) {
        try {
            // The ORMLite query returns an empty list, not null, when no login matches.
            return getCommonDao().queryBuilder().orderBy(RotaLoginInfoDO.Properties.LoginTime, false).where()
                    .eq(RotaLoginInfoDO.Properties.PoiId, poiId)
                    .and().eq(RotaLoginInfoDO.Properties.LoginAccountId, accountId).query();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }
}
