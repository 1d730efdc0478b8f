/*
 * Lists CertifyCouponVO items in selectable coupon rows. Before every list change, it counts how
 * many coupons share each couponTemplateId and writes that count into each item's sameCouponNum.
 * Taps on usable rows go to a CouponCheckListener with the inverted checked state. The adapter
 * leaves the item's checked flag unchanged, so the listener must apply it.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.view.View;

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

public class CertifyCouponAdapter extends BaseMemberAdapter<CertifyCouponVO> {
    private CouponCheckListener checkListener;

    public CertifyCouponAdapter(List<CertifyCouponVO> itemList) {
        super(itemList);
        // The constructor's list gets its counts here; later lists get theirs in setItems.
        updateSameCouponNum(getItems());
        setItemClickListener(new ItemClickListener<CertifyCouponVO>() {
            @Override
            public void onItemClick(View v, int position, CertifyCouponVO item) {
                if (!item.isUsable()) {
                    return;
                }
                if (checkListener != null) {
                    checkListener.onCheckChanged(item, !item.isChecked());
                }
            }
        });
    }

    public void setCheckListener(CouponCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.mobile_member_coupon_selectable_item;
    }

    @Override
    public void bindItem(MemberViewHolder holder, CertifyCouponVO item, final int position) {
        MemberCouponSelectableView selectableView = holder.findViewById(R.id.mobile_member_coupon_selectable_view, MemberCouponSelectableView.class);
        selectableView.setUserCoupon(item);
    }

    @Override
    public void setItems(List<CertifyCouponVO> items) {
        // Counts are written before the list is handed to the parent, so any binding that follows
        // sees them.
        updateSameCouponNum(items);
        super.setItems(items);
    }

    /**
     * Example: template ids 7, 7 and 9 give sameCouponNum values of 2, 2 and 1, because each item
     * is counted in its own group.
     */
    private void updateSameCouponNum(List<CertifyCouponVO> items) {
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        final Map<Long, List<CertifyCouponVO>> templateGroups = groupByTemplate(items);
        Stream.of(items)
                .forEach(new Consumer<CertifyCouponVO>() {
                    @Override
                    public void accept(CertifyCouponVO target) {
                        List<CertifyCouponVO> sameTempateCoupon = templateGroups.get(target.couponTemplateId);
                        target.sameCouponNum = CollectionUtils2.isEmpty(sameTempateCoupon) ? 0 : sameTempateCoupon.size();
                    }
                });
    }

    /**
     * Groups the items by couponTemplateId with the stream library's groupingBy; null or empty
     * input yields an empty map.
     */
    private Map<Long, List<CertifyCouponVO>> groupByTemplate(List<CertifyCouponVO> items) {
        if (CollectionUtils2.isEmpty(items)) {
            return new HashMap<>();
        }
        return Stream.of(items)
                .collect(Collectors.groupingBy(new Function<CertifyCouponVO, Long>() {
                    @Override
                    public Long apply(CertifyCouponVO item) {
                        return item.couponTemplateId;
                    }
                }));
    }

    public interface CouponCheckListener {
        void onCheckChanged(CertifyCouponVO item, boolean isChecked);
    }
}
