package com.meituan.mars.android.libmain;

import android.location.Location;

/**
 * 替身（stand-in for the maker's location SDK）：一次定位结果，失败时带说明。
 */
public class MtLocation extends Location {
    private String message;

    public MtLocation(String provider) {
        super(provider);
    }

    MtLocation(String provider, String message) {
        super(provider);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
