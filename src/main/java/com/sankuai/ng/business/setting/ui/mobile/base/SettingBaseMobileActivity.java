/*
 * Base screen for mobile settings pages: it inflates a shared layout with a toolbar and a fragment
 * container, sets the title from getToolbarTitle, and on first creation asks the presenter for a
 * fragment, gives it the launching intent's extras and adds it to the container. Subclasses supply
 * the presenter and title and may restyle the toolbar through the protected setters, which rely on
 * views found in initTitleBar during onCreate.
 */
package com.sankuai.ng.business.setting.ui.mobile.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.TipView;

public abstract class SettingBaseMobileActivity extends BaseMobileMvpActivity<MobileBaseContract.Presenter> implements MobileBaseContract.View2 {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_base_mobile;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

    private View toolBarRl;
    private ImageView toolBackIv;
    private TipView toolTipView;
    private TextView toolTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarTheme(false);
        initTitleBar();

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getPresenter().createFragment();
            // A null fragment leaves the container empty, and the transaction opened above is
            // never committed.
            if (fragment == null) {
                return;
            }
            Intent intent = getIntent();
            if (intent != null) {
                // All launch extras become the fragment's arguments, so the fragment reads them
                // directly.
                fragment.setArguments(intent.getExtras());
            }
            trans.add(R.id.fl_base_container, fragment);
            trans.commit();
        }
    }

    protected void initTitleBar() {
        toolBarRl = findViewById(R.id.rl_toolbar);
        toolBackIv = findViewById(R.id.iv_toolbar_back);
        toolTipView = findViewById(R.id.iv_toolbar_left_tip);
        toolBackIv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        toolTitleTv = findViewById(R.id.tv_toolbar_title);
        String title = getToolbarTitle();
        // A null title is shown as empty text.
        toolTitleTv.setText((title == null) ? "" : title);
    }


    /**
     * 设置toolbar左侧Tip显隐
     *
     * @param visible
     */
    protected void setTipViewVisible(int visible) {
        // Takes a View visibility value such as View.GONE; calling it before initTitleBar throws
        // NullPointerException because toolTipView is assigned there.
        toolTipView.setVisibility(visible);
    }

    /**
     * 设置toolbar左侧Tip内容
     *
     * @param tip
     */
    protected void setTipViewContent(String tip) {
        toolTipView.setTip(tip, true);
    }

    /**
     * 设置toolbar左侧按钮icon
     *
     * @param resource
     */
    protected void setToolBackIvSource(@DrawableRes int resource) {
        // Checks for null because toolBackIv is assigned only in initTitleBar.
        if (toolBackIv != null) {
            toolBackIv.setImageResource(resource);
        }
    }

    protected void setToolTitleLeftGravity() {
        if (toolTitleTv != null) {
            toolTitleTv.setGravity(Gravity.START);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolTitleTv.getLayoutParams();
            // The cast requires the title to sit in a RelativeLayout; anchoring it right of the
            // back icon keeps the left-aligned text from overlapping the icon.
            params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_toolbar_back);
        }
    }

}
