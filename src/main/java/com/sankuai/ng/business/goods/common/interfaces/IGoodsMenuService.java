/*
 * A @Keep interface for image settings in ordering: the image type, a height for a given width and
 * type, the column count, and image urls for goods and combos.
 */
package com.sankuai.ng.business.goods.common.interfaces;

import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * @Description : 点菜模块对外接口
 **/
@Keep
public interface IGoodsMenuService {


    GoodsImageType getGoodsImageType();

    /**
     * Returns the height as a double, so the caller chooses how to round it.
     */
    double getImageHeightForWidth(int imgWidth, GoodsImageType goodsImageType);

    Integer getImageColumnCount();

    /**
     * 获取商品图片url
     */
    String getGoodsImgUrl(GoodsConfig goodsConfig, GoodsImageType imageType);

    /**
     * 获取套餐图片url
     */
    String getComboImgUrl(ComboSkuConfig comboSkuConfig, GoodsImageType imageType);
}
