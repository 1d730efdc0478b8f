/*
 * On servlet context start, sets up three monitoring paths in order. The first is a code-log
 * Reporter backed by a local monitor directory. The second is an RMS monitor that is only
 * initialised when a MasterLoginEvent arrives. The third is a one-off thread that reports the
 * server's startup time a minute later. The static init flag records whether the Reporter came up,
 * and isInit exposes it. The nested AppInfo and MonitorConfig2 implementations read context on
 * every call, so the monitor sees store data as it stands after login.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.google.common.base.MoreObjects;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.config.AppInfo;
import com.sankuai.ng.business.common.monitor.config.MonitorConfig2;
import com.sankuai.ng.business.common.monitor.log.CustomLogger;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;
import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.monitor.CatUtil;
import com.sankuai.sjst.rms.storemonitor.client.Reporter;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogConfig;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogDevice;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogDevicePlatformType;
import com.sankuai.sjst.rms.storemonitor.client.entity.ReporterConfig;
import com.sankuai.sjst.rms.storemonitor.client.entity.ReporterType;

import dagger.Lazy;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class MonitorListener extends AbstractLSContextListener {

    /**
     * Lazy, so the event service is resolved when initRmsMonitor first calls get, not when the
     * listener is built.
     */
    @Inject
    Lazy<IEventService> eventService;

    /**
     * initLogReporter picks one of these by environment: online hosts use ONLINE_APPID and others
     * use OFFLINE_APPID, each passed as a decimal string.
     */
    public static final int ONLINE_APPID = 254;
    public static final int OFFLINE_APPID = 260;

    /**
     * Command name under which CatUtil times the startup duration.
     */
    public static final String STARTUP_COMMAND = "offline.rms.ls.startup";

    /**
     * Volatile, so a write made on the context thread is visible to readers on other threads.
     */
    private static volatile boolean init = false;

    public static boolean isInit() {
        return init;
    }

    @Inject
    public MonitorListener() {

    }

    @Override
    public void contextInitialized(ServletContextEvent event) {
        // initLogReporter catches its own exceptions, so a Reporter failure does not stop the two
        // later steps.
        initLogReporter();
        initRmsMonitor();
        delayReportStartTime();
    }

    private void delayReportStartTime() {
        // Runs on a separate thread so the 60-second wait does not hold up context initialisation.
        Thread thread = ThreadUtil.getOneTimeThread(new Runnable() {
            @Override
            public void run() {
                //延迟60s后触发
                try {
                    Thread.sleep(1000 * 60);
                    // A start time is reported only if it is positive; a value still at 0 after
                    // the wait is skipped.
                    if (HttpServer.startTime > 0) {
                        log.info("report start time is {} ms", HttpServer.startTime);
                        CatUtil.time(HttpServer.startTime, STARTUP_COMMAND);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the thread without reporting anything.
                    log.warn("report start time error", e);
                }
            }
        }, "report-start-time");
        thread.start();
    }

    public void initRmsMonitor() {
        // Runs on each MasterLoginEvent, not at startup, and every such event calls init with new
        // provider and config objects.
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent event) {
                RmsMonitorManager.getInstance().init(new MyIRmsMonitorParamsProvider(), new MyIRmsMonitorConfig());
            }
        });
    }

    private void initLogReporter() {
        //初始化LogReporter
        try {
            // Records are kept in a monitor subdirectory under the host file path, which is
            // created along with any missing parents if it does not exist.
            String monitorPath = HostContext.getFilePath() + "/monitor";
            File file = new File(monitorPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            CodeLogDevice device = CodeLogDevice.newBuilder()
                .codeLogDevicePlatformType(HostContext.getPlatformType().equals(PlatformType.ANDROID) ? CodeLogDevicePlatformType.ANDROID : CodeLogDevicePlatformType.IOS)
                .devicePlatformVersion(HostContext.getOs())
                .deviceUnionId(HostContext.getUnionId())
                .deviceBrand(HostContext.getBrand())
                .deviceModel(HostContext.getModel())
                .build();
            CodeLogConfig config = CodeLogConfig.newBuilder()
                .online(true)
                .dbPath(monitorPath)
                .maxRecords(1000)
                .appId(HostContext.getAppEnv().getEnv().isOnline() ? String.valueOf(ONLINE_APPID) : String.valueOf(OFFLINE_APPID))
                .appVersion(AppProperties.getInstance().getVersionName())
                .device(CodeLogDevice.newBuilder().build())
                .device(device)
                .build();
            Reporter.initialize(ReporterConfig.newBuilder()
                .reporterType(ReporterType.CODE_LOG)
                .codeLogConfig(config)
                .build());
            // Reached only after Reporter.initialize returns; any exception above skips this line
            // and leaves init false.
            init = true;
        } catch (Exception e) {
            log.error("monitor reporter init error", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
    }

    /**
     * Store fields come from MasterPosContext, device fields from HostContext and build fields
     * from AppProperties.
     */
    private static class MyIRmsMonitorParamsProvider implements AppInfo {

        @Override
        public String getMeChartNo() {
            return MasterPosContext.getMerchantNo();
        }

        @Override
        public int getPoiId() {
            return MasterPosContext.getPoiId();
        }

        @Override
        public int getAccountId() {
            return MasterPosContext.getAccountId();
        }

        @Override
        public String getDeviceId() {
            return String.valueOf(MasterPosContext.getDeviceId());
        }

        @Override
        public String getUnionId() {
            return HostContext.getUnionId();
        }

        @Override
        public String getModel() {
            return HostContext.getModel();
        }

        @Override
        public String getBrand() {
            return HostContext.getBrand();
        }

        @Override
        public String getSn() {
            // A null SN becomes an empty string. firstNonNull throws only when both arguments are
            // null, and the literal rules that out.
            return MoreObjects.firstNonNull(HostContext.getSn(), "");
        }

        @Override
        public String getAppVersion() {
            return AppProperties.getInstance().getVersionName();
        }

        @Override
        public int getAppCode() {
            return AppProperties.getInstance().getAppCode();
        }

        @Override
        public String getSystemName() {
            return HostContext.getPlatformType().getName();
        }

        @Override
        public String getSystemVersion() {
            return HostContext.getOs();
        }

        @Override
        public long getSntpTime() {
            return DateUtils.getTime();
        }

        @Override
        public int getBusinessLine() {
            return AppProperties.getInstance().getBusinessLine();
        }

    }

    /**
     * Debug mode is the inverse of the online flag, and no custom reporter is supplied.
     */
    private static class MyIRmsMonitorConfig implements MonitorConfig2 {

        @Override
        public boolean isDebug() {
            return !HostContext.getAppEnv().getEnv().isOnline();
        }

        @Override
        public MonitorReporter getCustomReporter() {
            return null;
        }

        @Override
        public CustomLogger getCustomLogger() {
            // Routes the monitor's log calls into this class's logger, and a new instance is made
            // on every call.
            return new CustomLogger() {
                @Override
                public void log(LogLevel level, String message, Object... obj) {
                    // Only INFO, WARN and ERROR are written; every other level is dropped.
                    switch (level) {
                        case INFO:
                            // This resolves to the two-argument overload, so the whole obj array
                            // fills the second placeholder and prints as one array.
                            log.info("[{}], {}", message, obj);
                            break;
                        case WARN:
                            log.warn("[{}], {}", message, obj);
                            break;

                        case ERROR:
                            log.error("[{}], {}", message, obj);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public boolean isTraceEnabled(LogLevel logLevel) {
                    // Trace is reported as off for every level.
                    return false;
                }
            };
        }
    }

}
