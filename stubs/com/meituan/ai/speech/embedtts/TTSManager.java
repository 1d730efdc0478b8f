/*
 * Stand-in for the maker's embedded speech-synthesis SDK's manager: the maker's engine is not here, so
 * build() sets up Android's own TextToSpeech with the given context as the engine (the auth params, uuid and
 * voice name are for the maker's engine and go unused). TTSPlayer speaks through it: a text that comes
 * before the engine is ready waits for it, and the text's callback hears its start and end, or a failure
 * when the engine can't start or can't speak it.
 */
package com.meituan.ai.speech.embedtts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.meituan.ai.speech.embedtts.player.TTSPlayerCallback;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class TTSManager implements TextToSpeech.OnInitListener {
    public static final int ERROR_NO_ENGINE = -1;

    private static volatile TTSManager instance;

    private final TextToSpeech tts;

    /** 引擎状态：null 为初始化中，否则为 onInit 的结果 */
    private volatile Integer status;

    private final Map<String, String> waiting = new LinkedHashMap<>();

    private final Map<String, TTSPlayerCallback> callbacks = new LinkedHashMap<>();

    private int sequence;

    private TTSManager(Context context) {
        tts = new TextToSpeech(context, this);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                TTSPlayerCallback callback = callback(utteranceId, false);
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                TTSPlayerCallback callback = callback(utteranceId, true);
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onError(String utteranceId) {
                fail(callback(utteranceId, true), "speak error");
            }
        });
    }

    public static TTSManager getInstance() {
        return instance;
    }

    @Override
    public void onInit(int initStatus) {
        Map<String, String> texts;
        synchronized (this) {
            status = initStatus;
            texts = new LinkedHashMap<>(waiting);
            waiting.clear();
        }
        if (initStatus == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
        }
        for (Map.Entry<String, String> text : texts.entrySet()) {
            speak(text.getKey(), text.getValue());
        }
    }

    /** 读一段文本，结果回给 callback */
    public void speak(String text, TTSPlayerCallback callback) {
        String utteranceId;
        synchronized (this) {
            utteranceId = String.valueOf(++sequence);
            if (callback != null) {
                callbacks.put(utteranceId, callback);
            }
            if (status == null) {
                waiting.put(utteranceId, text);
                return;
            }
        }
        speak(utteranceId, text);
    }

    /** 停下正在读的和排着的 */
    public void stop() {
        synchronized (this) {
            waiting.clear();
            callbacks.clear();
        }
        tts.stop();
    }

    private void speak(String utteranceId, String text) {
        if (status != TextToSpeech.SUCCESS) {
            fail(callback(utteranceId, true), "no speech engine");
        } else if (tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) != TextToSpeech.SUCCESS) {
            fail(callback(utteranceId, true), "speak failed");
        }
    }

    private synchronized TTSPlayerCallback callback(String utteranceId, boolean finished) {
        return finished ? callbacks.remove(utteranceId) : callbacks.get(utteranceId);
    }

    private static void fail(TTSPlayerCallback callback, String message) {
        if (callback != null) {
            callback.onFailed(ERROR_NO_ENGINE, message);
        }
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
            instance = new TTSManager(context);
            return instance;
        }
    }
}
