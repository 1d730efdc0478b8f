package com.sankuai.sjst.erp.skeleton.core.support.verify.param;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 校验短信验证码入参
 */
@Data
public class VerifySmsCodeParam extends SmsCodeParam {

    /**
     * 短信验证码
     */
    @JSONField(name = "smscode")
    private String smsCode;
}
