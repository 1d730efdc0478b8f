/*
 * Device-level helpers. They reach the application Context and system properties through
 * reflection on hidden Android classes, recognise printer-bearing devices by Build.MODEL or
 * Build.BRAND, change file permissions through su, and read process, serial and USB details.
 * Reflection failures are logged or printed and turned into null or a default, never thrown.
 * isKnownPrinterModel combines the model group checks, and because isSupportedModelA also reads
 * the ro.cashbox.api property, any device that sets that property counts as known.
 */
package com.sankuai.erp.print.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.driver.serial.SerialDevice;
import com.sankuai.erp.print.driver.serial.SerialUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class PlatformUtils2 {

    private static final Logger2 LOG = LoggerFactory2.getLogger("PlatformUtils");

    /**
     * Gets the current Application by calling ActivityThread.currentActivityThread() and then
     * getApplication() reflectively, so no Context has to be passed in. It returns null if
     * reflection throws or no Application is returned.
     */
    public static Context getAndroidContext() {
        Application app = null;
        try {
            final Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            final Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            app = (Application) activityThreadClass.getMethod("getApplication").invoke(activityThread);
        } catch (Exception e) {
            LOG.error("getAndroidContext exception", e);
        }
        if (app == null) {
            return null;
        }
        return app.getApplicationContext();
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) reflectively, so an unset key yields
     * defaultValue. If reflection itself throws, the exception is logged and null is returned
     * instead of defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String Result = null;
        try {
            Class systemPropertyClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertyClass.getMethod("get", String.class, String.class);
            Result = (String) getMethod.invoke(null, key, defaultValue);
        } catch (Exception e) {
            LOG.error("getSystemProperty exception", e);
        }
        return Result;
    }

    /**
     * True when ro.cashbox.api holds anything other than "other", or when the model is one of the
     * listed names. An unset or empty property reads as "other". The property check comes first,
     * so the property is read on every call even for listed models.
     */
    public static boolean isSupportedModelA(String model) {
        return !getCashBoxApi().equals("other") ||
                CommonUtils.isEqual(model, "dpos") ||
                CommonUtils.isEqual(model, "ACR2.0") ||
                CommonUtils.isEqual(model, "MT-A4") ||
                CommonUtils.isEqual(model, "MT-A4C") ||
                CommonUtils.isEqual(model, "MT-A3D") ||
                CommonUtils.isEqual(model, "MT-A3S") ||
                CommonUtils.isEqual(model, "MT-S4S") ||
                CommonUtils.isEqual(model, "MT-S4") ||
                CommonUtils.isEqual(model, "MT-A5") ||
                CommonUtils.isEqual(model, "MT-S4_Mini") ||
                CommonUtils.isEqual(model, "MT-L4");
    }

    /**
     * Each model group is a plain chain of exact name comparisons joined with ||. Supporting
     * another model means adding one more isEqual term to the right group.
     */
    public static boolean isSupportedModelB(String model) {
        return CommonUtils.isEqual(model, "TPS650") ||
                CommonUtils.isEqual(model, "TPS615") ||
                CommonUtils.isEqual(model, "MTDP-618A") ||
                CommonUtils.isEqual(model, "MTDP-619A") ||
                CommonUtils.isEqual(model, "ACR1.1") ||
                CommonUtils.isEqual(model, "TPS650mt1") ||
                CommonUtils.isEqual(model, "MT-A1") ||
                CommonUtils.isEqual(model, "TPS680");
    }

    public static boolean isSupportedModelC(String model) {
        return CommonUtils.isEqual(model, "D1") ||
                CommonUtils.isEqual(model, "t1host") ||
                CommonUtils.isEqual(model, "T1Host-P-A-CM") ||
                CommonUtils.isEqual(model, "D1s") ||
                CommonUtils.isEqual(model, "D2") ||
                CommonUtils.isEqual(model, "T2") ||
                CommonUtils.isEqual(model, "V1s-G") ||
                CommonUtils.isEqual(model, "V1") ||
                CommonUtils.isEqual(model, "V1s") ||
                CommonUtils.isEqual(model, "P2") ||
                CommonUtils.isEqual(model, "L1531") ||
                CommonUtils.isEqual(model, "L1531_d") ||
                CommonUtils.isEqual(model, "D1s_d") ||
                CommonUtils.isEqual(model, "N2") ||
                CommonUtils.isEqual(model, "N2_d");
    }

    public static boolean isSupportedModelD(String model) {
        return CommonUtils.isEqual(model, "S12") ||
                CommonUtils.isEqual(model, "S12X") ||
                CommonUtils.isEqual(model, "S12M") ||
                CommonUtils.isEqual(model, "S25") ||
                CommonUtils.isEqual(model, "S25X") ||
                CommonUtils.isEqual(model, "S23");
    }

    public static boolean isZqA8056Model(String model) {
        return CommonUtils.isEqual(model, "ZQ-A8056");
    }

    /**
     * 是否是 AECR C9 / AECR C5 PRO / APOS A8 设备
     */
    public static boolean isAecrModel(String model) {
        return CommonUtils.isEqual(model, "AECR C9") ||
                CommonUtils.isEqual(model, "AECR C5 PRO") ||
                CommonUtils.isEqual(model, "APOS A8");
    }

    /**
     * 是否是 APOS A8 设备
     */
    public static boolean isAposA8Device() {
        return CommonUtils.isEqual(Build.MODEL, "APOS A8");
    }

    /**
     * 是否是 K9 系列设备
     */
    @Deprecated
    public static boolean isK9Device() {
        // Besides the model name K9, any device with the printer service class property set also
        // counts, through PrinterProperties.hasServiceClass.
        return CommonUtils.isEqual(Build.MODEL, "K9") || PrinterProperties.hasServiceClass();
    }

    /**
     * 是否是 Deli 系列设备
     */
    public static boolean isDeliModel(String model) {
        // The brand is checked first, so any device whose Build.BRAND is "Deli" qualifies whatever
        // model is passed. The listed models qualify under any brand.
        return CommonUtils.isEqual(Build.BRAND, "Deli") ||
                CommonUtils.isEqual(model, "DCS-S1") ||
                CommonUtils.isEqual(model, "DCS-26D") ||
                CommonUtils.isEqual(model, "DCS-26S");
    }

    /**
     * 当前设备是否为 HS3203 机型
     */
    public static boolean isHs3203Device(String model) {
        return CommonUtils.isEqual(Build.MODEL, "HS3203");
    }

    /**
     * Uses the one-argument SystemProperties.get and maps a null or empty result to "other".
     * "other" is also kept when reflection throws, so isSupportedModelA then depends on the model
     * list alone.
     */
    private static String getCashBoxApi() {
        String hardware = "other";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            hardware = (String) (get.invoke(c, "ro.cashbox.api"));
            if (hardware == null || PrinterTextUtils.isEmpty(hardware)) {
                hardware = "other";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hardware;
    }

    /**
     * Starts su, writes a chmod 777 for the file's absolute path to its standard input, and waits
     * for it to finish. Success needs a zero exit code and the file to be both readable and
     * writable afterwards. A null file, a non-zero exit or any exception gives false.
     */
    public static boolean makeWritable(final File file) {
        if (file == null) {
            return false;
        }
        Process su = null;
        try {
            su = Runtime.getRuntime().exec("/system/bin/su");
            // The trailing "exit" line ends the su shell. Without it, the shell would keep waiting
            // for input and waitFor would not return.
            String cmd = "chmod 777 " + file.getAbsolutePath() + "\n" + "exit\n";
            su.getOutputStream().write(cmd.getBytes());
            su.getOutputStream().flush();
            if (su.waitFor() != 0 || !file.canRead() || !file.canWrite()) {
                return false;
            }
        } catch (Exception e) {
            LOG.error("SerialPort", e);
            return false;
        } finally {
            if (su != null) {
                su.destroy();
            }
        }
        return true;
    }

    /**
     * 设备是否是已知的打印机
     */
    public static boolean isKnownPrinterModel() {
        // Every group is tested against the running device's Build.MODEL. isDeliModel also accepts
        // a device by its Build.BRAND.
        return PlatformUtils2.isSupportedModelA(Build.MODEL) ||
                PlatformUtils2.isSupportedModelB(Build.MODEL) ||
                PlatformUtils2.isSupportedModelC(Build.MODEL) ||
                PlatformUtils2.isSupportedModelD(Build.MODEL) ||
                PlatformUtils2.isZqA8056Model(Build.MODEL) ||
                PlatformUtils2.isAecrModel(Build.MODEL) ||
                PlatformUtils2.isDeliModel(Build.MODEL);
    }

    /**
     * 钱箱是否已连接
     */
    public static boolean isCashBoxConnected() {
        // Connected here means SerialUtils currently returns a device and that device reports
        // itself as a cash box.
        SerialDevice device = SerialUtils.getDevice();
        return device != null && device.isCashBox();
    }


    /**
     * 获取当前进程的名字
     *
     * @return 进程名字
     */
    public static String getCurrentProcessName(Context context) {
        // A null context gives "". Otherwise the running app processes are scanned for this
        // process's pid. The package name is returned when ActivityManager or the list is missing,
        // or when no entry matches.
        if (context == null) {
            return "";
        }
        final int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return context.getPackageName();
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesseses = activityManager.getRunningAppProcesses();
        if (runningAppProcesseses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesseses) {
                if (appProcessInfo.pid == pid) {
                    return appProcessInfo.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /**
     * 获取 USB 设备的唯一标识 PUID
     */
    public static String getUsbDeviceKey(UsbDevice device) {
        if (device == null) {
            return "";
        }
        String serialNumber = null;
        // UsbDevice.getSerialNumber exists only from API 21. On older devices the serial passed to
        // PuidUtils.buildPath is null, so the key comes from vendor and product id plus a null
        // serial.
        if (Build.VERSION.SDK_INT > 20) {
            serialNumber = device.getSerialNumber();
        }
        return PuidUtils.buildPath(device.getVendorId(), device.getProductId(), serialNumber);
    }
}
