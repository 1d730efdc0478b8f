/*
 * Pairs a campaign view and presenter on the MemberContract base: the presenter takes campaign
 * selection, reload, refresh and status events, and the view shows whether campaigns are enabled
 * and the certify campaign list.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.List;

public interface CampaignContract {

    interface CampaignView extends MemberContract.MemberView<CampaignPresenter> {

        /**
         * The parameter is a boxed Boolean, so it can be null.
         */
        void showCampaignEnabled(Boolean enabled);

        void showCertifyCampaigns(List<CertifyCampaignVO> campaigns);

    }

    interface CampaignPresenter extends MemberContract.Presenter<CampaignView> {

        void onCampaignSelected(AbstractCampaign newValue);

        void onReload();

        void onRefresh();

        void onStatusChanged(MemberCampaignStatus status);
    }
}
