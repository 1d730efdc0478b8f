/*
 * Process-wide singleton facade over the current shop, device and login account, with chainable
 * getters and setters. Values held in UserCenter are fetched through center() on every call rather
 * than cached here. Tenant id, activation, mock, network, test flag, version and account type are
 * fields of this object. Many getters are aliases that return the same stored value under another
 * name.
 */
package com.sankuai.ng.common.info;

import android.content.Context;

import com.sankuai.ng.common.utils.AppContext;

/**
 * 当前门店、设备与登录账号的信息入口。
 * 需要落盘的字段（门店、设备、账号、token、主/副收银）存放在 UserCenter 并由 save() 持久化；
 * 登录/激活状态、租户等运行期字段只在内存中。UserCenter 未创建时按应用 files 目录创建。
 */
public final class ShopInfoManager {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ShopInfoManager instance;

    /**
     * Runtime activation flag; reset() sets it back to false.
     */
    private boolean active;

    /**
     * Starts true, so a new process assumes the primary network until a switch sets it false;
     * reset() does not touch it.
     */
    private boolean primaryNetwork = true;
    /**
     * Starts true; like primaryNetwork, it is left unchanged by reset() and clear().
     */
    private boolean nonMock = true;
    private int tenantId;
    private boolean businessTest;
    private int version;
    /**
     * Default before any login; neither reset() nor clear() restores it, so it keeps the last
     * value that was set.
     */
    private AccountTypeEnum accountType = AccountTypeEnum.ACCOUNT_PASSWORD;

    private ShopInfoManager() {
    }

