/*
 * Collects shop, account, device, version and process-resource details into a JSONObject for
 * diagnostics. buildExtraInfo fills the identity and version fields first. It then hands the same
 * object to appendPoolMemoryInfo and appendProcessMemoryInfo, which add memory figures rendered by
 * formatBytes as readable sizes. Each append helper catches and logs its own failures, so earlier
 * keys survive them. A failure in the main block skips the remaining puts and both helpers, and
 * the partly filled object is still returned. No state is kept between calls.
 */
package com.sankuai.erp.waiter.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ProcessInfoUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.xm.login.net.mempool.heap.TiHeapByteMemoryPool;
import com.sankuai.xm.login.net.mempool.heap.TiHeapBytePool;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class WaiterExtraInfoHelper {

    private static final String logTag = "WaiterExtraInfoHelper";

    /**
     * The class holds no instance state; every member is static.
     */
    public WaiterExtraInfoHelper() {
    }

    /**
     * Returns a new JSONObject on every call and does not throw. On an exception it logs through
     * Logger and returns whatever keys were added before the failure.
     */
    @SuppressLint("HardwareIds")
    public static JSONObject buildExtraInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 获取POI信息
            int poiId = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
            // 获取商家信息；
            String shopId = ScanBindManager.getInstance().getTenantId();
            // poiId falls back to 0 when the preference holds no key_poi_id value.
            jsonObject.put("poiId", poiId);
            jsonObject.put("tenantId", shopId);
            jsonObject.put("SN", Build.SERIAL);
            jsonObject.put("version", DeviceInfo2.versionCode);
            jsonObject.put("versionName", DeviceInfo2.versionName);
                // accountId is left out entirely, not written as null, when no account info is
                // bound.
                if (ScanBindManager.getInstance().getAccountInfo() != null) {
                    jsonObject.put("accountId", ScanBindManager.getInstance().getAccountInfo().getBizAcctId());
                }
                jsonObject.put("buildTime", "2020.03.23-21:09:25");
                jsonObject.put("loginName", WaiterUser.getInstance().getLoginName());
                // APP进程当前活跃线程数
                jsonObject.put("activeThreadCount", ProcessInfoUtils.getActiveThreadCount());
                // APP进程打开的fd数量
                jsonObject.put("procFdCount", ProcessInfoUtils.getProcFdCount());
                // APP进程打开的fd
                jsonObject.put("procFd", ProcessInfoUtils.getProcFd());
                // The pushToken key is added only when the token is non-empty.
                if (!TextUtils.isEmpty(PushManager.getInstance().getPushToken())) {
                    jsonObject.put("pushToken", PushManager.getInstance().getPushToken());
                }
            //拼接4G内存池的内存信息
            appendPoolMemoryInfo(jsonObject);
            //拼接APP进程的内存信息
            appendProcessMemoryInfo(AppHelper.getContext(), jsonObject);
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
        return jsonObject;
    }

    /**
     * Adds system-wide available and total memory and the large heap limit. It then finds this
     * app's process by a fixed process name and adds that process's memory stats. Each early
     * return keeps whatever keys were already written.
     */
    private static void appendProcessMemoryInfo(Context context, JSONObject jsonObject) {
        if (context == null) {
            return;
        }

        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return;
            }
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            jsonObject.put("availMem", formatBytes(memoryInfo.availMem));
            jsonObject.put("totalMem", formatBytes(memoryInfo.totalMem));

            // getLargeMemoryClass() is given in megabytes
            jsonObject.put("heapMaxMemory", formatBytes(activityManager.getLargeMemoryClass() * 1024L * 1024L));

            // When this list is empty, the system-wide keys above stay but no per-process keys are
            // added.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
            if (CollectionUtils2.isEmpty(runningAppProcessInfoList)) {
                return;
            }

            // Only the first process whose name matches is read; the return after it ends the
            // loop.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
                if (TextUtils.equals("com.sankuai.erp.ng.waiter", runningAppProcessInfo.processName)) {
                    Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(new int[]{runningAppProcessInfo.pid});
                    if (memoryInfoArray == null || memoryInfoArray.length <= 0) {
                        return;
                    }
                    // On API 23 and above, each entry from getMemoryStats becomes its own JSON
                    // key, so the platform decides the key names. Older releases get a single
                    // appMemory key built from total PSS.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Map<String, String> stringMap = memoryInfoArray[0].getMemoryStats();
                            if (stringMap == null) {
                                return;
                            }

                        // Empty values are skipped. For example, a stat of "2048" KB becomes
                        // 2097152 bytes and is written as "2.00MB".
                        for (Map.Entry<String, String> item : stringMap.entrySet()) {
                            String value = item.getValue();
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            // memory stats are given in KB
                            jsonObject.put(item.getKey(), formatBytes(NumberUtils.parseNumber(value) * 1024L));
                        }
                    } else {
                        // getTotalPss is in KB and is scaled to bytes here.
                        jsonObject.put("appMemory", formatBytes(memoryInfoArray[0].getTotalPss() * 1024));
                    }

                    return;
                }
            }
        } catch (Exception e) {
            LoganLogger.e(logTag, "\u83b7\u53d6\u7cfb\u7edf\u8fdb\u7a0b\u5185\u5b58\u4fe1\u606f\u5931\u8d25", e);
        }
    }

    /**
     * Reads the singleton pool's private mPool and mAllocCount fields by reflection. It writes one
     * 4GMemoryInfo key equal to the pool size times the allocation count, with the count floored
     * at 1. For example, a pool size of 524288 with allocCount 3 gives 1572864 bytes, written as
     * "1.50MB". If either field is absent, getDeclaredField throws NoSuchFieldException, which is
     * caught and logged, and the key is left out.
     */
    private static void appendPoolMemoryInfo(JSONObject jsonObject) {
        try {
            TiHeapByteMemoryPool tiHeapByteMemoryPool = TiHeapByteMemoryPool.getInstance();
            if (tiHeapByteMemoryPool == null) {
                return;
            }

            // pool internals are private, read them via reflection
            Field tiHeapByteMemoryPoolField = TiHeapByteMemoryPool.class.getDeclaredField("mPool");
            tiHeapByteMemoryPoolField.setAccessible(true);
            TiHeapBytePool tiHeapBytePool = (TiHeapBytePool) tiHeapByteMemoryPoolField.get(tiHeapByteMemoryPool);

            Field allocCountField = TiHeapByteMemoryPool.class.getDeclaredField("mAllocCount");
            allocCountField.setAccessible(true);
            int allocCount = (int) allocCountField.get(tiHeapByteMemoryPool);
            jsonObject.put("4GMemoryInfo", formatBytes(tiHeapBytePool.getPoolSize() * Math.max(1, allocCount)));
        } catch (Exception e) {
            LoganLogger.e(logTag, "\u83b7\u53d64G\u5185\u5b58\u4fe1\u606f\u5931\u8d25", e);
        }
    }

    /**
     * Negative input is clamped to 0. Below 1024 the raw count is printed with a B suffix. Each
     * larger unit divides by 1024 in float and prints two decimals, so 1536 gives "1.50KB". At
     * 1024 GB and above, the text "size: error" is returned instead of a size.
     */
    private static String formatBytes(long length) {
        length = (length < 0) ? 0 : length;

        DecimalFormat formatter = new DecimalFormat("####.00");
        if (length < 1024) return length + "B";
        else if (length < 1024 * 1024) return formatter.format(length / 1024f) + "KB";
        else if (length < 1024 * 1024 * 1024) return formatter.format(length / 1024f / 1024f) + "MB";
        else if (length < 1024L * 1024L * 1024L * 1024L) return formatter.format(length / 1024f / 1024f / 1024f) + "GB";
        else return "size: error";
    }
}
