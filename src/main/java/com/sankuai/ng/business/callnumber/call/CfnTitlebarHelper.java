/*
 * POS 模式的标题栏：中间是叫号取餐、历史订单两个页签，点页签交给 PageSelectListener
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.constant.CfnPage;
import com.sankuai.ng.common.widget.NgTitlebar;

final class CfnTitlebarHelper {

    private CfnTitlebarHelper() {
    }

    static NgTitlebar createTitlebar(Context context, final CfnContainerFragment.PageSelectListener listener) {
        final NgTitlebar titlebar = new NgTitlebar.Builder2().middleLayout(R.layout.cfn_header_fragment).build(context);
        final View calling = titlebar.findViewById(R.id.cfn_header_calling);
        final View history = titlebar.findViewById(R.id.cfn_header_history);
        calling.setSelected(true);
        calling.setOnClickListener(v -> {
            calling.setSelected(true);
            history.setSelected(false);
            listener.onPageChanged(CfnPage.CALLING);
        });
        history.setOnClickListener(v -> {
            calling.setSelected(false);
            history.setSelected(true);
            listener.onPageChanged(CfnPage.HISTORY);
        });
        return titlebar;
    }
}
