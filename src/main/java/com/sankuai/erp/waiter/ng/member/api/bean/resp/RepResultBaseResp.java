/*
 * 发送、校验短信验证码的返回：只有状态。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.ng.member.bean.result.Status;

import java.io.Serializable;

public class RepResultBaseResp implements Serializable {

    /**
     * The sole field, so callers judge the outcome from this status alone.
     */
    public Status status;
}
