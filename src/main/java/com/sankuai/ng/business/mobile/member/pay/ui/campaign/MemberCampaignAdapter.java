/*
 * Binds a list of CertifyCampaignVO to rows that each hold a MemberCampaignSelectableView, and
 * passes row taps on to a CampaignClickListener. The tap handler is installed once in the
 * constructor and reads the listener field only when a tap happens, so setOnCampaignClickListener
 * can be called after construction.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.campaign;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.adapter.BaseMemberAdapter;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.member.vo.CertifyCampaignVO;

import java.util.List;

/**
 * 描述：会员优惠选择适配器
 *
 */
public class MemberCampaignAdapter extends BaseMemberAdapter<CertifyCampaignVO> {

    /**
     * May stay null, in which case taps are dropped.
     */
    private MemberCampaignAdapter.CampaignClickListener listener;

    public MemberCampaignAdapter(List<CertifyCampaignVO> items) {
        super(items);
        this.setItemClickListener(new ItemClickListener<CertifyCampaignVO>() {
            @Override
            public void onItemClick(View v, int position, CertifyCampaignVO vo) {
                // Unavailable campaigns cannot be chosen: their taps stop here and never reach the
                // listener.
                if (vo.getUseStateEnum() != DiscountUseStateEnum.UNAVAILABLE) {
                    if (listener != null) {
                        listener.onCampaignClick(vo);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.mobile_member_discount_selectable_item;
    }

    @Override
    public void bindItem(MemberViewHolder holder, CertifyCampaignVO item, int position) {
        // Every row uses the same layout, so the view is looked up by id and rebound with the item
        // at this position.
        holder.findViewById(R.id.mobile_member_discount_selectable_view, MemberCampaignSelectableView.class).setMemberCampaign(item);
    }

    public void setOnCampaignClickListener(CampaignClickListener listener) {
        this.listener = listener;
    }

    public interface CampaignClickListener {
        void onCampaignClick(CertifyCampaignVO campaignVO);
    }
}
