/*
 * Gathers Android platform queries used by the printing code. It reaches hidden framework classes
 * (ActivityThread, SystemProperties) by reflection to get the application context and system
 * properties, and it classifies the device by model string against fixed lists. It also runs a
 * root chmod on a file and derives process names and USB device keys. Reflection failures are
 * logged or printed and turned into null or default values rather than thrown. isKnownDevice
 * combines every model check against Build.MODEL, and the cash-box property read feeds
 * isSupportedDevice.
 */
package com.sankuai.erp.print.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.print.driver.serial.SerialDevice;
import com.sankuai.erp.print.driver.serial.SerialDeviceManager;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Platform relative utilities.
 */
public class PlatformUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger("PlatformUtils");

    /**
     * Gets the Application from the current ActivityThread; returns null when reflection fails or
     * no application is attached, so callers such as AssetReader must handle null.
     */
    public static Context getAndroidContext() {
        Application application = null;
        try {
            @SuppressLint("PrivateApi")
            final Class<?> activityThread = Class.forName("android.app.ActivityThread");
            final Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            application = (Application) activityThread.getMethod("getApplication").invoke(at);
        } catch (Exception ex) {
            LOGGER.error("getAndroidContext exception", ex);
        }
        return null == application ? null : application.getApplicationContext();
    }

    /**
     * Calls SystemProperties.get(key, defaultValue) reflectively; the default is only applied
     * inside that call, so if reflection throws this method returns null, not defaultValue.
     */
    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key, String defaultValue) {
        String value = null;
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.SystemProperties");
            Method getMethod = serviceManagerClass.getMethod("get", String.class, String.class);
            value = (String) getMethod.invoke(null, key, defaultValue);
        } catch (Exception ex) {
            LOGGER.error("getSystemProperty exception", ex);
        }
        return value;
    }

    public static boolean isSupportedDevice(final String deviceModel) {
        // Any cash-box property other than "other" makes every model supported: with the property
        // "1" and model "X9" this returns true, while with "other" only the seven listed models
        // pass.
        return !getCashBoxApiProperty().equals("other")
                || CommonUtils.nullSafeEquals(deviceModel, "dpos")
                || CommonUtils.nullSafeEquals(deviceModel, "ACR2.0")
                || CommonUtils.nullSafeEquals(deviceModel, "MT-A4")
                || CommonUtils.nullSafeEquals(deviceModel, "MT-A4C")
                || CommonUtils.nullSafeEquals(deviceModel, "MT-A3D")
                || CommonUtils.nullSafeEquals(deviceModel, "MT-A3S")
                || CommonUtils.nullSafeEquals(deviceModel, "MT-A5");
    }

    /**
     * 是否支持的TPS机型
     *
     * @param deviceModel 设备机型
     * @return true 表示支持，false 表示不支持
     */
    public static boolean isTpsModel(final String deviceModel) {
        return CommonUtils.nullSafeEquals(deviceModel, "TPS650")
                || CommonUtils.nullSafeEquals(deviceModel, "TPS615")
                || CommonUtils.nullSafeEquals(deviceModel, "MTDP-618A")
                || CommonUtils.nullSafeEquals(deviceModel, "MTDP-619A")
                || CommonUtils.nullSafeEquals(deviceModel, "ACR1.1")
                || CommonUtils.nullSafeEquals(deviceModel, "TPS650mt1")
                || CommonUtils.nullSafeEquals(deviceModel, "MT-A1")
                || CommonUtils.nullSafeEquals(deviceModel, "TPS680");
    }

    public static boolean isD1Model(final String deviceModel) {
        return CommonUtils.nullSafeEquals(deviceModel, "D1")
                || CommonUtils.nullSafeEquals(deviceModel, "t1host")
                || CommonUtils.nullSafeEquals(deviceModel, "T1Host-P-A-CM")
                || CommonUtils.nullSafeEquals(deviceModel, "D1s")
                || CommonUtils.nullSafeEquals(deviceModel, "D2")
                || CommonUtils.nullSafeEquals(deviceModel, "T2")
                || CommonUtils.nullSafeEquals(deviceModel, "V1s-G")
                || CommonUtils.nullSafeEquals(deviceModel, "V1")
                || CommonUtils.nullSafeEquals(deviceModel, "V1s")
                || CommonUtils.nullSafeEquals(deviceModel, "P2")
                || CommonUtils.nullSafeEquals(deviceModel, "L1531")
                || CommonUtils.nullSafeEquals(deviceModel, "L1531_d")
                || CommonUtils.nullSafeEquals(deviceModel, "D1s_d")
                || CommonUtils.nullSafeEquals(deviceModel, "N2")
                || CommonUtils.nullSafeEquals(deviceModel, "N2_d");
    }

    public static boolean isS12Model(final String deviceModel) {
        return CommonUtils.nullSafeEquals(deviceModel, "S12")
                || CommonUtils.nullSafeEquals(deviceModel, "S12X")
                || CommonUtils.nullSafeEquals(deviceModel, "S12M")
                || CommonUtils.nullSafeEquals(deviceModel, "S25")
                || CommonUtils.nullSafeEquals(deviceModel, "S25X")
                || CommonUtils.nullSafeEquals(deviceModel, "S23");
    }

    public static boolean isZq8056Model(final String deviceModel) {
        return CommonUtils.nullSafeEquals(deviceModel, "ZQ-A8056");
    }

    public static boolean isAecrModel(final String deviceModel) {
        return CommonUtils.nullSafeEquals(deviceModel, "AECR C9")
            || CommonUtils.nullSafeEquals(deviceModel, "AECR C5 PRO")
            || CommonUtils.nullSafeEquals(deviceModel, "APOS A8");
    }

    public static boolean isDeliBrandModel(final String deviceModel) {
        // A device whose Build.BRAND is "Deli" matches whatever deviceModel is; otherwise only the
        // three listed model names match.
        return CommonUtils.nullSafeEquals(Build.BRAND, "Deli")
            || CommonUtils.nullSafeEquals(deviceModel, "DCS-S1")
            || CommonUtils.nullSafeEquals(deviceModel, "DCS-26D")
            || CommonUtils.nullSafeEquals(deviceModel, "DCS-26S");
    }

    /**
     * 获取ro.cashbox.api属性值，判断设备是否支持钱箱
     * @return 有效的属性值，属性不存在或为空时，返回other
     */
    @SuppressLint("PrivateApi")
    private static String getCashBoxApiProperty() {
        // Starts as "other" so that a reflection failure also reports "other".
        String property = "other";

        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // get is static, so the object passed to invoke is ignored; null or empty results are
            // mapped to "other" below.
            property = (String)get.invoke(systemProperties, "ro.cashbox.api");

            if (property == null || StringUtils2.isEmpty(property)) {
                return "other";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return property;
    }

    public static boolean grantChmodPermission(File file) {
        if (file == null) {
            return false;
        }
        Process process = null;
        try {
            // Runs chmod 777 on the file through a su shell, writing the command and an exit to
            // the shell's stdin; closing the stream ends the input so waitFor can return.
            process = Runtime.getRuntime().exec("/system/bin/su");
            String cmd = "chmod 777 " + file.getAbsolutePath() + "\n" + "exit\n";
            process.getOutputStream().write(cmd.getBytes());
            process.getOutputStream().close();
            // Success needs a zero exit code and a file that is both readable and writable
            // afterwards; any exception or other outcome returns false.
            if (process.waitFor() == 0 && file.canRead() && file.canWrite()) {
                return true;
            }
        } catch (Exception e) {
            LOGGER.error("SerialPort", e);
        } finally {
            if (process != null) {
                // The su process is destroyed on every path, including after a normal exit.
                process.destroy();
            }
        }
        return false;
    }

    public static boolean isKnownDevice() {
        // Every check uses Build.MODEL; isSupportedDevice alone returns true on any device whose
        // cash-box property is set to something other than "other".
        return isSupportedDevice(Build.MODEL)
                || isTpsModel(Build.MODEL)
                || isD1Model(Build.MODEL)
                || isS12Model(Build.MODEL)
                || isZq8056Model(Build.MODEL)
                || isAecrModel(Build.MODEL)
                || isDeliBrandModel(Build.MODEL);
    }

    public static boolean isCashBoxConnected() {
        // Only the serial device currently held by SerialDeviceManager is checked; with no current
        // device the result is false.
        SerialDevice to = SerialDeviceManager.getCurrentDevice();
        return to != null && to.isCashBox();
    }

    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return "";
        }
        // Looks up this process's pid among the running app processes and returns its name; when
        // the activity manager or the process list is unavailable, or no entry matches, the
        // package name is returned instead.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return context.getPackageName();
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return context.getPackageName();
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return context.getPackageName();
    }

    public static String getUsbDeviceKey(UsbDevice usbDevice) {
        // A null device yields an empty key rather than a PUID.
        if (usbDevice == null) {
            return "";
        }
        String serialNo = null;

        // UsbDevice.getSerialNumber exists from API 21, so on older versions the serial stays null
        // and the key depends only on the vendor and product IDs.
        if (Build.VERSION.SDK_INT > 20) {
            if (usbDevice.getSerialNumber() != null) {
                serialNo = usbDevice.getSerialNumber();
            }
        }
        return PuidUtils.buildPuid(usbDevice.getVendorId(), usbDevice.getProductId(), serialNo);
    }

}
