/*
 * Shows the applied member campaign's description on the benefit page. Tapping the row opens the
 * campaign selection screen, passing the presenter's current campaign status.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.business.mobile.member.pay.ui.campaign.MemberCampaignSelectFragment;
import com.sankuai.ng.common.utils.ViewUtils2;

public class CampaignBlock extends AbstractBenefitBlock implements View.OnClickListener {

    private TextView campaignDesc;

    @Override
    public void renderContent(MemberBenefitContentVO.BaseContentVO content) {
        showCampaign((MemberBenefitContentVO.MemberCampaign) content);
    }

    @Override
    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        super.setFragment(fragment);
        campaignDesc = (TextView) findView(R.id.mobile_member_benefit_campaign_desc);
        // The whole campaign layout is both the container that renderData shows or hides and the
        // click target.
        container = (ViewGroup) findView(R.id.mobile_member_benefit_campaign_layout);
        ViewUtils2.setClickListener(container, this);
    }

    private void openCampaignSelect() {
        MemberCampaignSelectFragment.openCampaignSelect(fragment, getPresenter().getCampaignStatus());
    }

    public void showCampaign(MemberBenefitContentVO.MemberCampaign memberCampaign) {
        // An unapplied campaign clears the description, so no text from a previous bind is left
        // showing.
        if (memberCampaign.isApplied()) {
            campaignDesc.setText(memberCampaign.getCampaignDesc());
        } else {
            campaignDesc.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        // Taps before the first renderData do nothing. Once content is set, getPresenter needs
        // the fragment, which setFragment has already supplied.
        if (content == null) {
            return;
        }
        openCampaignSelect();
    }

}
