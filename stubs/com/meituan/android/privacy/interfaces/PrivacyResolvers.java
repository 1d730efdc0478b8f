/*
 * 【替身】隐私合规 SDK 的 ContentResolver 工厂：按场景 token 给出 ContentResolver；替身直接给出系统的。
 */
package com.meituan.android.privacy.interfaces;

import android.content.ContentResolver;
import android.content.Context;

public class PrivacyResolvers {

    public static ContentResolver createContentResolver(Context context, String sceneToken) {
        return context.getContentResolver();
    }
}
