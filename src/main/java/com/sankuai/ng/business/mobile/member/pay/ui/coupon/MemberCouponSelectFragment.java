/*
 * Shows a member's coupons for one campaign status and lets staff pick them, while a coupon
 * presenter makes the selection decisions. open packs a MemberCampaignStatus into a bundle and
 * navigates here. initViews checks that status, wires the list and buttons, then hands the status
 * to the presenter, which pushes coupons back through showCouponList. Taps in the adapter flow
 * through selectListener into the presenter, and the confirm button closes the page with a success
 * flag in the result bundle.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberCouponContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.presenter.MemberCouponPresenter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.List;

/**
 * @description : 优惠券选择页面
 */
@RouterPage(path = "/mobile/member/change/coupons")
public class MemberCouponSelectFragment extends BaseMemberFragment<MemberCouponContract.CouponPresenter> implements MemberCouponContract.CouponView {

    private static final String TAG6 = "MemberCouponSelectActivity";
    /**
     * 活动状态信息
     */
    public static final String CAMPAIGN_STATUS_KEY = "key_member_campaign_status";

    private RecyclerView couponList;
    private MemberDiscountAdapter adapter;


    /**
     * Forwards adapter events to the presenter, the object built by createCouponPresenter.
     */
    private MemberDiscountAdapter.CouponActionListener selectListener = new MemberDiscountAdapter.CouponActionListener() {
        @Override
        public void onCouponSelected(MemberCouponDetail couponDetail, long containingSelected) {
            getPresenter().onCouponSelected(couponDetail, containingSelected);
        }

        // A removal is not a plain deselect: it goes to onCouponWithItems together with the sku
        // ids the adapter reports.
        @Override
        public void onCouponRemoved(MemberCouponDetail couponDetail, List<Long> skuIds) {
            getPresenter().onCouponWithItems(couponDetail, skuIds);
        }
    };

    /**
     * 打开优惠券选择页面
     */
    public static void open(BaseMemberFragment currentFragment, MemberCampaignStatus status) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAMPAIGN_STATUS_KEY, status);
        // The path is the same one declared in this class's RouterPage annotation, so navigation
        // lands on this fragment, and the status travels as a Serializable under
        // CAMPAIGN_STATUS_KEY.
        currentFragment.navigateInContainer("/mobile/member/change/coupons", bundle,
                300);
        Logger2.info(TAG6, "打开优惠券选择页面");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_pay_coupon_select;
    }

    @Override
    public void initViews() {
        MemberCampaignStatus status = (MemberCampaignStatus) getArgumentsOrEmpty().getSerializable(CAMPAIGN_STATUS_KEY);
        // If the status, its card info holder or the card info is missing, the page closes before
        // any view is touched, so later steps can dereference the card info without further
        // checks.
        if (status == null || status.getCompleteCardInfoDTO() == null || status.getCompleteCardInfoDTO().getCardInfo() == null) {
            goBack();
            return;
        }
        // A card id or member id of -1 closes the page in the same way as missing data.
        if (status.getCompleteCardInfoDTO().getCardInfo().getId() == -1) {
            goBack();
            return;
        }
        if (status.getCompleteCardInfoDTO().getCardInfo().getMemberId() == -1) {
            goBack();
            return;
        }
        couponList = (RecyclerView) findView(R.id.mobile_member_coupon_list);

        RadiusButton rbConfirm = (RadiusButton) findView(R.id.mobile_member_coupon_confirm);
        // Confirm asks the presenter to reload first, then returns a bundle with
        // key_select_success set to true to the previous page before going back.
        rbConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onReload();
                Bundle data = new Bundle();
                data.putBoolean("key_select_success", true);
                setResultData(data);
                goBack();
            }
        });

        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        couponList.addItemDecoration(new CouponSpacingDecoration());

        // The adapter starts with no items; its contents arrive later through showCouponList.
        adapter = new MemberDiscountAdapter(null, this.selectListener);

        // The adapter is attached before the presenter receives the status on the next step,
        // because showCouponList writes into adapter and would hit a null field if the presenter
        // answered at once.
        couponList.setAdapter(adapter);

        getPresenter().onStatusChanged(status);
    }

    @Override
    public MemberCouponContract.CouponPresenter createPresenter() {
        return createCouponPresenter();
    }

    /**
     * A public factory, so a subclass can supply another CouponPresenter; createPresenter returns
     * it.
     */
    public MemberCouponContract.CouponPresenter createCouponPresenter() {
        return new MemberCouponPresenter();
    }

    @Override
    public void showCouponList(List<MemberCouponDetail> couponList) {
        // Replaces the adapter items with whatever list the presenter sends; it depends on
        // initViews having already built the adapter.
        adapter.setItems(couponList);
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_benefit_coupon);
    }

    @Override
    public CharSequence getRightButtonText() {
        return getString(R.string.mobile_member_discount_cancel_select);
    }

    @Override
    public android.view.View.OnClickListener getRightClickListener() {
        // The right title button, labelled as cancel selection, only asks the presenter to
        // refresh; the page stays open.
        return new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                getPresenter().onRefresh();
            }
        };
    }
}
