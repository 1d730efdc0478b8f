/*
 * Defines the card-switching list contract: the presenter handles a typed card number, a chosen
 * card or a member code for a list position, and the view shows the card list or one card's
 * detail.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import java.util.List;

/**
 * <p>
 * Description: 换卡列表页
 */
public interface CardSelectContract {

    interface CardView2 extends MemberContract.MemberView<CardPresenter> {

        void showCardList(List<SimpleCardDTO> cardList);

        void showCardDetail(SimpleCardDTO card);
    }

    interface CardPresenter extends MemberContract.Presenter<CardView2> {

        void onCardNoEntered(String cardNo);

        void onCardChosen(SimpleCardDTO card);

        void onCardCodeInput(String memberCode, int position);
    }
}
