/*
 * 叫号语音播报语速。
 */
package com.sankuai.ng.business.callnumber;

/**
 * The constants are declared slowest first, so their ordinal order matches speed.
 */
public enum VoiceSpeedEnum {
    SLOW,
    NORMAL,
    FAST
}
