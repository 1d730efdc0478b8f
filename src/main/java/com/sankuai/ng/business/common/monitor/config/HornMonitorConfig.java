/*
 * Reads monitoring switches and a module blacklist from a remote setting group held by
 * SettingManager. The constructor registers the group with the merchant number, app version and
 * app code from MonitorManager's environment, so that environment must exist first. It then loads
 * the blacklist and reloads it whenever the setting changes. The boolean switches are read on
 * every call rather than cached.
 */
package com.sankuai.ng.business.common.monitor.config;

import com.google.gson.JsonArray;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.setting.SettingChangeListener;
import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 基于Horn实现
 *
 */
public class HornMonitorConfig implements MonitorConfig {

    /**
     * Horn Key
     */
    public static final String CONFIG_KEY = "rms_monitor_config";

    /**
     * 模块黑名单配置
     */
    private volatile List<ModuleConfig> moduleList;

    public HornMonitorConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("merchant_no", MonitorManager.getInstance().getEnvironment().getMeChartNo());
        params.put("version_code", MonitorManager.getInstance().getEnvironment().getAppVersion());
        params.put("app_code",MonitorManager.getInstance().getEnvironment().getAppCode());
        // Registration comes before the first load, so loadModuleList queries a key that is
        // already registered.
        SettingManager.getInstance().register(CONFIG_KEY, params, 0, 30, TimeUnit.MINUTES);
        loadModuleList();
        SettingManager.getInstance().addListener(CONFIG_KEY, new SettingChangeListener() {
            @Override
            public void onChanged() {
                loadModuleList();
            }
        });
    }

    @Override
    public List<ModuleConfig> getBlackModuleList() {
        return moduleList;
    }

    @Override
    public boolean isReport() {
        // When the setting is missing, this switch and the two below default to true.
        return SettingManager.getInstance().getBoolean(CONFIG_KEY, "rms_monitor_is_report", true);
    }

    @Override
    public boolean isGzip() {
        return SettingManager.getInstance().getBoolean(CONFIG_KEY, "rms_monitor_is_gzip", true);
    }

    @Override
    public boolean isMerge() {
        return SettingManager.getInstance().getBoolean(CONFIG_KEY, "rms_monitor_is_merge", true);
    }

    /**
     * Builds a new list on each call, so an absent array yields an empty blacklist rather than
     * keeping the old entries.
     */
    private void loadModuleList() {
        //加载模块黑名单信息
        List<ModuleConfig> list = new ArrayList<>();
        JsonArray array = SettingManager.getInstance().getJsonArray(CONFIG_KEY, "rms_monitor_module_list");
        if (array == null) {
            moduleList = list;
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            // Entries that fail to parse into ModuleConfig are skipped and logged instead of
            // stopping the load.
            ModuleConfig moduleConfig = JsonUtils.fromJson(array.get(i), ModuleConfig.class);
            if (moduleConfig != null) {
                list.add(moduleConfig);
            } else {
                Logger2.warn("DefaultRmsMonitorHornConfigProvider", array.get(i));
            }
        }
        moduleList = list;
    }
}
