/*
 * Builds the attribute list for one goods item from its SPU configuration. build turns each spec
 * attribute into a NORMAL attribute whose values carry no price change. When a group-to-id map was
 * supplied, it then adds one COOK attribute per production group that has cook methods and an
 * entry in that map. collectGroups gathers the SPU's own production groups and, when the common
 * production group switch is on, the shared ones; buildCookAttr keeps only the cook methods whose
 * ids are listed for that group. Call withSpuId, and optionally withGroupSkuIds, before build.
 */
package com.sankuai.ng.deal.common.sdk.goods.factory;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.goods.GoodsChangePriceType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GoodsSpecAttr;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 生成某个商品的属性列表
 *
 */
public class GoodsAttrBuilder {

    private static final String TAG = "GoodsAttrBuilder";

    private long spuId;
    /**
     * Maps a production group id to the cook method ids chosen in that group; when it is null or
     * empty, build returns only the spec attributes.
     */
    private Map<Long, List<Long>> groupSkuIds;

    public GoodsAttrBuilder withSpuId(long spuId) {
        this.spuId = spuId;
        return this;
    }

    public GoodsAttrBuilder withGroupSkuIds(Map<Long, List<Long>> groupSkuIds) {
        this.groupSkuIds = groupSkuIds;
        return this;
    }

    public List<IGoodsAttr> build() {
        GoodsConfig goodsConfig = DataServiceFacade.goodsService().getSpu(spuId);
        // An unknown SPU yields an empty immutable list rather than null, so callers must not add
        // to the result in that case.
        if (goodsConfig == null) {
            Logger2.e(TAG, "generate not find spu " + spuId);
            return Collections.emptyList();
        }
        List<IGoodsAttr> attrs = new ArrayList<>();
        List<GoodsSpecAttr> specAttrs = goodsConfig.getSpecAttrs();
        if (!CollectionUtils2.isEmpty((Collection<?>) specAttrs)) {
            for (GoodsSpecAttr attr1 : specAttrs) {
                GoodsAttr attr = new GoodsAttr();
                attr.setName(attr1.getName());
                attr.setType(GoodsAttrTypeEnum.NORMAL);
                List<IGoodsAttrValue> values = new ArrayList<>();
                if (!CollectionUtils2.isEmpty((Collection<?>) attr1.getValues())) {
                    for (String val : attr1.getValues()) {
                        GoodsAttrValue value = new GoodsAttrValue();
                        value.setValue(val);
                        // Spec values never change the price, so every value is tagged with the
                        // NONE change type.
                        value.setChangeType(GoodsChangePriceType.NONE.getType());
                        values.add(value);
                    }
                }
                attr.setValues(values);
                attrs.add(attr);
            }
        }

        if (CollectionUtils2.isEmpty(groupSkuIds)) {
            return attrs;
        }

        Map<Long, GoodsProductionGroup> groups = collectGroups(goodsConfig);
        if (CollectionUtils.isEmpty(groups)) {
            return attrs;
        }

        // Iterates in collectGroups order, so COOK attributes follow the SPU's own group order,
        // with common-only groups after them.
        for (Map.Entry<Long, GoodsProductionGroup> entry : groups.entrySet()) {
            long groupId = entry.getKey();
            GoodsProductionGroup group = entry.getValue();
            if (group == null || CollectionUtils2.isEmpty((Collection<?>) group.getCookMethods())) {
                continue;
            }
            List<Long> skuIds = groupSkuIds.get(groupId);
            if (CollectionUtils2.isEmpty((Collection<?>) skuIds)) {
                continue;
            }
            // The attribute is added even when none of the group's cook methods match the listed
            // ids; its value list is then empty.
            GoodsAttr attr = buildCookAttr(group, skuIds);
            attrs.add(attr);
        }
        return attrs;
    }

    @NotNull
    private GoodsAttr buildCookAttr(GoodsProductionGroup group, List<Long> skuIds) {
        GoodsAttr attr = new GoodsAttr();
        attr.setType(GoodsAttrTypeEnum.COOK);
        attr.setName(group.getName());
        List<IGoodsAttrValue> values = new ArrayList<>();
        for (CookMethodRef method : group.getCookMethods()) {
            if (skuIds.contains(method.getId())) {
                values.add((IGoodsAttrValue) OrderConverter.cookMethodConverter().from(method));
            }
        }
        attr.setValues(values);
        return attr;
    }

    @NotNull
    private Map<Long, GoodsProductionGroup> collectGroups(GoodsConfig goodsConfig) {
        // A LinkedHashMap keeps insertion order, and a common group whose id matches an SPU group
        // replaces that entry's value but keeps its position. For example, SPU groups 5,7 and
        // common groups 7,9 give order 5,7,9, with group 7 taken from the common set.
        Map<Long, GoodsProductionGroup> groups = new LinkedHashMap<>();
        for (GoodsProductionGroup group1 : goodsConfig.getProductionGroups()) {
            groups.put(group1.getId(), group1);
        }

        if (GoodsSwitch.isCommonProductionGroupEnabled()) {
            Collection<GoodsProductionGroup> sysGroups = DataServiceFacade.goodsService().getCommonProductionGroups();
            if (!CollectionUtils.isEmpty(sysGroups)) {
                for (GoodsProductionGroup group : sysGroups) {
                    groups.put(group.getId(), group);
                }
            }
        }
        return groups;
    }
}
