/*
 * Installs an APK bundled as a raw resource by way of the app cache directory, and queries or
 * uninstalls packages through PackageManager and system intents. installApk and copyRawResource
 * call each other. installApk checks for the cached file on a background task and copies it with
 * copyRawResource when it is absent. After a successful copy, copyRawResource calls installApk
 * again, so the second pass finds the file and launches the installer. A failed copy ends the
 * chain without an install, and the package queries use only the application instance.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.RawRes;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * APK安装工具类
 */

public class ApkInstallUtils {

    /**
     * 安装本地应用
     */
    public static void installApk(final String fileName, @RawRes final int resId) {
        //异步安装
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                // copyRawResource uses the same cache directory and file name, so the copied file
                // is found here on the next pass.
                File dir = StorageUtils.getCacheDirectory(BaseApplication.getInstance());
                File ff = new File(dir, fileName);
                if (!ff.exists()) {
                    // Runs the copy on this background thread; on success copyRawResource starts a
                    // new installApk task, which takes the else branch because the file now
                    // exists.
                    copyRawResource(fileName, resId);
                } else {
                    try {
                        // Sets the cached file to mode 644 so the system installer, which opens it
                        // from another process through the file Uri, can read it.
                        ProcessBuilder builder = new ProcessBuilder(new String[]{
                                "chmod", "644", ff.toString()});
                        Process process = builder.start();
                        try {
                            // Waits for chmod to finish before the install intent is sent; the
                            // finally releases the process even if waiting is interrupted.
                            process.waitFor();
                        } finally {
                            process.destroy();
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The activity is started from the application context rather than from an
                        // Activity, which requires NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(ff),
                                "application/vnd.android.package-archive");
                        BaseApplication.getInstance().startActivity(intent);

                    } catch (Exception e) {
                        // Any failure of chmod or startActivity is only logged, and the caller of
                        // installApk gets no result either way.
                        Logger.error("install error",e);
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * 将raw资源复制到缓存目录，复制成功后进行安装
     */
    public static void copyRawResource(String fileName, @RawRes int resId) {
        // Stays true only if opening, writing and copying all succeed, and decides whether
        // installation is attempted after the streams are closed.
        boolean processed = true;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            Resources r = BaseApplication.getInstance().getResources();
            is = r.openRawResource(resId);
            File dir = StorageUtils.getCacheDirectory(BaseApplication.getInstance());
            File ff = new File(dir, fileName);
            // Removes an old copy so the file is rewritten from the resource.
            if (ff.exists()) {
                ff.delete();
            }
            fos = new FileOutputStream(ff);

            // Copies in 10 KB chunks until read returns -1 at end of stream.
            byte[] buf = new byte[10 * 1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (Exception e) {
            Logger.error("error", e);
            // Any exception, including a missing resource, skips the install step.
            processed = false;
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.error("error" , e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.error("error" , e);
                }
            }
        }
        if (processed) {
            // Starts installApk again, and its task now finds the file and launches the installer.
            installApk(fileName, resId);
        }
    }

    /**
     * 判断当前安装的apk版本是否不小于期望值
     * 若未安装，返回false
     * @param packageName  软件包名
     * @param atLeastVersion  最低版本号
     * @return 是否安装，且不小于版本号
     */
    public static boolean isPackageVersionAtLeast(String packageName, int atLeastVersion) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager
                    .GET_ACTIVITIES);
            // Example: an installed versionCode of 120 with atLeastVersion 120 returns true, and
            // 119 returns false.
            if (packageInfo.versionCode >= atLeastVersion) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as below any version.
            return false;
        }
    }

    /**
     * 判断是否已安装该包名的apk
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager
                    .GET_ACTIVITIES);
            // Reaching this line means the lookup found the package; the returned info is not
            // needed.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 卸载指定包名的apk文件
     * 调出系统默认UI界面，效果形同系统设置的卸载软件
     */
    public static void uninstallPackage(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DELETE);
            // The package: scheme Uri names the app for the system uninstall screen.
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures to start the activity are logged and swallowed, so the caller gets no
            // signal.
            Logger.error(e);
        }
    }
}
