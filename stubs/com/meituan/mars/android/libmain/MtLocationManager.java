package com.meituan.mars.android.libmain;

import com.meituan.mars.android.libmain.defination.ILocationChangeListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 替身（stand-in for the maker's location SDK）：登记定位监听；这里没有定位服务，不会有结果回调。
 */
public class MtLocationManager {
    private static final MtLocationManager INSTANCE = new MtLocationManager();
    private final Set<ILocationChangeListener> listeners = new CopyOnWriteArraySet<>();

    public static MtLocationManager getInstance() {
        return INSTANCE;
    }

    public void requestLocationUpdates(String provider, long minTimeMs, float minDistance, ILocationChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeUpdates(ILocationChangeListener listener) {
        listeners.remove(listener);
    }
}