    /**
     * The read outside the lock skips synchronization once the instance exists; the second check
     * inside the lock stops two threads from both constructing one.
     */
    public static ShopInfoManager getInstance() {
        if (instance == null) {
            synchronized (ShopInfoManager.class) {
                if (instance == null) {
                    instance = new ShopInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 用户信息文件放在给定目录（启动时由 UserCenterInit 设入）；已创建过时沿用原来的
     */
    public static void init(String cacheFileDir) {
        UserCenter.createInstance(cacheFileDir);
    }

    /**
     * Any IllegalStateException from getInstance is taken to mean that no store exists yet.
     * Because every UserCenter-backed accessor calls this, the first such call may be the one that
     * builds and loads the store.
     */
    private static UserCenter center() {
        try {
            return UserCenter.getInstance();
        } catch (IllegalStateException notCreated) {
            Context context = AppContext.getContext();
            return UserCenter.createInstance(context.getFilesDir().getAbsolutePath());
        }
    }

    /**
     * 持久化 UserCenter 中的字段
     */
    public ShopInfoManager save() {
        // Returns this so that a chain of setters can end with save().
        center().saveUserInfo();
        return this;
    }

    /**
     * 回到未登录、未激活的运行期状态；已保存的门店信息保留
     */
    public void reset() {
        // The two UserCenter flags are set here but not saved. The four runtime fields go back to
        // their defaults, while primaryNetwork, nonMock and accountType are left as they are.
        center().setLoggedIn(false);
        center().setOnline(false);
        active = false;
        tenantId = 0;
        businessTest = false;
        version = 0;
    }

    /**
     * 重新读出保存的门店信息（UserCenter 在创建时已载入，此处确保其存在）
     */
    public ShopInfoManager refresh() {
        // The result of center() is discarded; the call only makes sure the store exists.
        center();
        return this;
    }

    /**
     * 解绑：清空保存的门店信息与运行期状态
     */
    public void clear() {
        // Stored info is cleared first, then reset() clears the flags and runtime fields; this
        // method itself does not call save().
        center().clearUserInfo();
        reset();
    }

    // ---- 登录状态 ----

    public boolean isLogin() {
        return center().isLoggedIn();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public ShopInfoManager setLogin(boolean login) {
        center().setLoggedIn(login);
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public ShopInfoManager setActive(boolean active) {
        this.active = active;
        return this;
    }

    public boolean isNonMock() {
        return nonMock;
    }

    public ShopInfoManager setNonMock(boolean nonMock) {
        this.nonMock = nonMock;
        return this;
    }

    public boolean isOnline() {
        return center().isOnline();
    }

    public ShopInfoManager setOnline(boolean online) {
        center().setOnline(online);
        return this;
    }

    /**
     * 当前是否走主网络（局域网连本地服务）；切到备用通道时为 false
     */
    public boolean isPrimaryNetwork() {
        return primaryNetwork;
    }

    public ShopInfoManager setPrimaryNetwork(boolean primaryNetwork) {
        this.primaryNetwork = primaryNetwork;
        return this;
    }

    // ---- 门店 ----

    public int getPoiId() {
        // Looked up in UserCenter on every call; no copy is kept in this object.
        return center().getPoiId();
    }

    public int getShopId() {
        return getPoiId();
    }

    public ShopInfoManager setPoiId(int poiId) {
        center().setPoiId(poiId);
        return this;
    }

    public String getPoiName() {
        return center().getPoiName();
    }

    public String getShopName() {
        return getPoiName();
    }

    public ShopInfoManager setPoiName(String poiName) {
        center().setPoiName(poiName);
        return this;
    }

    public String getMerchantNo() {
        return center().getMerchantNo();
    }

    public String getMerchantNumber() {
        return getMerchantNo();
    }

    /**
     * Returns the stored merchant number string, whereas getTenantId returns the in-memory
     * tenantId field.
     */
    public String getTenantNo() {
        return getMerchantNo();
    }

    /**
     * 门店编码（商户号），RobustInit 由它解析门店 id
     */
    public String getShopCode() {
        return getMerchantNo();
    }

    public ShopInfoManager setMerchantNo(String merchantNo) {
        center().setMerchantNo(merchantNo);
        return this;
    }

    /**
     * 租户（商户）id，登录取门店信息时写入
     */
    public int getTenantId() {
        return tenantId;
    }

    /**
     * Returns the same in-memory tenantId as getTenantId, not the stored merchant number that
     * getMerchantNo returns.
     */
    public int getMerchantId() {
        return tenantId;
    }

    public ShopInfoManager setTenantId(int tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public boolean getBusinessTest() {
        return businessTest;
    }

    public boolean isBusinessTest() {
        return businessTest;
    }

    /**
     * 训练模式：门店信息里没有训练模式配置，没有即为 false
     */
    public boolean isTrainMode() {
        return false;
    }

    public ShopInfoManager setBusinessTest(boolean businessTest) {
        this.businessTest = businessTest;
        return this;
    }

    /**
     * 连接的本地服务版本号
     */
    public int getVersion() {
        return version;
    }

    /**
     * Returns the local service version set through setVersion, not AppInfo.versionCode.
     */
    public int getVersionCode() {
        return version;
    }

    public ShopInfoManager setVersion(int version) {
        this.version = version;
        return this;
    }

    // ---- 设备 ----

    public int getDeviceId() {
        // Integer id stored in UserCenter; it is separate from the AppInfo.deviceId string.
        return center().getDeviceId();
    }

    public ShopInfoManager setDeviceId(int deviceId) {
        center().setDeviceId(deviceId);
        return this;
    }

    /**
     * Read from AppInfo.uuid rather than UserCenter, so no setter in this class changes it.
     */
    public String getUuid() {
        return AppInfo.uuid;
    }

    public String getDeviceUuid() {
        return AppInfo.uuid;
    }

    public int getAppCode() {
        return AppInfo.appCode;
    }

    /**
     * Returns AppInfo.versionName; the separate AppInfo.appVersion field is not consulted.
     */
    public String getAppVersion() {
        return AppInfo.versionName;
    }

    public boolean isMasterPos() {
        return center().isMasterPOS();
    }

    public boolean isMaster() {
        return isMasterPos();
    }

    /**
     * Plain negation of isMasterPos, so any device not marked as master is reported as a slave.
     */
    public boolean isSlavePos() {
        return !isMasterPos();
    }

    public boolean isSlaveCashier() {
        return isSlavePos();
    }

    public ShopInfoManager setMasterPos(boolean masterPos) {
        center().setMasterPOS(masterPos);
        return this;
    }

    public String getMasterDeviceId() {
        return center().getMasterPosDeviceId();
    }

    public ShopInfoManager setMasterDeviceId(String masterDeviceId) {
        center().setMasterPosDeviceId(masterDeviceId);
        return this;
    }

    // ---- 账号 ----

    public int getAccountId() {
        return center().getAccountId();
    }

    public int getAcctId() {
        return getAccountId();
    }

    /**
     * The one stored account id also serves as the user, operator, waiter and staff id.
     */
    public int getUserId() {
        return getAccountId();
    }

    public int getOperatorId() {
        return getAccountId();
    }

    public int getWaiterId() {
        return getAccountId();
    }

    public int getStaffId() {
        return getAccountId();
    }

    public ShopInfoManager setAccountId(int accountId) {
        center().setAccountId(accountId);
        return this;
    }

    public String getUserName() {
        return center().getUserName();
    }

    public String getLoginName() {
        return getUserName();
    }

    /**
     * 登录用户名，没有时为空串（上报用）
     */
    public String getSafeUserName() {
        String userName = getUserName();
        return userName == null ? "" : userName;
    }

    /**
     * 门店的删除类型（上报用）：登录信息里没有，0 表示门店未删除
     */
    public int getShopDelType() {
        return 0;
    }

    /**
     * 登录账号的头像地址；登录信息里没有头像，为空时用默认头像
     */
    public String getAvatarUrl() {
        return null;
    }

    /**
     * Account name and login name both return the stored user name, whereas getOperatorName
     * returns the staff name.
     */
    public String getAccountName() {
        return getUserName();
    }

    /**
     * 当前帐号的登录类型（运行期，只在内存中；未登录过时为帐号密码）
     */
    public AccountTypeEnum getAccountType() {
        return accountType;
    }

    /**
     * Accepts null, in which case getAccountType returns null instead of the default.
     */
    public ShopInfoManager setAccountType(AccountTypeEnum accountType) {
        this.accountType = accountType;
        return this;
    }

    public ShopInfoManager setUserName(String userName) {
        center().setUserName(userName);
        return this;
    }

    /**
     * 当前员工的角色 id：登录不记录员工角色，0 表示没有角色
     */
    public long getRoleId() {
        return 0;
    }

    /**
     * A stored value separate from the user name.
     */
    public String getStaffName() {
        return center().getStaffName();
    }

    public String getOperatorName() {
        return getStaffName();
    }

    public ShopInfoManager setStaffName(String staffName) {
        center().setStaffName(staffName);
        return this;
    }

    public String getLoginToken() {
        return center().getLoginToken();
    }

    public String getToken() {
        return getLoginToken();
    }

    public String getBizLoginToken() {
        return getLoginToken();
    }

    /**
     * 登录凭据（token）；退出登录时置空
     */
    public ShopInfoManager setLoginInfo(String loginToken) {
        // Only the token is written; login state is changed separately through setLogin.
        center().setLoginToken(loginToken);
        return this;
    }

    public ShopInfoManager setLoginToken(String loginToken) {
        return setLoginInfo(loginToken);
    }
}
