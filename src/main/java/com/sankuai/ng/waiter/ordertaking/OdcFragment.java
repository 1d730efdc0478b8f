/*
 * Shows the order-taking screen as two tabs over a ViewPager, revealed only after a control check
 * answers. initViews binds the views, asks the ControlContract presenter for control data and
 * reports a start metric; the presenter then calls back setControlsEnabled, showControlStatus,
 * showTableCount and showCount. The tabs and pager adapter are built lazily, the first time the
 * check reports enabled, and each time the fragment becomes visible the presenter is told through
 * onPageVisible. The two listeners keep the selected tab and the current page in step in both
 * directions.
 */
package com.sankuai.ng.waiter.ordertaking;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.OdcPageSelectedEvent;
import com.sankuai.ng.waiter.ordertaking.adapter.OdcPagerAdapter;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.ControlContract;
import com.sankuai.ng.waiter.ordertaking.interfaces.OdcOrderActionListener;
import com.sankuai.ng.waiter.ordertaking.presenters.OdcContainerPresenter;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * <p>Description : 接单 主控件</p>
 */
public class OdcFragment extends MobileMvpFragment implements View.OnClickListener, ControlContract.View2, OdcOrderActionListener {
    public static final String TAG = "OdcFragment";
    private static final String SAAS_CONTROL_END_ACTION = "MOBILE_ORDER_TAKING_SAAS_CONTROL_END";
    private static final String ORDER_TAKING_START_ACTION = "MOBILE_ORDER_TAKING_START";
    private final int defaultTab = 1;

    TabLayout tabLayout;
    ViewPager viewPager;
    ConstraintLayout contentLayout;
    LinearLayout notOpenLayout;
    RelativeLayout testEnvHintLayout;
    View saasErrorView;
    TextView emptyContentTv;

    /**
     * Tab标签切换
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = (Integer) tab.getTag();
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            //nothing
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            //nothing
        }
    };
    /**
     * 切换ViewPage监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //nothing
        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors a swipe back onto the tab layout; the null check covers a position with no
            // matching tab.
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
            // Page 1 is the tab built from nw_odced; the event is posted every time that page
            // becomes selected, including returns to it.
            if (1 == position) {
                RxBus.getInstance().post(new OdcPageSelectedEvent());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //nothing
        }
    };

    @Override
    public ControlContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Only the change to visible reaches the presenter; becoming hidden does nothing beyond
        // the superclass.
        if (visible) {
            ((ControlContract.Presenter) getPresenter()).loadControl();
        }
    }

    @Override
    public void setControlsEnabled(boolean enabled, boolean testEnvHintVisible) {
        // Reported on every call, before the error-view check, so the metric is recorded even when
        // the result below is ignored.
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("MOBILE_ORDER_TAKING").withAction(SAAS_CONTROL_END_ACTION).withDesc("请求管控接口结束").build());
        // While saasErrorView is shown, which applyControlStatus does for any status other than
        // AVAILABLE, this whole result is ignored, test-env hint included; if that status arrived
        // first, enabled true will not reveal the content.
        if (saasErrorView.getVisibility() == View.GONE) {
            if (enabled) {
                contentLayout.setVisibility(View.VISIBLE);
                notOpenLayout.setVisibility(View.GONE);
                // Both init methods skip work when already done, so repeated enabled results
                // neither duplicate tabs nor replace the adapter.
                initTabs();
                initViewPager();
            } else {
                contentLayout.setVisibility(View.GONE);
                notOpenLayout.setVisibility(View.VISIBLE);
            }
            testEnvHintLayout.setVisibility(testEnvHintVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onStateChanged(boolean changed, int enabledType) {
        super.onStateChanged(changed, enabledType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the settings title view is registered with this listener; it opens the
        // "/setting/odc" route.
        if (id == R.id.odc_title_setting) {
            new DefaultUriRequest(getContext(), "/setting/odc").l();
        }
    }

    /**
     * 主动请求管控接口
     */
    private void refreshOdcData() {
        ((ControlContract.Presenter) getPresenter()).refreshControl();
    }

