package com.meituan.android.yoda.xxtea;

import android.util.Base64;

/**
 * Stand-in for the verification SDK's Base64 helper (not in the tree): standard Base64 without
 * line breaks, over android.util.Base64.
 */
public final class Base642 {

    private Base642() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
