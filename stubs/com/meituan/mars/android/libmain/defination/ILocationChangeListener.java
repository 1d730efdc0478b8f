package com.meituan.mars.android.libmain.defination;

import com.meituan.mars.android.libmain.MtLocation;

/**
 * 替身（stand-in for the maker's location SDK）：定位结果回调。
 */
public interface ILocationChangeListener {
    void onLocationChanged(MtLocation location);

    void onError(MtLocation location);
}
