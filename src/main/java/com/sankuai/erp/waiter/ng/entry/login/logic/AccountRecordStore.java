/*
 * Keeps a single map from account key to account value, stored as one encrypted JSON string under
 * one preference key. saveRecord reads and decrypts the whole map, replaces one entry, and
 * encrypts and writes it all back; getRecord decrypts and parses the same string for each lookup.
 * Both go through loadDecryptedRecords, which yields an empty string when nothing is stored or
 * decryption fails.
 */
package com.sankuai.erp.waiter.ng.entry.login.logic;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.commonutils.CryptoUtils;
import com.sankuai.ng.commonutils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店同步记录：存储商户号以及帐号
 */
public final class AccountRecordStore {

    private static final String TAG = "AccountEncryptStoreManager";
    private static final String RECORDS_KEY = "sp_account_records";

    public AccountRecordStore() {
    }

    /**
     * 保存商户号与用户名
     */
    public static void saveRecord(String accountKey, String accountValue) {
        // If decryption fails this is empty, so the map below starts fresh and the write replaces
        // every earlier record with just this one.
        String savedJson = loadDecryptedRecords();

        Map<String, String> recordMapping;
        if (!TextUtils.isEmpty(savedJson)) {
            recordMapping = (Map<String, String>) GsonUtils.fromJson(savedJson, new TypeToken<Map<String, String>>() {
            }.getType());
            // A blank or unparseable stored string still gives a usable map rather than a null.
            if (recordMapping == null) {
                recordMapping = new HashMap<>();
            }

            recordMapping.remove(accountKey);
        } else {
            recordMapping = new HashMap<>();
        }

        recordMapping.put(accountKey, accountValue);

        String json = GsonUtils.toJson(recordMapping);
        try {
            // If encryption throws, the error is logged and nothing is written, so the stored
            // records stay as they were.
            String encryptStr = CryptoUtils.encrypt(json);
            AppPreferences.getPreferences().edit()
                    .putString(RECORDS_KEY, encryptStr).apply();

        } catch (Exception e) {
            LoganLogger.e(TAG, String.format("encrypt error: %s", json), e);
        }
    }

    /**
     * 获取已经保存的用户名
     */
    @Nullable
    public static String getRecord(String accountKey) {
        // An empty key returns null without touching preferences.
        if (TextUtils.isEmpty(accountKey)) {
            return null;
        }

        Map<String, String> recordMapping = null;
        String savedJson = loadDecryptedRecords();
        if (!TextUtils.isEmpty(savedJson)) {
            recordMapping = (Map<String, String>) GsonUtils.fromJson(savedJson, new TypeToken<Map<String, String>>() {
            }.getType());
        }

        // When nothing is stored this returns an empty string, but a key missing from an existing
        // map returns null, so callers see two different "no record" values.
        if (recordMapping == null) {
            return "";
        }

        return recordMapping.get(accountKey);
    }

    /**
     * Returns the decrypted JSON, or an empty string when the preference is missing or decryption
     * throws.
     */
    private static String loadDecryptedRecords() {
        String encryptStr = AppPreferences.getPreferences().getString(RECORDS_KEY, "");
        String json = "";
        if (!TextUtils.isEmpty(encryptStr)) {
            try {
                json = CryptoUtils.decrypt(encryptStr);
            } catch (Exception e) {
                LoganLogger.logThrowable(e);
                LoganLogger.e(TAG, String.format("decrypt error: %s", encryptStr));
            }
        }

        return json;
    }
}
