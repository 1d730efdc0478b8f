/*
 * Reads a UUID stored under "uuid" in default shared preferences and separately makes new random
 * UUIDs without hyphens; nothing here writes the stored value.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.UUID;

public final class UuidUtils {

    private static final String PREF_KEY_UUID = "uuid";

    private UuidUtils() {
    }

    @MainThread
    public static String getUuid(Context context) {
        String uuid = readStoredUuid(context);
        // Returns "" when nothing is stored.
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }

    public static String generateUuid() {
        final String uuid = UUID.randomUUID().toString();
        // Removing the hyphens leaves 32 hexadecimal characters.
        return TextUtils.isEmpty(uuid) ? "" : uuid.replace("-", "");
    }

    private static String readStoredUuid(@NonNull Context context) {
        SharedPreferences sharedPref = android.preference.PreferenceManager.getDefaultSharedPreferences(context
                .getApplicationContext());
        return sharedPref.getString(PREF_KEY_UUID, "");
    }
}
