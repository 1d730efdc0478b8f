/*
 * Shows the member coupon row on the benefit page in enabled or disabled styling. When the coupons
 * are enabled, a tap logs through the fragment and opens the coupon selection screen with the
 * presenter's campaign status.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.business.mobile.member.pay.ui.coupon.MemberCouponSelectFragment;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;

public class CouponBlock extends AbstractBenefitBlock implements View.OnClickListener {

    private TextView couponDesc;
    private ImageView moreIcon;
    private TextView couponTitle;

    @Override
    public void renderContent(MemberBenefitContentVO.BaseContentVO content) {
        showCoupons((MemberBenefitContentVO.MemberCoupons) content);
    }

    @Override
    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        super.setFragment(fragment);
        // The coupon layout is both the container that renderData toggles and the click target.
        container = (ViewGroup) findView(R.id.mobile_member_benefit_coupon_layout);
        couponDesc = (TextView) findView(R.id.mobile_member_benefit_coupon_desc);
        moreIcon = (ImageView) findView(R.id.mobile_member_benefit_coupon_more);
        couponTitle = (TextView) findView(R.id.mobile_member_benefit_coupon_title);
        ViewUtils2.setClickListener(container, this);
    }

    public void openCouponSelect() {
        MemberCouponSelectFragment.open(fragment, getPresenter().getCampaignStatus());
    }

    public void showCoupons(MemberBenefitContentVO.MemberCoupons memberCoupons) {
        if (memberCoupons.isEnable()) {
            // isShowMore is read from the bound content field, not the parameter. Through
            // renderData these are the same object, so showCoupons expects renderData to have
            // stored content first.
            moreIcon.setVisibility(((MemberBenefitContentVO.MemberCoupons) content).isShowMore() ? View.VISIBLE : View.INVISIBLE);
            couponDesc.setTextColor(ResourceUtils.getColor(R.color.mobile_member_desc_enable));
            couponDesc.setText(memberCoupons.getDesc());
            couponTitle.setTextColor(ResourceUtils.getColor(R.color.mobile_member_title_enable));
        } else {
            // Disabled coupons never show the more icon, and getDisableReason takes the place of
            // the description.
            moreIcon.setVisibility(View.INVISIBLE);
            couponDesc.setTextColor(ResourceUtils.getColor(R.color.mobile_member_desc_disable));
            couponDesc.setText(memberCoupons.getDisableReason());
            couponTitle.setTextColor(ResourceUtils.getColor(R.color.mobile_member_title_disable));
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until content is bound and while the coupons are disabled; no toast
        // explains why here, unlike DiscountBlock.
        if (content == null || !((MemberBenefitContentVO.MemberCoupons) content).isEnable()) {
            return;
        }
        fragment.writeMV("b_eco_n6mqfw7b_mc");
        openCouponSelect();
    }

}
