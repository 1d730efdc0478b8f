/*
 * 把本地服务配置里的一个商品（PosGoodsSpuV1TO）转成端上的 GoodsConfig：名称、类型（普通、称重…）、编码、拼音、单位、展示分类、
 * 售卖状态、起售份数、排序、描述与图片、发布来源与外卖来源、做法是否必选，它的各个规格（SKU：规格名、价格、会员价、是否默认规格），
 * 做法分组（分组名与其中的做法：做法 id、名称、加价方式与加价；服务端的做法分组不带 id），以及加料分组（分组 id 与其中的
 * 加料菜：每道加料菜一组，带它的各规格与价格）。
 */
package com.sankuai.ng.config.converter.goods;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.GoodsChangePriceType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSpuV1TO;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts one spu in a single pass. Plain fields are copied, and enum codes are matched by
 * scanning each enum's values. The skus, method groups and side groups are each built into fresh
 * lists. Nested lists that are null become empty lists, so none of these three fields is ever
 * null.
 */
public final class GoodsSpuConverter implements Converter<PosGoodsSpuV1TO, GoodsConfig> {

    @Override
    public GoodsConfig convert(PosGoodsSpuV1TO to) {
        GoodsConfig spu = new GoodsConfig();
        // The TO must be non-null, since its getters are called directly.
        spu.setId(to.getId());
        spu.setName(to.getName());
        // The loop has no break, so an unmatched code leaves spuType unset and a code shared by
        // two constants lets the last one win. The same holds for the publish and waimai loops
        // below.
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
        // Only the STOP_SALE code marks the spu as stopped; every other status value, known or
        // not, gives ON_SALE.
        spu.setSellStatus(GoodsSellStatusType.STOP_SALE.getType() == to.getStatus()
                ? GoodsSellStatusType.STOP_SALE : GoodsSellStatusType.ON_SALE);
        spu.setMinCount(to.getMinCount());
        spu.setDeltaAmount(to.getDeltaAmount());
        // One flag drives two fields: priceChangeSupport 1 sets both supportChangePrice and
        // timePrice to true, and any other value sets both to false.
        spu.setSupportChangePrice(to.getPriceChangeSupport() == 1);
        spu.setTimePrice(to.getPriceChangeSupport() == 1);
        spu.setRank(to.getRank());
        spu.setSpicyDegree(to.getSpicyDegree());
        spu.setDescription(to.getDesc());
        // copyList gives a new list, which is empty when the source list is null.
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
        // methodRequired 1 turns needPopup on; 0 or any other value leaves it off.
        spu.setNeedPopup(to.getMethodRequired() == 1);
        List<SkuInfo> skus = new ArrayList<>();
        if (to.getGoodsSkuList() != null) {
            for (PosGoodsSkuV1TO skuTO : to.getGoodsSkuList()) {
                SkuInfo sku = new SkuInfo();
                sku.setId(skuTO.getId());
                // Each sku takes its spu id from the parent spu, not from the sku TO.
                sku.setSpuId(to.getId());
                sku.setSpecName(skuTO.getSpec());
                sku.setPrice(skuTO.getPrice());
                sku.setMemberPrice(skuTO.getMemberPrice());
                sku.setDefaultSku(skuTO.getDefaultSku() == 1);
                // Every converted sku is marked valid; defaultSku counts as true only when it
                // equals 1.
                sku.setValid(true);
                skus.add(sku);
            }
        }
        spu.setSkus(skus);
        // Method groups keep the TO order, and the methods within each group keep theirs. A group
        // whose method list is null still appears, with an empty item list.
        List<GoodsProductionGroup> groups = new ArrayList<>();
        if (to.getGoodsMethodGroupList() != null) {
            for (PosMethodGroupV1TO groupTO : to.getGoodsMethodGroupList()) {
                GoodsProductionGroup group = new GoodsProductionGroup();
                group.setName(groupTO.getName());
                List<CookMethodRef> methods = new ArrayList<>();
                if (groupTO.getGoodsMethodList() != null) {
                    for (PosMethodV1TO methodTO : groupTO.getGoodsMethodList()) {
                        CookMethodRef method = new CookMethodRef();
                        method.setId(methodTO.getId());
                        method.setName(methodTO.getName());
                        // The price-change type comes from GoodsChangePriceType.getType and the
                        // amount from changePrice, and they are kept as two separate fields.
                        method.setChangeType(GoodsChangePriceType.getType(methodTO.getChangePriceType()));
                        method.setPrice(methodTO.getChangePrice());
                        methods.add(method);
                    }
                }
                group.setItems(methods);
                groups.add(group);
            }
        }
        spu.setProductionGroups(groups);
        List<SideGroupGoods> sideGroups = new ArrayList<>();
        if (to.getGoodsSideGroupList() != null) {
            // Side groups follow the same pattern, with one SideGroupGoods per TO group, one
            // SideGroup per side spu and one SkuRef per side sku. Each level keeps list order, and
            // null lists become empty ones.
            for (PosSideGroupV1TO groupTO : to.getGoodsSideGroupList()) {
                SideGroupGoods group = new SideGroupGoods();
                group.setId(groupTO.getId());
                List<SideGroup> sides = new ArrayList<>();
                if (groupTO.getSideGoodsSpuList() != null) {
                    for (PosSideSpuV1TO sideTO : groupTO.getSideGoodsSpuList()) {
                        SideGroup side = new SideGroup();
                        // The side spu id fills both id and spuId of the side group.
                        side.setId(sideTO.getId());
                        side.setSpuId(sideTO.getId());
                        side.setName(sideTO.getName());
                        List<SkuRef> refs = new ArrayList<>();
                        if (sideTO.getGoodsSkuList() != null) {
                            for (PosSideSkuV1TO skuTO : sideTO.getGoodsSkuList()) {
                                SkuRef ref = new SkuRef();
                                // Each SkuRef uses the sku id for both id and skuId and takes its
                                // spuId from the enclosing side spu, so the ref points back to its
                                // side dish.
                                ref.setId(skuTO.getId());
                                ref.setSpuId(sideTO.getId());
                                ref.setSkuId(skuTO.getId());
                                ref.setPrice(skuTO.getPrice());
                                refs.add(ref);
                            }
                        }
                        side.setSkuRefs(refs);
                        sides.add(side);
                    }
                }
                group.setSideGroups(sides);
                sideGroups.add(group);
            }
        }
        spu.setSideGroups(sideGroups);
        return spu;
    }
}
