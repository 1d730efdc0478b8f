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
 * also shows loading, message and empty states. The presenter exposes the current card and member
 * ids and the label list, switches cards through selectCard or selectCardWithId, and reloads with
 * refreshCardInfo. Screens that need these ids or labels read them through the presenter.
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
         * 隐藏会员标签
         */
        void hideLabels();

        /**
         * 显示基本信息
         *
         * @param simpleCardDTO 会员卡信息
         */
        void showCardSummary(SimpleCardDTO simpleCardDTO);

        /**
         * 会员信息加载中
         */
        void showLoading2();


        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示错误 msg
         *
         * @param msg 错误 msg
         */
        void showMessage(String msg);

        /**
         * 显示空状态
         */
        void showEmptyState();

    }

    interface CardInfoPresenterOps extends MemberContract.Presenter<CardInfoView2> {

        void refreshCardInfo();

        void showLabels(List<LabelDTO> existLabels);

        List<LabelDTO> getLabels2();

        long getMemberId2();

        long getCardId();


        void selectCard(SimpleCardDTO card);

        void selectCardWithId(SimpleCardDTO dto, long birthDayMemberId);


        /**
         * Returns a list of ids, unlike the single value from getMemberId2.
         */
        List<Long> getMemberIds();

    }

}
