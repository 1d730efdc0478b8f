/*
 * Keeps process-wide test switches and a list of name-value test parameters in static fields.
 * enableTestMode must run before addParam or getParam, which otherwise throw RuntimeException. The
 * sandbox and debug checks report true only when test mode is also on.
 */
package com.sankuai.erp.platform;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.net.base.BasicNameValuePair;
import com.sankuai.erp.platform.component.net.base.NameValueEntry;
import com.sankuai.erp.platform.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonParams {
    private static boolean testMode;
    private static boolean debugEnabled;
    private static boolean sandboxEnabled;
    private static List<NameValueEntry> params = new ArrayList<>();

    private CommonParams() {

    }

    /**
     * 判断当前是否为测试模式
     *
     * @return true，测试模式
     */
    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isSandbox() {
        return testMode && sandboxEnabled;
    }

    public static void enableSandbox() {
        sandboxEnabled = true;
    }


    public static void enableTestMode() {
        testMode = true;
    }

    /**
     * 添加参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    public static void addParam(String key, String value) {
        checkTestMode();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // Entries are appended, never replaced. Because getParam returns the first match, the
        // earliest value added for a key wins. An empty key or value is ignored.
        params.add(new BasicNameValuePair(key, value));
    }

    private static void checkTestMode() {
        if (!testMode) {
            throw new RuntimeException("正式环境禁止使用测试代码");
        }
    }

    /**
     * 获取参数
     *
     * @param key 参数名
     * @return 参数值
     */
    public static String getParam(String key) {
        checkTestMode();
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // Linear scan. An empty key, or a name with no entry, gives "" rather than null.
        for (NameValueEntry param : params) {
            if (ObjectUtil.equalsSafe(param.getName(), key)) {
                return param.getValue();
            }
        }
        return "";
    }

    public static boolean isDebugEnabled() {
        return debugEnabled && isTestMode();
    }
}
