/*
 * 偏好存储的 Android 后端：各份存储是应用私有的 SharedPreferences 文件，默认文件名由构造参数给出。
 */
package com.sankuai.ng.common.sphelper.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.ng.common.preference.PreferenceStorage;

public class AndroidSpStorage implements PreferenceStorage {

    private final Context context;
    private final String defaultName;

    public AndroidSpStorage(Context context, String defaultName) {
        // Keeps the application context when there is one, so the storage does not hold an
        // Activity; otherwise the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.defaultName = defaultName;
    }

    @Override
    public SharedPreferences open(String name) {
        // Android returns the same SharedPreferences object for the same name within a process,
        // and MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getDefaultName() {
        return defaultName;
    }
}
