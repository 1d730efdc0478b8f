/*
 * Defines the member payment screen's presenter and view. The presenter accepts commands for
 * points, member price and discount toggles, card loading or switching, logout, recharge and
 * verification, and exposes the current card, order, ids and balance through getters. The view is
 * passive: it renders cards, the card count, benefit content, messages, errors and the recharge
 * dialog it is told to show.
 */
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

    interface MemberPayPresenter extends MemberContract.Presenter<MemberPayView> {

        void applyPoints(long points, boolean balanceOnly);

        void checkMemberPrice(boolean flag);

        void reloadCard();

        void loadCard(long cardId);

        /**
         * showCard and showBenefit have the same signatures on presenter and view, so a presenter
         * can pass these calls on to its view unchanged.
         */
        void showCard(SimpleCardDTO card);

        void showBenefit(MemberBenefitContentVO benefit, int position);

        boolean needRecharge();

        void switchCard(SimpleCardDTO card);

        void clearCache();

        void checkMemberDiscount(boolean flag);

        void switchMemberPoints(boolean selected);

        void logout();

        /**
         * getCompleteCardInfo and getOrder give other code the card and order the presenter is
         * working with, for example for checks such as hasUsedBenefit.
         */
        CompleteCardInfoDTO getCompleteCardInfo();

        Order getOrder();

        void confirmVerification();

        boolean hasUsedBenefit();

        void gotoRechargeWithCheck();

        void gotoRecharge();

        void reloadBenefits();

        void refreshBenefits();

        MemberCampaignStatus getCampaignStatus();

        long getMemberId();

        boolean isRechargeLimited();

        long getCardId();

        boolean isCardValid();

        long getTotalBalance();

    }

    interface MemberPayView extends MemberContract.MemberView<MemberPayPresenter> {

        void showErrorMessage(String message);

        void showCardCount(int count);

        void showCard(SimpleCardDTO card);

        void showRechargeError(String message);

        void resetView();

        void showBenefit(MemberBenefitContentVO benefit, int position);

        void showContent(MemberBenefitContentVO benefit);

        void showRechargeDialog();

        void showMessage(String message);

    }
}
