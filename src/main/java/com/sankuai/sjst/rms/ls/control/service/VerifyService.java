/*
 * verify(url) reads the settings through ControlConfigService on every call, with no caching here,
 * and returns normally unless the URL is listed and expired.
 */
package com.sankuai.sjst.rms.ls.control.service;

import com.sankuai.sjst.rms.controlcenter.model.verify.PosControlSettingsTO;
import com.sankuai.sjst.rms.controlcenter.model.verify.UrlTO;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 付费功能校验：管控配置中列为需授权的接口，只在其授权未到期时可用，否则报“未购买该服务或服务已到期”。
 */
@Singleton
public class VerifyService {

    @Inject
    ControlConfigService controlConfigService;

    @Inject
    public VerifyService() {
    }

    public void verify(String url) {
        PosControlSettingsTO settings = controlConfigService.getControlSettings();
        // With no settings or no authUrls, every URL passes; a failed settings read instead
        // propagates CONTROL_AUTH_ERROR from getControlSettings.
        if (settings == null || settings.getAuthUrls() == null) {
            return;
        }
        for (UrlTO authUrl : settings.getAuthUrls()) {
            if (authUrl.getUrl() != null && authUrl.getUrl().equals(url)
                    && authUrl.getExpireTime() <= System.currentTimeMillis()) {
                throw new RmsException(ExceptionCode.CONTROL_AUTH_ERROR);
            }
        }
    }
}
