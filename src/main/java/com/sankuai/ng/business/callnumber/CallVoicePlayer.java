/*
 * Minimal contract for anything that can play one voice item.
 */
package com.sankuai.ng.business.callnumber;

public interface CallVoicePlayer {
    /**
     * 语音播报
     *
     * @param speechVoiceData 语音播报数据
     */
    public void play(VoiceData speechVoiceData);
}
