/*
 * Client side of a broadcast config sync: it listens for PUSH_CONFIG broadcasts and requests
 * configs by sending a PULL_CONFIG broadcast. IpcSyncClient runs onInitialize before onPullConfig
 * in one worker task, so the receiver is registered before the pull goes out and the reply can
 * arrive. Each push carries a "configKeySet" list plus one string extra per key, which is turned
 * into a map and handed to dispatchReceivedConfigs.
 */
package com.sankuai.peripheral.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sankuai.peripheral.context.PeriCtxProvider;
import com.sankuai.peripheral.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于广播的IPC配置同步器
 */
public class BroadcastSyncClient extends IpcSyncClient {
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PeriLogger.log(TAG, "Receive a intent:" + intent.getAction());

            List<String> configKeys = intent.getStringArrayListExtra("configKeySet");
            // A push without a key list is dropped with a log.
            if (CollectionUtil.isNullOrEmpty(configKeys)) {
                PeriLogger.log(TAG, "Receive a empty key list.");
                return;
            }

            Map<String, String> configMap = new HashMap<>();
            for (String key : configKeys) {
                // A listed key without a matching extra yields null here, and addItem later
                // rejects it as invalid.
                String config = intent.getStringExtra(key);
                configMap.put(key, config);
            }
           dispatchReceivedConfigs(configMap);
        }
    };

    @Override
    protected void onInitialize() {
        // 1.注册接收推送广播
        IntentFilter pushFilter = new IntentFilter("com.sankuai.peripheral.action.PUSH_CONFIG");
        try {
            // A registration failure is only logged, and in that case pushes are never received.
            PeriCtxProvider.getContext().registerReceiver(pushReceiver, pushFilter);
            PeriLogger.log(TAG, "Register broadcast receiver successful.");
        } catch (Exception e) {
            PeriLogger.log(TAG, "Registering broadcast receiver", e);
        }
    }

    @Override
    protected void onPullConfig() {
        // 2.发送拉取广播
        Intent pullIntent = new Intent("com.sankuai.peripheral.action.PULL_CONFIG");
        PeriCtxProvider.getContext().sendBroadcast(pullIntent);
        PeriLogger.log(TAG, "Send pull event.");
    }
}
