/*
 * Stand-in for the vendor's BoostMultiDex (fast multidex loader for old Android versions). It is
 * not served on Maven Central; on the JVM/Robolectric host every class is already on the class path,
 * so install loads nothing.
 */
package com.bytedance.boost_multidex;

import android.content.Context;

/**
 * 多 dex 加载器的替身：不加载任何 dex
 */
public final class BoostMultiDex {

    private BoostMultiDex() {
    }

    public static void install(Context context) {
    }
}
