/*
 * Binds CertifyCouponVO items to MemberCouponView rows. Whenever items arrive, it counts how many
 * coupons in the list share each couponTemplateId and writes that count into every coupon's
 * sameCouponNum. MemberCouponView uses the count to cap the stackable number it displays, so the
 * counting must happen before binding.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.coupon;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.adapter.BaseMemberAdapter;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListAdapter extends BaseMemberAdapter<CertifyCouponVO> {

    public CouponListAdapter(List<CertifyCouponVO> items) {
        super(items);
        // The constructor also counts whatever list the base adapter holds; an empty or null list
        // is skipped.
        markSameCoupons(this.getItems());
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.mobile_member_coupon_item;
    }

    @Override
    public void bindItem(BaseMemberAdapter.MemberViewHolder holder, CertifyCouponVO item, int position) {
        MemberCouponView memberCouponView = holder.findViewById(R.id.mobile_member_coupon_view, MemberCouponView.class);
        memberCouponView.setUserCoupon(item);
    }

    @Override
    public void setItems(List<CertifyCouponVO> couponList) {
        // Counting runs before super.setItems so rows bound after the update already see the new
        // counts.
        markSameCoupons(couponList);
        super.setItems(couponList);
    }

    /**
     * 标记共同优惠券数量
     * @param items 优惠券列表
     */
    private void markSameCoupons(final List<CertifyCouponVO> items) {
        if (!CollectionUtils2.isEmpty(items)) {
            // 同一种券以template_id为唯一标识
            final Map<Long, List<CertifyCouponVO>> templateGroups = groupByTemplate(items);
            Stream.of(items).forEach(new Consumer<CertifyCouponVO>() {
                @Override
                public void accept(CertifyCouponVO couponVO) {
                    // Each coupon gets the size of its own template group, e.g. templates 7, 7 and
                    // 9 give 2, 2 and 1; the 0 branch is a fallback for a missing group.
                    List<CertifyCouponVO> sameCoupons = templateGroups.get(couponVO.couponTemplateId);
                    couponVO.sameCouponNum = CollectionUtils2.isEmpty(sameCoupons) ? 0 : sameCoupons.size();
                }
            });
        }
    }

    /**
     * 按模板id分组优惠券
     * @param items 优惠券列表
     * @return 按模板id分组
     */
    private Map<Long, List<CertifyCouponVO>> groupByTemplate(List<CertifyCouponVO> items) {
        if (CollectionUtils2.isEmpty(items)) {
            return new HashMap<>();
        }
        return Stream.of(items).collect(Collectors.groupingBy(new Function<CertifyCouponVO, Long>() {
            @Override
            public Long apply(CertifyCouponVO couponVO) {
                return couponVO.couponTemplateId;
            }
        }));
    }
}
