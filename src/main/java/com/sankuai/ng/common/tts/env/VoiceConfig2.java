/*
 * 播报参数：发音人、语速、音量、缓存时间（毫秒）。
 */
package com.sankuai.ng.common.tts.env;

/**
 * Only cacheTime has a setter; the other fields keep the values given to the builder.
 */
public class VoiceConfig2 {
    private String voiceName;
    private int speed;
    private int volume;
    /**
     * In milliseconds; zero when never set.
     */
    private int cacheTime;

    public String getVoiceName() {
        return voiceName;
    }

    public int getSpeed() {
        return speed;
    }

    public int getVolume() {
        return volume;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public String toString() {
        // Lists all four fields, e.g. VoiceConfig2{voiceName=null, speed=0, volume=0, cacheTime=0}
        // for a config built with no with calls.
        return "VoiceConfig2{voiceName=" + voiceName + ", speed=" + speed + ", volume=" + volume + ", cacheTime=" + cacheTime + "}";
    }

    /**
     * The builder fills one instance and build returns it, so later with calls still change that
     * config.
     */
    public static final class VoiceConfigBuilder {
        private final VoiceConfig2 config = new VoiceConfig2();

        private VoiceConfigBuilder() {
        }

        public static VoiceConfigBuilder aVoiceConfig() {
            // Fields left unset keep Java defaults: a null name and zero speed, volume and
            // cacheTime.
            return new VoiceConfigBuilder();
        }

        public VoiceConfigBuilder withVoiceName(String voiceName) {
            config.voiceName = voiceName;
            return this;
        }

        public VoiceConfigBuilder withSpeed(int speed) {
            config.speed = speed;
            return this;
        }

        public VoiceConfigBuilder withVolume(int volume) {
            config.volume = volume;
            return this;
        }

        public VoiceConfigBuilder withCacheTime(int cacheTime) {
            config.cacheTime = cacheTime;
            return this;
        }

        public VoiceConfig2 build() {
            return config;
        }
    }
}
