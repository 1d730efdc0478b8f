package com.meituan.mars.android.libmain;

import com.meituan.mars.android.libmain.defination.Config;
import com.meituan.mars.android.libmain.defination.ILocationChangeListener;

/**
 * 替身（stand-in for the maker's location SDK）：这里没有定位服务，登记的监听立刻收到定位失败的回调。
 */
public class MtLocationManager {
    private static final MtLocationManager INSTANCE = new MtLocationManager();

    public static MtLocationManager getInstance() {
        return INSTANCE;
    }

    public void requestLocationUpdates(String provider, long minTimeMs, float minDistance, ILocationChangeListener listener) {
        listener.onError(new MtLocation(provider, "no location service on this device"));
    }

    public void requestLocationUpdates(String provider, long minTimeMs, float minDistance, ILocationChangeListener listener,
                                       Config config) {
        requestLocationUpdates(provider, minTimeMs, minDistance, listener);
    }

    public void removeUpdates(ILocationChangeListener listener) {
    }
}
