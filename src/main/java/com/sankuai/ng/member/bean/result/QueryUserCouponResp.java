/*
 * 查询会员券的结果：会员当前的券列表。
 */
package com.sankuai.ng.member.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder with one public list of CertifyCouponVO, null until assigned.
 */
@Keep
public class QueryUserCouponResp implements Serializable {

    public List<CertifyCouponVO> coupons;
}
