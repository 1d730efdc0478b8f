/*
 * Android implementation of TTSPlatform backed by the embedded TTSManager. init builds the manager
 * from the environment's credentials and uuid, then passes the client id to the VoicePlayer
 * singleton. playVoice and stopVoice forward text to that singleton's queue. Both first require
 * TTSManager.getInstance() to be non-null, so calls made before init are reported to TTSNotifier
 * as NOT_INIT instead of being queued.
 */
package com.sankuai.ng.common.tts.android.platform;

import com.meituan.ai.speech.embedtts.TTSManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.tts.TTSNotifier;
import com.sankuai.ng.common.tts.android.player.VoicePlayer;
import com.sankuai.ng.common.tts.constants.ErrorReason;
import com.sankuai.ng.common.tts.env.Environment2;
import com.sankuai.ng.common.tts.platform.TTSPlatform;

/**
 * description: Android平台工具
 *
 */
public class AndroidPlatformTool extends TTSPlatform {

    private static final String TAG = "AndroidPlatformTool";

    @Override
    public void init(Environment2 environment) {
        Logger2.info(TAG, "[init]");
        TTSManager.Builder builder = new TTSManager.Builder()
                .setAuthParams(environment.getClientId(), environment.getClientSecret())
                .setUUID(environment.getUuid())
                .setVoiceName("xiaoyu");

        builder.build(environment.getContext());
        VoicePlayer.getInstance().setClientId(environment.getClientId());
    }

    @Override
    public void playVoice(String text) {
        Logger2.info(TAG, "[playVoice]", text);

        if(TTSManager.getInstance() == null){
            Logger2.info(TAG, "[playVoice] TTSManager is not init");
            TTSNotifier.notifyFailed(text, ErrorReason.NOT_INIT.getCode(), ErrorReason.NOT_INIT.getMsg());
            return;
        }

        VoicePlayer.getInstance().addVoice(text);
    }

    @Override
    public void stopVoice(String text) {
        Logger2.info(TAG, "[stopVoice]", text);

        if(TTSManager.getInstance() == null){
            Logger2.info(TAG, "[stopVoice] TTSManager is not init");
            TTSNotifier.notifyFailed(text, ErrorReason.NOT_INIT.getCode(), ErrorReason.NOT_INIT.getMsg());
            return;
        }

        VoicePlayer.getInstance().stopVoice(text);
    }
}
