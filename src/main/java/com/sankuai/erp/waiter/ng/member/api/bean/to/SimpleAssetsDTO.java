/*
 * Three long asset counts with no logic; each reads 0 unless the response sets it.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

/**
 * 会员积分储值信息：余额（分）、券张数、积分
 */
@NoProGuard
public class SimpleAssetsDTO implements Serializable {
    public long balance;
    public long coupons;
    public long pointsNum;
}
