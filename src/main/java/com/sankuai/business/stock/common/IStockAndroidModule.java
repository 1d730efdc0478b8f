/*
 * 沽清模块对外的服务：沽清的弹窗容器
 */
package com.sankuai.business.stock.common;

import android.support.v4.app.DialogFragment;

/**
 * Its only method returns a support-library DialogFragment of the android.support.v4 package.
 */
public interface IStockAndroidModule {

    DialogFragment getStockContainer();
}
