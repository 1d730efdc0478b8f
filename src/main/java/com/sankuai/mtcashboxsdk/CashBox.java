/*
 * Opens a cash drawer by one of two routes, chosen from Android system properties that are read
 * through reflection on android.os.SystemProperties. openCashBox reads ro.product.model and
 * ro.cashbox.api. It then either runs a shell command that writes 1 to a neostra_gpioctl sysfs
 * node, or calls openCashBoxNative from the CashBoxJNI library, which the static block loads.
 * setDuration and getStatus do no work on the Java side.
 */
package com.sankuai.mtcashboxsdk;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class CashBox {
    private static final String TAG = "CashBox";

    static {
        try {
            // Runs once when the class is initialised, so the native methods are bound before any
            // instance calls openCashBoxNative.
            System.loadLibrary("CashBoxJNI");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开钱箱
     */
    public void openCashBox() {
        String productModel = getProductModel();
        String cashBoxApi = getCashBoxApi();

        // An unset or empty ro.cashbox.api comes back as null, so the route falls back to the
        // model: only "MT-A4" takes the sysfs write, and every other model, or a null model, goes
        // native.
        if (cashBoxApi == null) {
            if (productModel != null && productModel.equals("MT-A4")) {
                String cmd[] = {"sh", "-c", "echo 1 >/sys/class/neostra_gpioctl/dev/gpioctl"};
                execCommand(cmd);
            } else {
                openCashBoxNative();
            }
        } else {
            // When the property is set, only "mtsysnode" and "mtdevnode" pick a route; any other
            // value, e.g. "abc", matches neither branch and opens nothing.
            if (cashBoxApi.equals("mtsysnode")) {
                String cmd[] = {"sh", "-c", "echo 1 >/sys/class/neostra_gpioctl/dev/gpioctl"};
                execCommand(cmd);
            } else if (cashBoxApi.equals("mtdevnode")) {
                openCashBoxNative();
            }
        }
    }

    /**
     * 设置时间间隔（未启用，不做任何操作）
     *
     * @param duration 时间间隔
     */
    public void setDuration(int duration) {
    }

    /**
     * 查询钱箱状态（未启用）
     *
     * @return 始终返回-1
     */
    public int getStatus() {
        // The value is fixed at -1 whatever the drawer state.
        return -1;
    }

    /**
     * 执行Linux命令
     *
     * @param cmd Linux命令
     */
    private void execCommand(String[] cmd) {
        Runtime run = Runtime.getRuntime();
        try {
            // The shell is waited on and then destroyed to release its pipes; the exit status is
            // not checked, so the success log means the shell ran, not that the write took effect.
            Process process = run.exec(cmd);
            try {
                process.waitFor();
            } finally {
                process.destroy();
            }
            Log.d(TAG, "cmd(" + Arrays.toString(cmd) + ")exect successfully!");
        } catch (IOException e) {
            Log.d(TAG, "cmd(" + Arrays.toString(cmd) + ")exect failed!");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.d(TAG, "cmd(" + Arrays.toString(cmd) + ")exect failed!");
        }
    }


    /**
     * 获取当前终端类型
     */
    private String getProductModel() {
        String value = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes") Class[] p1 = {String.class};
            //Parameters
            Object[] p2 = {"ro.product.model"};
            Method get = c.getMethod("get", p1);
            // get is static, so the receiver passed to invoke is ignored; the result is the
            // property's string value.
            value = (String) (get.invoke(c, p2));
            // An empty value becomes null so callers need only one check; a reflection failure
            // also leaves null.
            if (value != null && value.length() == 0)
                value = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取当前钱箱控制API
     */
    private String getCashBoxApi() {
        String value = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes") Class[] p1 = {String.class};
            //Parameters
            Object[] p2 = {"ro.cashbox.api"};
            Method get = c.getMethod("get", p1);
            value = (String) (get.invoke(c, p2));
            if (value != null && value.length() == 0)
                value = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    //-----------------------------------------------------------------
    //JNI Native Methods
    //-----------------------------------------------------------------

    /**
     * 控制打开钱箱
     */
    public native static int openCashBoxNative();

    /**
     * 设置时间间隔
     *
     * @param duration 时间间隔
     */
    public native static int setDurationNative(int duration);

    /**
     * 查询钱箱状态
     */
    public native static int getStatusNative();
}
