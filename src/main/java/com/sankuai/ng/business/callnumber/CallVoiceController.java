/*
 * Extends the voice player with a state query, a listener, and a way to push a message handler
 * together with initial voice messages. The three constants are distinct codes that getState can
 * return.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.common.websocket.MessageHandler;

import java.util.List;

public interface CallVoiceController extends CallVoicePlayer {
    int STATE_IDLE = 0x00000001;
    int STATE_PLAYING = 0x00000002;
    int STATE_COMPLETED = 0x00000003;

    /**
     * 获取状态
     *
     * @return
     */
    int getState();

    /**
     * 设置监听器
     *
     * @param listener 设置监听器
     */
    void setListener(VoiceListener listener);

    /**
     * pushMessage
     *
     * @param messageHandler    消息处理
     * @param lstInitialMessage 初始化的语音消息
     */
    void pushMessage(MessageHandler messageHandler, List<String> lstInitialMessage);
}
