/*
 * Holds the profiler settings in one ProfileConfig object and keeps them in step with three stores
 * under HostContext's file path. profile.yml holds JSON for URLs and interval, profile.enable
 * holds a true/false flag for profiling at boot, and SimpleProfileProcess owns its own config file
 * for simple profiling at boot. loadConfig fills the object from these files. modifyConfig, addUrl
 * and removeUrl change it, bump its version and write profile.yml back.
 */
package com.sankuai.sjst.local.server.monitor.profile;

import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.win.util.FileUtils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 配置profile
 */
public class ProfileConfigService {
    private static final Logger log = LoggerFactory.getLogger(ProfileConfigService.class);
    private final ProfileConfig profileConfig = new ProfileConfig();
    /**
     * Non-null while simple profiling is configured: loadConfig sets it from the saved file, and
     * updateSimpleConfig creates it when enabling.
     */
    private SimpleProfileProcess simpleProfileProcess;
    private static final String PROFILE_ENABLE_CONFIG = "profile.enable";

    /**
     * get ProfileConfig
     *
     * @return Config
     */
    public ProfileConfig getConfig() {
        return profileConfig;
    }

    /**
     * 修改配置
     *
     * @param newConfig 新配置
     */
    public ProfileConfig modifyConfig(ProfileConfig newConfig) {
        if (newConfig != null) {
            updateConfig(newConfig);
            addVersionAndSave();
            // The boot flag has its own file, which is written only when the value actually
            // changes.
            if (newConfig.isEnableOnBoot() != profileConfig.isEnableOnBoot()) {
                profileConfig.setEnableOnBoot(newConfig.isEnableOnBoot());
                setEnableProfileOnBoot(newConfig.isEnableOnBoot());
            }
            updateSimpleConfig(newConfig);
        }
        return profileConfig;
    }

    /**
     * 更新简单配置
     *
     * @param newConfig 新配置
     * @return boolean
     */
    public boolean updateSimpleConfig(ProfileConfig newConfig) {
        boolean change = false;
        // Acts only when the simple-on-boot flag differs or the interval differs from the existing
        // process; for example, staying enabled but changing the interval from 5 to 10 updates the
        // process and saves it again.
        if (newConfig.isEnableSimpleOnBoot() != profileConfig.isEnableSimpleOnBoot()
                || (simpleProfileProcess != null && newConfig.getInterval() != simpleProfileProcess
                .getInterval())) {
            if (newConfig.isEnableSimpleOnBoot()) {
                profileConfig.setEnableSimpleOnBoot(true);
                if (simpleProfileProcess == null) {
                    simpleProfileProcess = SimpleProfileProcess
                            .newProfileAll(newConfig.getInterval(), null);
                } else {
                    simpleProfileProcess.setInterval(newConfig.getInterval());
                }
                // Persists the process settings so that simple profiling is active on the next
                // boot.
                simpleProfileProcess.saveToFile();
                change = true;
            } else if (newConfig.isEnableSimpleOnBoot() != profileConfig.isEnableSimpleOnBoot()) {
                if (simpleProfileProcess != null) {
                    profileConfig.setEnableSimpleOnBoot(false);
                    // Disabling saves a config with null settings through SimpleProfileProcess;
                    // the in-memory process object is not cleared here, so later interval checks
                    // still compare against it.
                    SimpleProfileProcess.saveConfig(newConfig.getInterval(), null, null);
                    change = true;
                }
            }
        }
        return change;
    }

    /**
     * Copies only URLs, exclusions, prefixes and interval; callers handle the version and the boot
     * flags.
     */
    private void updateConfig(ProfileConfig newConfig) {
        profileConfig.setUrls(newConfig.getUrls());
        profileConfig.setExcludeUrls(newConfig.getExcludeUrls());
        profileConfig.setUrlPres(newConfig.getUrlPres());
        profileConfig.setInterval(newConfig.getInterval());
    }

    /**
     * 添加
     *
     * @param url String
     * @return int
     */
    public int addUrl(String url) {
        // The version and the file change only when ProfileConfig reports a change; the current
        // version is returned either way.
        if (profileConfig.addUrl(url)) {
            addVersionAndSave();
        }
        return profileConfig.getVersion();
    }

    /**
     * 删除
     *
     * @param url String
     * @return int
     */
    public int removeUrl(String url) {
        if (profileConfig.removeUrl(url)) {
            addVersionAndSave();
        }
        return profileConfig.getVersion();
    }

    private void addVersionAndSave() {
        profileConfig.addVersion();
        saveConfig();
    }

    File getConfigFile() {
        return new File(HostContext.getFilePath(), "profile.yml");
    }

    /**
     * Static so that isEnableProfileOnBoot can read it without an instance.
     */
    static File getBootConfigFile() {
        return new File(HostContext.getFilePath(), PROFILE_ENABLE_CONFIG);
    }

    public static boolean isEnableProfileOnBoot() {
        // Anything other than a case-insensitive "true", including null, parses as false.
        return Boolean.parseBoolean(FileUtils.readString(getBootConfigFile()));
    }

    static void setEnableProfileOnBoot(boolean enable) {
        FileUtils.writeString(getBootConfigFile().getAbsolutePath(), String.valueOf(enable));
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        File profileConfigFile = getConfigFile();
        log.info("profileConfigFile={} size={}", profileConfigFile.getAbsolutePath(),
                profileConfigFile.length());
        ProfileConfig newConfig = loadConfig(profileConfigFile);
        if (newConfig != null) {
            updateConfig(newConfig);
            // The version is copied separately because updateConfig does not copy it.
            profileConfig.setVersion(newConfig.getVersion());
        }
        profileConfig.setEnableOnBoot(isEnableProfileOnBoot());

        simpleProfileProcess = SimpleProfileProcess
                .loadConfigFromFile(SimpleProfileProcess.getConfigFile(false));
        // Simple-on-boot is derived from whether SimpleProfileProcess could load its config file.
        profileConfig.setEnableSimpleOnBoot(simpleProfileProcess != null);
    }

    /**
     * 加载配置文件
     *
     * @param configFile File
     * @return ProfileConfig
     */
    ProfileConfig loadConfig(File configFile) {
        String content = FileUtils.readString(configFile);
        // A null result makes loadConfig() keep the current values.
        return JsonUtils.fromJson(content, ProfileConfig.class);
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        File profileConfigFile = getConfigFile();
        String content = JsonUtils.toJson(profileConfig);
        FileUtils.writeString(profileConfigFile.getAbsolutePath(), content);
    }
}
