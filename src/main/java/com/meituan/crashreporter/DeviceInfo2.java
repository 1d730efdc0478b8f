/*
 * Gathers device and app details for crash reports: build fields captured at construction, values
 * computed lazily from a weakly held context and cached, pass-through getters to CrashConfig2, and
 * extra parameters merged into a JSON object. Getters that need the context return an empty string
 * or unknown once the context is gone. Pass-through getters fall back to defaults when config is
 * null.
 */
package com.meituan.crashreporter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.crashreporter.util.AppUtils;
import com.meituan.crashreporter.util.SystemUtils;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
@SuppressWarnings("unused")
public class DeviceInfo2 {
    /**
     * Returned when no id can be built; getDeviceId does not keep it as final, so a later call
     * tries again.
     */
    private static final String DEVICE_ID_FALLBACK = "DeviceId0";

    public String platform;
    public String osVersion;
    public String sdkVersion;
    public String manufacturer;
    public String model;
    public boolean uploadEnabled;
    /**
     * Held weakly so this object does not keep the context alive; every context read must handle a
     * cleared reference.
     */
    private WeakReference<Context> contextRef;
    private CrashConfig2 config;
    private String cachedAppVersion;
    private String cachedResolution;
    private String cachedDeviceId;
    /**
     * Values may be plain objects or ValueProvider instances, which are evaluated each time toJson
     * runs.
     */
    private Map<String,Object> extraParams = new HashMap<>();


    public DeviceInfo2(Context context, CrashConfig2 config) {
        // The upload flag is read from config once here and not refreshed.
        this.uploadEnabled = config.isUploadEnabled();
        this.contextRef = new WeakReference<>(context);
        this.config = config;
        platform = "Android";
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = "";
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
    }

    public String getBuildVersion() {
        return config != null ? config.getBuildVersion() : "";
    }

    public String getAppVersion() {
        // Cached after the first lookup with a live context; a missing context returns empty
        // without caching, so the lookup is retried.
        if (cachedAppVersion == null) {
            if (contextRef == null) {
                return "";
            }
            Context context = contextRef.get();
            if (context == null) {
                return "";
            }
            cachedAppVersion = AppUtils.getAppVersion(context);
        }
        return cachedAppVersion;
    }

