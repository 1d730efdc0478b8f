package com.sankuai.ng.business.mobile.member.manager.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.LabelDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import java.util.List;

/**
 * Defines the card detail screen. The view renders the card, member, label and summary data, and
 * also shows messages, hides the change-card row, reports when loading is done and closes the
 * page. The presenter exposes the current card and member ids and the label list, switches cards
 * through selectCard or selectCardWithId, and logs the member out with logout. Screens that need
 * these ids or labels read them through the presenter.
 */
public interface CardInfoContract {

    interface CardInfoView2 extends MemberContract.MemberView<CardInfoPresenterOps> {
        /**
         * 显示会员卡信息
         */
        void showCardInfo(CompleteCardInfoDTO cardInfoDTO);

        /**
         * 显示用户信息
         */
        void showMemberInfo(CompleteMemberInfoResp memberInfoDTO);

        /**
         * 显示会员标签
         */
        void showMemberLabels(List<MemberLabelDTO> memberLabels);

        /**
         * Sets the host's result to OK and leaves the page, after a successful logout.
         */
        void closeWithResultOk();

        /**
         * 显示基本信息
         *
         * @param simpleCardDTO 会员卡信息
         */
        void showCardSummary(SimpleCardDTO simpleCardDTO);

        /**
         * Hides the change-card row, for a member with at most one card.
         */
        void hideChangeCard();


        /**
         * Leaves the page, when a call fails because the member was logged out.
         */
        void closePage();

        /**
         * 显示错误 msg
         *
         * @param msg 错误 msg
         */
        void showMessage(String msg);

        /**
         * Called once the card, member and tag queries have all finished.
         */
        void onDetailLoaded();

    }

    interface CardInfoPresenterOps extends MemberContract.Presenter<CardInfoView2> {

        void logout();

        void changeMemberLabels(List<LabelDTO> selectedLabels);

        List<LabelDTO> getLabels();

        long getCardId();

        long getMemberId();


        void selectCard(SimpleCardDTO card);

        void selectCardWithId(SimpleCardDTO dto, long birthDayMemberId);


        /**
         * Returns the ids of the labels the member already has.
         */
        List<Long> getMemberLabelIds();

    }

}
