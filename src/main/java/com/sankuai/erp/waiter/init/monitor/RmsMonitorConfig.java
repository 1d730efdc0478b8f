/*
 * Supplies the monitoring report switch and a module blacklist, both read from SettingManager
 * keys. isReport reads its setting on every call, while getBlackList goes through loadBlackList,
 * which builds the list once and caches it in blackList. Every method first lets PatchProxy supply
 * the result through changeQuickRedirect.
 */
package com.sankuai.erp.waiter.init.monitor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.monitor.config.MonitorReportConfig;
import com.sankuai.ng.business.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RmsMonitorConfig extends MonitorReportConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache for loadBlackList: while it is null the next call rebuilds it from settings, and a
     * list assigned here beforehand is returned unchanged.
     */
    public ArrayList<String> blackList;

    @Override
    public List<String> getBlackList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7ffc77974be5f30ca9838774134120a8",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "7ffc77974be5f30ca9838774134120a8");
        }
        // Returns the cached list itself, so a caller that edits it changes what later calls see.
        return loadBlackList();
    }

    @Override
    public boolean isReport() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bb086e6269358485fdd9ee14097fb86f",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "bb086e6269358485fdd9ee14097fb86f");
        }
        // When the key is absent, the default true keeps reporting on.
        return SettingManager.getInstance().getBoolean("rms_monitor_is_report", true);
    }

    /**
     * 加载监控黑名单
     */
    private ArrayList<String> loadBlackList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "531f0b3bda4d3f1603ff4a76f785391a",
                4611686018427387904L)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "531f0b3bda4d3f1603ff4a76f785391a");
        }
        // The setting is read only on the first call, so later changes to it are not picked up
        // while blackList stays non-null.
        if (blackList == null) {
            blackList = new ArrayList<>();
            JsonArray blackJsonArr = SettingManager.getInstance().getJsonArray("rms_monitor_module_blackList");
            // A missing setting leaves an empty list cached: with no key, every later call returns
            // the same empty list.
            if (blackJsonArr != null) {
                Iterator<JsonElement> iterator = blackJsonArr.iterator();
                while (iterator.hasNext()) {
                    JsonElement jsonElement = iterator.next();
                    blackList.add(jsonElement.getAsString());
                }
            }
        }

        return blackList;
    }

}
