/*
 * 校验短信验证码的请求：发送时的字段加上用户输入的验证码。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;

/**
 * A field-for-field copy of SendVerificationCodeReq with smsCode added; the two share no base
 * type, so a field added to one is not added to the other.
 */
@Keep
public class CheckVerificationCodeReq {
    public String mobile;
    public String ip;
    public int deviceType;
    public int smsType;
    public String smsCode;
}
