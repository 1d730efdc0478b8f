package com.meituan.uuid;

import android.content.Context;

/**
 * 替身（stand-in for the maker's device UUID SDK）：UUID 取到后回调的监听。
 */
public interface UUIDListener {
    void notify(Context context, String uuid);
}
