/*
 * Shows the campaigns that a member card can use and lets the user pick one, confirm the choice,
 * or decline all campaigns. openCampaignSelect opens this page with a serialized
 * MemberCampaignStatus. initViews checks that status, wires up the list and the buttons, and asks
 * the presenter to load the campaigns. The presenter returns them through showCertifyCampaigns,
 * which puts them into the adapter. Item taps go to onCampaignSelected, the confirm button goes to
 * onReload and the title bar's right button goes to onRefresh. Confirming ends in
 * showCampaignEnabled, which hands a boolean result back and closes the page.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.campaign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.business.mobile.member.pay.contracts.CampaignContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.presenter.MemberPayCampaignPresenter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.List;

/**
 * 描述：会员权益选择页面
 *
 */
@RouterPage(path = "/mobile/member/change/campaigns")
public class MemberCampaignSelectFragment extends BaseMemberFragment<CampaignContract.CampaignPresenter> implements CampaignContract.CampaignView {

    /**
     * openCampaignSelect stores the status under this key and initViews reads it back, so both
     * sides must use this constant.
     */
    public static final String KEY_MEMBER_CAMPAIGN_STATUS = "key_member_campaign_status";

    /**
     * Created only in initViews's success branch, so showCertifyCampaigns depends on initViews
     * having run with valid data.
     */
    private MemberCampaignAdapter adapter;
    private static final String TAG5 = "MemberCampaignSelectActivity";

    @Override
    public CampaignContract.CampaignPresenter createPresenter() {
        // Delegates to newPresenter, which returns a MemberPayCampaignPresenter.
        return newPresenter();
    }

    public static void openCampaignSelect(BaseMemberFragment fragment, MemberCampaignStatus status) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MEMBER_CAMPAIGN_STATUS, status);
        // The path matches this class's @RouterPage path, so the navigation lands on this fragment
        // with the bundle as its arguments.
        fragment.navigateInContainer("/mobile/member/change/campaigns", bundle, 400);
        Logger2.info(TAG5, "打开会员权益选择页面");
    }

    @Override
    public void showCertifyCampaigns(List<CertifyCampaignVO> campaignVOS) {
        adapter.setItems(campaignVOS);
    }

    public CampaignContract.CampaignPresenter newPresenter() {
        return new MemberPayCampaignPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_pay_discount_select;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArgumentsOrEmpty();
        MemberCampaignStatus status = (MemberCampaignStatus) bundle.getSerializable(KEY_MEMBER_CAMPAIGN_STATUS);
        // The page closes without loading anything when the status, its card DTO or its card info
        // is missing.
        if (status == null || status.getCompleteCardInfoDTO() == null ||status.getCompleteCardInfoDTO().getCardInfo()==null) {
            goBack();
        } else if (status.getCompleteCardInfoDTO().getCardInfo().getId() == -1L) {
            goBack();
        } else if (status.getCompleteCardInfoDTO().getCardInfo().getMemberId() == -1L) {
            goBack();
        } else {
            RecyclerView rvDiscountList = (RecyclerView) findView(R.id.mobile_member_discount_list);
            ((RadiusButton) findView(R.id.mobile_member_discount_confirm)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().onReload();
                    // Right after asking the presenter to confirm, the page reports true and goes
                    // back, without waiting for any reply from the presenter.
                    showCampaignEnabled(true);
                }
            });

            rvDiscountList.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts empty; rows appear once the presenter calls showCertifyCampaigns.
            adapter = new MemberCampaignAdapter(null);
            rvDiscountList.setAdapter(adapter);
            adapter.setOnCampaignClickListener(new MemberCampaignAdapter.CampaignClickListener() {
                @Override
                public void onCampaignClick(CertifyCampaignVO vo) {
                    // When onCheckoutFinish() returns true, a campaign that MemberCheckUtils does
                    // not support gets a toast and never reaches the presenter. In every other
                    // case the tapped campaign is passed on. Unavailable campaigns never get here
                    // because the adapter drops their taps.
                    if (onCheckoutFinish() && !MemberCheckUtils.isSupportedCampaign(vo.getAbstractCampaign())) {
                        ToastUtils.show("平板点餐暂不支持使用该会员促销，如需使用请前往其他端操作");
                        return;
                    }
                    getPresenter().onCampaignSelected(vo.getAbstractCampaign());
                }
            });

            getPresenter().onStatusChanged(status);
        }
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_discount_items);
    }

    @Override
    public CharSequence getRightButtonText() {
        return getString(R.string.mobile_member_discount_items_not_use);
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onRefresh();
            }
        };
    }

    @Override
    public void showCampaignEnabled(Boolean result) {
        Bundle bundle = new Bundle();
        // The caller reads the outcome under this key; it is set as result data before goBack
        // closes the page.
        bundle.putBoolean("key_campaign_select_success", result);
        setResultData(bundle);
        goBack();
    }

}
