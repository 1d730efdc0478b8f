/*
 * 会员可用券汇总的查询结果。
 */
package com.sankuai.ng.member.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.vo.CouponSummaryVO;

import java.io.Serializable;
import java.util.List;

/**
 * Exposes the summary list through a getter alone; with no setter or constructor here, the field
 * stays null unless assigned reflectively.
 */
@Keep
public class QueryUserAvailableCouponSummaryResp implements Serializable {

    private List<CouponSummaryVO> couponSummaries;

    public List<CouponSummaryVO> getCouponSummaries() {
        return couponSummaries;
    }
}
