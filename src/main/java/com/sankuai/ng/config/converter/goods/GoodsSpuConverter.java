/*
 * 把本地服务配置里的一个商品（PosGoodsSpuV1TO）转成端上的 GoodsConfig：名称、类型（普通、称重…）、编码、拼音、单位、展示分类、
 * 售卖状态、起售份数、排序、描述与图片、发布来源与外卖来源、做法是否必选，以及它的各个规格（SKU：规格名、价格、会员价、是否默认规格）。
 */
package com.sankuai.ng.config.converter.goods;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import java.util.ArrayList;
import java.util.List;

public final class GoodsSpuConverter implements Converter<PosGoodsSpuV1TO, GoodsConfig> {

    @Override
    public GoodsConfig convert(PosGoodsSpuV1TO to) {
        GoodsConfig spu = new GoodsConfig();
        spu.setId(to.getId());
        spu.setName(to.getName());
        for (GoodsSpuType type : GoodsSpuType.values()) {
            if (type.getType() == to.getType()) {
                spu.setSpuType(type);
            }
        }
        spu.setCode(to.getCode());
        spu.setPinyin(to.getPinyin());
        spu.setUnitId(to.getUnitId());
        spu.setUnit(to.getUnitName());
        spu.setCategoryId(to.getDisplayCategoryId());
        spu.setSellStatus(GoodsSellStatusType.STOP_SALE.getType() == to.getStatus()
                ? GoodsSellStatusType.STOP_SALE : GoodsSellStatusType.ON_SALE);
        spu.setMinCount(to.getMinCount());
        spu.setDeltaAmount(to.getDeltaAmount());
        spu.setSupportChangePrice(to.getPriceChangeSupport() == 1);
        spu.setRank(to.getRank());
        spu.setSpicyDegree(to.getSpicyDegree());
        spu.setDescription(to.getDesc());
        spu.setImageUrls(ConfigConverter.<String>copyList(to.getImgUrls()));
        spu.setMenuIds(ConfigConverter.<Long>copyList(to.getMenuIds()));
        for (GoodsPublishType type : GoodsPublishType.values()) {
            if (type.getType() == to.getPublishType()) {
                spu.setPublishType(type);
            }
        }
        for (WaimaiSourceType type : WaimaiSourceType.values()) {
            if (type.getType() == to.getWmSource()) {
                spu.setWaimaiSourceType(type);
            }
        }
        spu.setNeedPopup(to.getMethodRequired() == 1);
        List<SkuInfo> skus = new ArrayList<>();
        if (to.getGoodsSkuList() != null) {
            for (PosGoodsSkuV1TO skuTO : to.getGoodsSkuList()) {
                SkuInfo sku = new SkuInfo();
                sku.setId(skuTO.getId());
                sku.setSpuId(to.getId());
                sku.setSpecName(skuTO.getSpec());
                sku.setPrice(skuTO.getPrice());
                sku.setMemberPrice(skuTO.getMemberPrice());
                sku.setDefaultSku(skuTO.getDefaultSku() == 1);
                sku.setValid(true);
                skus.add(sku);
            }
        }
        spu.setSkus(skus);
        return spu;
    }
}
