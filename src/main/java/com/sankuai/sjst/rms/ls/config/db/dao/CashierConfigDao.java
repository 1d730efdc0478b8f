/*
 * Adds a lookup by module name to the generic DAO for the CASHIER_CONFIG table.
 */
package com.sankuai.sjst.rms.ls.config.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;

import java.sql.SQLException;

/**
 * 门店配置的读写：按模块查询。
 */
@Dao
public class CashierConfigDao extends CommonDao<CashierConfigDO, Long> {

    public CashierConfigDO queryByModule(String module) throws SQLException {
        // Returns the first matching row, or null when none matches; the unique MODULE column
        // allows at most one match.
        return commonDao.queryBuilder().where().eq(CashierConfigDO.Properties.Module, module).queryForFirst();
    }
}
