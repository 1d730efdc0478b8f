/*
 * A bus event that carries the VoiceData for one call. The setter returns the event itself, so
 * updates can be chained.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.business.callnumber.VoiceData;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 叫号事件
 */
public class CallNumberEvent implements RxEvent {
    /**
     * Mutable, so a receiver sees whatever value setCallNumber stored last.
     */
    private VoiceData callNumber;

    public CallNumberEvent(VoiceData voiceData) {
        this.callNumber = voiceData;
    }

    public VoiceData getCallNumber() {
        return callNumber;
    }

    public CallNumberEvent setCallNumber(VoiceData callNumber) {
        this.callNumber = callNumber;
        return this;
    }
}
