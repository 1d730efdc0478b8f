/*
 * 一次播报任务的参数：引擎 clientId、引擎配置、要播的文本。
 */
package com.sankuai.ng.common.tts.android.bean;

import com.meituan.ai.speech.embedtts.TTSConfig;

/**
 * Has no setters, so fields are filled only through the builder.
 */
public class VoiceWrapper {
    private String clientId;
    private TTSConfig ttsConfig;
    private String playVoice;

    public String getClientId() {
        return clientId;
    }

    public TTSConfig getTTSConfig() {
        return ttsConfig;
    }

    public String getPlayVoice() {
        return playVoice;
    }

    /**
     * Each builder holds one instance and build returns that same object, so a with call made
     * after build still changes the built wrapper.
     */
    public static final class VoiceWrapperBuilder {
        private final VoiceWrapper wrapper = new VoiceWrapper();

        private VoiceWrapperBuilder() {
        }

        public static VoiceWrapperBuilder aVoiceWrapper() {
            // Fields never set through a with method stay null.
            return new VoiceWrapperBuilder();
        }

        public VoiceWrapperBuilder withClientId(String clientId) {
            wrapper.clientId = clientId;
            return this;
        }

        public VoiceWrapperBuilder withTtsConfig(TTSConfig ttsConfig) {
            wrapper.ttsConfig = ttsConfig;
            return this;
        }

        public VoiceWrapperBuilder withPlayVoice(String playVoice) {
            wrapper.playVoice = playVoice;
            return this;
        }

        public VoiceWrapper build() {
            return wrapper;
        }
    }
}
