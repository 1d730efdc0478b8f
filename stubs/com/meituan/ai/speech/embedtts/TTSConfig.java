/*
 * Stand-in for the embedded speech SDK's synthesis settings (voice, speed, volume, cache time).
 */
package com.meituan.ai.speech.embedtts;

public class TTSConfig {
    private String voiceName;
    private int speed;
    private int volume;
    private int cacheTime;

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}
