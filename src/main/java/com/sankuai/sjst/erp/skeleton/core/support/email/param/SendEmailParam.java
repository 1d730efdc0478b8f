package com.sankuai.sjst.erp.skeleton.core.support.email.param;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * @Description: 发送邮件入参
 */
@Data
public class SendEmailParam {

    /**
     * 邮件标题
     */
    private String title;

    /**
     * 邮件内容
     */
    private String content;

    /**
     * 邮件的收件人
     */
    private String to;

    /**
     * 发件人
     */
    private String fromName;

    /**
     * 邮件附件
     */
    @JSONField(serialize = false)
    private List<EmailAttach> attaches;

}
