/*
 * 平板商品服务（key "goods-pad-service"）：首页引导用的海报引导框，及本机是否已看过它
 */
package com.sankuai.ng.business.goods.common.interfaces;

public interface IGoodsPadService {

    GoodsPostGuideView getGoodsPostGuideDialog();

    /**
     * Lets callers skip getGoodsPostGuideDialog once the guide has been seen on this device.
     */
    boolean hasShowOnDevice();
}
