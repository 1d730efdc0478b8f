/*
 * Holds what EnvManager.init needs: the directory of the cached config, the fallback environment,
 * the platform used for the swimlane request, whether a cached config is kept, and extra providers
 * merged into every built config. Instances come only from Builder, and construction checks that
 * the required fields are set.
 */
package com.sankuai.ng.common.env;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public final class EnvContext {
    /*** 为true时使用本地缓存的配置，为false时按appEnv重新生成 ***/
    private boolean forceRefresh;
    /*** 缓存文件所在的目录 ***/
    private String envFile;
    /*** 默认的环境 ***/
    private AppEnv appEnv;
    /*** 平台类型 ***/
    private PlatformType platformType;
    /*** 额外注入的配置提供者 ***/
    private List<EnvProvider> extraProviders;

    /**
     * Copies the builder's fields, then throws IllegalArgumentException for an empty envFile or a
     * null appEnv or platformType; forceRefresh is false when it was never set.
     */
    private EnvContext(Builder builder) {
        this.forceRefresh = builder.forceRefresh;
        this.envFile = builder.envFile;
        this.appEnv = builder.appEnv;
        this.platformType = builder.platformType;
        // The builder's list is taken by reference, so providers added through the builder after
        // build() also appear here, and contexts built from one builder share the list.
        this.extraProviders = builder.extraProviders;

        if (StringUtils2.isEmpty(envFile)) {
            throw new IllegalArgumentException("env file is null or blank");
        }
        if (appEnv == null) {
            throw new IllegalArgumentException("appEnv == null");
        }
        if (platformType == null) {
            throw new IllegalArgumentException("platformType == null");
        }
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public String getEnvFile() {
        return envFile;
    }

    /**
     * Setters don't re-run the constructor's checks, so a null or empty value can be stored after
     * construction.
     */
    public void setEnvFile(String envFile) {
        this.envFile = envFile;
    }

    public AppEnv getAppEnv() {
        return appEnv;
    }

    public void setAppEnv(AppEnv appEnv) {
        this.appEnv = appEnv;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }

    public List<EnvProvider> getExtraProviders() {
        return extraProviders;
    }

    public void addExtraProvider(EnvProvider extraProvider) {
        // Null providers and providers equal to one already present are ignored, so each provider
        // is kept once, in insertion order.
        if (extraProvider != null && !extraProviders.contains(extraProvider)) {
            extraProviders.add(extraProvider);
        }
    }

    public static class Builder {
        /*** 为true时使用本地缓存的配置，为false时按appEnv重新生成 ***/
        private boolean forceRefresh;
        /*** 缓存文件所在的目录 ***/
        private String envFile;
        /*** 默认的环境 ***/
        private AppEnv appEnv;
        /*** 平台类型 ***/
        private PlatformType platformType;
        /*** 额外注入的配置提供者 ***/
        private List<EnvProvider> extraProviders = new ArrayList<>();

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder setEnvFile(String envFile) {
            this.envFile = envFile;
            return this;
        }

        public Builder setAppEnv(AppEnv appEnv) {
            this.appEnv = appEnv;
            return this;
        }

        public Builder setPlatformType(PlatformType platformType) {
            this.platformType = platformType;
            return this;
        }

        /**
         * Same de-duplication as the context's addExtraProvider; returns the builder for chaining.
         */
        public Builder addExtraProvider(EnvProvider extraProvider) {
            if (extraProvider != null && !extraProviders.contains(extraProvider)) {
                extraProviders.add(extraProvider);
            }
            return this;
        }

        /**
         * Each call makes a new context over the same provider list and throws if a required field
         * is missing.
         */
        public EnvContext build() {
            return new EnvContext(this);
        }
    }
}
