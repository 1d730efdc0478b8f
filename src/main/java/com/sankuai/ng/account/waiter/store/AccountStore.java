/*
 * Keeps a per-store login history and a password verification record in the preferences from
 * StoreManager.getPoiPreferences(), so both follow the current poiId. recordLogin is the write
 * path: it stores the verification record first, then moves the account to the front of a JSON
 * list capped at five entries. removeFromHistory undoes both. Values are written as JSON passed
 * through EncodeUtils.encode and read back with decode, and readers treat a missing, undecodable
 * or unparsable value as empty. Every lookup reparses the stored value, and nothing is cached in
 * memory.
 */
package com.sankuai.ng.account.waiter.store;

import com.google.gson.reflect.TypeToken;
import com.meituan.epassport.base.datastore.EPassportDataStore;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.account.waiter.vo.AccountVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.EncodeUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AccountStore {
    private static final String TAG = "AccountStore";
    /**
     * Not referenced by any method in this class.
     */
    public static final String lastLoginTypeKey = "LoginLastLoginTypeKey";
    /**
     * Key for the encoded JSON list of recent accounts, newest first, at most five entries.
     */
    private static final String passwordHistoryKey = "account_password_history";
    /**
     * Key for the encoded JSON written by saveValidationRecord and rewritten by
     * removeFromValidationRecords.
     */
    private static final String passwordValidationKey = "account_password_validation";
    private Preference2 preferences;

    private AccountStore() {
    }

    /**
     * Resolved on every call, so a change of poiId in ShopInfoManager moves all later reads and
     * writes to a different store.
     */
    private static Preference2 getPreferences() {
        return StoreManager.getPoiPreferences();
    }

    /**
     * 记录登录历史
     */
    public static void recordLogin(LoginReqTO to) {
        if (to == null) {
            return;
        }
        LoginMethod loginMethod = to.getLoginMethod();
        // For phone-code logins the phone number is the identity checked below; every other method
        // uses the user name.
        String account = loginMethod == LoginMethod.PHONE_VERIFICATION_CODE ? to.getPhone() : to.getUserName();
        // A null method or empty identity returns before anything is written, so neither the
        // verification record nor the history changes.
        if (StringUtils2.isEmpty(account) || loginMethod == null) {
            return;
        }
        // Runs before the history update and on its own terms: it returns early for phone-code
        // logins or an empty password, leaving any earlier record in place.
        saveValidationRecord(to);

        String historyJson = getHistoryJson();
        List<AccountVO> accountList;
        AccountVO accountVO = AccountVO.convert(to);
        if (!StringUtils2.isEmpty(historyJson)) {
            accountList = JsonUtils.fromJson(historyJson, new TypeToken<List<AccountVO>>() {
            }.getType());
            if (accountList == null) {
                accountList = new ArrayList<>();
            }
            // indexOf relies on AccountVO.equals. An equal earlier entry is dropped, so the
            // account appears once and moves to the front.
            int index = accountList.indexOf(accountVO);
            if (index >= 0 && index < accountList.size()) {
                accountList.remove(index);
            }
            accountList.add(0, accountVO);

            // Example: five stored entries plus a new, distinct account give six, and subList(0,
            // 5) keeps the newest five. A repeat login stays at five because its old entry was
            // removed above.
            if (accountList.size() > 5) {
                accountList = accountList.subList(0, 5);
            }
        } else {
            // No stored or decodable history, so the list starts with just this account.
            accountList = new ArrayList<>();
            accountList.add(0, accountVO);
        }
        saveHistory(JsonUtils.toJson(accountList));
    }

    /**
     * Scans the history for the first entry whose user name and method both match and returns its
     * password. Empty inputs, no history or no match give an empty string.
     */
    public static String getPasswordFromHistory(LoginMethod loginMethod, String username) {
        if (StringUtils2.isEmpty(username) || loginMethod == null) {
            return "";
        }
        String historyJson = getHistoryJson();
        List<AccountVO> validationRecords = null;
        if (!StringUtils2.isEmpty(historyJson)) {
            validationRecords = JsonUtils.fromJson(historyJson, new TypeToken<List<AccountVO>>() {
            }.getType());
        }
        if (validationRecords == null) {
            return "";
        }
        for (AccountVO vo : validationRecords) {
            if (StringUtils2.isEqual(vo.getUserName(), username) && vo.getLoginMethod() == loginMethod) {
                return vo.getPassword();
            }
        }
        return "";
    }


    /**
     * 删除一个历史登录记录
     */
    public static void removeFromHistory(AccountVO accountVO) {
        if (accountVO == null) {
            return;
        }
        String userName = accountVO.getUserName();
        LoginMethod loginMethod = accountVO.getLoginMethod();

        // Matching uses only user name and login method, so every entry for that pair is removed
        // whatever its password.
        if (StringUtils2.isEmpty(userName) || loginMethod == null) {
            return;
        }
        String historyJson = getHistoryJson();
        List<AccountVO> validationRecords = null;
        if (!StringUtils2.isEmpty(historyJson)) {
            validationRecords = JsonUtils.fromJson(historyJson, new TypeToken<List<AccountVO>>() {
            }.getType());
        }
        if (CollectionUtils2.isEmpty(validationRecords)) {
            return;
        }
        // Iterator.remove deletes while walking, so all matches go, not only the first.
        Iterator<AccountVO> iterator = validationRecords.iterator();
        while (iterator.hasNext()) {
            AccountVO vo = iterator.next();
            if ((vo.getLoginMethod() == accountVO.getLoginMethod()) && (StringUtils2.isEqual(vo.getUserName(), accountVO.getUserName()))) {
                iterator.remove();
            }
        }
        // Written back even when nothing matched.
        saveHistory(JsonUtils.toJson(validationRecords));

        //历史记录和密码校验信息时一起保存一起删除的
        removeFromValidationRecords(accountVO);

    }

    /**
     * Returns a new list of the entries for one method in stored order, newest first. A null
     * method or empty history gives Collections.emptyList(), which callers cannot modify.
     */
    public static List<AccountVO> getHistoryByMethod(LoginMethod loginMethod) {
        if (loginMethod == null) {
            return Collections.emptyList();
        }

        String historyJson = getHistoryJson();
        List<AccountVO> validationRecords = null;
        if (!StringUtils2.isEmpty(historyJson)) {
            validationRecords = JsonUtils.fromJson(historyJson, new TypeToken<List<AccountVO>>() {
            }.getType());
        }
        if (CollectionUtils2.isEmpty(validationRecords)) {
            return Collections.emptyList();
        }
        List<AccountVO> result = new ArrayList<>();
        for (AccountVO vo : validationRecords) {
            if (vo.getLoginMethod() == loginMethod) {
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * 根据用户名和登录方式获取校验后的密码
     */
    public static String getValidatedPassword(LoginMethod loginMethod, String userName) {
        // Reads the verification value as a single AccountVO and returns its password only when
        // both method and user name match. A decode error is logged and leads to an empty result.
        if (StringUtils2.isEmpty(userName) || loginMethod == null) {
            return "";
        }
        String passwordValidation = "";
        try {
            passwordValidation = EncodeUtils.decode(getPreferences().getString(passwordValidationKey, ""));
        } catch (Exception e) {
            Logger2.error(TAG, "saveAccountAndPwdToHistory ", e);
        }
        AccountVO accountVO = null;
        if (!StringUtils2.isEmpty(passwordValidation)) {
            accountVO = JsonUtils.fromJson(passwordValidation, new TypeToken<AccountVO>() {
            }.getType());
        }
        if (accountVO == null) {
            return "";
        }
        if (accountVO.getLoginMethod() == loginMethod && StringUtils2.isEqual(accountVO.getUserName(), userName)) {
            return accountVO.getPassword();
        }
        return "";
    }

    /**
     * Parses the verification value as the single record saveValidationRecord writes, and removes
     * the key when that record matches user name and method. An empty or unparsable value returns
     * without writing.
     */
    private static void removeFromValidationRecords(AccountVO account) {
        if (account == null) {
            return;
        }
        String userName = account.getUserName();
        LoginMethod loginMethod = account.getLoginMethod();

        if (StringUtils2.isEmpty(userName) || loginMethod == null) {
            return;
        }
        String passwordValidation = "";
        try {
            passwordValidation = EncodeUtils.decode(getPreferences().getString(passwordValidationKey, ""));
        } catch (Exception e) {
            Logger2.error(TAG, "saveAccountAndPwdToHistory ", e);
        }
        List<AccountVO> validationRecords = null;
        if (!StringUtils2.isEmpty(passwordValidation)) {
            AccountVO record = JsonUtils.fromJson(passwordValidation, new TypeToken<AccountVO>() {
            }.getType());
            if (record != null) {
                validationRecords = new ArrayList<>();
                validationRecords.add(record);
            }
        }
        if (CollectionUtils2.isEmpty(validationRecords)) {
            return;
        }
        Iterator<AccountVO> iterator = validationRecords.iterator();
        while (iterator.hasNext()) {
            AccountVO vo = iterator.next();
            if ((vo.getLoginMethod() == account.getLoginMethod()) && (StringUtils2.isEqual(vo.getUserName(), account.getUserName()))) {
                iterator.remove();
            }
        }
        try {
            if (validationRecords.isEmpty()) {
                getPreferences().remove(passwordValidationKey).apply();
            } else {
                String accountVOJson = JsonUtils.toJson(validationRecords.get(0));
                getPreferences().putString(passwordValidationKey, EncodeUtils.encode(accountVOJson)).apply();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "saveAccountAndPwdToHistory ", e);
        }
    }


    /**
     * 保存用户密码，用于校验
     */
    private static void saveValidationRecord(LoginReqTO to) {
        // Stores only the result of AccountUtils.encryptPassword(userName, password), never the
        // plain password. The new record replaces whatever was under the key.
        String userName = to.getUserName();
        LoginMethod loginMethod = to.getLoginMethod();
        String password = to.getPassword();

        Logger2.log(TAG, "userName " + userName + " loginMethod: " + loginMethod);

        // Phone-code logins never write a record, so the existing one stays.
        if (loginMethod == LoginMethod.PHONE_VERIFICATION_CODE) {
            return;
        }
        if (StringUtils2.isEmpty(userName) || loginMethod == null || StringUtils2.isEmpty(password)) {
            return;
        }
        String md5Password = AccountUtils.encryptPassword(userName, password);
        // An empty encryption result stops the write and keeps the old record.
        if (StringUtils2.isEmpty(md5Password)) {
            return;
        }
        AccountVO accountVO = new AccountVO();
        accountVO.setLoginMethod(loginMethod);
        accountVO.setPassword(md5Password);
        accountVO.setUserName(userName);
        try {
            String accountVOJson = JsonUtils.toJson(accountVO);
            getPreferences().putString(passwordValidationKey, EncodeUtils.encode(accountVOJson)).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveAccountAndPwdToHistory ", e);
        }
    }

    /**
     * Encode or write failures are logged and dropped, which leaves the previous history in place.
     */
    private static void saveHistory(String historyJson) {
        try {
            getPreferences().putString(passwordHistoryKey, EncodeUtils.encode(historyJson)).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveAccountAndPwdToHistory ", e);
        }
    }

    /**
     * A missing value and one that fails to decode both return an empty string, so callers handle
     * a single empty case.
     */
    private static String getHistoryJson() {
        String passwordHistory = getPreferences().getString(passwordHistoryKey, "");
        if (!StringUtils2.isEmpty(passwordHistory)) {
            try {
                return EncodeUtils.decode(passwordHistory);
            } catch (Exception e) {
                Logger2.error(TAG, "getPassWordValidationRecords ", e);
            }
        }
        return "";
    }

    /**
     * Clears both keys in the current poi store, then the account, token and user through
     * EPassportDataStore.
     */
    public static void clearAll() {
        getPreferences().remove(passwordHistoryKey).apply();
        getPreferences().remove(passwordValidationKey).apply();
        EPassportDataStore.clearAccount();
        EPassportDataStore.clearToken();
        EPassportDataStore.clearUser();
    }


}
