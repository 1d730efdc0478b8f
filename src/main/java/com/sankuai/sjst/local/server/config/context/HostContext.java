/*
 * Keeps one process-wide runtime Context in a static field, describing platform, version, device,
 * file paths and environment. If nothing has been set, get() fills it with development defaults.
 * Every static getter and setter goes through get(), so a setter called before set() changes that
 * default object. Context.toCommand turns the populated fields into a flag string. The
 * businessTest flag lives outside Context, and AppEnv pairs an Env with a swim lane through a
 * small hand-written builder.
 */
package com.sankuai.sjst.local.server.config.context;

import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.context.constants.Env;
import com.sankuai.sjst.local.server.utils.StringUtils;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述 ：运行上下文
 */
public class HostContext {
    /**
     * Replaced as a whole by set(); otherwise created on the first call to get().
     */
    private static Context context;

    /**
     * 当前门店是否为业务测试门店（登录时按账号信息设置）
     */
    private static volatile boolean businessTest;

    /**
     * Swaps in the given object, so values applied earlier through the individual setters on the
     * default context are dropped.
     */
    public static void set(Context context) {
        HostContext.context = context;
    }

    public static Context get() {
        // With no context set, builds a default with platform WINDOWS, env DEV and file path set
        // to the working directory plus "/target". For example, user.dir "/opt/app" gives
        // "/opt/app/target". All other fields stay null.
        if (context == null) {
            String userDir = System.getProperty("user.dir");
            String filePath = userDir + "/target";
            HostContext.context = new Context();
            context.setPlatformType(PlatformType.WINDOWS);
            context.setFilePath(filePath);
            AppEnv appEnv = new AppEnv();
            appEnv.setEnv(Env.DEV);
            context.setAppEnv(appEnv);
        }
        return context;
    }

    public static PlatformType getPlatformType() {
        return get().getPlatformType();
    }

    public static String getVersionName() {
        return get().getVersionName();
    }

    public static Integer getVersionCode() {
        return get().getVersionCode();
    }

    public static AppEnv getAppEnv() {
        return get().getAppEnv();
    }

    public static String getFilePath() {
        return get().getFilePath();
    }

    /**
     * Reads the flag directly instead of going through get(), so replacing the context with set()
     * leaves this value unchanged.
     */
    public static boolean isBusinessTest() {
        return businessTest;
    }

    public static void setBusinessTest(boolean businessTest) {
        HostContext.businessTest = businessTest;
    }

    /**
     * Like the other setters, this calls get() first, so before set() it edits the default context
     * and forces that default to be created.
     */
    public static void setPlatformType(PlatformType platformType) {
        get().setPlatformType(platformType);
    }

    public static void setVersionName(String versionName) {
        get().setVersionName(versionName);
    }

    public static void setVersionCode(Integer versionCode) {
        get().setVersionCode(versionCode);
    }

    public static void setEnv(AppEnv appEnv) {
        get().setAppEnv(appEnv);
    }

    public static void setFilePath(String filePath) {
        get().setFilePath(filePath);
    }

    public static String getModel() {
        return get().getModel();
    }

    public static String getChannel() {
        return get().getChannel();
    }

    public static String getOs() {
        return get().getOs();
    }

    public static String getUnionId() {
        return get().getUnionId();
    }

    public static String getBrand() {
        return get().getBrand();
    }

    public static String getSn() {
        return get().getSn();
    }

    public static String getDownloadFilePath() {
        return get().getDownloadFilePath();
    }


    @NoArgsConstructor
    @Data
    public static class Context {
        PlatformType platformType;
        String versionName;
        Integer versionCode;
        String model;
        String channel;
        String os;
        AppEnv appEnv;
        String filePath;
        String unionId;
        String brand;
        String sn;

        /**
         * 下载 文件
         */
        String downloadFilePath;

        @Builder
        public Context(PlatformType platformType, String versionName, Integer versionCode, String model, String channel,
                String os, AppEnv appEnv, String filePath, String unionId, String sn, String brand,
                String downloadFilePath) {
            this.platformType = platformType;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.model = model;
            this.channel = channel;
            this.os = os;
            this.appEnv = appEnv;
            this.filePath = filePath;
            this.unionId = unionId;
            this.brand = brand;
            this.sn = sn;
            this.downloadFilePath = downloadFilePath;
        }

        /**
         * Appends one flag per populated field in a fixed order, each entry followed by a space,
         * so the result ends in a space and is empty when nothing is populated. For example,
         * versionName "1.2" and versionCode 5 with every other field null give "-vn 1.2 -vc 5 ".
         */
        public String toCommand() {
            StringBuilder stringBuilder = new StringBuilder();
            if (platformType != null) {
                stringBuilder.append("-p ").append(platformType.getCode()).append(" ");
            }
            if (StringUtils.isNotBlank(versionName)) {
                stringBuilder.append("-vn ").append(versionName).append(" ");
            }
            if (versionCode != null) {
                stringBuilder.append("-vc ").append(versionCode).append(" ");
            }
            if (StringUtils.isNotBlank(filePath)) {
                stringBuilder.append("-fp ").append(filePath).append(" ");
            }
            // Env and swim lane are checked independently, so either flag can appear without the
            // other. Neither appears when appEnv is null.
            if (appEnv != null) {
                if (appEnv.getEnv() != null) {
                    stringBuilder.append("-env ").append(appEnv.getEnv().getCode()).append(" ");
                }

                if (StringUtils.isNotBlank(appEnv.getSwimLane())) {
                    stringBuilder.append("-sl ").append(appEnv.getSwimLane()).append(" ");
                }
            }
            // From here on, each value is joined to its flag with no space between them. For
            // example, model "X1" yields "-mX1 ".
            if (StringUtils.isNotBlank(model)) {
                stringBuilder.append("-m").append(model).append(" ");
            }
            if (StringUtils.isNotBlank(channel)) {
                stringBuilder.append("-ch").append(channel).append(" ");
            }
            if (StringUtils.isNotBlank(os)) {
                stringBuilder.append("-os").append(os).append(" ");
            }
            if (StringUtils.isNotBlank(unionId)) {
                stringBuilder.append("-uid").append(unionId).append(" ");
            }
            if (StringUtils.isNotBlank(brand)) {
                stringBuilder.append("-b").append(brand).append(" ");
            }
            // The last two fields are tested with isNotEmpty, while the ones above use isNotBlank.
            if (StringUtils.isNotEmpty(sn)) {
                stringBuilder.append("-sn").append(sn).append(" ");
            }
            if (StringUtils.isNotEmpty(downloadFilePath)) {
                stringBuilder.append("-dfp").append(downloadFilePath).append(" ");
            }

            return stringBuilder.toString();
        }
    }

    @Data
    public static class AppEnv {
        Env env;

        String swimLane;

        /**
         * Each call returns a fresh Builder that wraps a single new AppEnv.
         */
        public static AppEnv.Builder builder() {
            return new AppEnv.Builder();
        }

        public static class Builder {
            AppEnv appEnv;

            public Builder() {
                appEnv = new AppEnv();
            }

            public AppEnv.Builder env(Env env) {
                appEnv.env = env;
                return this;
            }

            public AppEnv.Builder swimLane(String swimLane) {
                appEnv.swimLane = swimLane;
                return this;
            }

            /**
             * Returns the same instance the builder has been mutating, so calling env or swimLane
             * after build() still changes the AppEnv already returned.
             */
            public AppEnv build() {
                return appEnv;
            }
        }
    }
}
