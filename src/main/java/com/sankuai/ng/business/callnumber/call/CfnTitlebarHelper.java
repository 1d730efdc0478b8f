/*
 * POS 模式的标题栏：由 CallTitlebarFactory 建（左侧菜单、叫号取餐/历史订单两个页签、右侧设备与头像）
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;

import com.sankuai.ng.common.widget.NgTitlebar;

/**
 * Cannot be instantiated. Its one method hands the context and listener straight on to
 * CallTitlebarFactory.
 */
final class CfnTitlebarHelper {

    private CfnTitlebarHelper() {
    }

    static NgTitlebar createTitlebar(Context context, CfnContainerFragment.PageSelectListener listener) {
        return CallTitlebarFactory.createTitlebar(context, listener);
    }
}
