package com.dianping.networklog;

import android.content.Context;

/**
 * 替身（stand-in for the maker's log upload SDK）：这里没有日志上传服务，init 不做事。
 */
public final class Logan {
    private Logan() {
    }

    public static void init(Context context, int appId) {
    }
}
