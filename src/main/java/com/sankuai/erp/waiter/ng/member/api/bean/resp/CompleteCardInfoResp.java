/*
 * 会员卡完整信息的返回。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;

import java.io.Serializable;

public class CompleteCardInfoResp implements Serializable {

    /**
     * The only data returned; it stays null whenever the response does not fill it in.
     */
    public CompleteCardInfoDTO card;
}
