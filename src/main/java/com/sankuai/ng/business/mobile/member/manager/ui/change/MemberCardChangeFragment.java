/*
 * Lists a member's cards so the user can switch to another card, then returns the chosen card to
 * the opener. initViews reads the member and card ids from the arguments, sets up the RecyclerView
 * and adapter, and asks the presenter to search for the member's cards. The presenter answers
 * through showCards, and after a tap it answers through showSelectedCard. The original card id is
 * captured once and passed along with every tapped card.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.base.adapter.BaseMemberAdapter;
import com.sankuai.ng.business.mobile.member.manager.contracts.CardSelectContract;
import com.sankuai.ng.business.mobile.member.manager.contracts.presenter.CardSelectPresenter;
import com.sankuai.ng.business.mobile.member.manager.ui.change.adapter.MemberCardAdapter;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.List;

/**
 * 会员切卡页面
 */
@RouterPage(path = "/mobile/member/change/card")
public class MemberCardChangeFragment extends BaseMemberFragment<CardSelectContract.CardSelectPresenterOps> implements CardSelectContract.CardSelectView {

    /**
     * Sentinel for an id that is missing from the arguments or cannot be parsed.
     */
    private static final long NO_ID = -1;

    private MemberCardAdapter cardAdapter;

    @Override
    public CardSelectContract.CardSelectPresenterOps createPresenter() {
        // The presenter is a new CardSelectPresenter obtained through newPresenter.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_change_member_card;
    }

    @Override
    public void initViews() {
        long memberId;
        long cardId;

        // Callers flagged with is_from_mrn pass the ids as strings; other callers pass longs. On
        // the string path a missing key gives the default "-1", which parses to NO_ID.
        boolean isFromMRN = getArgumentsOrEmpty().getBoolean("is_from_mrn", false);
        if (isFromMRN) {
            String memberIdStr = getArgumentsOrEmpty().getString("key_member_id", String.valueOf(NO_ID));
            String cardIdStr = getArgumentsOrEmpty().getString("key_card_id", String.valueOf(NO_ID));
            memberId = NumberUtils.toLong(memberIdStr, NO_ID);
            cardId = NumberUtils.toLong(cardIdStr, NO_ID);
        } else {
            memberId = getArgumentsOrEmpty().getLong("key_member_id", NO_ID);
            cardId = getArgumentsOrEmpty().getLong("key_card_id", NO_ID);
        }

        // Without a member id there is nothing to search, so the page closes before the list or
        // adapter is set up. A missing card id does not stop the page.
        if (memberId == NO_ID) {
            goBack();
            return;
        }

        RecyclerView rvCardList = (RecyclerView) findView(R.id.rv_card_list);
        rvCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no items, and showCards fills it once the presenter's search
        // returns.
        cardAdapter = new MemberCardAdapter(null);
        rvCardList.setAdapter(cardAdapter);

        // Held in a final local so the anonymous click listener can use it. It may still be NO_ID.
        final long oldCardId = cardId;
        cardAdapter.setItemClickListener(new BaseMemberAdapter.ItemClickListener<SimpleCardDTO>() {
            @Override
            public void onItemClick(View view, int position, SimpleCardDTO data) {
                getPresenter().onCardClicked(data, oldCardId);
            }
        });

        getPresenter().searchCards(memberId);
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_change_card_title);
    }

    public CardSelectContract.CardSelectPresenterOps newPresenter() {
        return new CardSelectPresenter();
    }

    @Override
    public void showSelectedCard(SimpleCardDTO cardDTO) {
        // The selected card is returned twice: as a Serializable in the result Bundle under
        // key_card_info, and as JSON in an Intent extra named cardDTO. Only then does the page
        // close.
        Bundle resultData = new Bundle();
        resultData.putSerializable("key_card_info", cardDTO);
        setResultData(resultData);

        Intent result = new Intent();
        result.putExtra("cardDTO", JsonUtils.toJson(cardDTO));
        finishWithResult(Activity.RESULT_OK, result);
        goBack();
    }

    @Override
    public void showCards(List<SimpleCardDTO> cardDTOList) {
        cardAdapter.setItems(cardDTOList);
    }
}
