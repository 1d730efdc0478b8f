/*
 * Process-wide holder of store, device and account details, kept in memory and saved as encrypted
 * JSON in info.bean under a directory given once. createInstance must be called before
 * getInstance, and its first call fixes the directory and loads any saved file. Setters change
 * only memory and return the instance for chaining, and nothing reaches disk until saveUserInfo
 * runs. loggedIn and online are plain fields and are never written to the file.
 */
package com.sankuai.ng.common.info;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.commonutils.CryptoUtils;
import com.sankuai.ng.commonutils.FileUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.File;

/**
 *
 * 容纳门店、设备、账号等重要信息的处所，
 * 同时负责信息的持久化
 *
 */
public final class UserCenter{
    private static final String TAG = "UserCenter";
    private static final String FILE_NAME = "info.bean";
    private UserInfo userInfo = new UserInfo();
    private boolean loggedIn;
    private volatile static UserCenter instance = null;
    private boolean online;
    private String cacheDir;
    /**
     * getInstance checks only this flag, so once it is set getInstance returns whatever instance
     * holds.
     */
    private static boolean initialized = false;

    private UserCenter(final String cacheDir) {
        this.cacheDir = cacheDir;
        // Loading runs in the constructor, so any saved state is in memory before createInstance
        // returns.
        loadUserInfo();
    }

    /**
     * 创建实例
     * @param cacheFileDir 存储用户信息的目录
     * @return 单例
     */
    public synchronized static UserCenter createInstance(final String cacheFileDir) {
        // Checked before the flag is set, so an empty directory leaves the center uninitialized.
        if (StringUtils2.isEmpty(cacheFileDir)) {
            throw new IllegalArgumentException("Invalid cacheFileDir argument");
        }
        markInitialized();
        // Later calls return the first instance and ignore their cacheFileDir.
        if (instance == null) {
            instance = new UserCenter(cacheFileDir);
        }
        return instance;
    }

    /**
     * 获取UserCenter实例
     *
     * @return 单例
     */
    public synchronized static UserCenter getInstance() {
        ensureInitialized();
        return instance;
    }

    static void markInitialized() {
        initialized = true;
    }

