/*
 * Decides whether goods SPUs and combos can be sold, and finds SKUs, methods and side items inside
 * an SPU. Sale checks combine a status code, an effective time and an optional "stopTime" property
 * compared with DateUtils.getTime(), so the results change over time. extractGoodsSkuIds builds
 * the sellable SKU id set that comboIsStopSale checks combo members against, while the getOnSale*
 * methods build id-keyed maps using the stricter on-sale tests.
 */
package com.sankuai.sjst.rms.ls.goods.helper;

import com.google.common.collect.Maps;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import com.sankuai.sjst.rms.ls.goods.content.GoodsGroupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsSalesStatusEnum;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * 商品SPU Helper
 *
 */
public class GoodsSpuHelper {

    /**
     * 抽取可售的GoodsSkuId
     */
    public static Set<Long> extractGoodsSkuIds(List<PosGoodsSpuV1TO> posGoodsSpuV1TOS) {
        // Returns a new mutable set, empty for null or empty input; duplicate ids collapse into
        // one entry.
        Set<Long> longs = new HashSet<>();
        if (posGoodsSpuV1TOS != null && !posGoodsSpuV1TOS.isEmpty()) {
            for (PosGoodsSpuV1TO posGoodsSpuV1TO : posGoodsSpuV1TOS) {
                // Only the stop-sale test applies here, so SPUs that are not yet effective or have
                // other statuses still add their SKUs.
                if (goodsIsStopSale(posGoodsSpuV1TO.getStatus(), posGoodsSpuV1TO.getSpuProperties())) {
                    continue;
                }
                List<PosGoodsSkuV1TO> goodsSkus = posGoodsSpuV1TO.getGoodsSkuList();
                if (goodsSkus != null && !goodsSkus.isEmpty()) {
                    for (PosGoodsSkuV1TO posGoodsSkuV1TO : goodsSkus) {
                        longs.add(posGoodsSkuV1TO.getId());
                    }
                }
            }
        }
        return longs;
    }

