/*
 * Binds each SimpleCardDTO to a row that holds a CardInfoView, using the same layout for every
 * position.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.change.adapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.adapter.BaseMemberAdapter;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoView;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import java.util.List;

public class MemberCardAdapter extends BaseMemberAdapter<SimpleCardDTO> {

    public MemberCardAdapter(List<SimpleCardDTO> items) {
        super(items);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.mobile_member_card_info_item;
    }

    @Override
    public void bindItem(BaseMemberAdapter.MemberViewHolder holder, SimpleCardDTO item, int position) {
        // Each bind looks up the same CardInfoView twice: once to set the card and once to turn
        // off coupon detail, which is off for every row.
        holder.findViewById(R.id.card_info_view, CardInfoView.class).setSimpleCardDTO(item);
        holder.findViewById(R.id.card_info_view, CardInfoView.class).setEnableCouponDetail(false);
    }
}
