package com.sankuai.ng.common.tts.listener;

/**
 * description: 自定义播放监听器
 *
 */
public interface TTSListener {

    /**
     * 播放开始
     * @param playContent 播放内容
     */
    void onStart(String playContent);

    /**
     * 播放失败
     * @param playContent 播放内容
     * @param code        异常码
     * @param message     异常信息
     */
    void onFailed(String playContent, int code, String message);

    /**
     * 取消成功
     * @param playContent 播放内容
     */
    void onCancel(String playContent);

    /**
     * 取消失败
     * @param playContent 播放内容
     * @param code        异常码
     * @param message     异常信息
     */
    void onCancelFailed(String playContent, int code, String message);

    /**
     * 播放结束
     * @param playContent 播放内容
     */
    void onEnd(String playContent);

}
