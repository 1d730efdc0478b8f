/*
 * Shows the settings screen as a vertical tab list plus an area for the selected tab's child
 * fragment. A control view replaces that whole content when the presenter says the settings should
 * be hidden. initView wires the list and asks the presenter for the control status. The presenter
 * answers through showContent and showTabs. A tapped tab goes to the presenter, which updates the
 * selection and calls showTabs again. showTab then swaps the child fragments, tracking the current
 * one by class name in currentTag.
 */
package com.sankuai.ng.business.callnumber.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BaseMvpStateFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.business.callnumber.setting.page.CallNumberTabAdapter;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

public class CfnMainSettingFragment extends BaseMvpStateFragment<MainSettingContract.MainSettingPresenter> implements MainSettingContract.MainSettingView, CallNumberTabAdapter.OnTabSelectListener {

    private static final String TAG = "CFNMainSettingFragment";

    private RecyclerView tabList;
    private CallNumberTabAdapter pageAdapter;

    /**
     * Class name of the child fragment now shown, which is also its fragment tag. It is null until
     * the first switch.
     */
    private String currentTag;


    private View controlView;
    private View containerView;

    @Override
    public MainSettingContract.MainSettingPresenter createPresenter() {
        return newPresenter();
    }

    public MainSettingContract.MainSettingPresenter newPresenter() {
        return new CfnMainSettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfn_layout_main_setting;
    }

    @Override
    public void initView() {
        tabList = (RecyclerView) findViewById(R.id.rv_main_setting_tab);
        pageAdapter = new CallNumberTabAdapter(getContext());
        pageAdapter.setListener(this);
        tabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tabList.setAdapter(pageAdapter);

        controlView = findViewById(R.id.view_control);
        containerView = findViewById(R.id.ll_main_container);
        // The content is shown while the control status is still loading; the presenter's answer
        // may hide it again.
        showContent(true);
        getPresenter().loadControlStatus();
    }

    @Override
    public void showTabs(List<CallNumberSettingTab> tabs) {
        if (pageAdapter != null) {
            pageAdapter.setData(tabs);
        }
        // Every selected tab in the list is shown. tabs must not be null, because this loop runs
        // even when the adapter is missing.
        for (CallNumberSettingTab tab : tabs) {
            if (tab != null && tab.isSelected()) {
                showTab(tab);
            }
        }
    }

    @Override
    public void showTab(CallNumberSettingTab tab) {
        if (tab != null && tab.isSelected()) {
            // Reflection errors from creating the page are logged instead of thrown, so the screen
            // stays on the page it had.
            try {
                switchFragment(tab);
            } catch (Exception e) {
                Logger2.logException(TAG, e);
            }
        }
    }

    @Override
    public void showContent(boolean show) {
        if (show) {
            containerView.setVisibility(View.VISIBLE);
            controlView.setVisibility(View.GONE);
        } else {
            containerView.setVisibility(View.GONE);
            controlView.setVisibility(View.VISIBLE);
        }
    }


    private void switchFragment(CallNumberSettingTab tab) throws IllegalAccessException, java.lang.InstantiationException {
        Class<?> fan = tab.getFragmentClass();
        if (fan != null && getContext() instanceof FragmentActivity) {
            String tag = fan.getName();

            FragmentManager fm = getChildFragmentManager();
            // Pages are reused by tag, so each tab keeps its fragment across switches. A detached
            // page is reattached and a hidden page is shown again.
            Fragment fragment = fm.findFragmentByTag(tag);
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment == null) {
                // The tab's fragment class needs a public no-argument constructor for newInstance
                // to work.
                fragment = (Fragment) fan.newInstance();
                if (fragment != null) {
                    ft.add(R.id.fl_main_setting_container, fragment, tag);
                }
            } else {
                if (fragment.isDetached()) {
                    ft.attach(fragment);
                }
                if (fragment.isHidden()) {
                    ft.show(fragment);
                }
            }
            // The previous page is hidden, not removed, so switching back only shows it again. On
            // the first switch there is no previous page to hide.
            if (!StringUtils2.equals(currentTag, tag)) {
                Fragment curFragment = fm.findFragmentByTag(currentTag);
                if (curFragment != null) {
                    ft.hide(curFragment);
                }
            }
            currentTag = tag;
            // commitNow applies the change at once, so the next lookup by tag already sees the new
            // page. Allowing state loss keeps a switch made after the state was saved from
            // throwing.
            ft.commitNowAllowingStateLoss();
        } else {
            Logger2.e(TAG, "switchFragment: fragment is null");
        }
    }

    @Override
    public void onTabSelected(CallNumberSettingTab tab, int position) {
        // Tapping the tab already shown does nothing. getFragmentClass must be non-null here, or
        // getName throws.
        if (tab != null && !StringUtils2.equals(tab.getFragmentClass().getName(), currentTag)) {
            getPresenter().selectTab(tab);
        }
    }
}
