/*
 * Checks credentials offline and builds the UserTO that the login flow returns. Password login
 * rejects a blank account or password, then hands merchant number, account and password to the
 * offline login SDK. Card login reads the offline account row stored under the card's merchant
 * number and login name, with no password check. The name queries read offline account rows and
 * swallow database errors, returning an empty map or null instead of failing.
 */
package com.sankuai.sjst.rms.ls.login.service.account;

import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.OfflineAccount;
import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.impl.LoginServiceImpl;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.domain.IDCardInfoDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 帐号密码的离线校验：交给离线登录 SDK，按商户号+帐号找联网登录时保存的离线帐号并比对密码；
 * 员工卡登录时按卡上登记的帐号取离线帐号。
 */
@Slf4j
@Singleton
public class PasswordService {

    @Inject
    LoginServiceImpl loginService;

    @Inject
    OfflineAccountDao offlineAccountDao;

    @Inject
    IDCardInfoDao idCardInfoDao;

    @Inject
    public PasswordService() {
    }

    public UserTO login(String merchantNo, String account, String password) {
        if (StringUtils.isBlank(account) || StringUtils.isBlank(password)) {
            throw new RmsException(ExceptionCode.USER_NAME_OR_PASS_EMPTY);
        }
        OfflineAccount offlineAccount = loginService.login(merchantNo, account, password);
        // Any null from the SDK surfaces as USER_NOT_FOUND; this method does not tell apart why no
        // account came back.
        if (offlineAccount == null) {
            throw new RmsException(ExceptionCode.USER_NOT_FOUND);
        }
        // Token, password, deviceId, unionId and the flags stay at their defaults; only the
        // merchant, login, account and store fields are copied.
        UserTO userTO = new UserTO();
        userTO.setMerchantNo(offlineAccount.getMerchantNo());
        userTO.setLogin(offlineAccount.getLogin());
        userTO.setAccountId(offlineAccount.getAccountId());
        userTO.setAccountName(offlineAccount.getAccountName());
        userTO.setPoiId(offlineAccount.getPoiId());
        userTO.setPoiName(offlineAccount.getPoiName());
        return userTO;
    }

    public UserTO loginByCard(IDCardInfoDO cardInfo) {
        OfflineAccountDO row;
        try {
            // cardInfo must be non-null, which the facade ensures because IDCardService throws for
            // an unknown card.
            row = offlineAccountDao.query(cardInfo.getMerchantNo(), cardInfo.getLogin());
        } catch (SQLException e) {
            log.error("查询离线帐号失败", e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
        if (row == null) {
            // A card whose account has no offline row is reported as an unknown card as well.
            throw new RmsException(ExceptionCode.ID_CARD_NOT_EXIST);
        }
        UserTO userTO = new UserTO();
        userTO.setMerchantNo(row.getMerchantNo());
        userTO.setLogin(row.getLogin());
        // UserTO holds accountId and poiId as primitive ints, so null columns map to 0. For
        // example, a row with poiId null yields poiId 0.
        userTO.setAccountId(row.getAccountId() == null ? 0 : row.getAccountId());
        userTO.setAccountName(row.getAccountName());
        userTO.setPoiId(row.getPoiId() == null ? 0 : row.getPoiId());
        userTO.setPoiName(row.getPoiName());
        return userTO;
    }

    /**
     * 全部离线帐号的帐号 id -> 名称
     */
    public Map<Integer, String> queryAccountNames() {
        Map<Integer, String> names = new HashMap<>();
        try {
            for (OfflineAccountDO row : offlineAccountDao.queryAccounts()) {
                // Rows without an account id are left out. When two rows share an id, put keeps
                // the later row's name.
                if (row.getAccountId() != null) {
                    names.put(row.getAccountId(), row.getAccountName());
                }
            }
        } catch (SQLException e) {
            // The SQLException can only come from queryAccounts, before any row is added. So the
            // map returned after logging is empty, and callers cannot tell a failure from having
            // no accounts.
            log.error("查询帐号名称失败", e);
        }
        return names;
    }

    /**
     * 帐号名：离线帐号中登记的名称，没有时为 null
     */
    public String queryAccountName(int accountId) {
        try {
            OfflineAccountDO row = offlineAccountDao.queryByAccountId(accountId);
            return row == null ? null : row.getAccountName();
        } catch (SQLException e) {
            log.error("查询帐号名称失败, accountId:{}", accountId, e);
            return null;
        }
    }
}
