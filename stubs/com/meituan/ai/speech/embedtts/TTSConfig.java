/*
 * Stand-in for the embedded speech SDK's synthesis settings (voice, speed, volume, cache time): they
 * are for the maker's engine; Android's TextToSpeech that stands in for it reads none of them.
 */
package com.meituan.ai.speech.embedtts;

public class TTSConfig {
    public void setVoiceName(String voiceName) {
    }

    public void setSpeed(int speed) {
    }

    public void setVolume(int volume) {
    }

    public void setCacheTime(int cacheTime) {
    }
}
