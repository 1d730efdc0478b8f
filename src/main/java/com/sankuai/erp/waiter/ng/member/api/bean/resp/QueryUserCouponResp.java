/*
 * 查询会员券的返回：会员当前的券。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;

import java.io.Serializable;
import java.util.List;

public class QueryUserCouponResp implements Serializable {

    /**
     * Each element is one coupon; the list stays null when the response leaves it unset.
     */
    public List<CertifyCouponVO> coupons;
}
