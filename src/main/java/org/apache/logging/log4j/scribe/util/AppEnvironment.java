/*
 * Works out the process id and a short host name once, when the class loads. It also reads the
 * appenv properties file again on every getEnv or getCell call, to sort the host into a HostEnv
 * and a cell name. Both of those lookups use loadProperties and then trim the raw value. getEnv
 * lowercases the value and looks it up in a fixed name table.
 */
package org.apache.logging.log4j.scribe.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供环境判断
 */
public class AppEnvironment {
    /**
     * 环境配置文件
     */
    private static final String APPENV_FILE = "/data/webapps/appenv";

    /**
     * 环境配置文件内环境标识 key
     */
    private static final String ENV_KEY = "env";


    private static final String DEPLOY_ENV_KEY = "deployenv";

    /**
     * 环境配置文件内集群标识 key
     */
    private static final String CELL_KEY = "cell";

    private static final String DEFAULT_PID = "0";

    private static final Logger LOGGER = LoggerFactory.getLogger(AppEnvironment.class);


    private static final String NULL_HOST = null;

    /**
     * Assigned only in the static block below; no other code in the class changes it.
     */
    private static String pid;

    private static final String hostName;

    static {
        final String name =
            ManagementFactory.getRuntimeMXBean().getName();
        // The text before the first '@' of the runtime name is taken as the pid, e.g. "12345@box"
        // gives "12345"; a name without '@' gives DEFAULT_PID "0".
        if (name.indexOf('@') != -1) {
            pid = name.substring(0, name.indexOf('@'));
        } else {
            pid = DEFAULT_PID;
        }

        // Starts empty, so if the local host lookup fails, stripDomain gets this value and
        // hostName ends up empty instead of null.
        String s = "";
        try {
            s = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e1) {
            LOGGER.warn("Unable to get host ", e1);
        }
        hostName = stripDomain(s);
    }

    public static String getHostName() {
        return hostName;
    }


    public static String getPid() {
        return pid;
    }

    /**
     * Splits on dots but keeps only the first label, and only for names ending in ".corp.example",
     * e.g. "web01.corp.example" becomes "web01". Any other name comes back unchanged, and null
     * becomes NULL_HOST.
     */
    private static String stripDomain(String host) {

        if (host == null) {
            host = NULL_HOST;
        } else {
            String[] parts = host.split("\\.");
            if (host.endsWith(".corp.example")) {
                host = parts[0];
            }
        }
        return host;
    }


    /**
     * Keys are lowercase because getEnv lowercases the value before looking it up, so "PROD" and
     * "prod" both reach PROD; several names share one HostEnv.
     */
    private static Map<String, HostEnv> ENV_BY_NAME = new HashMap<String, HostEnv>() {
        {
            //线上
            put("product", HostEnv.PROD);
            put("prod", HostEnv.PROD);

            //预发布
            put("staging", HostEnv.STAGING);
            put("", HostEnv.PPE);
            put("prelease", HostEnv.PPE); //预发布

            //测试环境
            put("test", HostEnv.TEST);
            put("", HostEnv.TEST);

            //开发
            put("dev", HostEnv.DEV);

            //alpha
            put("alpha", HostEnv.DEV);

        }
    };

    /**
     * Reads the file fresh on each call; "env" wins over "deployenv" when both are present. With
     * neither key, a macOS host returns DEV early. Otherwise control falls through to the table
     * lookup. Any value not in the table is logged as an error and gives UNKNOWN.
     */
    public static HostEnv getEnv() {
        Properties properties = loadProperties();
        String s = "";
        if (properties.containsKey(ENV_KEY)) {
            s = trimOrNull(properties.getProperty(ENV_KEY));
            LOGGER.info("In appenv file, env is {}", s);
        } else if (properties.containsKey(DEPLOY_ENV_KEY)) {
            s = trimOrNull(properties.getProperty(DEPLOY_ENV_KEY));
            LOGGER.info("In appenv file, deployenv is {}", s);
        } else {
            LOGGER.warn("In appenv file, there is not env and deployenv config");

            //Mac OS 件 没有appenv 认为是开发环境
            if (isMacOs()) {
                LOGGER.info("Client is running on Mac Env!");
                return HostEnv.DEV;
            }
        }
        HostEnv env = null;
        if (ENV_BY_NAME.containsKey(s.toLowerCase())) {
            env = ENV_BY_NAME.get(s.toLowerCase());
        } else {
            LOGGER.error("env or deployenv is illegal: {}!", s);
            env = HostEnv.UNKNOWN;
        }

        return env;
    }

    public static String getCell() {
        Properties properties = loadProperties();
        String s = null;
        if (properties.containsKey(CELL_KEY)) {
            s = trimOrNull(properties.getProperty(CELL_KEY));
        }

        // A missing, empty or whitespace-only cell value all give "unconfigured"; otherwise the
        // trimmed value is returned.
        return s == null || s.isEmpty() ? "unconfigured" : s;
    }


    /**
     * 检测是否 是 Mac OS 系统
     */
    public static boolean isMacOs() {
        String osName = "";
        // If reading os.name throws, osName keeps its initial value and the check below returns
        // false; a null name also gives false.
        try {
            osName = System.getProperty("os.name");
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return containsIgnoreCase(osName, "mac");

    }


    /**
     * A missing or unreadable file is logged and yields whatever was loaded so far, usually
     * nothing, so callers simply see no keys; the stream is closed in finally either way.
     */
    private static Properties loadProperties() {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(APPENV_FILE);
            properties.load(in);
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
        return properties;
    }

    private static String trimOrNull(String s) {
        return s == null ? null : s.trim();
    }

    private static boolean containsIgnoreCase(String str, String searchStr) {
        // Only str is lowercased, so searchStr must already be lowercase to match.
        return str != null && searchStr != null && str.toLowerCase().contains(searchStr);
    }
}
