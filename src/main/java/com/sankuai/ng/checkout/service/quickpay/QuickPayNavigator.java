package com.sankuai.ng.checkout.service.quickpay;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Description: 支付页面寻址器
 */
public interface QuickPayNavigator {
    //生成Fragment
    Fragment createFragment(QuickPayCheckable quickPayCheckable);

    //展示Fragment
    void showFragment(String tag, FragmentManager supportFragmentManager, QuickPayDialogController dialogController);
}
