/*
 * Runs the voice-package screen: it tracks the chosen voice type, stores it into the saved voice
 * configs, and plays a short sample. A sample is played by queuing a voice-only message in
 * MessageCenterManager. A three-second timer then turns the preview button back to idle. The
 * playing flag, the timer and the selected type are shared between the view-facing calls.
 */
package com.sankuai.ng.business.setting.biz.pos.voice.voicetype;

import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVoiceTypeEnum;
import com.sankuai.ng.business.setting.biz.pos.voice.VoiceConfigStorage;
import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class VoiceTypePresenter extends BasePresenter<VoiceTypeContract.View>
        implements VoiceTypeContract.Presenter {
    /**
     * Sample sentence spoken during a preview for each voice type; only ANALOG and ACTUAL have
     * entries.
     */
    private static final Map<VoiceConfig.VoiceType, String> voiceDescriptions = new HashMap<>();

    /**
     * True from the moment a preview starts until its three-second timer fires; while set,
     * playVoice ignores further requests.
     */
    private final AtomicBoolean playing = new AtomicBoolean(false);
    private final VoiceConfigStorage voiceConfigStore = new VoiceConfigStorage();
    /**
     * Type chosen on screen; null until init or selectVoiceType runs, and saveVoiceType does
     * nothing while it is null.
     */
    private VoiceConfig.VoiceType voiceType;
    /**
     * Timer that resets the preview button; replaced on each accepted preview.
     */
    private Disposable playDisposable;

    static {
        voiceDescriptions.put(VoiceConfig.VoiceType.ANALOG, "桌台A已结账");
        voiceDescriptions.put(VoiceConfig.VoiceType.ACTUAL, "您有一笔订单已结账");
    }

    /**
     * Translates the settings voice type into the message-center voice enum that the queued
     * message carries.
     */
    private static final Map<VoiceConfig.VoiceType, MessageVoiceTypeEnum> voiceTypeEnums
            = new HashMap<VoiceConfig.VoiceType, MessageVoiceTypeEnum>();

    static {
        voiceTypeEnums.put(VoiceConfig.VoiceType.ANALOG, MessageVoiceTypeEnum.ANALOG);
        voiceTypeEnums.put(VoiceConfig.VoiceType.ACTUAL, MessageVoiceTypeEnum.ACTUAL);
    }
    @Override
    public void init(VoiceConfig.VoiceType voiceType) {
        // Selecting first makes the view show the incoming type before the title and tip are set;
        // the final call resets the button to the idle "试听" state.
        selectVoiceType(voiceType);
        getView().setTitle("语音包");
        getView().setTip("当播报语音时遇到系统不可用的情况，可通过切换成“真人录制语音包”解决\nKDS叫号语音仅支持【模拟人声语音包】，该设置仅对其他语音场景生效");
        updatePlayState(voiceType, false);
    }

    @Override
    public void selectVoiceType(VoiceConfig.VoiceType type) {
        this.voiceType = type;
        getView().showVoiceType(type);
    }

    @Override
    public void saveVoiceType() {
        // Saving with no selection only logs; the view gets no onVoiceTypeSaved callback.
        if (voiceType == null) {
            Logger2.info("BasePresenter", "mVoiceType == null");
            return;
        }
        // Load, modify, save: only entries of type VOICE_PACKAGE take the new voice type, and all
        // other entries are written back unchanged; null entries are skipped.
        List<VoiceConfig> oldConfig = voiceConfigStore.loadConfigs();
        for (VoiceConfig config : oldConfig) {
            if (config != null && VoiceConfig.Type.VOICE_PACKAGE == config.type) {
                config.voiceType = voiceType;
            }
        }
        voiceConfigStore.saveConfigs(true, oldConfig);
        getView().onVoiceTypeSaved();
    }

    @Override
    public void playVoice(final VoiceConfig.VoiceType type) {
        // A null type or a preview already in progress is rejected. A second tap within the
        // three-second window therefore does nothing.
        if (type == null || playing.get()) {
            Logger2.info("BasePresenter", "正在播放中");
            return;
        }

        // Drops any leftover reset timer so an old one cannot flip the button state of the new
        // preview.
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }

        updatePlayState(type, true);

        Logger2.info("BasePresenter", "play,voiceType =  " + type.getDesc());

        // Builds a voice-only message: the sample text is set both as a one-element array and as a
        // single string, and the duration is 2500.
        MessageVO messageVO = new MessageVO();
        messageVO.setVoiceTypeEnum(voiceTypeEnums.get(type));
        messageVO.setType(MessageTypeEnum.ONLY_VOICE);
        String voiceStr = voiceDescriptions.get(type);
        messageVO.setVoiceStr(new String[]{voiceStr});
        messageVO.setVoice(voiceStr);
        messageVO.setDuration(2500);
        MessageCenterManager.getInstance().addMessage(messageVO);

        // 3 秒后恢复试听按钮状态
        playDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        updatePlayState(type, false);
                    }
                });

        // Registers the timer with the presenter's disposables, alongside keeping it in
        // playDisposable.
        addDisposable(playDisposable);
    }

    /**
     * Stores the flag and updates the view in one step, so the button reads "播放中..." while playing
     * and "试听" otherwise.
     */
    private void updatePlayState(VoiceConfig.VoiceType voiceType, boolean playing) {
        this.playing.set(playing);
        getView().showPlayState(voiceType, playing, playing ? "播放中..." : "试听");
    }
}
