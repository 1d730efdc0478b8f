/*
 * Stand-in for the embedded speech SDK's player: each play request is spoken by the engine that
 * TTSManager.build set up (Android's own TextToSpeech); without a built manager the request fails at once.
 */
package com.meituan.ai.speech.embedtts.player;

import com.meituan.ai.speech.embedtts.TTSConfig;
import com.meituan.ai.speech.embedtts.TTSManager;

public class TTSPlayer {
    public static final int ERROR_NO_ENGINE = TTSManager.ERROR_NO_ENGINE;

    private TTSPlayer() {
    }

    public void play(String clientId, String text, TTSConfig config, TTSPlayerCallback callback) {
        TTSManager manager = TTSManager.getInstance();
        if (manager != null) {
            manager.speak(text, callback);
        } else if (callback != null) {
            callback.onFailed(ERROR_NO_ENGINE, "no speech engine");
        }
    }

    public void stop() {
        TTSManager manager = TTSManager.getInstance();
        if (manager != null) {
            manager.stop();
        }
    }

    public static final class Builder {
        public Builder setAudioSource(int audioSource) {
            return this;
        }

        public TTSPlayer build() {
            return new TTSPlayer();
        }
    }
}
