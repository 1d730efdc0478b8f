/*
 * Logback appender that forwards ERROR-level events to the store monitor through Reporter as
 * CodeLog records. append builds each record from the event, the first caller frame and the master
 * POS context. The category and module come from that caller frame. The module is then mapped to a
 * numeric id, which is read from a per-module properties file and cached in a static map shared by
 * all instances. Any failure is sent to logback's status through addError instead of being thrown,
 * so a monitoring failure never breaks the logging call.
 */
package com.sankuai.sjst.rms.ls.common.logger;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener;
import com.sankuai.sjst.rms.storemonitor.client.Reporter;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLog;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogLevel;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 异常错误监控
 */
public class ErrorReportAppender extends AppenderBase<ILoggingEvent> {

    private static final String PACKAGE = "com.sankuai.sjst.rms.ls.";

    private static final String SYSTEM = "system";

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Maps a module name to its monitor id. The system entry is preset to 201, which is also the
     * fallback for a module whose id cannot be loaded.
     */
    private static Map<String, Integer> moduleCodeMap = new HashMap<>();

    static {
        //默认系统取201
        moduleCodeMap.put(SYSTEM, 201);
    }

    @Override
    protected void append(ILoggingEvent loggingEvent) {
        try {
            // Events logged before MonitorListener reports that it is initialized are dropped
            // without reporting, and so is anything below ERROR.
            if (!MonitorListener.isInit() || !loggingEvent.getLevel().isGreaterOrEqual(Level.ERROR)) {
                return;
            }
            CodeLog codeLog = new CodeLog();
            codeLog.setTime(loggingEvent.getTimeStamp());
            fillCategoryAndModule(loggingEvent, codeLog);
            codeLog.setLevel(CodeLogLevel.ERROR);
            codeLog.setMessage(loggingEvent.getFormattedMessage());
            codeLog.setStack(ThrowableProxyUtil.asString(loggingEvent.getThrowableProxy()));
            codeLog.setPoiId((long) MasterPosContext.getPoiId());
            codeLog.setAcctId((long) MasterPosContext.getAccountId());
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("swimlane", HostContext.getAppEnv().getSwimLane());
            extraInfo.put("merchantNo", MasterPosContext.getMerchantNo());
            // A new SimpleDateFormat is created for each event because the class is not safe to
            // share across threads; it formats in the JVM default time zone.
            extraInfo.put("logTime", new SimpleDateFormat(DATE_FORMAT).format(loggingEvent.getTimeStamp()));
            // testVersion is added only when it is non-blank; otherwise the key is absent.
            if (StringUtils.isNotBlank(AppProperties.getInstance().getTestVersion())) {
                extraInfo.put("testVersion", AppProperties.getInstance().getTestVersion());
            }
            codeLog.setExtra(extraInfo);
            Reporter.reportCodeLog(codeLog);
        } catch (Exception e) {
            this.addError("@" + ErrorReportAppender.class.getSimpleName() + " error", e);
        }
    }

    private void fillCategoryAndModule(ILoggingEvent loggingEvent, CodeLog codeLog) {
        String className;
        String methodName;
        String moduleName;
        StackTraceElement[] stackTraceElements = loggingEvent.getCallerData();
        if (null != stackTraceElements && stackTraceElements.length > 0) {
            className = stackTraceElements[0].getClassName();
            methodName = stackTraceElements[0].getMethodName();
            int index;
            // Cuts the method name at _around, so pay_aroundBody0 becomes pay. A name that starts
            // with _around (index 0) is kept unchanged.
            if ((index = methodName.indexOf("_around")) > 0) {
                methodName = methodName.substring(0, index);
            }
            if (className.contains(PACKAGE)) {
                // Takes the first segment after the package prefix, so
                // com.sankuai.sjst.rms.ls.order.service.OrderService gives order. Classes outside
                // the prefix are filed under system.
                moduleName = className.replace(PACKAGE, "").split("\\.")[0];
            } else {
                moduleName = SYSTEM;
            }
        } else {
            // When there is no caller data, the logger name is used as the class and the method is
            // shown as ?.
            className = loggingEvent.getLoggerName();
            methodName = "?";
            moduleName = SYSTEM;
        }
        codeLog.setCategory(String.format("%s::%s", className, methodName));
        codeLog.setModule(moduleName);
        codeLog.setRmsModule(getCodeByModuleName(moduleName));
    }

    private Integer getCodeByModuleName(String moduleName) {
        if (!moduleCodeMap.containsKey(moduleName)) {
            // Reads <module>.properties from the classpath; for example, order.properties with
            // monitor.module.id=305 caches 305. A missing file (its null stream fails in load), or
            // a missing or non-numeric key, goes to the catch, which caches 201 so the lookup is
            // not retried for that module.
            try (InputStream inputStream = ErrorReportAppender.class.getClassLoader().getResourceAsStream(moduleName + ".properties")) {
                Properties properties = new Properties();
                properties.load(inputStream);
                Integer moduleId = Integer.parseInt(properties.getProperty("monitor.module.id"));
                moduleCodeMap.put(moduleName, moduleId);
            } catch (Exception e) {
                this.addError("@" + ErrorReportAppender.class.getSimpleName() + " error", e);
                moduleCodeMap.put(moduleName, 201);
            }
        }
        return moduleCodeMap.get(moduleName);
    }
}
