/*
 * Stand-in for the embedded speech SDK's playback callback.
 */
package com.meituan.ai.speech.embedtts.player;

public interface TTSPlayerCallback {
    void onStart();

    void onEnd();

    void onFailed(int code, String message);
}
