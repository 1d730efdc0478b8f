/*
 * Relays every new value of the view model's card-list LiveData to the activity, which puts the
 * cards into its adapter.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import android.arch.lifecycle.Observer;

import java.util.List;

public final class CardListObserver implements Observer {

    private final ChangeMemberCardActivity activity;

    public CardListObserver(ChangeMemberCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object cards) {
        activity.onCardListChanged((List) cards);
    }
}
