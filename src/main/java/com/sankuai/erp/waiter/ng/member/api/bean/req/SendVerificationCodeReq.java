/*
 * Holds no logic: ua, uuid and version stay null until set, beside the inherited request fields.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.req;

/**
 * 发送短信验证码请求（旧版）：在会员接口的请求之上再带设备的 ua、uuid 和版本号。
 */
public class SendVerificationCodeReq extends com.sankuai.ng.business.mobile.member.manager.api.bean.req.SendVerificationCodeReq {
    public String ua;
    public String uuid;
    public String version;
}
