package com.sankuai.ng.business.mobile.member.manager.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import java.util.List;

/**
 * Connects the card selection screen to its presenter. The presenter searches cards by number and
 * decides whether a clicked card can be selected, then reports back through showCards and
 * showSelectedCard.
 */
public interface CardSelectContract {

    interface CardSelectView extends MemberContract.MemberView<CardSelectPresenterOps> {
        /**
         * 搜索结果
         *
         * @param dtoList {@link SimpleCardDTO} list
         */
        void showCards(List<SimpleCardDTO> dtoList);

        // 设置已选中
        void showSelectedCard(SimpleCardDTO dto);
    }

    interface CardSelectPresenterOps extends MemberContract.Presenter<CardSelectView> {
        /**
         * 根据卡号搜索会员
         *
         * @param memberCardNo 会员卡号
         */
        void searchCards(long memberCardNo);

        /**
         * In CardSelectPresenter the second argument is compared with the clicked card's id, and
         * -1 skips that check.
         */
        void onCardClicked(SimpleCardDTO dto, long birthdayCardId);
    }

}
