/*
 * Lazily created singleton that holds the current environment config, stores it as JSON in
 * env.config under the context's directory, and tells listeners when it changes. init must run
 * first: it loads the cached file, then keeps it or rebuilds one from the context's AppEnv, and
 * buildConfig reads the context's extra providers. buildConfig asks every provider for its URL in
 * a given environment, so getAllConfigs yields one config per AppEnv from the same provider set.
 * Swimlane lists are fetched asynchronously through SwimlaneHelper using the context's platform.
 */
package com.sankuai.ng.common.env;

import com.google.gson.Gson;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.commonutils.FileUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 对外的Api，提供App的环境配置
 *
 */
public final class EnvManager {

    private static final String TAG = "EnvManager";

    private static final String CONFIG_FILE_NAME = "env.config";

    private EnvContext envContext;

    private EnvConfig currentConfig;

    private List<EnvProvider> providers;

    private List<EnvConfigListener> listeners;

    /**
     * DefaultEnvProvider is added first, so its item leads every built configList;
     * CopyOnWriteArrayList lets a listener add or remove listeners while setConfig is iterating.
     */
    private EnvManager() {
        providers = new ArrayList<>();
        providers.add(new DefaultEnvProvider());
        listeners = new CopyOnWriteArrayList<>();
    }

    public static EnvManager getInstance() {
        // The holder class is loaded on the first call, which gives one instance without locking.
        return EnvManagerHolder.INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(EnvContext context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        this.envContext = context;
        File clattFile = new File(envContext.getEnvFile(), CONFIG_FILE_NAME);
        if (clattFile.exists()) {
            String content = FileUtils.readFile(clattFile);
            if (!StringUtils2.isEmpty(content)) {
                try {
                    // A parse failure is printed and leaves currentConfig unchanged, which is null
                    // on the first init, so the rebuild below takes over.
                    currentConfig = GsonUtils.fromJson(content, EnvConfig.class);
                } catch (Throwable throwable) {
                    // 读取缓存配置失败时走默认的值
                    throwable.printStackTrace();
                }
            }
        }
        // 没有缓存配置或不使用缓存时，按打包环境重新生成
        if (currentConfig == null || !envContext.isForceRefresh()) {
            // Example: with forceRefresh true and a readable cache, the cached config is kept;
            // with forceRefresh false it is replaced by a fresh config for the context's AppEnv
            // even though the file was read. The rebuilt config is not written to the file here.
            currentConfig = buildConfig(envContext.getAppEnv());
        }
    }

    public void addListener(EnvConfigListener listener) {
        if (listener == null) {
            return;
        }
        // There is no duplicate check, so a listener added twice is notified twice per change.
        listeners.add(listener);
    }

    public void removeListener(EnvConfigListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * 可以添加自定义的配置
     */
    public void addProvider(EnvProvider provider) {
        if (provider != null && !providers.contains(provider)) {
            providers.add(provider);
        }
    }

    /**
     * 拿到所有环境的配置列表
     */
    public List<EnvConfig> getAllConfigs() {
        List<EnvConfig> configList = new ArrayList<>();
        for (AppEnv appEnv : AppEnv.values()) {
            configList.add(buildConfig(appEnv));
        }
        return configList;
    }

    /**
     * 拿到泳道列表，异步返回
     */
    public void fetchSwimlanes(SwimlaneCallback callback) {
        SwimlaneHelper.requestSwimlanes(envContext.getPlatformType(), callback);
    }

    /**
     * 获得当前App环境配置
     */
    public EnvConfig getConfig() {
        // With no config yet, falls back to PROD; this still goes through buildConfig, which reads
        // the context set by init.
        if (currentConfig == null) {
            currentConfig = buildConfig(AppEnv.PROD);
        }
        return currentConfig;
    }

    public EnvConfig getEnvConfig() {
        return getConfig();
    }

    public EnvConfig getCurrentEnv() {
        return getConfig();
    }

    /**
     * 设置当前配置，保存到本地并通知监听者
     */
    public void setConfig(EnvConfig config) {
        if (config == null) {
            return;
        }
        // The file is written before any listener runs, so a listener that calls getConfig sees
        // the new value.
        currentConfig = config;
        saveConfig();
        for (EnvConfigListener listener : listeners) {
            //noinspection ConstantConditions
            listener.onConfigChanged(currentConfig);
        }
    }

    private void saveConfig() {
        if (currentConfig == null) {
            return;
        }
        Gson gson = new Gson();
        String content = gson.toJson(currentConfig);
        File clattFile = new File(envContext.getEnvFile(), CONFIG_FILE_NAME);
        // Creates the directory on the first save; the write replaces earlier content because
        // append is false.
        if (!clattFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            clattFile.getParentFile().mkdirs();
        }
        FileUtils.writeFile(clattFile, content, false);
    }

    public EnvConfig buildConfig(AppEnv appEnv) {
        if (appEnv == null) {
            return null;
        }

        // Base providers come before the context's extra ones, and the two lists are joined
        // without de-duplication, so a provider present in both gives two items.
        List<EnvProvider> allProviders = new ArrayList<>();
        allProviders.addAll(providers);
        if (envContext.getExtraProviders() != null) {
            allProviders.addAll(envContext.getExtraProviders());
        }

        EnvConfig config = new EnvConfig();
        config.feature = appEnv.getDesc();
        config.configList = new ArrayList<>();
        config.appEnv = appEnv;
        // Example: default provider plus one extra provider with AppEnv.TEST gives a configList of
        // two items in that order, each with the provider's key, its TEST URL and an empty
        // swimlane; feature is TEST's description.
        for (EnvProvider provider : allProviders) {
            if (provider == null)
                continue;
            EnvConfig.Config item = new EnvConfig.Config();
            item.swimlane = "";
            item.uniqueKey = provider.getUniqueKey();
            item.url = provider.getUrl(appEnv);
            config.configList.add(item);
        }
        return config;
    }

    private static final class EnvManagerHolder {
        private static final EnvManager INSTANCE = new EnvManager();
    }

    public interface EnvConfigListener {

        void onConfigChanged(EnvConfig config);

    }

}
