/*
 * Builds a display-oriented MemberCouponDetail from a CouponSummaryVO by copying its title,
 * validity times, note and daily quota, counting its coupon items and composing a short usage
 * text. The source VO is kept as the origin.
 */
package com.sankuai.ng.business.mobile.member.pay.converter;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.ng.member.vo.CouponSummaryVO;

public class MemberCouponDetailConverter implements CouponConverter<CouponSummaryVO, MemberCouponDetail> {

    @Override
    public MemberCouponDetail convert(CouponSummaryVO vo) {
        if (vo == null) {
            return null;
        }
        MemberCouponDetail detail = new MemberCouponDetail();
        detail.setTitle(vo.getTitle());
        // The count is the number of coupon items, and 0 when the item list is null.
        detail.setCount(vo.getCouponItems() == null ? 0 : vo.getCouponItems().size());
        detail.setStartTime(vo.getStartTime());
        detail.setEndTime(vo.getEndTime());
        detail.setCouponDetail(buildCouponDescription(vo));
        detail.setDescription(vo.getNote());
        detail.setDefaultRemainingDailyQuota(vo.getRemainingDailyQuota());

        detail.setOrigin(vo);
        return detail;
    }

    private String buildCouponDescription(CouponSummaryVO vo) {
        if (vo == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // The text has two parts joined by a full-width comma: a positive amount condition gives a
        // phrase containing the amount formatted by MoneyUtils, zero or less gives a fixed phrase,
        // and isOverlay then picks one of two fixed phrases.
        if (vo.getAmountCondition() > 0) {
            builder.append(String.format("满%s可用", MoneyUtils.formatAmount(vo.amountCondition)));
        } else {
            builder.append("无门槛");
        }
        builder.append("，");
        if (vo.isOverlay()) {
            builder.append("可叠加");
        } else {
            builder.append("不可叠加");
        }
        return builder.toString();
    }
}
