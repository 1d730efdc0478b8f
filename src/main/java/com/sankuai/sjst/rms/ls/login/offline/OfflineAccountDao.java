/*
 * Read-only queries on offline accounts through the inherited commonDao. Rows are not filtered by
 * store.
 */
package com.sankuai.sjst.rms.ls.login.offline;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 离线帐号的读取（商户号 + 登录名、帐号 id、全部）；离线帐号不分门店。
 */
@Dao
public class OfflineAccountDao extends CommonDao<OfflineAccountDO, Long> {

    /**
     * Returns the first match or null; the unique merchant-plus-login pair allows at most one row.
     */
    public OfflineAccountDO query(String merchantNo, String login) throws SQLException {
        return commonDao.queryBuilder().where().eq(OfflineAccountDO.Properties.MerchantNo, merchantNo)
                .and().eq(OfflineAccountDO.Properties.Login, login).queryForFirst();
    }

    public List<OfflineAccountDO> queryAccounts() throws SQLException {
        return commonDao.queryBuilder().query();
    }

    /**
     * Account id is not declared unique, so when several rows share it this returns just the first
     * one found.
     */
    public OfflineAccountDO queryByAccountId(int accountId) throws SQLException {
        return commonDao.queryBuilder().where().eq(OfflineAccountDO.Properties.AccountId, accountId).queryForFirst();
    }
}
