/*
 * Hosts the order-taking page: it wires a title bar whose back arrow acts like system back and
 * whose title is fixed to "待办", and on a fresh start places an OdcFragment in the container,
 * handing it the launching intent's extras as arguments.
 */
package com.sankuai.ng.waiter.ordertaking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.waimai.router.annotation.RouterPage;

@RouterPage(path = "/launcher/tableorder")
public class OdcActivity extends BaseMobileMvpActivity {
    private View toolBarRl;
    private ImageView toolBackIv;
    private TextView toolTitleTv;

    @Override
    public MvpPresenter createPresenter() {
        // Returns null, so this activity has no presenter of its own; presenter work for the page
        // lives in OdcFragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ordertaking_activity_odc;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // Adds the fragment only when there is no saved state; after recreation the fragment
        // manager restores the existing OdcFragment, and adding another would stack a second copy
        // in the container.
        if (savedInstanceState == null) {
            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            Fragment mainFragment = new OdcFragment();
            Intent intent = this.getIntent();
            if (intent != null) {
                // When the intent has no extras the fragment's arguments stay null.
                mainFragment.setArguments(intent.getExtras());
            }
            tran.add(R.id.taking_fl_mine_container, mainFragment);
            tran.commit();
        }
    }

    private void initTitleBar() {
        //初始化TitleBar
        toolBarRl = findViewById(R.id.taking_rl_toolbar);
        toolBackIv = (ImageView) findViewById(R.id.taking_iv_toolbar_back);
        toolBackIv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
        toolTitleTv = (TextView) findViewById(R.id.taking_tv_toolbar_title);
        toolTitleTv.setText("待办");
    }
}
