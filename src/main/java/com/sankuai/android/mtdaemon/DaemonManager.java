/*
 * Copies a bundled native executable from the app's assets into the app's private data directory,
 * makes it executable and runs it as a separate process. startDaemon picks the asset by CPU ABI
 * and API level, reinstalls it on every call, then launches it with the package name, a service
 * class name and an interval. stopDaemon runs the same file with "stop". Both check
 * isDeviceSupported first and both take the location from getDaemonPath, so they always address
 * the same file.
 */
package com.sankuai.android.mtdaemon;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class DaemonManager {
    private static final String TAG = "a";

    private static final String BIN_DIR_NAME = "bin";
    private static final String DAEMON_NAME = "mt-daemon";

    /**
     * Each regex must match the whole Build.MODEL string. "H60-L01" matches, while "H60-L" alone
     * does not, because \S+ needs at least one more non-space character.
     */
    private static final String[] UNSUPPORTED_MODEL_PATTERNS = {
            "^H60-L\\S+"
    };

    public static boolean isDeviceSupported() {
        for (String pattern : UNSUPPORTED_MODEL_PATTERNS) {
            if (Pattern.matches(pattern, Build.MODEL)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites any file at toInstallPath, then sets mode 0755 with a shell chmod. Any exception,
     * such as a missing asset, is logged and returns false. Each stream is closed in its own try,
     * so a failing close cannot skip the other.
     */
    private static boolean installBinary(Context context, String assetBinName, String toInstallPath) {
        InputStream is = null;
        FileOutputStream os = null;
        try {
            File installPathFile = new File(toInstallPath);
            installPathFile.getParentFile().mkdirs();
            is = context.getAssets().open(assetBinName);
            os = new FileOutputStream(toInstallPath);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            // Waiting for chmod keeps the caller from running the file before its mode has
            // changed.
            Runtime.getRuntime().exec("chmod 0755 " + toInstallPath).waitFor();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "installBinary failed: " + e.getMessage());
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安装 daemon 并启动。
     */
    public static void startDaemon(Context context, Class<?> serviceClazz, int intervalInSeconds) {
        if (!isDeviceSupported()) {
            return;
        }

        String daemonHostABI;
        // Only the prefix is tested. "arm64-v8a" and "armeabi-v7a" both use the armeabi asset,
        // "x86_64" uses x86, and any other ABI returns before anything is installed.
        if (Build.CPU_ABI.startsWith("arm")) {
            daemonHostABI = "armeabi";
        } else if (Build.CPU_ABI.startsWith("x86")) {
            daemonHostABI = "x86";
        } else {
            Log.e(TAG, "Not support CPU ABI : " + Build.CPU_ABI);
            return;
        }

        // android 4.1(Jelly Bean) 之下无法运行 PIE 的可执行文件
        String daemonPIESuffix = (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ?
                "_withpie" : "_nopie");

        // 生成 assets 中的文件路径
        String daemonAssetPath = daemonHostABI + File.separator + DAEMON_NAME + daemonPIESuffix;
        // 安装
        String installPath = getDaemonPath(context);
        // On an ARM device at API 16 or later, this copies asset "armeabi/mt-daemon_withpie" to
        // the path from getDaemonPath.
        installBinary(context, daemonAssetPath, installPath);

        // 运行指令
        StringBuilder sb = new StringBuilder();
        // Runtime.exec splits this string on whitespace, so each appended value must be free of
        // spaces to stay a single argument.
        sb.append(installPath)
                .append(" start")
                .append(" -p ").append(context.getPackageName())
                .append(" -s ").append(serviceClazz.getName())
                .append(" -t ").append(intervalInSeconds);

        try {
            Log.d(TAG, "cmd line: " + sb.toString());
            // waitFor blocks the calling thread until the started process exits. The exit value is
            // only logged.
            int exitValue = Runtime.getRuntime().exec(sb.toString()).waitFor();
            Log.d(TAG, "exit value: " + exitValue);
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "start daemon error: " + e.getMessage());
        }
    }

    public static void stopDaemon(Context context) {
        if (!isDeviceSupported()) {
            return;
        }

        String daemonPath = getDaemonPath(context);
        try {
            // If start never installed the file, exec throws IOException, which is caught and
            // logged.
            int exitValue = Runtime.getRuntime().exec(daemonPath + " stop").waitFor();
            Log.d(TAG, "exit value: " + exitValue);
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "stop daemon error: " + e.getMessage());
        }
    }

    /**
     * For example, package com.example gives /data/data/com.example/bin/mt-daemon. installBinary
     * creates the bin directory when it copies the file.
     */
    private static String getDaemonPath(Context context) {
        return "/data/data/" + context.getPackageName() + "/" +
                BIN_DIR_NAME + "/" + DAEMON_NAME;
    }
}