    /**
     * Returns true as soon as any rule makes the combo unsellable; goodsSkuIds holds the sellable
     * SKU ids, such as the set from extractGoodsSkuIds.
     */
    public static boolean comboIsStopSale(PosComboV1TO combo, Set<Long> goodsSkuIds) {
        if (goodsIsStopSale(combo.getStatus(), combo.getSpuProperties())) {
            return true;
        }
        if (CollectionUtils.isEmpty(combo.getComboGroupList())) {
            return true;
        }
        // Groups whose type is neither FIX nor OPTIONAL are skipped and never block the combo.
        for (PosComboGroupV1TO posComboGroupV1TO : combo.getComboGroupList()) {
            // 一个引用不充足，套餐不可售
            if (ObjectsUtil.safeEquals(GoodsGroupTypeEnum.FIX.getType(), (int) posComboGroupV1TO.getType())) {
                // A fixed group with no SKUs also makes the combo unsellable, since nothing can
                // fill it.
                if (CollectionUtils.isEmpty(posComboGroupV1TO.getComboSkuList())) {
                    return true;
                }
                for (PosComboSkuV1TO posComboSkuV1TO : posComboGroupV1TO.getComboSkuList()) {
                    if (!goodsSkuIds.contains(posComboSkuV1TO.getSkuId())) {
                        return true;
                    }
                }
            } else if (ObjectsUtil.safeEquals(GoodsGroupTypeEnum.OPTIONAL.getType(), (int) posComboGroupV1TO.getType())) {
                // An optional group fails when it is empty or when optionalComboIsStopSale finds
                // that it cannot be filled.
                if (CollectionUtils.isEmpty(posComboGroupV1TO.getComboSkuList()) || optionalComboIsStopSale(posComboGroupV1TO, goodsSkuIds)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true if a required SKU is missing or if no SKU is available. Example: a sellable and
     * b missing but optional gives false; b required gives true at b; both missing gives true.
     */
    private static boolean optionalComboIsStopSale(PosComboGroupV1TO posComboGroupV1TO, Set<Long> goodsSkuIds) {
        boolean allUnavailable = true;
        for (PosComboSkuV1TO posComboSkuV1TO : posComboGroupV1TO.getComboSkuList()) {
            if (goodsSkuIds.contains(posComboSkuV1TO.getSkuId())) {
                allUnavailable = false;
            } else {
                if (posComboSkuV1TO.isRequiredSku()) {
                    return true;
                }
            }
        }
        return allUnavailable;
    }

    /**
     * Maps each SKU id of every on-sale SPU to that SPU; a SKU id shared by two SPUs keeps the
     * later one. Null or empty input returns an immutable empty map.
     */
    public static Map<Long, PosGoodsSpuV1TO> getOnSaleSkuSpuMap(List<PosGoodsSpuV1TO> posGoodsSpuV1TOS) {
        if (CollectionUtils.isEmpty(posGoodsSpuV1TOS)) {
            return Collections.emptyMap();
        }
        Map<Long, PosGoodsSpuV1TO> longPosGoodsSkuV1TOMap = Maps.newHashMap();
        for (PosGoodsSpuV1TO posGoodsSpuV1TO : posGoodsSpuV1TOS) {
            if (spuIsOnSale(posGoodsSpuV1TO)) {
                for (PosGoodsSkuV1TO posGoodsSkuV1TO : posGoodsSpuV1TO.getGoodsSkuList()) {
                    longPosGoodsSkuV1TOMap.put(posGoodsSkuV1TO.getId(), posGoodsSpuV1TO);
                }
            }
        }
        return longPosGoodsSkuV1TOMap;
    }

    /**
     * Keys on-sale combos by id; group contents are not checked here, unlike in comboIsStopSale.
     * Null or empty input returns an immutable empty map.
     */
    public static Map<Long, PosComboV1TO> getOnSaleComboIdMap(List<PosComboV1TO> posComboV1TOS) {
        if (CollectionUtils.isEmpty(posComboV1TOS)) {
            return Collections.emptyMap();
        }
        Map<Long, PosComboV1TO> longPosComboV1TOMap = Maps.newHashMap();
        for (PosComboV1TO posComboV1TO : posComboV1TOS) {
            if (comboIsOnSale(posComboV1TO)) {
                longPosComboV1TOMap.put(posComboV1TO.getId(), posComboV1TO);
            }
        }
        return longPosComboV1TOMap;
    }

    /**
     * The SKU-list check runs first, and the effective time must not be later than
     * DateUtils.getTime().
     */
    public static boolean spuIsOnSale(PosGoodsSpuV1TO posGoodsSpuV1TO) {
        return CollectionUtils.isNotEmpty(posGoodsSpuV1TO.getGoodsSkuList())
                && GoodsSalesStatusEnum.ON_SALE.getStatus() == posGoodsSpuV1TO.getStatus()
                && posGoodsSpuV1TO.getEffectiveTime() <= DateUtils.getTime()
                && goodsIsNoTimedStopSale(posGoodsSpuV1TO.getSpuProperties());
    }

    /**
     * This is not the negation of spuIsOnSale: a status that is neither ON_SALE nor STOP_SALE, or
     * a future effective time, makes goods neither on sale nor stopped.
     */
    public static boolean goodsIsStopSale(short status, List<PoiPropertyTO> propertyTOS) {
        return ObjectsUtil.safeEquals(GoodsSalesStatusEnum.STOP_SALE.getStatus(), status)
                || !goodsIsNoTimedStopSale(propertyTOS);
    }

    public static boolean comboIsOnSale(PosComboV1TO posComboV1TO) {
        return GoodsSalesStatusEnum.ON_SALE.getStatus() == posComboV1TO.getStatus()
                && posComboV1TO.getEffectiveTime() <= DateUtils.getTime()
                && goodsIsNoTimedStopSale(posComboV1TO.getSpuProperties());
    }

    /**
     * A null or empty list, or one with no "stopTime" entry, gives true. Entries are checked in
     * order: an empty value returns true at once, a value not after now returns false, and a
     * future value keeps the scan going. Example: "1000" with the time at 2000 gives false.
     */
    public static boolean goodsIsNoTimedStopSale(List<PoiPropertyTO> propertyTOS) {
        if (!CollectionUtils.isEmpty(propertyTOS)) {
            for (PoiPropertyTO propertyTO : propertyTOS) {
                if ("stopTime".equals(propertyTO.getCode())) {
                    if (StringUtils.isEmpty(propertyTO.getValue())) {
                        return true;
                    } else {
                        // A non-numeric value makes Long.parseLong throw NumberFormatException,
                        // which reaches the caller.
                        if (Long.parseLong(propertyTO.getValue()) <= DateUtils.getTime()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    public static PosGoodsSkuV1TO findPosGoodsSkuV1TOBySkuId(Long skuId, PosGoodsSpuV1TO posGoodsSpuV1TO) {
        return findPosGoodsSkuV1TOBySkuId(skuId, posGoodsSpuV1TO.getGoodsSkuList());
    }

    /**
     * Returns the first SKU whose id equals skuId, or null; skuId is unboxed, so a null id with a
     * non-empty list throws NullPointerException.
     */
    public static PosGoodsSkuV1TO findPosGoodsSkuV1TOBySkuId(Long skuId, List<PosGoodsSkuV1TO> posGoodsSkuV1TOS) {
        if (!CollectionUtils.isEmpty(posGoodsSkuV1TOS)) {
            for (PosGoodsSkuV1TO posGoodsSkuV1TO : posGoodsSkuV1TOS) {
                if (posGoodsSkuV1TO.getId() == skuId.longValue()) {
                    return posGoodsSkuV1TO;
                }
            }
        }
        return null;
    }

    /**
     * Searches all method groups in order and returns the first method with this id, or null when
     * none matches.
     */
    public static PosMethodV1TO findPosMethodV1TOByMethodId(long methodId, PosGoodsSpuV1TO goodsSpuV1TO) {
        if (!CollectionUtils.isEmpty(goodsSpuV1TO.getGoodsMethodGroupList())) {
            for (PosMethodGroupV1TO posMethodGroupV1TO : goodsSpuV1TO.getGoodsMethodGroupList()) {
                if (!CollectionUtils.isEmpty(posMethodGroupV1TO.getGoodsMethodList())) {
                    for (PosMethodV1TO posMethodV1TO : posMethodGroupV1TO.getGoodsMethodList()) {
                        if (posMethodV1TO.getId() == methodId) {
                            return posMethodV1TO;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the first SKU of each side SPU is compared, so later SKUs never match; returns null if
     * none do.
     */
    public static PosSideSpuV1TO findPosSideSpuV1TOByFeedingSkuId(long feedingSkuId, PosGoodsSpuV1TO goodsSpuV1TO) {
        if (!CollectionUtils.isEmpty(goodsSpuV1TO.getGoodsSideGroupList())) {
            for (PosSideGroupV1TO posSideGroupV1TO : goodsSpuV1TO.getGoodsSideGroupList()) {
                if (!CollectionUtils.isEmpty(posSideGroupV1TO.getSideGoodsSpuList())) {
                    for (PosSideSpuV1TO posSideSpuV1TO : posSideGroupV1TO.getSideGoodsSpuList()) {
                        if (CollectionUtils.isNotEmpty(posSideSpuV1TO.getGoodsSkuList())) {
                            if (posSideSpuV1TO.getGoodsSkuList().get(0).getId() == feedingSkuId) {
                                return posSideSpuV1TO;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
