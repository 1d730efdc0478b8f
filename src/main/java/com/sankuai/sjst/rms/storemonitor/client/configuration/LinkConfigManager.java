/*
 * Holds the link-reporting configuration in a single eagerly created instance. A config is stored
 * only when the device uuid, channel, app name and app version are all non-empty. The report
 * address is picked from its online flag.
 */
package com.sankuai.sjst.rms.storemonitor.client.configuration;

import com.sankuai.sjst.rms.storemonitor.client.entity.LinkConfig;
import com.sankuai.sjst.rms.storemonitor.client.helper.Strings;

public class LinkConfigManager {

    private static LinkConfigManager sInstance = new LinkConfigManager();

    private boolean init;

    /**
     * Named the same as its type; inside the methods the name resolves to this field or to the
     * parameter, not to the class.
     */
    private LinkConfig LinkConfig;

    public static LinkConfigManager getInstance() {
        return sInstance;
    }

    public LinkConfigManager() {
        this.init = false;
    }

    public boolean isInitialized() {
        return init;
    }

    /**
     * Any missing field makes the call return silently with init unchanged, so callers must check
     * isInitialized afterwards, as LinkReporter does.
     */
    public void initialize(LinkConfig LinkConfig) {
        if (LinkConfig == null) {
            return;
        }

        if (LinkConfig.getLinkDevice() == null) {
            return;
        }

        if (Strings.isEmpty(LinkConfig.getLinkDevice().getUuid())) {
            return;
        }

        if (Strings.isEmpty(LinkConfig.getChannel())) {
            return;
        }

        if (Strings.isEmpty(LinkConfig.getAppName())) {
            return;
        }

        if (Strings.isEmpty(LinkConfig.getAppVersion())) {
            return;
        }

        this.LinkConfig = LinkConfig;
        this.init = true;
    }

    public LinkConfig getLinkConfig() {
        return LinkConfig;
    }

    /**
     * Falls back to the production address whenever no config is stored or the config is online.
     */
    public String getReportUrl() {
        if (LinkConfig != null && !LinkConfig.getOnline()) {
            return "http://monitor-dev.example/api/v1/lx/mock";
        }

        return "https://report.example/";
    }
}
