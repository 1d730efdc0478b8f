/*
 * Here loadLibrary always throws, whereas SoLoader loads the library.
 */
package com.facebook.soloader;

import android.content.Context;

/**
 * 替身（stand-in for Facebook SoLoader）：这里不装任何原生库，loadLibrary 一律报库不存在。
 */
public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }

    public static boolean loadLibrary(String shortName) {
        throw new UnsatisfiedLinkError("no native library installed: " + shortName);
    }
}
