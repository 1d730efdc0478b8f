/*
 * Adapts OfflineAccountDao rows to the SDK's OfflineAccount type, so the SDK's offline login reads
 * its accounts from the local OFFLINE_ACCOUNT table.
 */
package com.sankuai.sjst.rms.ls.login.offline;

import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.OfflineAccount;
import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.OfflineAccountService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 离线登录 SDK 的帐号存储：离线帐号存在本地库 OFFLINE_ACCOUNT 表。
 */
@Slf4j
@Singleton
public class OfflineAccountServiceImpl implements OfflineAccountService {

    @Inject
    OfflineAccountDao offlineAccountDao;

    @Inject
    public OfflineAccountServiceImpl() {
    }

    /**
     * Returns null when no row matches. A database error becomes a DB_ACCESS_FAIL RmsException
     * instead of a checked SQLException.
     */
    @Override
    public OfflineAccount query(String merchantNo, String login) {
        try {
            OfflineAccountDO row = offlineAccountDao.query(merchantNo, login);
            if (row == null) {
                return null;
            }
            OfflineAccount account = new OfflineAccount();
            account.setMerchantNo(row.getMerchantNo());
            account.setLogin(row.getLogin());
            account.setPassword(row.getPassword());
            // A null account id or store id is passed on as 0.
            account.setAccountId(row.getAccountId() == null ? 0 : row.getAccountId());
            account.setAccountName(row.getAccountName());
            account.setPoiId(row.getPoiId() == null ? 0 : row.getPoiId());
            account.setPoiName(row.getPoiName());
            return account;
        } catch (SQLException e) {
            log.error("查询离线帐号失败", e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
    }
}
