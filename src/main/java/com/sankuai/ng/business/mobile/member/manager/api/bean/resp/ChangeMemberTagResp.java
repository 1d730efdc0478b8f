/*
 * 修改会员标签的结果：只带状态。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.bean.result.Status;

/**
 * Success or failure is read from status alone; no updated labels come back.
 */
@Keep
public class ChangeMemberTagResp {
    public Status status;
}
