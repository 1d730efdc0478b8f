/*
 * onReceive ignores every broadcast.
 */
package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 替身（stand-in for the maker's push SDK）：推送服务的开机/唤醒广播接收器，这里没有推送服务，收到广播不做事。
 */
public class PushStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
