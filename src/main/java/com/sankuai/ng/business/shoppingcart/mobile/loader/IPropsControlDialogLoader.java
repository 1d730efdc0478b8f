/*
 * 属性管控弹窗：列出属性管控的校验结果。
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

import java.util.List;

public interface IPropsControlDialogLoader extends IDialogLoader {

    /**
     * This method returns nothing, so callers cannot wait for the user to close the dialog.
     */
    void showPropsControlDialog(List<PropsControlCheckResult> list);
}
