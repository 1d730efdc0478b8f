/*
 * Sets up the location SDK, keeps the last known location in memory, and saves it as JSON in
 * default shared preferences so it survives restarts. init must run first: it stores the
 * application context and cache duration, builds the location service, and restores any saved
 * location. requestLocationUpdates asks for a fix only when the saved location is missing or older
 * than the cache duration; LocationUpdateListener then unregisters itself, updates the in-memory
 * location and saves it. Getters read the in-memory copy and return -1 when it is absent.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.google.gson.Gson;
import com.meituan.mars.android.libmain.MtLocation;
import com.meituan.mars.android.libmain.MtLocationManager;
import com.meituan.mars.android.libmain.MtLocationService;
import com.meituan.mars.android.libmain.defination.Config;
import com.meituan.mars.android.libmain.defination.ILocationChangeListener;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.ng.common.log.AppLog;

import java.io.Serializable;

/**
 * 定位相关数据本地存储管理帮助类
 */
public final class LocationHelper {
    private final static String TAG = LocationHelper.class.getSimpleName();

    private static final String PREF_LOCATION_KEY = "LOCATION_INFO_KEY";

    /**
     * 12h
     */
    private static final long DEFAULT_CACHE_DURATION_MS = 12 * 60 * 60 * 1000L;

    /**
     * the application context
     */
    private static Context appContext;

    /**
     * Maximum age of the saved location before a new fix is requested; stays 0 until init runs.
     */
    private static long cacheDurationMs;

    /**
     * Written by init and the listener callback and read by the getters; volatile makes each write
     * visible across threads.
     */
    private static volatile MtLocation currentLocation;

    /**
     * initialize the location service
     */
    public final static void init(final Context context, final String authKey, long cacheDurationMs) {
        // Keeping the application context rather than the given one avoids holding an Activity in
        // a static field.
        appContext = context.getApplicationContext();
        // For example, passing 0 or -5 gives 12 * 60 * 60 * 1000 = 43,200,000 ms.
        LocationHelper.cacheDurationMs = cacheDurationMs <= 0 ? DEFAULT_CACHE_DURATION_MS : cacheDurationMs;

        //初始化SDK
        new MtLocationService.Builder()
                .setAuthKey(authKey)
                .setContext(context)
                .setRequestCityId(1)
                .setNetworkRequester(new com.meituan.mars.android.network_mt_retrofit.RetrofitNetworkRequester(createCallFactory(context)))
                .setUuid(DeviceIdUtils.getDeviceId(context))
                .build();

        MtLocationManager.getInstance();

        // Restores the saved location whatever its age, so the getters have a value before any new
        // fix.
        LocationInfo loadLocationInfo = loadLocationInfo();
        if (null != loadLocationInfo) {
            currentLocation = loadLocationInfo.toLocation();
        }
    }

    public static MtLocation getCurrentLocation() {
        return currentLocation;
    }

    /**
     * 获取用户当前的纬度，如不可用则返回-1.
     */
    public static double getLatitude() {
        // A real latitude of -1 looks the same as the missing case; check getCurrentLocation for
        // null to tell them apart.
        return null != currentLocation ? currentLocation.getLatitude() : -1;
    }


    /**
     * 获取用户当前的经度，如不可用则返回-1.
     */
    public static double getLongitude() {
        return null != currentLocation ? currentLocation.getLongitude() : -1;
    }

    public static long getCityId() {

        if (null == currentLocation || null == currentLocation.getExtras()) {
            return -1;
        }

        // If extras exist without a "cityid_mt" entry, Bundle.getLong returns 0, not -1.
        return currentLocation.getExtras().getLong("cityid_mt");
    }

    /**
     * start request location
     */
    public final static void requestLocation() {
        // A new listener per call; it only updates the cached location and tells no caller the
        // outcome.
        requestLocationUpdates(new LocationUpdateListener());
    }

    /**
     * start request location
     */
    public final static void requestLocationUpdates(LocationUpdateListener listener) {
        if (null == listener) {
            throw new IllegalArgumentException("listener == null");
        }

        // 本地定位缓存过期后才重新请求定位
        if (isLocationStale()) {
            //call location for get current location
            Config config = new Config();
            config.setCacheValid(15 * 60 * 1000);
            config.setTimeOut(60 * 1000);
            // Updates go on until the listener calls removeUpdates in its first success or error
            // callback.
            MtLocationManager.getInstance().requestLocationUpdates("all", 1000, 0, listener, config);
        }
    }

