/*
 * Stand-in for the embedded speech SDK's player: there is no speech engine on this device, so every
 * play request ends at once in the callback's failure.
 */
package com.meituan.ai.speech.embedtts.player;

import com.meituan.ai.speech.embedtts.TTSConfig;

public class TTSPlayer {
    public static final int ERROR_NO_ENGINE = -1;

    private TTSPlayer() {
    }

    public void play(String clientId, String text, TTSConfig config, TTSPlayerCallback callback) {
        if (callback != null) {
            callback.onFailed(ERROR_NO_ENGINE, "no speech engine");
        }
    }

    public void stop() {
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
