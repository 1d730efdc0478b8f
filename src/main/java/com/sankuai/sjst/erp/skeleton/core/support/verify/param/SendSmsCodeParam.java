package com.sankuai.sjst.erp.skeleton.core.support.verify.param;

import lombok.Data;

/**
 * 发送短信验证码入参
 */
@Data
public class SendSmsCodeParam extends SmsCodeParam {

    /**
     * 短信模板id
     */
    private Integer smsTemplateId;

    /**
     * 短信前缀 ID
     */
    private Integer smsPrefixId;

    /**
     * 机构号
     */
    private String organizationId;
}
