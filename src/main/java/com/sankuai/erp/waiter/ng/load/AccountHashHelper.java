/*
 * Builds a short account code by joining a global account id and a login name, hashing the joined
 * text to MD5 hex and keeping only a short prefix of the hash. buildAccountCode is the public
 * entry point and hashAccount does the hashing. Each method first lets a hot patch held in
 * changeQuickRedirect take over the call. Failures are logged through LoganLogger rather than
 * thrown.
 */
package com.sankuai.erp.waiter.ng.load;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.commonutils.Md5Utils;

public final class AccountHashHelper {
    /**
     * Hot-patch hook that PatchProxy checks at the top of every method here; when a patch claims a
     * method, the patch's result replaces the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "AccountHelper";

    public AccountHashHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "292c6db8f636e85956baa3e9ce56b88e",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "292c6db8f636e85956baa3e9ce56b88e", new Class[0], Void.TYPE);
            return;
        }
    }

    public static String buildAccountCode(String accountGlobalId, String loginName) {
        if (PatchProxy.isSupport(new Object[]{accountGlobalId, loginName}, null, changeQuickRedirect, true,
                "67617ef06c392589f95d3e749e06102a", 4611686018427387904L,
                new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{accountGlobalId, loginName}, null,
                    changeQuickRedirect, true, "67617ef06c392589f95d3e749e06102a",
                    new Class[]{String.class, String.class}, String.class);
        }
        try {
            // Java concatenation turns a null argument into the text null, so a null id with login
            // bob hashes the text nullbob. Any exception yields an empty code instead of
            // propagating.
            return hashAccount(accountGlobalId + loginName);
        } catch (Exception e) {
            LoganLogger.logThrowable(TAG, e);
            return "";
        }
    }

    private static String hashAccount(String account) {
        if (PatchProxy.isSupport(new Object[]{account}, null, changeQuickRedirect, true,
                "0b9df28d681b7c66c1f5f336591e8c3b", 4611686018427387904L,
                new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{account}, null, changeQuickRedirect, true,
                    "0b9df28d681b7c66c1f5f336591e8c3b", new Class[]{String.class}, String.class);
        }
        String randomStr = "";
        try {
            // getBytes uses the platform default charset, so the same account can hash differently
            // on devices with a different default.
            randomStr = Md5Utils.md5Hex(account.getBytes());
            // TextUtils.isEmpty is also true for null, so a null hash is returned unchanged.
            if (TextUtils.isEmpty(randomStr)) {
                return randomStr;
            }
            // at most nine characters of the hash are kept
            randomStr = randomStr.length() >= 10 ? randomStr.substring(0, 9) : randomStr.substring(0, randomStr.length());
        } catch (Exception e) {
            // After a failure randomStr keeps its last value, which is the empty string if md5Hex
            // threw.
            LoganLogger.e(TAG, "validation fail", e);
        }
        return randomStr;
    }
}
