/*
 * Sets up code-log reporting and accepts individual code logs for sending. initialize validates
 * the configuration through the config manager and initializes the database manager only once the
 * config is accepted. It sets the shared init flag when both succeed, then starts the message
 * sender. report checks that flag and hands each valid log to the message manager's queue, so
 * calls made before a successful initialize are refused with false.
 */
package com.sankuai.sjst.rms.storemonitor.client;

import com.sankuai.sjst.rms.storemonitor.client.configuration.CodeLogConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.db.CodeLogDbManager;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLog;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogConfig;
import com.sankuai.sjst.rms.storemonitor.client.exception.LinkConfigException;
import com.sankuai.sjst.rms.storemonitor.client.helper.CodeLogLogs;
import com.sankuai.sjst.rms.storemonitor.client.message.CodeLogMessageManager;
import com.sankuai.sjst.rms.storemonitor.client.message.CodeLogMessageSender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CodeLogReporter {

    private static final Logger log = LoggerFactory.getLogger(CodeLogReporter.class);

    /**
     * Set only when both the config manager and the database manager report initialized, and only
     * ever set to true in this class; report reads it on every call.
     */
    private static boolean init = false;

    private CodeLogReporter() {}

    public static void initialize(CodeLogConfig codeLogConfig) throws LinkConfigException {
        try {
            CodeLogConfigManager.getInstance().initialize(codeLogConfig);

            // The database manager is initialized only after the config is accepted, so a rejected
            // config leaves the database untouched.
            if (CodeLogConfigManager.getInstance().isInitialized()) {
                CodeLogDbManager.getInstance().init();

                if (CodeLogDbManager.getInstance().isInitialized()) {
                    init = true;
                }
            }

            // Any failure in the chain surfaces here as an exception, which the catch below wraps
            // in LinkConfigException so callers see one checked exception type.
            if (!init) {
                throw new RuntimeException("rms-store-monitor-client-code-log CodeLogReporter initialize error");
            }

            CodeLogLogs.info(log, "rms-store-monitor-client-code-log initializeCodeLog success");
            CodeLogLogs.info(log, "rms-store-monitor-client-code-log codeLogConfig is " + codeLogConfig.toString());
            CodeLogLogs.info(log, "rms-store-monitor-client-code-log message's waitCount is " + CodeLogMessageManager.getInstance().getWaitCount());

            CodeLogLogs.info(log, "rms-store-monitor-client-code-log start to run message sender");
            // The sender is started last, after the init flag is already set and the config has
            // been logged.
            CodeLogMessageSender.getInstance().initialize();
        } catch (Exception e) {
            CodeLogLogs.error(log, "rms-store-monitor-client-code-log CodeLogReporter initialize error", e);
            throw new LinkConfigException(e);
        }
    }

    public static boolean isInitialized() {
        return init;
    }

    public static boolean report(CodeLog codeLog) {
        if (!isInitialized()) {
            CodeLogLogs.info(log, "rms-store-monitor-client-code-log CodeLogReporter report, !isInitialized");
            return false;
        }

        if (codeLog == null) {
            CodeLogLogs.info(log, "rms-store-monitor-client-code-log CodeLogReporter report, codeLog == null");
            return false;
        }

        if (!codeLog.isValid()) {
            CodeLogLogs.info(log, "rms-store-monitor-client-code-log CodeLogReporter report, !codeLog.isValid(), " + codeLog.toString());
            return false;
        }

        // A log without its own device inherits the device from the stored config, which is
        // non-null because the config manager rejects configs without a device.
        if (codeLog.getCodeLogDevice() == null) {
            codeLog.setCodeLogDevice(CodeLogConfigManager.getInstance().getCodeLogConfig().getCodeLogDevice());
        }

        // Returning true means the log was queued, not that it was delivered.
        CodeLogMessageManager.getInstance().commitCodeLog(codeLog);
        return true;
    }
}
