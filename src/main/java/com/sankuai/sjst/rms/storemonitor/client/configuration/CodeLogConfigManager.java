/*
 * Holds the code-log configuration in a single eagerly created instance. A config is accepted only
 * when the app id and the device's platform type, platform version and union id are all present.
 * The report address is chosen from the stored config's online flag.
 */
package com.sankuai.sjst.rms.storemonitor.client.configuration;

import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogConfig;
import com.sankuai.sjst.rms.storemonitor.client.helper.Strings;

public class CodeLogConfigManager {

    private static CodeLogConfigManager sInstance = new CodeLogConfigManager();

    private boolean init;

    private CodeLogConfig codeLogConfig;

    public static CodeLogConfigManager getInstance() {
        return sInstance;
    }

    public CodeLogConfigManager() {
        this.init = false;
    }

    public boolean isInitialized() {
        return init;
    }

    /**
     * Each check returns early without storing anything, so an incomplete config leaves init
     * unchanged and any previously stored config in place. For example, a device with an empty
     * union id is rejected even when every other field is set.
     */
    public void initialize(CodeLogConfig codeLogConfig) {
        if (codeLogConfig == null) {
            return;
        }

        if (Strings.isEmpty(codeLogConfig.getAppId())) {
            return;
        }

        if (codeLogConfig.getCodeLogDevice() == null) {
            return;
        }

        if (codeLogConfig.getCodeLogDevice().getCodeLogDevicePlatformType() == null) {
            return;
        }

        if (Strings.isEmpty(codeLogConfig.getCodeLogDevice().getDevicePlatformVersion())) {
            return;
        }

        if (Strings.isEmpty(codeLogConfig.getCodeLogDevice().getDeviceUnionId())) {
            return;
        }

        this.codeLogConfig = codeLogConfig;
        this.init = true;
    }

    public CodeLogConfig getCodeLogConfig() {
        return codeLogConfig;
    }

    /**
     * The non-production address is chosen only when a config is stored and marked not online;
     * before initialization the production address is returned.
     */
    public String getReportUrl() {
        if (codeLogConfig != null && !codeLogConfig.getOnline()) {
            return "http://applog-beta.example:8080/broker-service/applog/";
        }

        return "http://applog.example/broker-service/applog/";
    }
}
