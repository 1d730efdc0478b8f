/*
 * Maps goods config into SKU view objects that carry the SKU id, price, member price, spec name
 * and parent SPU name. One method maps a single SPU/SKU pair, and the other applies it to every
 * SKU of an SPU.
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.goods.common.bean.GoodsSkuVO;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

import java.util.ArrayList;
import java.util.List;

public final class GoodsSkuConverter {

    private GoodsSkuConverter() {
    }

    /**
     * Always returns a new object. If either argument is null, the VO is returned with none of its
     * fields set.
     */
    public static GoodsSkuVO toGoodsSkuVO(GoodsConfig goodsSpu, SkuInfo goodsSku) {
        GoodsSkuVO goodsSkuVO = new GoodsSkuVO();
        if (goodsSpu != null && goodsSku != null) {
            goodsSkuVO.setSkuId(goodsSku.getSkuId());
            goodsSkuVO.setPrice(goodsSku.getPrice());
            goodsSkuVO.setMemberPrice(goodsSku.getMemberPrice());
            goodsSkuVO.setSpuName(goodsSpu.getName());
            goodsSkuVO.setSpecName(goodsSku.getSpecName());
        }
        return goodsSkuVO;
    }

    public static List<GoodsSkuVO> toGoodsSkuVOs(GoodsConfig goodsSpu) {
        List<GoodsSkuVO> goodsSkuVOS = new ArrayList<>();
        // A null SPU or an SPU with no SKUs yields an empty list. Otherwise the list holds one VO
        // per SKU, in the SPU's order.
        if (goodsSpu != null && !CollectionUtils3.isEmpty(goodsSpu.getSkus())) {
            List<SkuInfo> skus = goodsSpu.getSkus();
            for (SkuInfo goodsSku : skus) {
                GoodsSkuVO goodsSkuVO = toGoodsSkuVO(goodsSpu, goodsSku);
                if (goodsSkuVO != null) {
                    goodsSkuVOS.add(goodsSkuVO);
                }
            }
        }
        return goodsSkuVOS;
    }

}
