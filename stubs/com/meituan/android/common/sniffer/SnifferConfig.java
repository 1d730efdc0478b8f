package com.meituan.android.common.sniffer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.sniffer.bean.ExcludeConfig;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.util.GsonUtil2;

import java.util.Map;

/**
 * Stand-in for the sniffer SDK's config (not in the tree): read once at init from the remote
 * config cache under "sniffer" as {"enabled":..,"exclude":{name:{type}},"monitors":{methodNumber:
 * {commandList:[..]}}}. With no cached config sniffing stays off.
 */
public final class SnifferConfig {

    private static final String CONFIG_TYPE = "sniffer";

    private static volatile boolean sEnabled;
    private static volatile Map<String, ExcludeConfig> sExcludes;
    private static volatile Map<String, MonitorConfig> sMonitors;

    private SnifferConfig() {
    }

    static void init(Context context) {
        String json = Horn.accessCache(CONFIG_TYPE);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            JsonElement enabled = root.get("enabled");
            JsonElement exclude = root.get("exclude");
            JsonElement monitors = root.get("monitors");
            if (exclude != null) {
                sExcludes = GsonUtil2.getGson().fromJson(exclude,
                        new TypeToken<Map<String, ExcludeConfig>>() { }.getType());
            }
            if (monitors != null) {
                sMonitors = GsonUtil2.getGsonWithCommandAdapters().fromJson(monitors,
                        new TypeToken<Map<String, MonitorConfig>>() { }.getType());
            }
            sEnabled = enabled != null && enabled.getAsBoolean();
        } catch (RuntimeException e) {
            ErrorReporter.reportException(e);
        }
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static Map<String, ExcludeConfig> getExcludeConfigs() {
        return sExcludes;
    }

    public static Map<String, MonitorConfig> getMonitorConfigs() {
        return sMonitors;
    }
}
