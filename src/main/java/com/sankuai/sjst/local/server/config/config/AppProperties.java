/*
 * Parses application.yml from the classpath once into a shared instance and turns its settings
 * into created directories for logs, web-server logs and the database. Lombok @Data supplies the
 * accessors the path helpers read; each helper picks a configured path or a default, then
 * getFullPath roots it under the host file path and creates it.
 */
package com.sankuai.sjst.local.server.config.config;

import com.sankuai.sjst.local.server.config.context.HostContext;

import java.io.File;

import lombok.Data;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

@Data
public class AppProperties {
    private static AppProperties instance;
    WebConfig web;
    DBConfig db;
    LogConfig log;
    Integer versionCode;
    String versionName;
    String appName;
    MnsConfig mns;
    GatewayConfig gateway;
    Integer appCode;
    Integer businessLine;
    Polling polling;
    XmConfig xmConfig;
    String testVersion;
    ThreadConfig thread;
    String daoInterceptor;
    Boolean monitorTest;

    public static String getLogPath() {
        // Uses /logs when the log section is missing or its path is null or empty.
        String path = AppProperties.getInstance().getLog() != null && !isStringEmpty(AppProperties.getInstance().getLog().getPath()) ? AppProperties.getInstance().getLog().getPath() : "/logs";
        return getFullPath(path);
    }

    private static String getFullPath(String path) {
        // Prefixes the host file path and rewrites both slash styles to the platform separator:
        // /data/app plus /logs becomes \data\app\logs on Windows.
        String fileDir = (HostContext.getFilePath() + path).replace("/", System.getProperty("file.separator")).replace("\\",
            System.getProperty("file.separator"));
        // mkdirs makes any missing parents; the path is returned even if creation fails.
        createDir(fileDir);
        return fileDir;
    }

    public static String getJettyLogPath() {
        // Defaults to /logs/jetty when the web log path is null or empty.
        String fileDir = !isStringEmpty(AppProperties.getInstance().getWeb().getLogPath()) ? AppProperties.getInstance().getWeb().getLogPath() : "/logs/jetty";
        return getFullPath(fileDir);
    }

    public static String getDBDir() {
        // Defaults to /db when the instance, its db section or the db path is missing or empty.
        String path = AppProperties.getInstance() != null && AppProperties.getInstance().getDb() != null
            && !isStringEmpty(AppProperties.getInstance().getDb().getPath()) ? AppProperties.getInstance().getDb().getPath() : "/db";
        return getFullPath(path);
    }

    private static boolean isStringEmpty(String content) {
        if (content == null) {
            return true;
        }
        return content.length() == 0;
    }

    private static void createDir(String fileDir) {
        File file = new File(fileDir);
        file.mkdirs();//目录一级级创建
    }

    private AppProperties() {

    }

    /**
     * Synchronized lazy load: the first call parses the file, and later calls return the cached
     * object unless that load returned null.
     */
    public static synchronized AppProperties getInstance() {
        if (instance == null) {
            instance = (AppProperties) new Yaml(new Constructor(AppProperties.class)).load(AppProperties.class.getClassLoader().getResourceAsStream("application.yml"));
        }
        return instance;
    }
}
