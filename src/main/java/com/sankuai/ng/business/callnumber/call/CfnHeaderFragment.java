/*
 * 页面模式的头部：叫号取餐、历史订单两个页签，点页签切页
 */
package com.sankuai.ng.business.callnumber.call;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.constant.CfnPage;

public class CfnHeaderFragment extends CfnAbsHeaderFragment {

    private View callingTab;
    private View historyTab;

    @Override
    public int getLayoutId() {
        return R.layout.cfn_header_fragment;
    }

    @Override
    public void setupViews() {
        callingTab = findView(R.id.cfn_header_calling);
        historyTab = findView(R.id.cfn_header_history);
        // The calling tab starts selected until onPageSelected reports otherwise.
        callingTab.setSelected(true);
        // Tabs only ask the presenter to switch; their selection changes when onPageSelected is
        // called back.
        callingTab.setOnClickListener(v -> getCallNumberPresenter().switchPage(CfnPage.CALLING));
        historyTab.setOnClickListener(v -> getCallNumberPresenter().switchPage(CfnPage.HISTORY));
    }

    @Override
    public void onPageSelected(CfnPage pageId) {
        // Any page other than HISTORY selects the calling tab, so exactly one tab is selected at a
        // time.
        callingTab.setSelected(pageId != CfnPage.HISTORY);
        historyTab.setSelected(pageId == CfnPage.HISTORY);
    }
}