    public final String getResolution() {
        if (!TextUtils.isEmpty(cachedResolution)) {
            return cachedResolution;
        }
        if (contextRef == null) {
            return "";
        }
        Context context = contextRef.get();
        if (context == null) {
            return "";
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Formatted as width*height in pixels, e.g. 1080*2340.
        cachedResolution = metrics.widthPixels + "*" + metrics.heightPixels;
        return cachedResolution;
    }

    public String getDeviceId() {
        // Regenerates while the cached id is empty or equals the fallback, so a failed attempt is
        // retried on the next call.
        if (TextUtils.isEmpty(cachedDeviceId) || TextUtils.equals(cachedDeviceId, DEVICE_ID_FALLBACK)) {
            cachedDeviceId = generateDeviceId();
        }
        return cachedDeviceId;
    }

    @SuppressLint("MissingPermission")
    private String generateDeviceId() {
        try {
            if (contextRef == null) {
                return DEVICE_ID_FALLBACK;
            }
            Context context = contextRef.get();
            if (context == null) {
                return DEVICE_ID_FALLBACK;
            }

            // Reading the telephony id throws SecurityException without phone-state permission.
            // The id is then treated as missing and the hash-based id is built.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String telephonyId = null;
            try {
                telephonyId = telephonyManager != null ? telephonyManager.getDeviceId() : null;
            } catch (Exception ignore) {
            }
            // A non-empty telephony id is used as is, trimmed; otherwise a hash-based id is built.
            if (!TextUtils.isEmpty(telephonyId)) {
                return telephonyId.trim();
            }
            StringBuilder dev = new StringBuilder("35");
            // Each digit is the length of a build field modulo 10, giving a string that varies
            // with the build.
            dev.append(Build.BOARD.length() % 10).append(
                    Build.BRAND.length() % 10).append(
                    Build.CPU_ABI.length() % 10).append(
                    Build.DEVICE.length() % 10).append(
                    Build.DISPLAY.length() % 10).append(
                    Build.HOST.length() % 10).append(
                    Build.ID.length() % 10).append(
                    Build.MANUFACTURER.length() % 10).append(
                    Build.MODEL.length() % 10).append(
                    Build.PRODUCT.length() % 10).append(
                    Build.TAGS.length() % 10).append(
                    Build.TYPE.length() % 10).append(
                    Build.USER.length() % 10);
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String wlanMAC = null;
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null != wm) {

                try {
                    wlanMAC = wm.getConnectionInfo().getMacAddress();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
            String bt = null;
            StringBuilder id = new StringBuilder();
            // StringBuilder appends a null part as the text null, so missing pieces still add
            // fixed text to the hash input.
            id.append(telephonyId);
            id.append(dev);
            id.append(androidId);
            id.append(wlanMAC);
            id.append(bt);
            String md5;
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (Exception ignore) {
            }
            // If MD5 is unavailable, digest stays null and this call throws, which the outer catch
            // turns into the fallback id.
            digest.update(id.toString().getBytes(), 0, id.length());
            byte[] md5Byte = digest.digest();
            StringBuilder md5Sb = new StringBuilder();
            for (byte aMd5Byte : md5Byte) {
                // Each byte becomes two hex digits, padding values up to 0xF with a leading zero,
                // e.g. 0x0A gives 0a; the 32-digit result is upper-cased and cut to its first 15
                // characters.
                if ((0xFF & aMd5Byte) <= 0xF) {
                    md5Sb.append("0");
                }
                md5Sb.append(Integer.toHexString(0xFF & aMd5Byte));
            }
            md5 = md5Sb.toString().toUpperCase();
            StringBuilder sb = new StringBuilder(md5);
            if (sb.length() > 15) {
                sb = new StringBuilder(sb.substring(0, 15));
            }
            return sb.toString().trim();
        } catch (Throwable e) {
            return DEVICE_ID_FALLBACK;
        }
    }

    /**
     * 获取默认的device id
     * @return 默认device id
     */
    public String getFallbackId() {
        // The device id supplied by the configuration, used by the uploader when a crash has no
        // uuid.
        return config != null ? config.getDeviceId() : "";
    }

    public String getChannel() {
        return config != null ? config.getChannel() : "";
    }

    public String getToken() {
        return config != null ? config.getToken() : "";
    }

    public String getExtraJson() {
        return config != null ? config.getExtraJson() : "";
    }

    public String getProjectName() {
        return config != null ? config.getAppName() : "";
    }

    public String getApkHash() {
        return config != null ? config.getApkHash() : "";
    }

    public String getUserId() {
        return config != null ? config.getUserId() : "";
    }

    public long getMaxAge() {
        return config != null ? config.getMaxAge() : -1;
    }

    public int getRetryCount() {
        return config != null ? config.getRetryCount() : 0;
    }

    public final String getNetworkType() {
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                return SystemUtils.getNetworkType(context);
            }
        }
        return "unknown";
    }

    public void putParam(String key, Object value) {
        extraParams.put(key, value);
    }

    public void putParam(String key, ValueProvider value) {
        extraParams.put(key, value);
    }

    public interface ValueProvider<T> {
        T get();
    }

    public JSONObject toJson(){
        JSONObject object;
        try {
            // Starts from the configured extra JSON; the default empty string is not valid JSON,
            // so it yields an empty object.
            object = new JSONObject(getExtraJson());
        } catch (JSONException e) {
            object = new JSONObject();
        }
        // Extra parameters override keys of the same name from the config JSON; an entry whose put
        // or provider throws is skipped without affecting the others.
        for (Map.Entry<String,Object> entry:extraParams.entrySet()){
            try {
                if(entry.getValue() instanceof ValueProvider){
                    object.put(entry.getKey(),((ValueProvider) entry.getValue()).get());
                }else{
                    object.put(entry.getKey(),entry.getValue());
                }
            } catch (Throwable ignore) {
            }

        }
        return object;
    }
}
