package com.sankuai.ng.business.mobile.member.pay.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

/**
 * <p>
 * Description: 会员支付相关Contract
 */
public interface MemberPayContract {

    interface MemberPayView extends MemberContract.Presenter<MemberPayPresenter> {

        void setMemberIdAndFlag(long memberId, boolean flag);

        void setLoading(boolean visible);

        void showEmptyState();

        void setMemberId(long memberId);

        void showCard(SimpleCardDTO card);

        void showBenefit(MemberBenefitContentVO benefit, int position);

        boolean isCardBound();

        void showSelectedCard(SimpleCardDTO card);

        void dismissDialog();

        void setSubmitEnabled(boolean enabled);

        void setCheckboxChecked(boolean checked);

        void clearInput();

        CompleteCardInfoDTO getCompleteCardInfo2();

        Order getOrder2();

        void showPaymentResult();

        boolean isMemberSelected();

        void setupThrottlers();

        void showError();

        void hideLoading();

        void refreshView3();

        MemberCampaignStatus getCampaignStatus();

        long getCurrentMemberId();

        boolean isVipOrder();

        long getMemberId3();

        boolean isCardValid();

        long getCouponId();

    }

    interface MemberPayPresenter extends MemberContract.MemberView<MemberPayView> {

        void onCardNumberChanged(String cardNumber);

        void onPageChanged(int pageIndex);

        void onCardSelected(SimpleCardDTO card);

        void onInputChanged(String input);

        void onConfirm();

        void onBenefitSelected(MemberBenefitContentVO benefit, int position);

        void onBenefitClicked(MemberBenefitContentVO benefit);

        void onPageLoad();

        void onPhoneChanged(String phone);

    }
}
