/*
 * Adapts the list adapter's item-click callback to the activity, passing on the clicked row's
 * view, position and item.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import android.view.View;

import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

public final class CardClickListener implements ItemListAdapter.OnItemClickListener {
	private final ChangeMemberCardActivity activity;

	public CardClickListener(ChangeMemberCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position, Object item) {
		// The item is cast without a check, so the adapter must hold only SimpleCardDTO rows.
		activity.onCardItemClick(view, position, (SimpleCardDTO)item);
	}
}
