/*
 * 通用结果（短信验证码发送、校验）：只带状态。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.bean.result.Status;

/**
 * Same single status field as ChangeMemberTagResp and CheckPasswordResp, though the three types
 * are not related by inheritance.
 */
@Keep
public class RepResultBaseResp {
    public Status status;
}
