/*
 * Holds the process-wide TTS platform and synthesis config as static fields shared by every
 * environment instance. Subclasses set things up in init, which the base constructor calls. init
 * therefore runs before subclass field initializers and constructor bodies. setTTSConfig clamps
 * cacheTime and replaces the config, and getConfig falls back to DEFAULT_CONFIG while none is set.
 */
package com.sankuai.ng.common.tts.env;

import static com.sankuai.ng.common.tts.constants.TTSConstants.CACHE_TIME;
import static com.sankuai.ng.common.tts.constants.TTSConstants.MIN_CACHE_TIME;
import static com.sankuai.ng.common.tts.constants.TTSConstants.VOICE_NAME_XIAOYU;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.tts.platform.TTSPlatform;

/**
 * description: 环境抽象
 *
 */
public abstract class AbstractEnvironment {

    private static final String TAG = "AbstractEnvironment";

    /**
     * 默认合成配置
     */
    public final static VoiceConfig2 DEFAULT_CONFIG =  VoiceConfig2.VoiceConfigBuilder.aVoiceConfig()
            .withVoiceName(VOICE_NAME_XIAOYU)
            .withSpeed(50).withVolume(50).withCacheTime(CACHE_TIME)
            .build();

    /**
     * TTS实现对象
     */
    protected static TTSPlatform platform;

    /**
     * TTS配置
     */
    protected static VoiceConfig2 config;

    public AbstractEnvironment() {
        // Because init is overridable and called here, any subclass instance fields still hold
        // default values while it runs.
        init();
    }

    /**
     * 初始化
     */
    public abstract void init();

    public void setTTSConfig(VoiceConfig2 ttsConfig) {
        Logger2.info(TAG, "[setTTSConfig]", ttsConfig);

        // Example: a cache time of 300 is raised to 500 before storing, and the caller's object
        // itself is modified. A null config is stored as is, which returns getConfig to the
        // default.
        if (ttsConfig != null && ttsConfig.getCacheTime() < MIN_CACHE_TIME) {
            ttsConfig.setCacheTime(MIN_CACHE_TIME);
            Logger2.info(TAG, "[setTTSConfig] modify cacheTime to " + MIN_CACHE_TIME + "ms");
        }

        AbstractEnvironment.config = ttsConfig;
    }

    /**
     * 获取平台
     * @return platform
     */
    public static TTSPlatform getPlatform() {
        // Stays null until a subclass's init assigns platform.
        return platform;
    }

    /**
     * 获取配置
     * @return config
     */
    public static VoiceConfig2 getConfig() {
        return config == null ? DEFAULT_CONFIG : config;
    }
}
