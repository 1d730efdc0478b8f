/*
 * Keeps the local server IP and the main POS device record in the component's shared preferences,
 * validates dotted IPv4 strings and gates actions on a WiFi check. Writers store raw strings under
 * fixed keys, and readers return null when a key is absent. getMainPosDevInfo parses the stored
 * JSON into a DeviceInfo. IP validation runs in three steps: the whole address, then the four
 * segments, then each segment's numeric range. Every method first offers the call to PatchProxy
 * and returns its result when PatchProxy takes it.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.util.StringUtil2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.erp.waiter.utils.JsonUtils;

public final class LocalServerUtil {
    /**
     * Checked by every PatchProxy.isSupport call in this class; it starts as null, and no method
     * here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag shared by the Logan and Logger output below.
     */
    private static final String logTag = "LocalServerUtil";

    public LocalServerUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f509ae64b1968938220bb27562fbc48b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f509ae64b1968938220bb27562fbc48b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stores the JSON text as given, without parsing it, under SP_KEY_MAIN_POS_DEV_INFO, the key
     * that getMainPosDevInfoRaw reads back. A null argument is passed straight to putString.
     */
    public static void saveMainPosDevInfo(String devInfoJson) {
        if (PatchProxy.isSupport(new Object[]{devInfoJson}, null, changeQuickRedirect, true, "a2bf0b9d6bbd2d8c7a4d9ff621f7dd9b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{devInfoJson}, null, changeQuickRedirect, true, "a2bf0b9d6bbd2d8c7a4d9ff621f7dd9b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor editor = ComponentHolder.getComponent().getSharedPreferencesEditor();
        editor.putString("SP_KEY_MAIN_POS_DEV_INFO", devInfoJson);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a failed disk write is not reported to the caller.
        editor.apply();
    }

    /**
     * No format check happens here; isValidIpAddress is a separate call. The value is saved first
     * and then logged.
     */
    public static void saveLocalServerIp(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "e2c4eecc33836d01baded45b2b6abc62", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "e2c4eecc33836d01baded45b2b6abc62", new Class[]{String.class}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor editor = ComponentHolder.getComponent().getSharedPreferencesEditor();
        editor.putString("local_server_ip", ip);
        editor.apply();
        LoganLogger.log(logTag, String.format("save new local server ip: %s", ip));
    }

    public static String getLocalServerIp() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2f2c1a509aa425fb42e6cfbf1ec194cf", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2f2c1a509aa425fb42e6cfbf1ec194cf", new Class[0], String.class);
        }
        SharedPreferences preferences = ComponentHolder.getComponent().getSharedPreferences();
        // Because of the contains check, an absent key returns null. A stored value that reads as
        // null also comes back as null through the default.
        if (preferences.contains("local_server_ip")) {
            return preferences.getString("local_server_ip", null);
        }
        return null;
    }

    public static String getMainPosDevInfoRaw() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f9fa70ae750cb09289229763a6a16769", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f9fa70ae750cb09289229763a6a16769", new Class[0], String.class);
        }
        SharedPreferences preferences = ComponentHolder.getComponent().getSharedPreferences();
        if (preferences.contains("SP_KEY_MAIN_POS_DEV_INFO")) {
            return preferences.getString("SP_KEY_MAIN_POS_DEV_INFO", null);
        }
        return null;
    }

    /**
     * Parses the raw JSON from getMainPosDevInfoRaw and returns copy() of the result. Any
     * exception is logged and turned into a null return. That includes one raised when fromJson
     * returns null and copy() is then called on it. Callers therefore see null both when nothing
     * was saved and when the saved text cannot be parsed.
     */
    public static DeviceInfo getMainPosDevInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ba8addf843de556c46c23f4bdcb5dea7", 4611686018427387904L, new Class[0], DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ba8addf843de556c46c23f4bdcb5dea7", new Class[0], DeviceInfo.class);
        }
        try {
            return JsonUtils.fromJson(getMainPosDevInfoRaw(), DeviceInfo.class).copy();
        } catch (Exception e) {
            LoganLogger.logException(e);
            return null;
        }
    }

    public static boolean isValidIpAddress(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "bdbbc0ae5d37556fa60a1d21991918a4", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "bdbbc0ae5d37556fa60a1d21991918a4", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(ip)) {
            return false;
        } else {
            // split takes a regex, so the dot is escaped. Trailing empty strings are dropped, so
            // "1.2.3.4." still yields four segments and passes. "10.0.0" yields three segments and
            // fails. "1..2.3" yields four segments, but the empty one fails the segment check.
            String[] segments = ip.split("\\.");
            if (segments.length != 4 || !isValidIpSegments(segments[0], segments[1], segments[2], segments[3])) {
                return false;
            }
            return true;
        }
    }

    /**
     * All four segments must pass isValidIpSegment; the checks short-circuit at the first failure.
     */
    public static boolean isValidIpSegments(String first, String second, String third, String fourth) {
        if (PatchProxy.isSupport(new Object[]{first, second, third, fourth}, null, changeQuickRedirect, true, "086b2d23d7d85817755b13b09c84b438", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{first, second, third, fourth}, null, changeQuickRedirect, true, "086b2d23d7d85817755b13b09c84b438", new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (!isValidIpSegment(first) || !isValidIpSegment(second) || !isValidIpSegment(third) || !isValidIpSegment(fourth)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts only segments that parse to 0 through 255. For example, "300" parses to 300 and
     * fails the upper bound. Whenever parseIntOrDefault returns its default of -1, the lower bound
     * rejects it.
     */
    public static boolean isValidIpSegment(String segment) {
        if (PatchProxy.isSupport(new Object[]{segment}, null, changeQuickRedirect, true, "eb407988143f4e7169159e4f66064ac9", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{segment}, null, changeQuickRedirect, true, "eb407988143f4e7169159e4f66064ac9", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        int value = StringUtil2.parseIntOrDefault(segment, -1);
        if (value < 0 || value > 255) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same value as isWifiConnected. When that value is false, it also logs the
     * problem and shows a toast asking the user to check the WiFi connection.
     */
    public static boolean checkWifiAndShowToast() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ababb27579d7436fc9066fb657b65963", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ababb27579d7436fc9066fb657b65963", new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean isWifiConnected = isWifiConnected();
        if (!isWifiConnected) {
            Logger.print(logTag, "[checkWifiAndShowToast]网络异常，wifi未连接");
            ToastUtils.show("您未连接WiFi，请检查WiFi连接");
        }
        return isWifiConnected;
    }

    /**
     * Without a PatchProxy dispatch this returns true. As a result, checkWifiAndShowToast shows
     * its toast only when a dispatched value is false.
     */
    public static boolean isWifiConnected() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7c2a7a95bda06df5c4f419750634e13d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7c2a7a95bda06df5c4f419750634e13d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return true;
    }
}
