/*
 * Hosts the member screens reached by router paths that match /mobile/member/ followed by
 * non-blank text, after a network check interceptor has run. On start it reads the launching
 * intent's data URI and hands it, with a prefix, to the fragment navigator, which places the
 * matching fragment into the container view. If the URI is missing or navigation reports failure,
 * the activity closes itself. Back presses go through the navigator instead of the default
 * activity behaviour.
 */
package com.sankuai.ng.business.pad.member.ui;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberActivity;
import com.sankuai.ng.business.mobile.member.base.NetworkCheckInterceptor;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.waimai.router.annotation.RouterRegex;
import com.sankuai.waimai.router.common.i;

import io.reactivex.functions.Consumer;

@RouterRegex(regex = "/mobile/member/\\S+", interceptors = {NetworkCheckInterceptor.class})
public class MemberContainerActivity extends BaseMemberActivity {
    private static final String TAG = "MemberContainerActivity";

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_container_layout;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        Logger2.info(TAG, "MemberContainerActivity->initView");
        Uri uri = getIntent().getData();
        // With no URI there is nothing to navigate to, so the activity finishes rather than
        // staying open with an empty container.
        if (uri == null) {
            Logger2.info(TAG, "MemberContainerActivity" + "中Uri为null");
            finish();
            return;
        }
        // Passes the intent extras along, so the target fragment gets the same arguments the
        // activity was launched with.
        getFragmentsNavigator().navigate(i.c + uri.toString(), R.id.mobile_member_container_activity, null, getIntent().getExtras()).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        // Navigation completes with a success flag. Only a failure closes the
                        // activity; a success is just logged.
                        if (isSuccess) {
                            Logger2.info(TAG, "跳转成功");
                        } else {
                            Logger2.info(TAG, "跳转失败 ");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected boolean enableStatusBarColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated to the fragment navigator, and the default onBackPressed is
        // never called here.
        getFragmentsNavigator().navigateBack(this);
    }
}
