/*
 * Works out the logging environment values for the whole process once, in the static initializer,
 * and exposes them through static getters. The app name comes from META-INF/app.properties, looked
 * up first through the thread's context class loader and then through this class's loader. If that
 * file has no name, the app.key system property is used, and the result is copied into the
 * app.name system property when that is unset. The process id is parsed from the runtime MXBean
 * name, the log directory is chosen from two fixed directories or /tmp, and the layout type is
 * checked against two allowed values. Only getTraceId and getHostName2 compute their result on
 * each call.
 */
package com.meituan.inf.xmdlog;

import com.meituan.mtrace.Tracer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.status.StatusLogger;

public class XmdLogEnv {

    private static final Logger LOGGER = StatusLogger.getLogger();

    public static final String DEFAULT_HOST_NAME = null;
    public static final String DEFAULT_APP_NAME = null;
    public static final String DEFAULT_TRACE_ID = null;
    public static final String DEFAULT_PID = "0";

    private static final String APP_PROPERTIES_PATH = "META-INF/app.properties";

    private static final String APP_NAME_KEY = "app.name";

    private static final String APP_KEY_KEY = "app.key";
    // 北京和上海机房的公共日志路径
    private static final String BJ_LOG_PATH = "/opt/logs";

    private static final String SH_LOG_PATH = "/data/applogs";

    private static final String TMP_LOG_PATH = "/tmp";

    private static final String LAYOUT_EX_TYPE_KEY = "xmdlog.layout.ex.type";

    private static final String LAYOUT_EX = "ex";

    private static final String LAYOUT_XEX = "xEx";

    private static final String appName;

    private static String pid;

    private static final String logPath;

    private static final String hostName;

    private static final String layoutExType;

    static {
        Properties props = new Properties();
        InputStream is = null;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader != null) {
            LOGGER.trace("Trying to find [{}] using class loader {}.", APP_PROPERTIES_PATH, classLoader);
            is = classLoader.getResourceAsStream(APP_PROPERTIES_PATH);
        }
        // This also runs when the context loader exists but cannot find the resource, not only
        // when there is no context loader.
        if (null == is) {
            classLoader = XmdLogEnv.class.getClassLoader();
            if (classLoader != null) {
                LOGGER.trace("Trying to find [{}] using class loader {}.", APP_PROPERTIES_PATH, classLoader);
                is = classLoader.getResourceAsStream(APP_PROPERTIES_PATH);
            }
        }

        if (is != null) {
            try {
                // If loading fails, the error is logged and props may be left incomplete, so the
                // fallbacks below still apply.
                props.load(is);
            } catch (IOException ex) {
                LOGGER.debug("props.load ERROR");
            } finally {
                try {
                    is.close();
                } catch (IOException ex) {
                }
            }
        }


        String appNameProperty = props.getProperty(APP_NAME_KEY, DEFAULT_APP_NAME);
        LOGGER.trace("props.getProperty {} {}", APP_NAME_KEY, appNameProperty);
        // DEFAULT_APP_NAME is null, so this reference comparison is really a null test: when
        // app.name is missing from the file, the app.key system property is used instead.
        appName = appNameProperty == DEFAULT_APP_NAME ? System.getProperty(APP_KEY_KEY, DEFAULT_APP_NAME) : appNameProperty;

        // An existing app.name system property is never overwritten, and a null appName is never
        // written.
        if (System.getProperty(APP_NAME_KEY, DEFAULT_APP_NAME) == DEFAULT_APP_NAME && appName != null) {
            System.setProperty(APP_NAME_KEY, appName);
        }

        String runtimeName = ManagementFactory.getRuntimeMXBean().getName();
        // A name such as "12345@host1" gives pid "12345"; a name without '@' gives "0".
        if (runtimeName.indexOf('@') != -1) {
            pid = runtimeName.substring(0, runtimeName.indexOf('@'));
        } else {
            pid = "0";
        }

