/*
 * Lists a member's cards and lets the user pick one to return to the calling activity.
 * toCardChange starts it with the member id. onCreate reads the id, binds the layout, wires the
 * listeners and asks the view model to load cards, whose LiveData list an observer pushes into the
 * adapter. Picking an active or virtual card returns it as the result and closes the screen, while
 * other known statuses only show a toast.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.ChangeMemberCardBinding;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberActivity;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberCardInfoAdapter;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;

import java.util.List;

public class ChangeMemberCardActivity extends BaseMemberActivity<ChangeCardViewModel> {

	/**
	 * Intent extra for the member id; if it is missing, the read falls back to -1 and the screen
	 * closes.
	 */
	public static final String KEY_MEMBER_ID = "key_member_id";
	/**
	 * Result extra that carries the chosen SimpleCardDTO.
	 */
	public static final String KEY_CARD_INFO = "key_card_info";

	private ChangeMemberCardBinding binding;
	private MemberCardInfoAdapter adapter;
	private long memberId;


	public static void toCardChange(Activity activity, long memberId) {
		Intent intent = new Intent(activity, ChangeMemberCardActivity.class);
		intent.putExtra(KEY_MEMBER_ID, memberId);
		// The caller gets the chosen card through its activity-result callback, under request code
		// 1.
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public ChangeCardViewModel getViewModel() {
		// NewInstanceFactory builds the view model with its no-argument constructor, and
		// ViewModelProviders keeps one instance per activity scope, so a recreated activity gets
		// the same one.
		return ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory()).get(ChangeCardViewModel.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStatusBarColor(getResources().getColor(R.color.NcSelectedBackgroundColor));

        memberId = getIntent().getLongExtra(KEY_MEMBER_ID, -1);
        // Without a member id nothing can be loaded, and returning here leaves the binding and
        // adapter unset.
        if (memberId == -1) {
            finish();
            return;
        }

		binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_change_member_card);
		// Needed so that any LiveData bound in the layout updates while this activity is active.
		binding.setLifecycleOwner(this);

		binding.cardList.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MemberCardInfoAdapter(null);
		binding.cardList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardClickListener(this));

		// The observer is registered before loadCards, so the list the request publishes reaches
		// the adapter.
		viewModel.cardList.observe(this, new CardListObserver(this));

		viewModel.loadCards(memberId);

		binding.toolbar.setOnBackClickListener(new BackClickListener(this));
	}

	public final void onCardItemClick(View view, int position, SimpleCardDTO item) {
        onCarClicked(item);
	}

    public final void onCardListChanged(List cards) {
        adapter.setItems(cards);
    }

    public final void onBackClicked(View view) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onCarClicked(SimpleCardDTO item) {
        // Only ACTIVE and VIRTUAL cards are returned, with result code 1; a status that matches
        // none of the branches does nothing and leaves the screen open.
        if (item.cardInfo.status == CardInfoStatusEnum.ACTIVE.getStatus()
                || item.cardInfo.status == CardInfoStatusEnum.VIRTUAL.getStatus()) {
            //已激活、虚拟卡
            Intent intent = new Intent();
            intent.putExtra(KEY_CARD_INFO, item);
            setResult(1, intent);
            finish();

        } else if (item.cardInfo.status == CardInfoStatusEnum.DEACTIVE.getStatus()) {//已停卡
            // Each blocked status shows its own message and keeps the screen open for another
            // choice.
            ToastUtils.show(R.string.nw_member_common_deactive);

        } else if (item.cardInfo.status == CardInfoStatusEnum.REFUNDED.getStatus()) {//已退卡
            ToastUtils.show(R.string.nw_member_common_refunded);

        } else if (item.cardInfo.status == CardInfoStatusEnum.LOST.getStatus()) {//已挂失
            ToastUtils.show(R.string.nw_member_common_lost);

        } else if (item.cardInfo.status == CardInfoStatusEnum.OVERDUE.getStatus()) {//已过期
            ToastUtils.show(R.string.nw_member_common_overdue);

        } else if (item.cardInfo.status == CardInfoStatusEnum.DEPRECATED.getStatus()) {//已作废
            ToastUtils.show(R.string.nw_member_common_deprecated);

        }
    }

}
