/*
 * Sets up the statistics reporting library and the analysis manager once per process. init
 * registers an environment that reports a fixed app name and empty channel and location values. It
 * then sets the union id and the report environment from HostContext, and installs an analysis
 * config whose debug flag follows the same online check. A static flag, set only after every step,
 * makes later calls return without doing anything.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import com.meituan.android.common.statistics.Interface.StatisticsEnvironment;
import com.meituan.android.common.statistics.Statistics;
import com.sankuai.ng.business.monitor.analysis.AnalysisConfig;
import com.sankuai.ng.business.monitor.analysis.AnalysisFactory;
import com.sankuai.ng.business.monitor.analysis.AnalysisManager;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.monitor.analysis.android.AndroidAnalysisFactory;
import com.sankuai.sjst.local.server.config.context.HostContext;

import java.util.HashMap;

public class StatisticsManager {

    private static volatile boolean init = false;

    /**
     * Being synchronized together with the init check means concurrent first callers run setup
     * only once; if any step throws, init stays false and the next call retries from the start.
     */
    public static synchronized  void init() {
        if (!init) {
            Statistics.init(ContextHolder.getContext(), new StatisticsEnvironment() {
                @Override
                public String getAppName() {
                    return "rms-local-server";
                }

                @Override
                public String getCh() {
                    return "";
                }

                @Override
                public String getLch() {
                    return "";
                }

                @Override
                public String getLat() {
                    return "";
                }

                @Override
                public String getLng() {
                    return "";
                }
            });
            Statistics.setUnionId(HostContext.getUnionId());
            // An online environment reports to "eco"; any other reports to "techportal".
            Statistics.setReportEnv(HostContext.getAppEnv().getEnv().isOnline() ? "eco" : "techportal");

            AnalysisManager.getInstance().setConfig(new AnalysisConfig() {
                @Override
                public boolean isDebug() {
                    return !HostContext.getAppEnv().getEnv().isOnline();
                }

                @Override
                public AnalysisFactory getFactory() {
                    return new AndroidAnalysisFactory();
                }

                @Override
                public HashMap<String, Object> getCustomDefaultLab() {
                    return new HashMap<>();
                }
            });
            init = true;
        }
    }
}
