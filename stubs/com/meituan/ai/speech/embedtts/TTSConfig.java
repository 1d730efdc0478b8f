/*
 * Stand-in for the embedded speech SDK's synthesis settings (voice, speed, volume, cache time): with
 * no speech engine here, nothing reads them.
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
