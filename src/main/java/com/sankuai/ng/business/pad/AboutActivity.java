/*
 * Pad version of the about screen. It reuses the base about page, hides the build time, and
 * restyles the toolbar with a white background, a larger title and the pad back icon. It also adds
 * a network check that toasts whether the local server push socket is connected. It is reached
 * through the route path that UserCenterDialog's about item uses, and it supplies pad-specific
 * asset names for the legal notices and privacy policy pages.
 */
package com.sankuai.ng.business.pad;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.business.usercenter.mobile.about.AboutContract;
import com.sankuai.ng.business.usercenter.mobile.about.BaseAboutActivity;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.waimai.router.annotation.RouterPage;

@RouterPage(path = "/usercenter/about/pad")
// BasePresenter builds its view proxy only from the interfaces this runtime class declares itself
public class AboutActivity extends BaseAboutActivity implements AboutContract.AboutView {

    private View mNetWorkCheck;

    @Override
    public void initView() {
        // Runs first so the base page is set up before the pad-specific styling below overrides
        // it.
        super.initView();
        mNetWorkCheck = findViewById(R.id.viewNetworkDiagnose);
        mBuildTime.setVisibility(View.GONE);

        mIvToolbarBack.setVisibility(View.VISIBLE);
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.np_colorWhite));
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(R.string.usercenter_main_menu_about);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.nw_pad_primary_black_color));
        // The size is in scaled pixels, so the title follows the user's font scale setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        ivBack.setImageResource(R.drawable.usercenter_pad_ic_back);
        // Padding is cleared so that only the height and start margin set below decide where the
        // icon sits.
        ivBack.setPadding(0, 0, 0, 0);
        // This cast holds only while the back icon's parent in the layout is a RelativeLayout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_20);
        layoutParams.setMarginStart(ResourceUtils.getDimensionPixelSize(R.dimen.dp_25));
        ivBack.setLayoutParams(layoutParams);

        mViewAppName.setText(ResourceUtils.getString(R.string.usercenter_waiter_name));
        mNetWorkCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diagnoseNetwork();
            }
        });
    }

    private void diagnoseNetwork() {
        String resultNetWork;
        // The toast reflects the socket state only at the moment of the tap.
        if (LocalServerPushManager.isSocketConnected()) {
            resultNetWork = ResourceUtils.getString(R.string.usercenter_pad_network_diagnose_success);
        } else {
            resultNetWork = ResourceUtils.getString(R.string.usercenter_pad_network_diagnose_failure);
        }
        ToastUtils.show(resultNetWork);
    }

    @Override
    protected String getPageLegalNotices() {
        return "page_legal_notices_ipad.html";
    }

    @Override
    protected String getPagePrivacyPolicy() {
        return "page_privacy_policy_ipad.html";
    }

    @Override
    public void showQrCode(String url) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_about;
    }

}
