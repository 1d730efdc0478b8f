/*
 * 播报失败的原因：引擎未初始化、文本超长；code 随失败回调交给监听方。
 */
package com.sankuai.ng.common.tts.constants;

public enum ErrorReason {
    /**
     * Both codes are negative; TtsPlayer sends NOT_INIT's code and message when no platform is
     * set.
     */
    NOT_INIT(-2, "TTS未初始化"),
    /**
     * Its message states the limit in characters.
     */
    TEXT_TOO_LENGTH(-3, "播报文本超过1000字");

    private final int code;
    private final String msg;

    ErrorReason(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
