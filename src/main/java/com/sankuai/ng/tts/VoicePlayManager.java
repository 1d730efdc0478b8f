/*
 * 语音播报入口（进程内单例）：init 预先准备播放器，play 把一次播报交给 VoicePlayService 排队播放。
 */
package com.sankuai.ng.tts;

import android.content.Context;

import com.sankuai.ng.tts.config.Voice;

public class VoicePlayManager {

    /**
     * The field is volatile so the double-checked locking in getInstance works; without it,
     * another thread could see a non-null reference before construction had finished.
     */
    private static volatile VoicePlayManager instance;
    private final Context context;

    private VoicePlayManager(Context context) {
        // Only the application context is kept, so the process-wide singleton never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The context matters only on the first call; once the instance exists, later arguments are
     * ignored.
     */
    public static VoicePlayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayManager.class) {
                if (instance == null) {
                    instance = new VoicePlayManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 提前创建播放器，让引擎在第一次播报前完成初始化
     */
    public void init() {
        VoicePlayer.getInstance(context);
    }

    public void play(Voice voice) {
        VoicePlayService.start(context, voice, null);
    }
}