        // 北京和上海的机器分开存放，北京统一保存路径：/opt/logs，上海的统一保存路径：/data/applogs
        // 两个目录都可用时优先使用总空间更大且可写的那个，否则回退到 /tmp
        String filePath = TMP_LOG_PATH;

        try {
            // 北京机房
            File bjFile = new File(BJ_LOG_PATH);
            boolean bj = bjFile != null && bjFile.exists() && bjFile.isDirectory();
            long bjSize = bj ? bjFile.getTotalSpace() : 0;

            // 上海机房
            File shFile = new File(SH_LOG_PATH);
            boolean sh = shFile != null && shFile.exists() && shFile.isDirectory();
            long shSize = sh ? shFile.getTotalSpace() : 0;

            LOGGER.debug("BJ {} size {}, SH {} size {}", BJ_LOG_PATH, bjSize, SH_LOG_PATH, shSize);

            // With both directories present, the one with more total space is preferred, not the
            // one with more free space; equal sizes go to the first one. For example, 500 GB
            // against 200 GB with the larger directory unwritable falls back to the smaller one if
            // that is writable. If neither is writable, /tmp is kept.
            if (bj && sh) {
                // 双机房都在
                if (shSize > bjSize) {
                    if (shFile.canWrite()) {
                        filePath = SH_LOG_PATH;
                    } else if (bjFile.canWrite()) {
                        filePath = BJ_LOG_PATH;
                    }
                } else if (bjFile.canWrite()) {
                    filePath = BJ_LOG_PATH;
                } else if (shFile.canWrite()) {
                    filePath = SH_LOG_PATH;
                }
            } else if (bj) {
                // When only the first directory exists and it cannot be written, /tmp is used.
                filePath = bjFile.canWrite() ? BJ_LOG_PATH : TMP_LOG_PATH;
            } else if (sh && shFile.canWrite()) {
                filePath = SH_LOG_PATH;
            }
        } catch (NullPointerException ex) {
            LOGGER.debug("ERR while getting filePath, gonna use {}", TMP_LOG_PATH);
            filePath = TMP_LOG_PATH;
        } catch (SecurityException ex) {
            // No read/write access to the log directories
            LOGGER.debug("Unable to read/write {}|{}, gonna use {}", BJ_LOG_PATH, SH_LOG_PATH, TMP_LOG_PATH);
            filePath = TMP_LOG_PATH;
        }

        logPath = filePath;
        String localHostName = DEFAULT_HOST_NAME;
        // If the lookup fails, hostName stays null.
        try {
            localHostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ex) {
            LOGGER.warn("Unable to get host ", ex);
        }
        hostName = localHostName;

        String layoutType = System.getProperty(LAYOUT_EX_TYPE_KEY, LAYOUT_EX);
        // The comparison is case-sensitive, so a value like "xex" is replaced with "ex".
        if (!layoutType.equals(LAYOUT_EX) && !layoutType.equals(LAYOUT_XEX)) {
            LOGGER.warn("Property {} gets wrong value: {}. Only {} and {} is valid. Replace to default value", LAYOUT_EX_TYPE_KEY, layoutType, LAYOUT_EX, LAYOUT_XEX);
            layoutType = LAYOUT_EX;
        }

        layoutExType = layoutType;
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * Looks the host name up again on every call instead of reading the cached field, and returns
     * null if the lookup fails.
     */
    public static String getHostName2() {
        String hostName = DEFAULT_HOST_NAME;
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ignored) {
        }
        return hostName;
    }

    public static String getTraceId() {
        String traceId = Tracer.b();
        if (traceId == null) {
            traceId = DEFAULT_TRACE_ID;
        }
        return traceId;
    }

    public static String getPid() {
        return pid;
    }

    public static String getLogDir() {
        return logPath;
    }

    public static String getLayoutType() {
        return layoutExType;
    }
}
