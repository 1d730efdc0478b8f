/*
 * 会员卡密码校验结果：状态成功即密码正确。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.bean.result.Status;

/**
 * There are no other fields, so nothing beyond status tells a caller why a check failed.
 */
@Keep
public class CheckPasswordResp {
    public Status status;
}
