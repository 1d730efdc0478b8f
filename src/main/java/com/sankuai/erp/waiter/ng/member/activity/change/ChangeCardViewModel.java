/*
 * Holds the card list for the card-change screen and fetches it for one member through the
 * repository's Rx stream. loadCards raises the shared loading flag. The stream's callbacks then
 * lead to showCards, onLoadFailed and hideLoading, so results reach the activity only through
 * cardList and the loading flag.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;

import java.util.List;

public class ChangeCardViewModel extends BaseMemberViewModel {
    /**
     * Only showCards sets this; the activity observes it.
     */
    public MutableLiveData<List<SimpleCardDTO>> cardList;


    public ChangeCardViewModel() {
        super();

        cardList = new MutableLiveData<>();
    }

    public void loadCards(long memberId) {
        loadingLiveData.setValue(true);

        // loading is cleared when the request ends; then cards or the error are delivered
        MemberPayRepository.getInstance()
                .searchCardByNumber(memberId, 1, 200)
                .doAfterTerminate(new HideLoadingAction(this))
                .subscribe(new CardListAction(this), new ErrorAction(this));
    }

    public final void hideLoading() {
        loadingLiveData.setValue(false);
    }

    public final void showCards(SimpleSearchCardResp resp) {
        cardList.setValue(resp.list);
    }

    /**
     * Failures go to the base class's shared exception handling.
     */
    public final void onLoadFailed(Throwable throwable) {
        handleException(throwable);
    }


}
