/*
 * 平板图文菜单的海报引导框：在当前页面上显示；点“我知道了”记下本机已看过并关闭，再通知关闭监听
 */
package com.sankuai.ng.business.goods.common.interfaces;

public interface GoodsPostGuideView {

    /**
     * Callers can check IGoodsPadService.hasShowOnDevice before calling this.
     */
    void show();

    void setListener(DismissListener listener);

    interface DismissListener {
        void onDismiss();
    }
}
