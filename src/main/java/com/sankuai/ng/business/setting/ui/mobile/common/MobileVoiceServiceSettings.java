/*
 * 服务员端的语音服务设置：扫码点餐语音开关（odc_tts）存在当前账号的设置里，未设置时为开；
 * 关掉后消息中心的消息不再播报。系统的 TextToSpeech 随系统都有，语音服务总是支持的。
 */
package com.sankuai.ng.business.setting.ui.mobile.common;

import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.waiter.ordertaking.OdcConstants;

/**
 * Answers the voice-service questions from the per-account preference store: enabled reads one
 * boolean flag, and supported is a constant.
 */
public class MobileVoiceServiceSettings implements VoiceServiceSettings {

    @Override
    public boolean isVoiceServiceEnabled() {
        // 设置按账号分文件存放，未登录时用 default_sp
        int accountId = UserCenter.getInstance().getAccountId();
        // A non-positive account id counts as logged out; the missing key defaults to true, so
        // voice stays on until someone turns it off.
        return AppPreferences.getSharedPreferences(accountId > 0 ? String.valueOf(accountId) : "default_sp")
                .getBoolean(OdcConstants.TTS_TYPE, true);
    }

    @Override
    public boolean isVoiceServiceSupported() {
        // Constant true, with no runtime check made here.
        return true;
    }
}
