/*
 * Shows a member's coupon list. initViews reads the card and member ids from the arguments, builds
 * an empty adapter and asks the CertifyCouponPresenter to load coupons, which come back through
 * showCertifyCoupons. A SpeedMeter times the page from onCreate until onLoadComplete reports it.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.manager.contracts.CertifyCouponContract;
import com.sankuai.ng.business.mobile.member.manager.contracts.presenter.CertifyCouponPresenter;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.List;

/**
 * 会员优惠券页面
 */
@RouterPage(path = "/mobile/member/view/coupons")
public class MemberCouponViewFragment extends BaseMemberFragment<CertifyCouponContract.CertifyCouponPresenterOps> implements CertifyCouponContract.CertifyCouponView {

    private CouponListAdapter couponAdapter;
    private SpeedMeter speedMeter;

    @Override
    public CertifyCouponContract.CertifyCouponPresenterOps createPresenter() {
        // The presenter comes from newPresenter, which returns a CertifyCouponPresenter.
        return this.newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_coupon_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so that the measured time includes the base fragment's
        // creation work.
        this.speedMeter = SpeedMeter.newInstance("优惠券页面加载时间");
        this.speedMeter.recordStep("优惠券页面开始创建");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Both ids default to -1 when absent; if either is missing the page closes before the list
        // is set up or any load is requested.
        long cardId = this.getArgumentsOrEmpty().getLong("key_card_id", -1);
        if (-1 == cardId) {
            goBack();
            return;
        }
        long memberId = this.getArgumentsOrEmpty().getLong("key_member_id", -1);
        if (-1 == memberId) {
            goBack();
            return;
        }
        RecyclerView couponRecyclerView = (RecyclerView) this.findView(R.id.mobile_member_pay_coupon_list);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The adapter starts with no items, and the list stays empty until the presenter delivers
        // coupons.
        couponAdapter = new CouponListAdapter(null);
        couponRecyclerView.setAdapter(couponAdapter);
        getPresenter().loadCertifyCoupons(memberId, cardId);
    }

    public CertifyCouponContract.CertifyCouponPresenterOps newPresenter() {
        return new CertifyCouponPresenter();
    }

    @Override
    public void showCertifyCoupons(List<CertifyCouponVO> couponList) {
        // Hands the list to the adapter, which counts coupons per template before displaying them.
        couponAdapter.setItems(couponList);
    }


    @Override
    public void onLoadComplete() {
        if (speedMeter != null) {
            speedMeter.recordStep("优惠券页面加载完成").report();
        }
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_benefit_coupon_title);
    }
}
