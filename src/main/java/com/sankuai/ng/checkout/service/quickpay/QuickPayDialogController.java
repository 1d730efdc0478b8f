package com.sankuai.ng.checkout.service.quickpay;

import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

/**
 * Description:DialogHost宿主类，用于弹框展示
 */
public interface QuickPayDialogController {
    /**
     * 显示弹框
     */
    void showDialog(BaseDialogFragment baseDialogFragment);

    /**
     * 显示带参数的弹框
     */
    void showDialogWithMessage(BaseDialogFragment baseDialogFragment, CharSequence message);

    /**
     * 隐藏弹框
     */
    void dismissDialog(BaseDialogFragment fragment);
}
