/*
 * Keeps one process-wide record of the device's latest location and its address parts, fed by a
 * MtLocationService listener. setAuthKey and setUserId must be called before startLocating, which
 * builds the service and registers the listener with a ten-minute interval and a five-unit minimum
 * distance. Every fix is posted to locationLiveData; a fix whose extras bundle is present also
 * fills cityId and the address fields and asks MtLocationManager.getInstance() to drop the
 * listener. The getters return -1 or empty strings until a posted fix is visible, then the stored
 * fields.
 */
package com.sankuai.erp.standard.location;

import android.arch.lifecycle.MutableLiveData;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.meituan.mars.android.libmain.MtLocation;
import com.meituan.mars.android.libmain.MtLocationManager;
import com.meituan.mars.android.libmain.MtLocationService;
import com.meituan.mars.android.libmain.defination.ILocationChangeListener;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.standard.uuid.UuidManager;

public final class CityLocation {

    private static final int MIN_DISTANCE = 5;
    private static final int UPDATE_INTERVAL_MS = 60 * 10 * 1000; // 10 min

    /**
     * Holds the one CityLocation handed out by getInstance; the constructor is private, so
     * createInstance is the only place an instance is made.
     */
    private static final com.sankuai.erp.standard.singleton.Singleton2<CityLocation> INSTANCE = new com.sankuai.erp.standard.singleton.Singleton2<CityLocation>() {
        @Override
        protected CityLocation createInstance() {
            return new CityLocation();
        }
    };

    /**
     * Both are read only inside startLocating, so they must be set before it; a later change does
     * not reach a service already built.
     */
    private String authKey;
    private String userId;

    /**
     * Its null value is the signal every getter below uses to tell that no fix has arrived yet.
     */
    private final MutableLiveData<Location> locationLiveData = new MutableLiveData<>();

    /**
     * This and the address strings are written only by the listener, and stay at Java defaults (0
     * and null) until a fix with an extras bundle arrives.
     */
    private long cityId;

    private String country;

    private String province;

    private String city;

    private String district;

    private String detail;

    private CityLocation() {
    }

    public static CityLocation getInstance() {
        return INSTANCE.get();
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each call builds a fresh service from the current authKey, app context and UUID, then
     * registers the same listener again under the provider name "all".
     */
    public void startLocating() {
        MtLocationService mtLocationService = new MtLocationService.Builder()
                .setAuthKey(authKey)
                .setContext(AppContext.getContext())
                .setRequestCityId(1)
                .setUuid(UuidManager.getUuid())
                .build();
        mtLocationService.setUserid(userId);
        MtLocationManager mtLocationManager = mtLocationService.getLocationManager();
        mtLocationManager.requestLocationUpdates("all", UPDATE_INTERVAL_MS, MIN_DISTANCE, locationListener);
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    public Location getLocation() {
        return locationLiveData.getValue();
    }

    /**
     * postValue applies the fix later on the main thread, so this can still return -1 after the
     * listener has already stored cityId; after a fix without extras it returns the default 0.
     */
    public long getCityId() {
        return locationLiveData.getValue() == null ? -1 : cityId;
    }

    /**
     * Same guard as getCityId; when a fix has been posted but no bundle has arrived, this returns
     * null rather than an empty string.
     */
    public String getCountry() {
        return locationLiveData.getValue() == null ? "" : country;
    }

    public String getProvince() {
        return locationLiveData.getValue() == null ? "" : province;
    }

    public String getCity() {
        return locationLiveData.getValue() == null ? "" : city;
    }

    public String getDistrict() {
        return locationLiveData.getValue() == null ? "" : district;
    }

    public String getDetail() {
        return locationLiveData.getValue() == null ? "" : detail;
    }

    /**
     * Joins the five parts with no separator: parts "A", "B", "C", "D", "E" give "ABCDE".
     */
    public String getFullAddress() {
        if (locationLiveData.getValue() == null) return "";
        return new StringBuilder().append(country).append(province).append(city).append(district).append(detail).toString();
    }

    private ILocationChangeListener locationListener = new ILocationChangeListener() {
        @Override
        public void onLocationChanged(MtLocation location) {
            // Posted before the bundle check, so every fix updates the LiveData even when it
            // carries no address data.
            locationLiveData.postValue(location);
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                //获取到带地址信息的定位后取消监听
                MtLocationManager.getInstance().removeUpdates(this);

                // Missing keys fall back to -1 and empty strings, so a bundle lacking them still
                // overwrites earlier values.
                cityId = bundle.getLong("cityid_mt", -1);
                country = bundle.getString("country", "");
                province = bundle.getString("province", "");
                city = bundle.getString("city", "");
                district = bundle.getString("district", "");
                detail = bundle.getString("detail", "");
            }
        }

        @Override
        public void onError(MtLocation location) {
            // Only logs at debug level with an empty tag; no field changes, so the getters keep
            // their previous results.
            Log.d("", location.getMessage());
        }
    };
}
