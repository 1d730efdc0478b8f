/*
 * 帐号模块的小工具：登录密码的本地校验串（用户名加密码的 MD5），离线登录开关，是否只属一个商户
 */
package com.sankuai.ng.account.waiter.util;

import com.sankuai.ng.common.log.Logger2;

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
            byte[] bytes = digest.digest((userName + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            Logger2.error(TAG, "encryptPassword", e);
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
}
