/*
 * Collects, caches, encrypts and reports a device fingerprint (dfp) through one lazily created
 * instance. refreshDfp installs a callback and a provider, then refresh either answers from the
 * encrypted store or collects a fresh dfp with fetchDfp, encrypts and encodes it, and posts it as
 * JSON through a reporter whose handler holds the callback. getDfp takes a different path: it
 * compresses, encrypts and encodes the dfp and adds a version prefix, falling back to "unknown".
 * The callback is static and shared, and initProvider must run before fetchDfp can collect. Report
 * times live in SharedPreferences.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.meituan.android.common.dfingerprint.collection.utils.EncodeUtils;
import com.meituan.android.common.utils.mtguard.CompressUtils;
import com.meituan.android.common.utils.mtguard.MTGLog;
import com.meituan.android.common.utils.mtguard.PlatformUtils;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FingerprintManager {

    /**
     * Returned when no dfp can be produced; buildPostBody also treats a value equal to it as
     * nothing to send.
     */
    private String defaultDfp = "unknown";
    private static volatile FingerprintManager instance;
    private Context appContext;
    /**
     * Set only by initProvider; fetchDfp calls collect on it when the cache is empty or flush is
     * true, so a provider must be installed first.
     */
    private com.meituan.android.common.dfingerprint.collection.DFPCollector collector = null;
    private com.meituan.android.common.dfingerprint.store.DFPCache store = com.meituan.android.common.dfingerprint.store.DFPCache.getInstance();
    /**
     * Stays null when the instance was created with a null context.
     */
    private com.meituan.android.common.dfingerprint.store.EncryptedStore encStore = null;
    /**
     * Static, so each call to initCallBack replaces the callback for every later refresh in the
     * process.
     */
    private static com.meituan.android.common.dfingerprint.DFPIdCallBack callback;
    private com.meituan.android.common.dfingerprint.DFPReporter dfpClient = null;

    private FingerprintManager(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            encStore = com.meituan.android.common.dfingerprint.store.EncryptedStore.getInstance(appContext);
        }
    }

    /**
     * Double-checked lazy creation on the volatile field; only the first caller's context is used,
     * and later contexts are ignored.
     */
    private static FingerprintManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintManager.class) {
                if (instance == null) {
                    instance = new FingerprintManager(context);
                }
            }
        }
        return instance;
    }

    private void initCallBack(com.meituan.android.common.dfingerprint.DFPIdCallBack callback) {
        if (callback != null) {
            FingerprintManager.callback = callback;
            // Rebuilt on each initCallBack, so the reporter's handler always holds the callback
            // just installed.
            dfpClient = new com.meituan.android.common.dfingerprint.DFPReporter.Builder()
                                .withContext(appContext)
                                .withHandler(new com.meituan.android.common.dfingerprint.DFPResponseHandler(appContext, FingerprintManager.callback))
                                .build();
        } else {
            MTGLog.logger.error(new NullPointerException("callBack = null"));
        }
    }

    private void initProvider(com.meituan.android.common.dfingerprint.DFPInfoProvider provider) {
        if (provider != null) {
            collector = com.meituan.android.common.dfingerprint.collection.DFPCollector.getInstance(appContext);
            collector.setProvider(provider);
        } else {
            MTGLog.logger.error(new NullPointerException("provider = null"));
        }
    }

    /**
     * The null checks return before the instance is created, and any Throwable from setup or
     * refresh is only logged.
     */
    static void refreshDfp(Context context, com.meituan.android.common.dfingerprint.DFPInfoProvider provider, com.meituan.android.common.dfingerprint.DFPIdCallBack idCallBack, boolean flush) {
        if (provider == null) {
            MTGLog.logger.error(new NullPointerException("provider = null"));
            return;
        }
        if (idCallBack == null) {
            MTGLog.logger.error(new NullPointerException("idcallback = null"));
            return;
        }

        try {
            FingerprintManager instance = getInstance(context);
            // Holding the instance lock keeps another thread from swapping the callback or
            // provider between these three calls.
            synchronized (instance) {
                instance.initCallBack(idCallBack);
                instance.initProvider(provider);
                instance.refresh(flush);
            }
        } catch (Throwable t) {
            MTGLog.logger.error(t);
        }
    }

    // the dfp should be Compress and Encryption
    static String getDfp(Context context, com.meituan.android.common.dfingerprint.DFPInfoProvider provider, boolean flush) {
        // get dfp
        FingerprintManager instance = getInstance(context);
        // A null provider is only logged, so the collector set by an earlier call stays in use.
        instance.initProvider(provider);
        String dfp = instance.fetchDfp(flush);
        if (dfp == null) {
            return instance.defaultDfp;
        }
        // compress dfp
        byte[] compressDfp = CompressUtils.compress(dfp.getBytes());
        // Falls back to "unknown" when compression returns the input unchanged or an empty array.
        if (Arrays.equals(compressDfp, dfp.getBytes()) || compressDfp.length == 0) {
            return instance.defaultDfp;
        }
        // encrypt and encode the compressed dfp
        byte[] encryptDfp = MTGuard.encrypt(compressDfp, "aesKey".getBytes(), "AES");
        String encodeDfp = Base64.encodeToString(encryptDfp, Base64.DEFAULT);
        String dfpStr = EncodeUtils.encode(encodeDfp);
        // A result of "unknown" passes through with no prefix; any other value gets "dfp_1.1_", so
        // "abc" becomes "dfp_1.1_abc".
        if (dfpStr.equals("unknown")) {
            return dfpStr;
        } else {
            return "dfp_1.1_" + dfpStr;
        }

    }

    /**
     * Synchronized on the instance, the same monitor refreshDfp holds, so the lock is re-entered
     * there.
     */
    private synchronized void refresh(boolean flush) {
        if (callback == null) {
            MTGLog.logger.error(new NullPointerException("refresh dfp CallBack == null"));
            return;
        }

        // The stored value is used only when flush is false and the store is not expired; an
        // invalid entry reports onFailed(-100) and then falls through to a fresh collection and
        // post.
        if (!flush && !encStore.isExpired()) {
            // get dfp from enc store
            String dfp = encStore.getDfp();
            long refreshTime = encStore.getRefreshTime();
            if (dfp == null || refreshTime == -1) {
                MTGLog.logger.info("dfp", "Enc Store is not valid");
                callback.onFailed(-100, "get dfp from local store");
            } else {
                callback.onSuccess(dfp, refreshTime, "get dfp from local store");
                return;
            }
        }

        // refresh dfp
        String dfp = fetchDfp(flush);
        // Unlike getDfp, this path encrypts the raw dfp without compressing it and adds no version
        // prefix.
        String encodeDfp = encodeDfp(dfp);
        JSONObject input = buildPostBody(encodeDfp);
        // Null when there is no dfp or encoding fell back to the default; nothing is posted and
        // the callback is not called.
        if (input == null) {
            MTGLog.logger.error(new NullPointerException("gen post body error null"));
            return;
        }
        dfpClient.post(input.toString(), MTGContentType.application_json);
    }

    /**
     * A null dfp maps to the default, which buildPostBody then rejects.
     */
    private String encodeDfp(String dfp) {
        if (dfp == null) {
            return defaultDfp;
        }
        // encrypt and encode dfp
        byte[] encryptDfp = MTGuard.encrypt(dfp.getBytes(), "aesKey".getBytes(), "AES");
        String encodeDfp = Base64.encodeToString(encryptDfp, Base64.DEFAULT);
        return EncodeUtils.encode(encodeDfp);
    }

    private JSONObject buildPostBody(String encodeDfp) {
        // build postBody
        if (encodeDfp == null || encodeDfp.equals(defaultDfp)) {
            return null;
        }
        // The JSONObject is built from this map, so its keys become the JSON field names.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("sdkType", "fingerprintID");
        map.put("sdkVersion", PlatformUtils.getSdkVersion());
        map.put("data", encodeDfp);
        map.put("os", "Android");
        long currentTime = System.currentTimeMillis();
        // Created on each call, and it formats in the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String timeStr = simpleDateFormat.format(currentTime);
        map.put("dataTime", timeStr);
        return new JSONObject(map);
    }

    static long getReportTime(Context context) {
        // The preferences file name is "MTGuard" lowercased with the default locale; if nothing
        // was saved, 0 is returned.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MTGuard".toLowerCase(Locale.getDefault()), Context.MODE_PRIVATE);
        return sharedPreferences.getLong("report_time", 0);
    }

    static void saveReportTime(Context context, long currentTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MTGuard".toLowerCase(Locale.getDefault()), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("report_time", currentTime);
        // apply() writes to disk in the background, so a read that follows at once still sees the
        // new value in memory.
        editor.apply();
    }

    /**
     * if flush, means refresh dfp
     * else means get dfp from the cache
     */
    private String fetchDfp(boolean flush) {
        // With no context, callers get null and substitute the default.
        if (appContext == null) {
            return null;
        }
        // get dfp
        if (store.getDfp() == null || store.getDfp().isEmpty() || flush) {
            String dfp = collector.collect(flush);
            // A null collection leaves the cache untouched and reaches the final return null.
            if (dfp != null) {
                store.saveDfp(dfp);
                return dfp;
            }
        } else {
            return store.getDfp();
        }
        return null;
    }
}
