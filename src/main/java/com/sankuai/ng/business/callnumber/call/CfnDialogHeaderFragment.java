/*
 * Header for dialog mode, with a calling tab and a history tab, each tagged with its CfnPage, plus
 * a close button. Tapping a tab calls the presenter's switchPage. Page changes from the presenter
 * come back through onPageSelected, which selects the matching tab. The close button receives the
 * click callback that CfnDialogFragment placed in the arguments.
 */
package com.sankuai.ng.business.callnumber.call;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.constant.CfnPage;

/**
 * 对话框模式Header fragment
 */
public class CfnDialogHeaderFragment extends CfnAbsHeaderFragment {
    public static final String TAG = "CfnDialogHeaderFragment";
    private TabLayout tabLayout;
    private TabLayout.Tab callingTab;
    private TabLayout.Tab historyTab;

    @Override
    public int getLayoutId() {
        return R.layout.cfn_dialog_title_fragment;
    }

    @Override
    public void setupViews() {
        tabLayout = (TabLayout) findView(R.id.cfn_dialog_title_tab);
        callingTab = tabLayout.newTab()
                .setText("叫号取餐")
                .setTag(CfnPage.CALLING);
        callingTab.setCustomView(createTabView("叫号取餐"));
        historyTab = tabLayout.newTab()
                .setText("历史订单")
                .setTag(CfnPage.HISTORY);
        historyTab.setCustomView(createTabView("历史订单"));
        tabLayout.addTab(callingTab);
        tabLayout.addTab(historyTab);
        // Selecting the calling tab before the listener is registered keeps this initial selection
        // from calling switchPage.
        callingTab.select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() instanceof CfnPage) {
                    getCallNumberPresenter().switchPage((CfnPage) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Bundle arguments = getArguments();
        // The close button gets a listener only when the arguments carry a click callback;
        // otherwise nothing is set on it here.
        if (arguments != null
                && arguments.getSerializable(CfnDialogFragment.CLICK_KEY) != null
                && arguments.getSerializable(CfnDialogFragment.CLICK_KEY) instanceof View.OnClickListener) {
            findView(R.id.cfn_dialog_title_tab_close)
                    .setOnClickListener((View.OnClickListener) arguments.getSerializable(CfnDialogFragment.CLICK_KEY));
        }
    }

    private View createTabView(String text) {
        // Inflated with the tab layout as parent but not attached, so the item's layout params
        // resolve against it.
        View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.cfn_dialog_title_tab_text, this.tabLayout, false);
        TextView tv = tabItem.findViewById(R.id.cfn_tab_item);
        tv.setText(text);
        return tabItem;
    }

    @Override
    public void onPageSelected(CfnPage pageId) {
        // Any page other than HISTORY selects the calling tab. Selecting a different tab fires
        // onTabSelected and calls switchPage once more, while reselecting the current tab only
        // reaches the empty onTabReselected, so the round trip stops there.
        if (pageId.equals(CfnPage.HISTORY)) {
            historyTab.select();
        } else {
            callingTab.select();
        }
    }
}
