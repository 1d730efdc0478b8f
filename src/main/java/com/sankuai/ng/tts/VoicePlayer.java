/*
 * 基于系统 TextToSpeech 的播放器（进程内单例）。play 把一组文本按顺序排进引擎，第一段开始时回调
 * onPlayStart，最后一段读完回调 onPlayEnd，任一段出错回调 onPlayError；回调都切回主线程。
 * 引擎初始化完成前收到的文本先记下，初始化成功后再读，失败则按出错回调。release 关闭引擎，
 * 之后 getInstance 会重新创建。
 */
package com.sankuai.ng.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.sankuai.ng.common.log.Logger2;

import java.util.Locale;

public class VoicePlayer implements TextToSpeech.OnInitListener {

    private static final String TAG = "VoicePlayer";
    /**
     * The getInstance lock (VoicePlayer.class) and the block in release use the same monitor, so
     * creating and clearing the singleton are serialized.
     */
    private static VoicePlayer instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;
    private VoicePlayCallback callback;
    /**
     * ready and initFailed both start false and change only in onInit; at most one of them becomes
     * true for a given engine.
     */
    private boolean ready = false;
    private boolean initFailed = false;
    /**
     * Only one request is held before init, so a second play before the engine is ready replaces
     * the first, and the first is never spoken.
     */
    private String[] pendingTexts;
    /**
     * 每次 play 递增，utteranceId 带上它，旧一轮的回调不会结束新一轮的播放
     */
    private int round = 0;

    private VoicePlayer(Context context) {
        // Passing this as the listener makes the engine call onInit later, asynchronously, when
        // initialization ends.
        tts = new TextToSpeech(context, this);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Utterance ids look like "3#0", "3#1", "3#2#last" for round 3 with three texts,
                // so only index 0 fires start; "3#10" does not start with "3#0". A single text
                // gets the id "3#0#last", which fires both start and end.
                if (isOfCurrentRound(utteranceId) && utteranceId.startsWith(round + "#0")) {
                    post(() -> {
                        if (callback != null) callback.onPlayStart();
                    });
                }
            }

            @Override
            public void onDone(String utteranceId) {
                // Only the id carrying the "#last" suffix ends the round, so finishing earlier
                // texts does not report the end.
                if (isOfCurrentRound(utteranceId) && utteranceId.endsWith("#last")) {
                    post(() -> {
                        if (callback != null) callback.onPlayEnd();
                    });
                }
            }

            @Override
            public void onError(String utteranceId) {
                // An error on any utterance of the current round is reported, not only on the
                // first or the last one.
                if (isOfCurrentRound(utteranceId)) {
                    Logger2.error(TAG, "speak error: " + utteranceId);
                    post(() -> {
                        if (callback != null) callback.onPlayError();
                    });
                }
            }
        });
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton never pins an Activity.
            instance = new VoicePlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void setCallback(VoicePlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
            ready = true;
            if (pendingTexts != null) {
                // pendingTexts is cleared before speak, so the request is spoken once and a later
                // stop has nothing left to drop.
                String[] texts = pendingTexts;
                pendingTexts = null;
                speak(texts);
            }
        } else {
            Logger2.error(TAG, "TextToSpeech init failed: " + status);
            initFailed = true;
            if (pendingTexts != null) {
                pendingTexts = null;
                // An error is reported only if a request was waiting; after this, every play call
                // goes through the initFailed branch instead.
                post(() -> {
                    if (callback != null) callback.onPlayError();
                });
            }
        }
    }

    public void play(String[] texts) {
        // After a failed init, each play reports an error and speaks nothing until release lets
        // getInstance build a new engine.
        if (initFailed) {
            post(() -> {
                if (callback != null) callback.onPlayError();
            });
            return;
        }
        if (!ready) {
            // No callback fires yet; onPlayStart comes once the engine is ready and the first text
            // starts.
            pendingTexts = texts;
            return;
        }
        speak(texts);
    }

    private synchronized void speak(String[] texts) {
        // round is incremented before the ids are built, so late callbacks from the previous round
        // fail isOfCurrentRound and are ignored. For example, after round goes from 2 to 3, a late
        // onDone("2#1#last") is dropped.
        round++;
        for (int i = 0; i < texts.length; i++) {
            String utteranceId = round + "#" + i + (i == texts.length - 1 ? "#last" : "");
            // The first text uses QUEUE_FLUSH, which drops anything still queued from the previous
            // round, and later texts use QUEUE_ADD so they play in order. An empty array still
            // advances round but queues nothing, so no callback fires.
            int result = tts.speak(texts[i], i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, utteranceId);
            // At the first text that fails to queue, the remaining texts are not queued, while
            // texts already queued may still be spoken.
            if (result != TextToSpeech.SUCCESS) {
                Logger2.error(TAG, "speak failed: " + texts[i]);
                post(() -> {
                    if (callback != null) callback.onPlayError();
                });
                return;
            }
        }
    }

    /**
     * This shares the instance lock with speak, so the engine's listener thread reads round
     * consistently with the thread that is advancing it.
     */
    private synchronized boolean isOfCurrentRound(String utteranceId) {
        // The "#" after the number keeps round 1 from matching later rounds:
        // "12#0".startsWith("1#") is false.
        return utteranceId != null && utteranceId.startsWith(round + "#");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void stop() {
        // This drops a request still waiting for init; it calls no callback and leaves round
        // unchanged.
        pendingTexts = null;
        tts.stop();
    }

    public void release() {
        synchronized (VoicePlayer.class) {
            // After shutdown this object cannot speak again, and clearing instance makes the next
            // getInstance build a new engine.
            tts.shutdown();
            callback = null;
            // An older player being released cannot clear a newer singleton that has replaced it.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
