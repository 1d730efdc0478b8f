/*
 * 发送短信验证码的请求：手机号、设备 ip、设备类型与短信类型。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;

/**
 * deviceType and smsType are plain ints with no constants defined here, so their values come
 * entirely from the caller.
 */
@Keep
public class SendVerificationCodeReq {
    public String mobile;
    public String ip;
    public int deviceType;
    public int smsType;
}
