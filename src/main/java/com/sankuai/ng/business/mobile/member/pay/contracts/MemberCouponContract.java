/*
 * Defines the coupon list contract: the view only shows a list of member coupon details, while the
 * presenter takes reload, refresh and status events and a coupon choice, paired either with a card
 * id or with a list of Long ids.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;

import java.util.List;

public interface MemberCouponContract {

    interface CouponView extends MemberContract.MemberView<CouponPresenter> {

        void showCouponList(List<MemberCouponDetail> list);

    }

    interface CouponPresenter extends MemberContract.Presenter<CouponView> {

        void onReload();

        void onRefresh();

        void onCouponSelected(MemberCouponDetail coupon, long cardId);

        void onCouponWithItems(MemberCouponDetail coupon, List<Long> list);

        void onStatusChanged(MemberCampaignStatus status);
    }
}
