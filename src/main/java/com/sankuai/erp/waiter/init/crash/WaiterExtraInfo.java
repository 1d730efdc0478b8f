/*
 * Collects a diagnostic snapshot of the device, app build, shop account and memory use into one
 * JSONObject. buildExtraInfo fills the identity fields first, then passes the same object to
 * putHeapMemoryInfo and putSystemMemoryInfo, which add their own keys. Every byte count goes
 * through formatSize to become a readable string. Each method first asks PatchProxy whether a
 * replacement is registered on changeQuickRedirect, and if so dispatches to it and skips its own
 * body. The class keeps no state beyond that static field and the log tag.
 */
package com.sankuai.erp.waiter.init.crash;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.ng.business.common.devtools.monitor.ProcessMonitor;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.xm.login.net.mempool.heap.TiHeapByteMemoryPool;
import com.sankuai.xm.login.net.mempool.heap.TiHeapBytePool;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class WaiterExtraInfo {
    /**
     * Stays null unless a replacement is installed; every method hands it to PatchProxy.isSupport
     * before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "WaiterExtraInfoHelper";

    @SuppressLint("HardwareIds")
    public static JSONObject buildExtraInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dead12a802ec903e1a5102161e209620", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, null, redirect, true, "dead12a802ec903e1a5102161e209620");
        }
        JSONObject json = new JSONObject();
        // All fields share one try block, so the first exception stops the filling, and the partly
        // filled object is still returned rather than null.
        try {
            // Falls back to 0 when no poi id has been stored.
            int poiId = PreferenceFactory.getInstance().getPreference().getInt("key_poi_id", 0);
            String tenantId = String.valueOf(ShopInfoManager.getInstance().getTenantId());
            json.put("poiId", poiId);
            json.put("tenantId", tenantId);
            json.put("SN", Build.SERIAL);
            json.put("version", AppInfo.VERSION);
            json.put("versionName", AppInfo.VERSION_NAME);
            // An accountId of 0 counts as no account, and the key is left out.
            if (ShopInfoManager.getInstance().getAccountId() != 0) {
                json.put("accountId", ShopInfoManager.getInstance().getAccountId());
            }
            // Build time and build type are constants fixed in the class, not read at run time.
            json.put("buildTime", "2023.01.06-22:32:26");
            json.put("loginName", ShopInfoManager.getInstance().getLoginName());
            json.put("activeThreadCount", ProcessMonitor.getActiveThreadCount());
            json.put("procFdCount", ProcessMonitor.getFdCount());
            json.put("buildType", "release");
            String pushToken = PushUtils.getToken(CommonUtils.getContext());
            // A null or empty token leaves the pushToken key out.
            if (!TextUtils.isEmpty(pushToken)) {
                json.put("pushToken", pushToken);
            }
            // Heap info is added before system info; both catch their own exceptions, so a failure
            // there cannot lose the fields already put.
            putHeapMemoryInfo(json);
            putSystemMemoryInfo(CommonUtils.getContext(), json);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return json;
    }

    /**
     * Adds device-wide memory figures, then the memory breakdown of the process with the
     * hard-coded name; a null context adds nothing.
     */
    private static void putSystemMemoryInfo(Context context, JSONObject json) {
        Object[] args = {context, json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2e9b096d21004e874a323f46b49fbbdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2e9b096d21004e874a323f46b49fbbdf");
        } else if (context != null) {
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    return;
                }
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                json.put("availMem", formatSize(memoryInfo.availMem));
                json.put("totalMem", formatSize(memoryInfo.totalMem));
                // getLargeMemoryClass() reports megabytes
                json.put("heapMaxMemory", formatSize(activityManager.getLargeMemoryClass() * 1024L * 1024L));
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                // A null or empty process list leaves only availMem, totalMem and heapMaxMemory.
                if (!CollectionUtils2.isEmpty((Collection<?>) runningAppProcesses)) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                        if (TextUtils.equals("com.sankuai.erp.ng.waiter", processInfo.processName)) {
                            Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{processInfo.pid});
                            if (processMemoryInfo != null && processMemoryInfo.length > 0) {
                                // Before API 23 only total PSS is written, converted from
                                // kilobytes to bytes, e.g. 2048 becomes 2097152 and is shown as
                                // 2.00MB.
                                if (Build.VERSION.SDK_INT < 23) {
                                    json.put("appMemory", formatSize(processMemoryInfo[0].getTotalPss() * 1024));
                                } else {
                                    // From API 23 each stat becomes its own JSON key, named
                                    // exactly as the platform names it.
                                    Map<String, String> memoryStats = processMemoryInfo[0].getMemoryStats();
                                    if (memoryStats == null) {
                                        return;
                                    }
                                    // Memory stats are reported in kilobytes
                                    for (Map.Entry<String, String> entry : memoryStats.entrySet()) {
                                        String value = entry.getValue();
                                        if (!TextUtils.isEmpty(value)) {
                                            json.put(entry.getKey(), formatSize(NumberUtils.parseLong(value) * 1024L));
                                        }
                                    }
                                }
                            }
                            // Stops at the first matching process, so later processes with the
                            // same name are ignored.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                LoganLogger.error(TAG, "获取系统进程内存信息失败", e);
            }
        }
    }

    /**
     * Adds one key estimating the bytes held by the TiHeapByteMemoryPool singleton: pool size
     * times allocation count, with the count floored at 1.
     */
    private static void putHeapMemoryInfo(JSONObject json) {
        Object[] args = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "47c955831635c269b396bb1f940aac1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "47c955831635c269b396bb1f940aac1e");
            return;
        }
        try {
            TiHeapByteMemoryPool instance = TiHeapByteMemoryPool.getInstance();
            if (instance == null) {
                return;
            }
            // The pool and its allocation count are private, so read them via reflection
            Field poolField = TiHeapByteMemoryPool.class.getDeclaredField("mPool");
            poolField.setAccessible(true);
            TiHeapBytePool pool = (TiHeapBytePool) poolField.get(instance);
            Field allocCountField = TiHeapByteMemoryPool.class.getDeclaredField("mAllocCount");
            allocCountField.setAccessible(true);
            // Example: a pool size of 65536 and a count of 0 give 65536 * 1, written as 64.00KB; a
            // missing field or a failed cast lands in the catch, and the key is absent.
            json.put("4GMemoryInfo", formatSize(pool.getPoolSize() * Math.max(1, ((Integer) allocCountField.get(instance)).intValue())));
        } catch (Exception e) {
            LoganLogger.error(TAG, "获取4G内存信息失败", e);
        }
    }

    /**
     * Turns a byte count into binary units with two decimals via the ####.00 pattern: 512 gives
     * 512B, 1536 gives 1.50KB, and 1 TiB or more gives size: error.
     */
    private static String formatSize(long size) {
        Object[] args = {new Long(size)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8b1a4c381e7caeb521e10365aa7b3fcc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "8b1a4c381e7caeb521e10365aa7b3fcc");
        }
        // Negative input is clamped, so it prints as 0B.
        if (size < 0) {
            size = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("####.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            // The division is done in float, so very large values lose precision before
            // formatting.
            return decimalFormat.format(((float) size) / 1024.0f) + "KB";
        } else if (size < 1073741824) {
            return decimalFormat.format(((float) size) / 1024.0f / 1024.0f) + "MB";
        } else if (size < 1099511627776L) {
            return decimalFormat.format(((float) size) / 1024.0f / 1024.0f / 1024.0f) + "GB";
        } else {
            return "size: error";
        }
    }
}
