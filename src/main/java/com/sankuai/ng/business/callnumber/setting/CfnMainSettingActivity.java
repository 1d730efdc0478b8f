/*
 * Hosts the call-number settings screen. launch starts the activity. On first creation, onCreate
 * puts a CfnMainSettingFragment into the container and passes the intent extras to it as
 * arguments, and the fragment does the actual settings work. The title bar gets a menu on the
 * right and a back icon that finishes the activity. The activity creates no presenter of its own.
 */
package com.sankuai.ng.business.callnumber.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.BaseMvpStateActivity;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.widget.NgTitlebar;
import com.sankuai.waimai.router.annotation.RouterPage;

/**
 * 功能描述：叫号设置主页面
 */
@RouterPage(path = SettingKeys.PATH_CFN_SETTING_MAIN)
public class CfnMainSettingActivity extends BaseMvpStateActivity {

    public static void launch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, CfnMainSettingActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager has
        // already restored it, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new CfnMainSettingFragment();
            Intent intent = getIntent();
            if (intent != null) {
                fragment.setArguments(intent.getExtras());
            }
            ft.add(R.id.cfn_main_setting_container, fragment);
            ft.commit();
        } else {
            // The restored fragment is found by its container id and given the current intent
            // extras again.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.cfn_main_setting_container);
            Intent intent = getIntent();
            if (intent != null) {
                fragment.setArguments(intent.getExtras());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfn_layout_main_setting_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returning null means the activity has no presenter; all logic sits in the hosted
        // fragment.
        return null;
    }

    @Override
    protected NgTitlebar configureTitlebar(NgTitlebar.Builder builder) {
        // The right menu, the back icon and the title all go into the same builder, which is then
        // passed to the superclass to build the bar.
        builder.rightView(new CommonTitleMenu(this));
        builder.icon(R.drawable.widget_ic_white_back)
                .title("叫号设置")
                .leftIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        return super.configureTitlebar(builder);
    }
}
