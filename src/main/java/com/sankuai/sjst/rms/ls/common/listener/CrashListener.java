/*
 * Sets up crash reporting when the servlet context starts. contextInitialized hands a
 * CrashConfigImpl to CrashReport.init, and that config answers each question from HostContext,
 * AppProperties and MasterPosContext at the moment it is asked. The token and the app name depend
 * on whether the host environment is online. When catchUncaughtException is queried, it installs
 * RmsExceptionHandler as the JVM-wide default handler. That handler captures the crash through
 * CrashReport when a config is registered, logs it and ends the process.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.cyss.metrics.CrashConfig;
import com.sankuai.cyss.metrics.CrashReport;
import com.sankuai.cyss.metrics.CrashReportDelegate;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.Builder;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class CrashListener extends AbstractLSContextListener {

    /**
     * The empty constructor is marked for injection so the dependency graph can build the
     * listener, which holds no state of its own.
     */
    @Inject
    public CrashListener() {

    }


    @Override
    public void contextInitialized(ServletContextEvent event) {
        // Runs once at context start, and contextDestroyed does no matching teardown.
        CrashReport.init(new CrashConfigImpl());
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {

    }

    /**
     * Payload returned by extraInfo. Lombok supplies the accessors and the builder used there.
     */
    @Data
    @Builder
    private static class ExtraInfo {
        /**
         * 设备SN号
         */
        private String deviceSN;

        /**
         * 是否多点版
         */
        private boolean isMasterPos;

        /**
         * 商家账号/ERP账号
         */
        private String merchantNo;

        /**
         * 门店账号
         */
        private int poiId;

        /**
         * 门店名称
         */
        private String poiName;

        /**
         * 机器ROM版本
         */
        private String romVersion;


        /**
         * 软件版本
         */
        private String version;

        private boolean localServer;
    }


    /**
     * None of the getters cache anything, so each value reflects host and store context at the
     * time the reporter calls it, not at init.
     */
    private static class CrashConfigImpl implements CrashConfig {

        private static final String METRICS_TOKEN = "METRICS_TOKEN_PLACEHOLDER";
        private static final String METRICS_TOKEN_DEBUG = "METRICS_TOKEN_DEBUG_PLACEHOLDER";

        private static final String METRICS_APP_NAME = "rms-ls-prod";
        private static final String METRICS_APP_NAME_DEBUG = "rms-ls-test";

        @Override
        public String appVersion() {
            return AppProperties.getInstance().getVersionName();
        }

        @Override
        public String token() {
            // Chosen on every call: an online environment gets METRICS_TOKEN and any other
            // environment gets the debug token.
            return HostContext.getAppEnv().getEnv().isOnline() ? METRICS_TOKEN : METRICS_TOKEN_DEBUG;
        }

        @Override
        public String appName() {
            return HostContext.getAppEnv().getEnv().isOnline() ? METRICS_APP_NAME : METRICS_APP_NAME_DEBUG;
        }

        @Override
        public String deviceId() {
            // A null union id becomes the text "null" rather than a null return, because
            // String.valueOf(Object) is used.
            return String.valueOf(HostContext.getUnionId());
        }

        @Override
        public String userId() {
            return null;
        }

        @Override
        public String bizGroup() {
            return "rms_sjst";
        }

        @Override
        public String bizGroupChinese() {
            return "智能版研发后台";
        }

        @Override
        public String lxAppName() {
            return null;
        }

        @Override
        public String lxChannel() {
            return null;
        }

        @Override
        public Object extraInfo() {
            // isMasterPos and localServer are fixed to true, and romVersion is never set, so it
            // stays null.
            return ExtraInfo.builder().deviceSN(HostContext.getSn())
                .isMasterPos(true).merchantNo(MasterPosContext.getMerchantNo())
                .poiId(MasterPosContext.getPoiId()).poiName(MasterPosContext.getPoiName())
                .version(AppProperties.getInstance().getVersionName())
                .localServer(true)
                .build();
        }

        @Override
        public Boolean catchUncaughtException() {
            // Querying this flag has a side effect: it replaces the process-wide default handler,
            // and then it returns false.
            Thread.setDefaultUncaughtExceptionHandler(new RmsExceptionHandler());
            return false;
        }
    }

    private static class RmsExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            try {
                String osName = System.getProperty("os.name");
                // If os.name is missing, the host counts as not Mac.
                boolean isMac = osName != null && osName.toLowerCase().startsWith("mac");

                // This reduces to "offline or not Mac", so only an online Mac host skips the
                // block, leaving the exception without capture, log or exit. For example, an
                // online Windows host captures and exits, and an offline Mac does the same.
                if ((HostContext.getAppEnv().getEnv().isOnline() && !isMac) || !HostContext.getAppEnv().getEnv().isOnline()) {
                    // Capture needs the config that CrashReport.init registers; without it the
                    // crash is only logged before the exit.
                    if (CrashReportDelegate.getInstance().getConfig() != null) {
                        CrashReport.capture(thread, ex);
                    }

                    log.error("出现crash，{}", ex.getMessage(), ex);
                    // Exit code 1 stops the whole process, not just the failing thread.
                    System.exit(1);
                }
            } catch (Exception e) {
                // Any failure while reporting or exiting is logged and swallowed, so the handler
                // itself never throws.
                log.info("ex", e);
            }
        }
    }
}
