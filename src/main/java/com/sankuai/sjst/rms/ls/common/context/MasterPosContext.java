/*
 * Holds the logged-in master POS user and a login-initialization flag as process-wide static state
 * behind a lazily created singleton. setUser replaces the current user and, for a non-null user,
 * also remembers its poiId and the user itself so they outlive a later reset(). reset() swaps in
 * an empty User and clears the init flag. Every static accessor goes through get(), so the
 * singleton is built on first use; the identity getters return 0, "" or null when the user is
 * null.
 */
package com.sankuai.sjst.rms.ls.common.context;

import com.google.common.base.MoreObjects;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

/**
 * 上下文管理
 *
 */

@ToString
@EqualsAndHashCode
@Slf4j
public class MasterPosContext {

    /**
     * Built on the first get() and never replaced afterwards; reset() and setUser change only its
     * user field.
     */
    private static MasterPosContext instance;

    /**
     * poiId of the last non-null user given to setUser, kept across reset() as the fallback for
     * getDelayedPoiId.
     */
    private static int oldPoiId;

    /**
     * 最近一次设置的非空用户，reset() 后仍保留（登出后的延迟请求用它的身份）
     */
    private static User delayedUser;

    /**
     * 主POS登录初始化是否已完成（登录初始化成功后置位）
     */
    private static volatile boolean initFinish;

    @Getter
    private User user;

    /**
     * 获取单例
     *
     * @return 上下文
     */
    public synchronized static MasterPosContext get() {
        // The method is synchronized on the class, so concurrent first calls build only one
        // instance, and that instance starts with an empty User rather than null.
        if (instance == null) {
            instance = new MasterPosContext();
            instance.user = new User();
        }
        return instance;
    }

    private MasterPosContext() {

    }

    public static void setUser(User user) {
        get().user = user;
        log.info("@setUser - RmsContext init user:{}", user);
        // A null user clears the current user but leaves the remembered poiId and delayed user
        // unchanged.
        if (user != null) {
            oldPoiId = user.poiId;
            delayedUser = user;
        }
    }

    public static int getDelayedPoiId() {
        // After setUser with poiId 5 and then reset(), the current poiId is 0, so this returns 5;
        // a non-zero current poiId always takes precedence.
        return getPoiId() != 0 ? getPoiId() : oldPoiId;
    }

    public static User getDelayedUser() {
        return delayedUser;
    }

    public static void reset() {
        get().user = new User();
        // Clearing initFinish together with the user keeps isLoginAndInitFinish false until a new
        // login calls setInitFinish(true).
        initFinish = false;
    }

    public static String getToken() {
        return get().getUser() != null ? get().getUser().getToken() : null;
    }

    public static String getLogin() {
        return get().getUser() != null ? get().getUser().getLogin() : null;
    }

    public static Integer getDeviceId() {
        return get().getUser() != null ? get().getUser().getDeviceId() : null;
    }

    public static int getPoiId() {
        return get().getUser() == null ? 0 : get().getUser().getPoiId();
    }

    public static boolean isLogin() {
        // The empty User installed by reset() has a null token, so this reads false after logout.
        return !StringUtils.isEmpty(getToken());
    }

    public static void setInitFinish(boolean initFinish) {
        MasterPosContext.initFinish = initFinish;
    }

    /**
     * 已登录且登录初始化已完成
     */
    public static boolean isLoginAndInitFinish() {
        return isLogin() && initFinish;
    }

    public static String getPoiName() {
        return get().getUser() == null ? "" : get().getUser().getPoiName();
    }

    public static String getUnionId() {
        // A null user yields "" and therefore skips the fallback; only an existing user whose
        // unionId is null falls back to HostContext's unionId.
        String unionId = get().getUser() == null ? "" : get().getUser().getUnionId();
        return unionId == null ? HostContext.getUnionId() : unionId;
    }

    public static String getAccountName() {
        return get().getUser() == null ? "" : get().getUser().getAccountName();
    }

    public static int getAccountId() {
        return get().getUser() == null ? 0 : get().getUser().getAccountId();
    }

    public static String getMerchantNo() {
        return get().getUser() == null ? "" : get().getUser().getMerchantNo();
    }

    public static void setPoiName(String poiName) {
        // Creates a user when none is set, so a name can still be stored after setUser(null).
        if (get().user == null) {
            get().user = new User();
        }
        get().user.setPoiName(poiName);
    }

    public static void setOnline(boolean online) {
        get().getUser().setOnline(online);
    }

    public static boolean isOnline() {
        return get().getUser().isOnline();
    }

    public static void setIp(String ip) {
        get().getUser().setIp(ip);
    }

    public static String getIp() {
        // A null ip reads as an empty string.
        return MoreObjects.firstNonNull(get().getUser().getIp(), "");
    }

    /**
     * Lombok generates accessors, equals/hashCode and a toString that omits the token, so the log
     * line in setUser does not print it.
     */
    @Data
    @ToString(exclude = "token")
    @EqualsAndHashCode
    public static class User {

        /**
         * 用户ID
         */
        private long id;

        /**
         * 用户令牌
         */
        private String token;

        /**
         * 用户登录名
         */
        private String login;

        /**
         * 账号Id
         */
        private int accountId;

        /**
         * 账号名称
         */
        private String accountName;

        /**
         * 设备ID
         */
        private int deviceId;

        /**
         * 门店ID
         */
        @Getter
        private int poiId;

        /**
         * 门店名称
         */
        @Getter
        private String poiName;

        /**
         * 设备关联unionId
         */
        @Getter
        private String unionId;

        /**
         * 设备关联的商户号
         */
        @Getter
        private String merchantNo;
        /**
         * 是否在线
         */
        @Getter
        private boolean online;

        /**
         * 设备ip
         */
        @Getter
        private String ip;
    }

}
