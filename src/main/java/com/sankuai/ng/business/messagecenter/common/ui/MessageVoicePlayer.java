/*
 * 消息语音播报的实现方：某类消息是否播报、是否播报原文、是否用语音合成，以及两种播放方式
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;

public interface MessageVoicePlayer {

    /**
     * 商家是否打开了该类消息的语音
     */
    boolean isTypeEnabled(MessageTypeEnum type);

    /**
     * 是否允许播报消息原文
     */
    boolean isPlayEnabled(MessageTypeEnum type);

    /**
     * Selects between the two play methods. playSdkVoice takes one text plus the message id, while
     * playVoiceFiles takes an array of pieces.
     */
    boolean useSdkPlay();

    void playSdkVoice(String messageId, String voiceText);

    void playVoiceFiles(String[] voices);
}
