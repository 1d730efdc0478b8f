/*
 * Server side of the broadcast sync: any PULL_CONFIG broadcast triggers pullAllConfigs, and
 * whenever IpcSyncServer has configs ready they go out as a PUSH_CONFIG broadcast in the layout
 * BroadcastSyncClient reads.
 */
package com.sankuai.peripheral.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.sankuai.peripheral.context.PeriCtxProvider;
import com.sankuai.peripheral.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 基于广播的IPC配置同步器
 */
public class BroadcastSyncServer extends IpcSyncServer {
    private final BroadcastReceiver pullReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PeriLogger.log(TAG, "Receive a intent:" + intent.getAction());
            // Each pull, from any sender, makes every configured key be read and pushed again to
            // all receivers of the push broadcast.
            pullAllConfigs();
        }
    };

    public BroadcastSyncServer(Set<String> configKeys) {
        super(configKeys);
    }

    @Override
    protected void onInit() {
        // 1.注册PULL广播
        IntentFilter pullFilter = new IntentFilter("com.sankuai.peripheral.action.PULL_CONFIG");
        try {
            PeriCtxProvider.getContext().registerReceiver(pullReceiver, pullFilter);
            PeriLogger.log(TAG, "Register broadcast receiver successful.");
        } catch (Exception e) {
            PeriLogger.log(TAG, "Registering broadcast receiver", e);
        }
    }

    @Override
    protected void onConfigsReady(Map<String, String> configMap) {
        // An empty map sends nothing. Each key is written twice, once in the "configKeySet" list
        // and once as its own string extra, e.g. {a=1} gives configKeySet [a] and extra a="1"; a
        // null value from ConfigCenter becomes a null extra.
        if (!configMap.isEmpty()) {
            Bundle data = new Bundle();
            ArrayList<String> keySet = new ArrayList<>(configMap.keySet());
            data.putStringArrayList("configKeySet", keySet);
            for (String key : keySet) {
                data.putString(key, configMap.get(key));
            }

            Intent pushIntent = new Intent("com.sankuai.peripheral.action.PUSH_CONFIG");
            pushIntent.putExtras(data);
            PeriCtxProvider.getContext().sendBroadcast(pushIntent);
            PeriLogger.log(TAG, "Send a push broadcast: " + CollectionUtil.collectionToString(keySet));
        }
    }
}
