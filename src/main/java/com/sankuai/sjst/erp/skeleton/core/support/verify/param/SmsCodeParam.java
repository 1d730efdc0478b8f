/*
 * Abstract base for the send and verify SMS code params, holding the shared request context:
 * scene, device, network, client and account data. Lombok generates the accessors, and fastjson
 * skips action when serializing.
 */
package com.sankuai.sjst.erp.skeleton.core.support.verify.param;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 短信验证码入参
 */
@Data
public abstract class SmsCodeParam {

    /**
     * 业务场景
     */
    @JSONField(serialize = false)
    protected String action;

    /**
     * 场景使用id
     */
    protected Integer id;

    /**
     * 设备唯一标示
     */
    protected String uuid;

    /**
     * ip信息
     */
    protected String ip;

    /**
     * 设备类型
     */
    protected Integer platform;

    /**
     * 渠道
     */
    protected Integer partner;

    /**
     * ua，请求头
     */
    protected String ua;

    /**
     * 应用
     */
    protected Integer app;

    /**
     * 版本号
     */
    protected String version;

    /**
     * 账号系统
     */
    protected Integer accountSystem;

    /**
     * Private, so subclasses reach it only through the generated accessors.
     */
    private String mobile;

    private String mobileInterCode;

    private Boolean moduleEnable;

    /**
     * 商户id
     */
    private String merchantId;

    /**
     * 是否已登录
     */
    private Boolean loginState;

}