    @Override
    public void showTableCount(int amount) {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            // Example: amount 3 gives nw_odc_to_count formatted with 3; zero or a negative count
            // falls back to the plain nw_odc_to label. Before initTabs has run, tab 0 is null and
            // the call does nothing.
            if (amount > 0) {
                tab.setText(ResourceUtils.getString(R.string.nw_odc_to_count, amount));
            } else {
                tab.setText(ResourceUtils.getString(R.string.nw_odc_to));
            }
        }
    }

    @Override
    public void showCount(int amount) {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            // Same rule as showTableCount, applied to tab 1 with the nw_odced strings.
            if (amount > 0) {
                tab.setText(ResourceUtils.getString(R.string.nw_odced_count, amount));
            } else {
                tab.setText(ResourceUtils.getString(R.string.nw_odced));
            }
        }
    }

    @Override
    public void showControlStatus(SaasControlStatus controlStatus) {
        applyControlStatus(controlStatus);
    }

    /**
     * 初始化Tab标签
     */
    private void initTabs() {
        // Tabs and the selection listener are added together and only when the layout is empty, so
        // the listener is never registered twice.
        if (tabLayout.getTabCount() <= 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.nw_odc_to).setTag(Integer.valueOf(0)));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.nw_odced).setTag(Integer.valueOf(1)));
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }

    }

    private void initViewPager() {
        // A null adapter marks the first call; this fragment is handed to the adapter, and the
        // page listener is added only once alongside it.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new OdcPagerAdapter(getChildFragmentManager(), this));
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }


    /**
     * createPresenter delegates here, and getPresenter results are cast to
     * ControlContract.Presenter throughout, so any replacement must return that type.
     */
    public ControlContract.Presenter buildPresenter() {
        return new OdcContainerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ordertaking_fragment_main;
    }

    @Override
    public void initViews() {
        tabLayout = (TabLayout) findView(R.id.odc_tab_layout);
        viewPager = (ViewPager) findView(R.id.odc_view_pager);
        contentLayout = (ConstraintLayout) findView(R.id.odc_content);
        notOpenLayout = (LinearLayout) findView(R.id.odc_not_open);
        saasErrorView = findView(R.id.odc_saas_error);
        emptyContentTv = (TextView) findView(R.id.empty_content);
        testEnvHintLayout = (RelativeLayout) findView(R.id.nw_testenv_hint);

        // The hint click only writes a log line.
        testEnvHintLayout.setOnClickListener(OdcFragment::onTestEnvHintClicked);
        findView(R.id.odc_title_setting).setOnClickListener(this);

        // 主动刷新一次
        refreshOdcData();
        BizIdHelper.getInstance().refreshBizIdByKey("MOBILE_ORDER_TAKING");
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("MOBILE_ORDER_TAKING")
                .withAction(ORDER_TAKING_START_ACTION)
                .withDesc("助手进入接单页面，开始请求管控").build());
    }

    private static void onTestEnvHintClicked(View v) {
        Logger2.info(TAG, "testEnv ,testenvHint onClicked!");
    }

    @Override
    public void applyControlStatus(SaasControlStatus controlStatus) {
        // A single status drives three views: AVAILABLE hides the error view and shows tabs and
        // pager; any other value, null included, shows the error view and hides tabs, pager and
        // the not-open layout.
        saasErrorView.setVisibility(SaasControlStatus.AVAILABLE == controlStatus ? View.GONE : View.VISIBLE);
        findView(R.id.odc_tab_layout).setVisibility(SaasControlStatus.AVAILABLE == controlStatus ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(SaasControlStatus.AVAILABLE == controlStatus ? View.VISIBLE : View.GONE);
        if (SaasControlStatus.AVAILABLE != controlStatus) {
            notOpenLayout.setVisibility(View.GONE);
        }
        // Example: EXPIRED sets the expired text and UNAVAILABLE the unavailable text, while
        // AVAILABLE leaves the text and the not-open layout untouched for setControlsEnabled to
        // decide.
        if (SaasControlStatus.EXPIRED == controlStatus) {
            emptyContentTv.setText(R.string.nw_odc_to_odc_expired);
        }
        if (SaasControlStatus.UNAVAILABLE == controlStatus) {
            emptyContentTv.setText(R.string.nw_odc_to_odc_unavailable);
        }
    }
}
