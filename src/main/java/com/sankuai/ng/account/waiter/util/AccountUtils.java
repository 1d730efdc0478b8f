/*
 * 帐号模块的小工具：登录密码的本地校验串（用户名加密码的 MD5），离线登录开关，是否只属一个商户；
 * 设备是否绑定门店，自动登录（上次登录没有退出时，以记下的门店、帐号与 token 直接连接本地服务）
 */
package com.sankuai.ng.account.waiter.util;

import android.app.Activity;

import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.login.to.UserTO;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class AccountUtils {
    private static final String TAG = "AccountUtils";

    private AccountUtils() {
    }

    /**
     * 用户名与密码拼接后的 MD5（小写十六进制）；失败时返回空串
     */
    public static String encryptPassword(String userName, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String concatenation turns a null name or password into the text "null"; the bytes
            // are UTF-8 so non-ASCII input hashes the same on every device.
            byte[] bytes = digest.digest((userName + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned
                // (-1 gives "ff"), so the result is always 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            Logger2.error(TAG, "encryptPassword", e);
            // The empty string never equals a real 32-character digest, so comparing against it
            // fails.
            return "";
        }
    }

    /**
     * 是否允许离线登录；本应用没有打开它的设置，登录总要联网
     */
    public static boolean isOfflineLoginEnabled() {
        return false;
    }

    /**
     * 帐号只属一个商户时，短帐号登录不必再输入商户号；本应用不记登录所得的商户数，商户号输入总显示
     */
    public static boolean isSingleMerchant() {
        return false;
    }

    /**
     * 本应用没有模拟数据模式
     */
    public static boolean isMock() {
        return false;
    }

    /**
     * 设备已绑定门店：记着上次登录的商户号（解绑时清掉）
     */
    public static boolean isBound() {
        // Bound means a non-empty merchant number is stored; poi id and token are checked only in
        // isAutoLogin.
        return !StringUtils2.isEmpty(ShopInfoManager.getInstance().getMerchantNo());
    }

    /**
     * 登录页显示的绑定信息
     */
    public static String getIdText() {
        // Empty when not bound, so the login page shows no label.
        return isBound() ? "商户号：" + ShopInfoManager.getInstance().getMerchantNo() : "";
    }

    public static void onPageResume(Activity activity) {
        Logger2.info(TAG, "onPageResume -> " + activity.getClass().getSimpleName());
    }

    /**
     * 调试入口：登录与连接的记录
     */
    public static void showDebugEntry(Activity activity) {
        new DefaultUriRequest(activity, "/account/debug").l();
    }

    /**
     * 上次登录成功后没有退出（退出时清掉登录 token，解绑时清掉全部门店信息）
     */
    public static boolean isAutoLogin() {
        ShopInfoManager shopInfoManager = ShopInfoManager.getInstance();
        // All three must hold: a stored merchant number, a poi id above 0, and a non-empty token.
        // For example, after logout the token is cleared, so this is false even when the store is
        // still bound.
        return isBound() && shopInfoManager.getPoiId() > 0 && !StringUtils2.isEmpty(shopInfoManager.getLoginToken());
    }

    /**
     * 记下的登录用户：门店、帐号与登录 token
     */
    public static UserTO getUserTO() {
        // Returns null unless auto-login applies, so callers must check for null.
        if (!isAutoLogin()) {
            return null;
        }
        ShopInfoManager shopInfoManager = ShopInfoManager.getInstance();
        UserTO userTO = new UserTO();
        userTO.setMerchantNo(shopInfoManager.getMerchantNo());
        userTO.setToken(shopInfoManager.getLoginToken());
        userTO.setAccountId(shopInfoManager.getAccountId());
        userTO.setLogin(shopInfoManager.getUserName());
        userTO.setPoiId(shopInfoManager.getPoiId());
        userTO.setPoiName(shopInfoManager.getPoiName());
        // Fills in each field from ShopInfoManager with no check beyond isAutoLogin, so the name
        // or device id may still be empty.
        userTO.setDeviceId(shopInfoManager.getDeviceId());
        return userTO;
    }

    /**
     * 记下的登录请求：上次的登录方式与帐号，已在线登录过，不是首次登录
     */
    public static LoginReqTO getLoginReqTO() {
        if (!isAutoLogin()) {
            return null;
        }
        ShopInfoManager shopInfoManager = ShopInfoManager.getInstance();
        LoginReqTO loginReqTO = LoginReqTO.builder()
                .setLoginMethod(LoginMethod.convertLoginMethod(shopInfoManager.getAccountType()))
                .setUserName(shopInfoManager.getUserName())
                .setMerchantNo(shopInfoManager.getMerchantNo())
                .build();
        // Set after build because the builder has no setters for these two; marks the request as
        // online and not first, unlike the builder's default firstLogin of true.
        loginReqTO.setOnline(true);
        loginReqTO.setFirstLogin(false);
        return loginReqTO;
    }
}
