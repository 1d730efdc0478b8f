/*
 * 校验会员卡密码的返回：只有状态。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.ng.member.bean.result.Status;

import java.io.Serializable;

public class CheckPasswordResp implements Serializable {

    /**
     * The sole field; it stays null if the response does not set it.
     */
    public Status status;
}
