/*
 * Wraps a native speech-synthesis library. init loads the library, passes it the resource and
 * model bytes and reports the outcome to the status listener. startSynthesisVoice then runs one
 * native synthesis call at a time under a lock, framed by listener start and complete calls. The
 * native side reports back through getPcm and onFailed, which pass audio chunks or errors to the
 * callback and set the flag that listener.complete receives. getPcm and onFailed call the callback
 * without a null check, so setCallback must come before synthesis.
 */
package com.meituan.ai.speech.embedtts.engine;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

@Keep
public class EmbedTTS {

    private final String TAG = "EmbedTTS";
    private IEmbedTTSCallback callback;
    private IEmbedTTSStatusListener listener;
    private boolean isEngineInitSuccess; // offline engine is init success(调用init的标记)
    private String currentSynthesisText = "";
    /**
     * The result handed to listener.complete: getPcm sets it on the chunk whose isEnd is 1, and
     * onFailed clears it.
     */
    private boolean completeSuccess = false;
    private ReentrantLock lock = new ReentrantLock();

    public EmbedTTS() {
    }

    public void init(byte[] resourceData, byte[] modelData, String filePath) {
        // Reset first, so a failed library load leaves the engine marked uninitialised and the
        // listener is told false.
        isEngineInitSuccess = false;

        if (loadLibrary()) {
            if (!TextUtils.isEmpty(filePath)) {
                EmbedTTS.this.setFilePath(filePath);
            }
            // Both lengths are taken from the arrays, so a null resourceData or modelData throws
            // here and the listener is never notified.
            EmbedTTS.this.initTtsEngine(resourceData, resourceData.length,
                    modelData, modelData.length);

            isEngineInitSuccess = true;
        }

        if (listener != null) {
            listener.initComplete(isEngineInitSuccess);
        }

    }

    private boolean loadLibrary() {
        // Any Throwable, such as UnsatisfiedLinkError, is caught and turned into false, so init
        // reports failure instead of crashing.
        try {
            System.loadLibrary("embedtts");
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Keep
    private native void stop();

    @Keep
    public native int getStatus();

    public String getVersion() {
        return "1.1.6";
    }

    @Keep
    private native void initTtsEngine(byte[] resourceData, int resourceLength, byte[] modelData, int modelLength);

    @Keep
    private native void setFilePath(String filePath);

    @Keep
    private native int synthesisVoice(String text);

    @Keep
    public native void setParams(double speed, double volume, double pitch);

    @Keep
    public native void setVoiceName(byte[] voiceName, int length);

    public void setCallback(IEmbedTTSCallback callback) {
        this.callback = callback;
    }

    public void setStatusListener(IEmbedTTSStatusListener listener) {
        this.listener = listener;
    }

    public boolean isEngineInitSuccess() {
        return isEngineInitSuccess;
    }

    /**
     * Called once per audio chunk; isEnd is 1 only on the last chunk, and only that chunk marks
     * the run as complete.
     */
    public void getPcm(int time, byte[] pcm, double rtf, int isEnd, String version) {
        Log.d(TAG, "[Success]threadid=" + Thread.currentThread().getId() + "，time=" + time + "，rtf=" + rtf + "，isEnd=" + isEnd + "，size=" + (pcm == null ? 0 : pcm.length) + "，version=" + version);
        callback.success(time, pcm, rtf, isEnd);
        if (isEnd == 1) {
            completeSuccess = true;
        }
    }

    public void onFailed(int code, String message, String version) {

        Log.e(TAG, "[Failed]code=" + code + "，message=" + message + "，version=" + version);
        callback.failed(code, message);
        completeSuccess = false;
    }

    public void startSynthesisVoice(String text) {
        // Written before taking the lock, so threads already waiting can see that a later call
        // replaced their text. Example: while A synthesizes, B and then C call in; when B gets the
        // lock the field holds C's text, so B does nothing and C runs next.
        currentSynthesisText = text;
        lock.lock();
        try {
            // skip the text if a newer request replaced it while waiting for the lock
            if (currentSynthesisText.equals(text)) {
                if (listener != null) listener.start();
                synthesisVoice(text);
                // Reads completeSuccess after the native call returns, so the listener gets whatever
                // getPcm or onFailed last set.
                if (listener != null) listener.complete(completeSuccess);
            }
        } finally {
            lock.unlock();
        }
    }

    public void stopSynthesis() {
        stop();
    }

}