    private static RawCall.Factory createCallFactory(final Context context) {
        // Built from appContext, not the parameter, so appContext must be set first, as init does.
        NVDefaultNetworkService service = new NVDefaultNetworkService.Builder(appContext).build();

        return NVNetworkCallFactory.create(service);
    }

    /**
     * save the location info to local device
     */
    private static void saveLocation(MtLocation location) {
        // A null location is not saved, leaving any earlier saved value in place.
        if (null != location) {
            LocationInfo info = new LocationInfo(location);
            Gson gson = new Gson();
            String json = gson.toJson(info);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);
            // apply writes in the background and replaces any earlier saved location.
            pref.edit().putString(PREF_LOCATION_KEY, gson.toJson(info)).apply();
        }
    }

    /**
     * load the location info from local device
     */
    private static LocationInfo loadLocationInfo() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);

        String json = pref.getString(PREF_LOCATION_KEY, "");
        // A missing key yields the empty default, so nothing saved gives null.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, LocationInfo.class);
        }

        return null;
    }

    /**
     * notify whether need to request location
     */
    private static boolean isLocationStale() {
        LocationInfo info = loadLocationInfo();
        // With the 12h default, a location saved 11 hours ago is fresh, while one saved 13 hours
        // ago, or none at all, is stale. This checks the saved timestamp, not currentLocation.
        if (null != info && (System.currentTimeMillis() - info.lastestLocationTime) <= cacheDurationMs) return false;

        return true;
    }

    public static class LocationUpdateListener implements ILocationChangeListener {

        // 定位成功回调
        @Override
        public void onLocationChanged(MtLocation mtLocation) {
            // Unregistering on the first callback stops further updates for this listener.
            MtLocationManager.getInstance().removeUpdates(this);
            if (null != mtLocation) {
                AppLog.debug(TAG, "定位成功: Latitude = " + mtLocation.getLatitude() + ", Longitude = " + mtLocation.getLongitude());

                //缓存当前定位信息
                currentLocation = mtLocation;

                //保存定位信息到本地
                saveLocation(mtLocation);
            }

        }

        // 定位失败回调
        @Override
        public void onError(MtLocation mtLocation) {
            // A failure leaves the cached location and the saved preferences unchanged.
            MtLocationManager.getInstance().removeUpdates(this);
            AppLog.debug(TAG, "定位失败");
        }
    }

    /**
     * location info cached info
     */
    private static final class LocationInfo implements Serializable {
        /**
         * Set to the time this object is built, not the fix time; isLocationStale measures age
         * from it.
         */
        public long lastestLocationTime;
        public double latitude;
        public double longitude;

        public long cityId;
        public String address;
        public String country;
        public String province;

        public String district;
        public String city;
        public String detail;

        public LocationInfo() {
        }

        /**
         * The -1 and empty-string fallbacks apply only when extras exist; with no extras these
         * fields keep their Java defaults, 0 and null.
         */
        public LocationInfo(MtLocation mtLocation) {
            if (null != mtLocation) {
                this.lastestLocationTime = System.currentTimeMillis();

                this.latitude = mtLocation.getLatitude();
                this.longitude = mtLocation.getLongitude();

                Bundle extras = mtLocation.getExtras();
                if (null != extras) {
                    this.cityId = extras.getLong("cityid_mt", -1);
                    this.address = extras.getString("address", "");
                    this.country = extras.getString("country", "");
                    this.province = extras.getString("province", "");
                    this.district = extras.getString("district", "");                 //县城
                    this.city = extras.getString("city", "");
                    this.detail = extras.getString("detail", "");                  //具体地址
                }
            }
        }

        public MtLocation toLocation() {
            // Provider name is empty; the rebuilt location carries only the coordinates and the
            // fields copied into extras, so getCityId returns the saved city ID, which may be -1
            // or 0.
            MtLocation mtLocation = new MtLocation("");
            mtLocation.setLatitude(this.latitude);
            mtLocation.setLongitude(this.longitude);

            Bundle bundle = new Bundle();
            bundle.putLong("cityid_mt", this.cityId);

            bundle.putString("address", this.address);
            bundle.putString("country", this.country);
            bundle.putString("province", this.province);
            bundle.putString("district", this.district);                 //县城
            bundle.putString("city", this.city);
            bundle.putString("detail", this.detail);                  //具体地址

            mtLocation.setExtras(bundle);

            return mtLocation;
        }
    }
}
