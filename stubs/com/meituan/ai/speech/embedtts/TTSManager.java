/*
 * Stand-in for the maker's embedded speech-synthesis SDK's manager: there is no speech engine here.
 * build() records the instance so the app sees the SDK as set up; synthesis itself fails in TTSPlayer.
 */
package com.meituan.ai.speech.embedtts;

import android.content.Context;

public final class TTSManager {
    private static volatile TTSManager instance;

    private TTSManager() {
    }

    public static TTSManager getInstance() {
        return instance;
    }

    public static final class Builder {
        public Builder setAuthParams(String clientId, String clientSecret) {
            return this;
        }

        public Builder setUUID(String uuid) {
            return this;
        }

        public Builder setVoiceName(String voiceName) {
            return this;
        }

        public TTSManager build(Context context) {
            instance = new TTSManager();
            return instance;
        }
    }
}