    private static void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UserCenter::createInstance() needs to be called before UserCenter::getInstance()");
        }
    }

    private void loadUserInfo() {
        File cache = new File(cacheDir, FILE_NAME);
        // With no file, the fresh UserInfo defaults remain: zeros, null strings and masterPOS
        // true.
        if (!cache.exists()) {
            return;
        }
        try {
            final String encrypted = FileUtils.readFile(cache);
            final String content = CryptoUtils.decrypt(encrypted);
            UserInfo info = GsonUtils.fromJson(content, UserInfo.class);
            // A null parse result, or any exception while reading, decrypting or parsing, keeps
            // the current defaults; errors are only logged.
            if (info != null) {
                this.userInfo = info;
            }
        } catch (Exception e) {
            AppLog.error(TAG, "initUserInfoFromLocal cause error: ", e);
        }
    }

    /**
     * Gson maps each field by its SerializedName, so a Java field can be renamed safely, but
     * changing a serialized name stops previously saved files from filling that field.
     */
    private static class UserInfo {
        /**
         * 设备id
         */
        @SerializedName("deviceId")
        public int deviceId;
        /**
         * 主售卖端设备id
         */
        @SerializedName("masterPosDeviceId")
        public String masterPosDeviceId;

        /**
         * 门店id
         */
        @SerializedName("poiId")
        public int poiId;

        /**
         * 门店名称
         */
        @SerializedName("poiName")
        public String poiName;

        @SerializedName("crmVersion")
        public int crmVersion;

        @SerializedName("rotaDailyCalculateTime")
        public int rotaDailyCalculateTime;

        /**
         * accountId
         */
        @SerializedName("accountId")
        public int accountId;

        /**
         * 商户id
         */
        @SerializedName("merchantNo")
        public String merchantNo;

        /**
         * 登录token
         */
        @SerializedName("loginToken")
        public String loginToken;

        /**
         * 员工名称
         */
        @SerializedName("staffName")
        public String staffName;

        /**
         * 用户名
         */
        @SerializedName("userName")
        public String userName;

        /**
         * 是否主售卖端
         */
        @SerializedName("isMasterPOS")
        public boolean masterPOS = true;
    }

    /**
     * 保存UserInfo
     */
    public void saveUserInfo() {
        File cache = new File(cacheDir, FILE_NAME);
        // The result of mkdirs is not checked; if the directory still can't be used, the write
        // fails and the catch below logs it.
        if (!cache.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.getParentFile().mkdirs();
        }
        try {
            String json = GsonUtils.toJson(userInfo);
            // 将json写文件时进行加密
            String encrypted = CryptoUtils.encrypt(json);
            // Overwrites the file, since append is false, with the encrypted JSON of every
            // UserInfo field.
            FileUtils.writeFile(cache, encrypted, false);
        } catch (Exception e) {
            AppLog.error(TAG, "saveUserInfo cause error: ", e);
        }
    }

    public void clearUserInfo() {
        // Memory is reset first, so the defaults apply even when no file exists or the write
        // fails.
        userInfo = new UserInfo();
        File cache = new File(cacheDir, FILE_NAME);
        if (!cache.exists()) {
            return;
        }
        try {
            // The file is emptied rather than deleted, so it still exists when loadUserInfo next
            // runs.
            FileUtils.writeFile(cache, "", false);
        } catch (Exception e) {
            AppLog.error(TAG, "clearUserInfo cause error: ", e);
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getDeviceId() {
        return userInfo.deviceId;
    }

    /**
     * Like every setter here, this changes only memory; saveUserInfo must be called to persist it.
     */
    public UserCenter setDeviceId(int deviceId) {
        this.userInfo.deviceId = deviceId;
        return this;
    }

    public int getPoiId() {
        return userInfo.poiId;
    }

    public UserCenter setPoiId(int poiId) {
        this.userInfo.poiId = poiId;
        return this;
    }

    public String getPoiName() {
        return userInfo.poiName;
    }

    public UserCenter setPoiName(String poiName) {
        this.userInfo.poiName = poiName;
        return this;
    }

    public boolean isMasterPOS() {
        return userInfo.masterPOS;
    }

    public UserCenter setMasterPOS(boolean masterPOS) {
        this.userInfo.masterPOS = masterPOS;
        return this;
    }

    public int getCrmVersion() {
        return userInfo.crmVersion;
    }

    public UserCenter setCrmVersion(int crmVersion) {
        userInfo.crmVersion = crmVersion;
        return this;
    }

    public int getRotaDailyCalculateTime() {
        return userInfo.rotaDailyCalculateTime;
    }

    public UserCenter setRotaDailyCalculateTime(int rotaDailyCalculateTime) {
        userInfo.rotaDailyCalculateTime = rotaDailyCalculateTime;
        return this;
    }

    public int getAccountId() {
        return userInfo.accountId;
    }

    public UserCenter setAccountId(int accountId) {
        userInfo.accountId = accountId;
        return this;
    }

    public String getMerchantNo() {
        return userInfo.merchantNo;
    }

    public UserCenter setMerchantNo(String merchantNo) {
        userInfo.merchantNo = merchantNo;
        return this;
    }

    public String getLoginToken() {
        return userInfo.loginToken;
    }

    public UserCenter setLoginToken(String loginToken) {
        userInfo.loginToken = loginToken;
        return this;
    }

    public String getStaffName() {
        return userInfo.staffName;
    }

    public UserCenter setStaffName(String staffName) {
        userInfo.staffName = staffName;
        return this;
    }

    public String getUserName() {
        return userInfo.userName;
    }

    public UserCenter setUserName(String userName) {
        userInfo.userName = userName;
        return this;
    }

    public String getMasterPosDeviceId() {
        return userInfo.masterPosDeviceId;
    }

    public UserCenter setMasterPosDeviceId(String masterPosDeviceId) {
        userInfo.masterPosDeviceId = masterPosDeviceId;
        return this;
    }
}
