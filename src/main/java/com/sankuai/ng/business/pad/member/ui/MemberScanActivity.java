/*
 * Shows the member scan screen for the router path /mobile/member/scan. It creates a
 * MemberScanFragment with the intent extras as its arguments and places it in the activity's
 * container.
 */
package com.sankuai.ng.business.pad.member.ui;

import android.support.v4.app.Fragment;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberActivity;
import com.sankuai.ng.business.mobile.member.pay.ui.login.MemberScanFragment;
import com.sankuai.waimai.router.annotation.RouterPage;

@RouterPage(path = "/mobile/member/scan")
public class MemberScanActivity extends BaseMemberActivity {

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_scan_layout;
    }

    @Override
    public void initView() {
        Fragment fragment = Fragment.instantiate(this, MemberScanFragment.class.getName(), getIntent().getExtras());
        // Uses a commit that tolerates state loss, so the transaction is not rejected if the
        // activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.mobile_member_scan_activity, fragment)
                .commitAllowingStateLoss();
    }
}
