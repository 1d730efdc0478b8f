/*
 * Holds process-wide app context values such as location, city, user, login state, network status
 * and tokens, mirrored into the shared BundleStore. Each setter writes to the store first and then
 * reads the stored value back into its public field. The store notifies any subscribers during the
 * write, so they run before the field changes. Six keys are exposed as Observables built once in
 * the constructor; getValue reads any key straight from the store.
 */
package com.dianping.mainboard;

import android.location.Location;

import rx.Observable;

public class MainBoard {

    private static final String LAT_KEY = "lat";
    private static final String LNG_KEY = "lng";
    private static final String CITY_ID_KEY = "cityId";
    private static final String LOCATED_CITY_ID_KEY = "locatedCityId";
    private static final String CITY_NAME_KEY = "cityName";
    private static final String USER_ID_KEY = "userId";
    private static final String USER_AVATAR_KEY = "userAvatar";
    private static final String IS_LOGIN_KEY = "isLogin";
    private static final String NETWORK_STATUS_KEY = "networkStatus";
    private static final String MAGIC_NUMBER_KEY = "magicNumber";
    private static final String LOCATED_CITY_NAME_KEY = "locatedCityName";
    private static final String USER_NAME_KEY = "userName";
    private static final String TOKEN_KEY = "token";
    private static final String PUSH_TOKEN_KEY = "pushToken";
    private static final String LOCATION_KEY = "location";
    private static final String PLATFORM_TYPE_KEY = "platformType";
    private static final String DP_ID_KEY = "dpID";

    private static volatile MainBoard instance;

    /**
     * The null check is repeated inside the class lock, so two threads racing on first use still
     * create only one instance.
     */
    public static MainBoard getInstance() {
        if (instance == null) {
            synchronized (MainBoard.class) {
                if (instance == null) {
                    instance = new MainBoard();
                }
            }
        }
        return instance;
    }

    private BundleStore store = BundleStore.getInstance();
    public double latitude;
    public double longitude;
    public long cityId;
    public long locatedCityId;
    public String cityName;
    public String locatedCityName;
    public long userId;
    public String userName;
    public String userAvatar;
    public boolean isLogin;
    public int networkStatus;
    public int magicNumber;
    public String token;
    public String pushToken;
    public String dpId;
    public Location location;
    public int platformType;
    public Observable cityIdObservable;
    public Observable userIdObservable;
    public Observable networkStatusObservable;
    public StringProvider provider;
    public Observable locationObservable;
    public Observable tokenObservable;
    public Observable dpIdObservable;

    /**
     * Each observable reads its key's starting value when subscribed, so a later subscriber first
     * gets the value stored then, null if unset, then only changes made after it subscribed. For
     * keys that are never observed, writes emit nothing.
     */
    private MainBoard() {
        cityIdObservable = store.observe(CITY_ID_KEY);
        userIdObservable = store.observe(USER_ID_KEY);
        networkStatusObservable = store.observe(NETWORK_STATUS_KEY);
        locationObservable = store.observe(LOCATION_KEY);
        tokenObservable = store.observe(TOKEN_KEY);
        dpIdObservable = store.observe(DP_ID_KEY);
    }

    /**
     * Every setter below follows this order: store write, subscribers notified, then the field is
     * set from the store with a cast matching the put type. An onNext handler that reads the
     * public field therefore still sees the old value.
     */
    public void setLatitude(double latitude) {
        store.putDouble(LAT_KEY, latitude);
        this.latitude = (Double) store.get(LAT_KEY);
    }

    public void setLongitude(double longitude) {
        store.putDouble(LNG_KEY, longitude);
        this.longitude = (Double) store.get(LNG_KEY);
    }

    public void setCityId(long cityId) {
        store.putLong(CITY_ID_KEY, cityId);
        this.cityId = (Long) store.get(CITY_ID_KEY);
    }

    public void setLocatedCityId(long locatedCityId) {
        store.putLong(LOCATED_CITY_ID_KEY, locatedCityId);
        this.locatedCityId = (Long) store.get(LOCATED_CITY_ID_KEY);
    }

    public void setCityName(String cityName) {
        store.putString(CITY_NAME_KEY, cityName);
        this.cityName = (String) store.get(CITY_NAME_KEY);
    }

    public void setLocatedCityName(String locatedCityName) {
        store.putString(LOCATED_CITY_NAME_KEY, locatedCityName);
        this.locatedCityName = (String) store.get(LOCATED_CITY_NAME_KEY);
    }

    public void setUserId(long userId) {
        store.putLong(USER_ID_KEY, userId);
        this.userId = (Long) store.get(USER_ID_KEY);
    }

    public void setUserName(String userName) {
        store.putString(USER_NAME_KEY, userName);
        this.userName = (String) store.get(USER_NAME_KEY);
    }

    public void setUserAvatar(String userAvatar) {
        store.putString(USER_AVATAR_KEY, userAvatar);
        this.userAvatar = (String) store.get(USER_AVATAR_KEY);
    }

    public void setLogin(boolean isLogin) {
        store.putBoolean(IS_LOGIN_KEY, isLogin);
        this.isLogin = (Boolean) store.get(IS_LOGIN_KEY);
    }

    public void setNetworkStatus(int networkStatus) {
        store.putInt(NETWORK_STATUS_KEY, networkStatus);
        this.networkStatus = (Integer) store.get(NETWORK_STATUS_KEY);
    }

    public void setMagicNumber(int magicNumber) {
        store.putInt(MAGIC_NUMBER_KEY, magicNumber);
        this.magicNumber = (Integer) store.get(MAGIC_NUMBER_KEY);
    }

    public void setToken(String token) {
        store.putString(TOKEN_KEY, token);
        this.token = (String) store.get(TOKEN_KEY);
    }

    public void setPushToken(String pushToken) {
        store.putString(PUSH_TOKEN_KEY, pushToken);
        this.pushToken = (String) store.get(PUSH_TOKEN_KEY);
    }

    public void setLocation(Location location) {
        store.putParcelable(LOCATION_KEY, location);
        this.location = (Location) store.get(LOCATION_KEY);
    }

    public void setPlatformType(int platformType) {
        store.putInt(PLATFORM_TYPE_KEY, platformType);
        this.platformType = (Integer) store.get(PLATFORM_TYPE_KEY);
    }

    public void setDpId(String dpId) {
        store.putString(DP_ID_KEY, dpId);
        this.dpId = (String) store.get(DP_ID_KEY);
    }

    /**
     * The provider is kept only in this field and never put into the store, so setting it emits
     * nothing and getValue cannot return it.
     */
    public void setProvider(StringProvider provider) {
        this.provider = provider;
    }

    /**
     * Returns the stored object boxed, or null if the key was never set. Keys are the literal
     * strings above, for example "cityId" returns a Long after setCityId.
     */
    public Object getValue(String key) {
        return store.get(key);
    }


    public interface StringProvider {
        String get();
    }

    /**
     * setNetworkStatus stores any int, so nothing limits the field to these constants; the same
     * holds for the platform type constants below.
     */
    public static final int NETWORK_STATUS_NONE = 0;
    public static final int NETWORK_STATUS_WIFI = 1;
    public static final int NETWORK_STATUS_2G = 2;
    public static final int NETWORK_STATUS_3G = 3;
    public static final int NETWORK_STATUS_4G = 4;
    public static final int NETWORK_STATUS_MOBILE = 5;

    public static final int PLATFORM_TYPE_PRIMARY = 0;
    public static final int PLATFORM_TYPE_SECONDARY = 1;

}
