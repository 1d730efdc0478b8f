package com.sankuai.ng.business.goods.common.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * @Description : 弹窗提供者
 **/
public interface DialogProvider {

    /**
     * 创建弹窗
     */
    @NonNull
    DialogFragment createDialog(GoodsLoadCallback goodsLoadCallback);

    /**
     * 创建广告加载回调
     */
    AdsLoadCallback createPresenter(Context context);
}
