/*
 * Hosts one setting page. On first creation it asks the subclass for the content fragment, hands
 * it the launching intent's extras as arguments and adds it to the cfn_main_setting_container
 * view. After a recreation the framework has already restored that fragment, so only its arguments
 * are set again. Subclasses supply the fragment and the title text, and the title bar's back icon
 * closes the activity.
 */
package com.sankuai.ng.business.callnumber.setting.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.BaseMvpStateActivity;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.widget.NgTitlebar;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 叫号设置容器Activity，负责加载具体的设置内容
 */
public abstract class CfnSettingContainerActivity extends BaseMvpStateActivity {

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation. Adding the fragment again in that
        // case would put a second copy into the container next to the restored one.
        if (savedInstanceState == null) {
            // 主动创建内容
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = this.getContentFragment();
            Intent intent = this.getIntent();
            if (intent != null && fragment != null) {
                fragment.setArguments(intent.getExtras());
            }
            transaction.add(R.id.cfn_main_setting_container, fragment);
            transaction.commit();
        } else {
            // 重建时给已恢复的Fragment重新设置参数
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.cfn_main_setting_container);
            Intent intent = this.getIntent();
            if (intent != null && fragment != null) {
                fragment.setArguments(intent.getExtras());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.cfn_layout_main_setting_activity;
    }

    /**
     * Returns null because this container has no presenter of its own.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    protected abstract Fragment getContentFragment();

    protected abstract String getLeftTitle();

    @Override
    protected NgTitlebar configureTitlebar(NgTitlebar.Builder builder) {
        CommonTitleMenu commonTitleMenu = new CommonTitleMenu(this);
        builder.rightView(commonTitleMenu);
        // When the subclass returns an empty or null title, "设置" is shown instead. The back icon
        // only finishes this activity.
        builder.icon(R.drawable.widget_ic_white_back)
                .title(StringUtils2.isEmpty(this.getLeftTitle()) ? "设置" : this.getLeftTitle())
                .leftIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CfnSettingContainerActivity.this.finish();
                    }
                });
        return super.configureTitlebar(builder);
    }
}
