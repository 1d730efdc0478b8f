/*
 * Callbacks a voice player reports for a queued item, each carrying the spoken content and the
 * item key. CfnOrderOperator treats success and failure alike.
 */
package com.sankuai.ng.business.callnumber;

public interface VoiceListener {

    /**
     * 播报开始
     *
     * @param content 内容
     * @param key     关键字
     */
    void onStart(String content, String key);

    /**
     * 播报失败
     *
     * @param content  内容
     * @param errorMsg 错误信息
     * @param key      关键字
     */
    void onFailure(String content, String errorMsg, String key);

    /**
     * 播报成功
     *
     * @param content 内容
     * @param key     关键字
     */
    void onSuccess(String content, String key);
}
