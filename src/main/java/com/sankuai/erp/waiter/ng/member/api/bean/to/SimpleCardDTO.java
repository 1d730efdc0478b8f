package com.sankuai.erp.waiter.ng.member.api.bean.to;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

/**
 * 会员卡简要信息（卡信息+积分储值），切换会员卡、会员权益页之间传递
 */
@NoProGuard
public class SimpleCardDTO implements Serializable {
    // 会员卡信息
    public CardInfoDTO cardInfo;
    // 积分储值信息
    public SimpleAssetsDTO assets;
}
