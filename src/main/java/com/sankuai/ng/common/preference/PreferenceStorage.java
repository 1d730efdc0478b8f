/*
 * 偏好存储的后端：按名字打开一份键值存储（Android 上是 SharedPreferences 文件），并给出默认存储的名字。
 */
package com.sankuai.ng.common.preference;

import android.content.SharedPreferences;

public interface PreferenceStorage {
    /**
     * PreferenceFactory calls this at most once per name per storage and caches the result.
     */
    SharedPreferences open(String name);

    String getDefaultName();
}
