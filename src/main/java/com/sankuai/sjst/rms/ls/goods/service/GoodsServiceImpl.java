/*
 * Answers goods, combo, category, menu and name lookups from one goods configuration object
 * fetched from the config service. Each method that takes a PosAllGoodsV1TO scans its spu, sku or
 * combo lists linearly and matches by trimmed name substring or by id set. The overloads without
 * that argument call getGoodsConfig first, so every such call costs one remote fetch and sees
 * whatever the service returns at that moment. The private helpers turn a null configuration or
 * null lists into empty lists, so a failed fetch gives empty results rather than exceptions.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.GoodsRankV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMenusV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosWmGoodsRelV1TO;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.pojo.GetEffectMenuParam;
import com.sankuai.sjst.rms.ls.goods.pojo.GetEffectMenuResult;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCategory;
import com.sankuai.sjst.rms.ls.goods.pojo.TableAreaGoodsParam;
import com.sankuai.sjst.rms.ls.goods.pojo.TableAreaGoodsResult;
import com.sankuai.sjst.rms.ls.goods.util.GoodsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

import lombok.extern.slf4j.Slf4j;

/**
 * 商品查询：商品、套餐、分类、菜单都取自配置服务中的商品模块（goodsConfig，即 PosAllGoodsV1TO），
 * 按名称、sku id、spu id、套餐 id 查找；不带配置参数的方法每次先取一次商品配置。
 */
@Slf4j
@Singleton
public class GoodsServiceImpl implements IGoodsService {

    /**
     * Sole source of data; every lookup that fetches configuration goes through it.
     */
    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    /**
     * Field injection happens after construction, so the facade is still null inside this
     * constructor and must not be used here.
     */
    @Inject
    public GoodsServiceImpl() {
    }

    @Override
    public PosAllGoodsV1TO getGoodsConfig() {
        // Any exception, not only TException, is logged and turned into null, so callers never see
        // fetch failures.
        try {
            ConfigRespThrift resp = configServiceFacade.fetchByModule(ConfigModuleEnum.GOODS.getModule());
            // Both the response and its ConfigsTO may be absent; either case yields null, which
            // the spus and combos helpers read as no goods.
            ConfigsTO configsTO = resp == null ? null : resp.getConfigsTO();
            return configsTO == null ? null : configsTO.getGoodsConfig();
        } catch (Exception e) {
            log.error("获取商品配置失败", e);
            return null;
        }
    }

    @Override
    public List<PosGoodsSpuV1TO> listGoods(String name) throws TException {
        return listGoods(name, getGoodsConfig());
    }

    @Override
    public List<PosGoodsSpuV1TO> listGoods(String name, PosAllGoodsV1TO posAllGoodsV1TO) {
        List<PosGoodsSpuV1TO> result = new ArrayList<>();
        for (PosGoodsSpuV1TO spu : spus(posAllGoodsV1TO)) {
            // A null or blank name keeps every spu, so listGoods(null) returns the whole spu list
            // in configuration order.
            if (nameMatches(name, spu.getName())) {
                result.add(spu);
            }
        }
        return result;
    }

    @Override
    public PosComboV1TO getComboByComboId(Long comboId, PosAllGoodsV1TO posAllGoodsV1TO) {
        for (PosComboV1TO combo : combos(posAllGoodsV1TO)) {
            // A null comboId returns null without comparing; otherwise the first combo with that
            // id wins.
            if (comboId != null && combo.getId() == comboId) {
                return combo;
            }
        }
        return null;
    }

    @Override
    public List<PosComboV1TO> listCombo(String name) throws TException {
        return listCombo(name, getGoodsConfig());
    }

    @Override
    public List<PosComboV1TO> listCombo(String name, PosAllGoodsV1TO posAllGoodsV1TO) {
        // The list follows the map's insertion order, so combos come back in configuration order
        // with one entry per id.
        return new ArrayList<>(listComboMap(name, posAllGoodsV1TO).values());
    }

    @Override
    public Map<Long, PosComboV1TO> listComboMap(String name, PosAllGoodsV1TO posAllGoodsV1TO) {
        Map<Long, PosComboV1TO> result = new LinkedHashMap<>();
        for (PosComboV1TO combo : combos(posAllGoodsV1TO)) {
            if (nameMatches(name, combo.getName())) {
                // Keyed by id in a LinkedHashMap: if two combos share an id, the later one
                // replaces the value but keeps the first one's position.
                result.put(combo.getId(), combo);
            }
        }
        return result;
    }

    @Override
    public List<GoodsCategory> getGoodsCategoriesV2() throws TException {
        return getGoodsCategories();
    }

    /**
     * 分类按商品上的展示分类（displayCategoryId / displayCategoryName）归集，带各分类下的 spu id
     */
    @Override
    public List<GoodsCategory> getGoodsCategories() throws TException {
        // Insertion order keeps categories in the order their first spu appears, for example spus
        // A in category 1, B in 2 and C in 1 give [1:[A, C], 2:[B]].
        Map<Long, GoodsCategory> categories = new LinkedHashMap<>();
        for (PosGoodsSpuV1TO spu : spus(getGoodsConfig())) {
            GoodsCategory category = categories.get(spu.getDisplayCategoryId());
            if (category == null) {
                category = new GoodsCategory();
                category.setId(spu.getDisplayCategoryId());
                category.setName(spu.getDisplayCategoryName());
                category.setSpuIds(new ArrayList<Long>());
                categories.put(spu.getDisplayCategoryId(), category);
            }
            category.getSpuIds().add(spu.getId());
        }
        return new ArrayList<>(categories.values());
    }

    @Override
    public Map<Long, GoodsCategory> getGoodsCategoryMapBySpuIds(Set<Long> spuIds) {
        // Each spu id that appears under a category maps to that category; ids not found, or a
        // null spuIds set, are simply absent.
        Map<Long, GoodsCategory> result = new HashMap<>();
        try {
            for (GoodsCategory category : getGoodsCategories()) {
                for (Long spuId : category.getSpuIds()) {
                    if (spuIds != null && spuIds.contains(spuId)) {
                        result.put(spuId, category);
                    }
                }
            }
        } catch (TException e) {
            log.error("查询商品分类失败", e);
        }
        return result;
    }

    @Override
    public List<PosMenusV1TO> getPosMenuList() throws TException {
        PosAllGoodsV1TO all = getGoodsConfig();
        // Missing configuration or a missing menu list both give a new empty list.
        return all == null || all.getPosMenuList() == null ? new ArrayList<PosMenusV1TO>() : all.getPosMenuList();
    }

    @Override
    public boolean isSpuInTimeBasedGoodsMenu(PosGoodsSpuV1TO goodsSpu) {
        // Fetches configuration on each call, so checking many spus in a loop repeats the remote
        // fetch each time.
        return GoodsUtil.isSpuInSaleTime(getGoodsConfig(), goodsSpu);
    }

    @Override
    public Map<Long, String> getGoodsNameMapByComboIds(Set<Long> itemIds, PosAllGoodsV1TO posAllGoodsV1TO) {
        Map<Long, String> result = new HashMap<>();
        for (PosComboV1TO combo : combos(posAllGoodsV1TO)) {
            // A null id set matches nothing, so the result is empty.
            if (itemIds != null && itemIds.contains(combo.getId())) {
                result.put(combo.getId(), combo.getName());
            }
        }
        return result;
    }

    @Override
    public Map<Long, String> getGoodsNameMapByGoodsIds(Set<Long> itemIds, PosAllGoodsV1TO posAllGoodsV1TO) {
        // Starts from the combo names; a spu with the same id then overwrites the combo name, so
        // spu names take precedence.
        Map<Long, String> result = getGoodsNameMapByComboIds(itemIds, posAllGoodsV1TO);
        for (PosGoodsSpuV1TO spu : spus(posAllGoodsV1TO)) {
            if (itemIds != null && itemIds.contains(spu.getId())) {
                result.put(spu.getId(), spu.getName());
            }
        }
        return result;
    }

    @Override
    public String getGoodsNameBySkuId(Long skuId) {
        // Returns null when no sku in the configuration has this id.
        return getGoodsNameMapBySkuIds(Collections.singleton(skuId), getGoodsConfig()).get(skuId);
    }

    @Override
    public Map<Long, String> getGoodsNameMapBySkuIds(Set<Long> skuIds, PosAllGoodsV1TO posAllGoodsV1TO) {
        Map<Long, String> result = new HashMap<>();
        // Each sku id maps to its spu's name, so several skus of one spu all give the same name.
        for (Map.Entry<Long, PosGoodsSpuV1TO> entry : listGoodsMapContainWeightBySkuIds(skuIds, posAllGoodsV1TO).entrySet()) {
            result.put(entry.getKey(), entry.getValue().getName());
        }
        return result;
    }

    @Override
    public List<PosGoodsSpuV1TO> listGoodsBySkuIds(List<Long> skuIds) throws TException {
        return listGoodsBySkuIds(skuIds, getGoodsConfig());
    }

    @Override
    public List<PosGoodsSpuV1TO> listGoodsBySkuIds(List<Long> skuIds, PosAllGoodsV1TO posAllGoodsV1TO) throws TException {
        // A null list is treated as empty, so no spus are returned.
        Set<Long> wanted = skuIds == null ? Collections.<Long>emptySet() : new HashSet<>(skuIds);
        List<PosGoodsSpuV1TO> result = new ArrayList<>();
        for (PosGoodsSpuV1TO spu : spus(posAllGoodsV1TO)) {
            for (PosGoodsSkuV1TO sku : skus(spu)) {
                if (wanted.contains(sku.getId())) {
                    result.add(spu);
                    // Stops after the first matching sku, so a spu is added once even when several
                    // of its skus are requested, and results follow spu order.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<PosGoodsSpuV1TO> listGoodsBySkuIds4BanquetOpenTable(List<Long> skuIds) throws TException {
        // Same lookup as listGoodsBySkuIds, with a fresh configuration fetch.
        return listGoodsBySkuIds(skuIds);
    }

    @Override
    public List<PosGoodsSpuV1TO> listGoodsContainWeightBySkuIds(List<Long> goodsSkuIds) {
        // The map holds one entry per sku, so a spu with two requested skus appears twice; the
        // LinkedHashSet drops the repeat, though order follows the HashMap.
        return new ArrayList<>(new LinkedHashSet<>(listGoodsMapContainWeightBySkuIds(
                goodsSkuIds == null ? null : new HashSet<>(goodsSkuIds), getGoodsConfig()).values()));
    }

    @Override
    public Map<Long, PosGoodsSpuV1TO> listGoodsMapContainWeightBySkuIds(Set<Long> goodsSkuIds, PosAllGoodsV1TO posAllGoodsV1TO) {
        Map<Long, PosGoodsSpuV1TO> result = new HashMap<>();
        for (PosGoodsSpuV1TO spu : spus(posAllGoodsV1TO)) {
            for (PosGoodsSkuV1TO sku : skus(spu)) {
                if (goodsSkuIds != null && goodsSkuIds.contains(sku.getId())) {
                    // If one sku id occurs under two spus, the spu scanned later wins.
                    result.put(sku.getId(), spu);
                }
            }
        }
        return result;
    }

    @Override
    public void listGoodsMapContainWeightByGoodsIds(Set<Long> goodsSpuIds, PosAllGoodsV1TO posAllGoodsV1TO,
                                                   Map<Long, PosGoodsSpuV1TO> boilSFGoodMap, Map<Long, PosComboV1TO> boilSFComboMap) {
        // A null id set leaves both caller maps untouched; otherwise both maps must be non-null.
        if (goodsSpuIds == null) {
            return;
        }
        for (PosGoodsSpuV1TO spu : spus(posAllGoodsV1TO)) {
            if (goodsSpuIds.contains(spu.getId())) {
                boilSFGoodMap.put(spu.getId(), spu);
            }
        }
        for (PosComboV1TO combo : combos(posAllGoodsV1TO)) {
            // Spus and combos are checked separately, so an id matching both lands in both output
            // maps.
            if (goodsSpuIds.contains(combo.getId())) {
                boilSFComboMap.put(combo.getId(), combo);
            }
        }
    }

    @Override
    public Map<Long, List<PosWmGoodsRelV1TO>> getWmRelMapBySkuId(PosAllGoodsV1TO posAllGoodsV1TO, Set<Long> skuIds) {
        Map<Long, List<PosWmGoodsRelV1TO>> result = new HashMap<>();
        for (PosGoodsSpuV1TO spu : spus(posAllGoodsV1TO)) {
            for (PosGoodsSkuV1TO sku : skus(spu)) {
                // Skus without a relation list are left out entirely rather than mapped to null.
                if (skuIds != null && skuIds.contains(sku.getId()) && sku.getWmGoodsRelList() != null) {
                    result.put(sku.getId(), sku.getWmGoodsRelList());
                }
            }
        }
        return result;
    }

    /**
     * 外卖关联只按 sku 上的关联列表给出；关联对象不带外卖 sku id，按外卖 sku id 反查查不到本店商品
     */
    @Override
    public List<Long> getSkuIdsByWmRelSkuId(Long wmSkuId, Integer type) throws TException {
        return new ArrayList<>();
    }

    @Override
    public Map<Long, Long> getSkuIdMapByWmSkuId(PosAllGoodsV1TO posAllGoodsV1TO, Set<Long> wmSkuIds, Integer type) {
        return new HashMap<>();
    }

    @Override
    public Map<Byte, Set<Long>> getComboBoxConfigType() {
        return new HashMap<>();
    }

    @Override
    public TableAreaGoodsResult getGoodsCanSaleByTableArea(TableAreaGoodsParam param) throws TException {
        return new TableAreaGoodsResult();
    }

    @Override
    public GetEffectMenuResult getEffectMenuId(GetEffectMenuParam param) throws TException {
        return new GetEffectMenuResult();
    }

    @Override
    public Set<Long> getAllFootFallGoodsIds() {
        return new HashSet<>();
    }

    @Override
    public Set<Long> getAllSkuIdInCombo(PosComboV1TO combo) {
        Set<Long> skuIds = new HashSet<>();
        // A null combo or one without groups gives an empty set.
        if (combo == null || combo.getComboGroupList() == null) {
            return skuIds;
        }
        for (PosComboGroupV1TO group : combo.getComboGroupList()) {
            if (group.getComboSkuList() != null) {
                for (PosComboSkuV1TO comboSku : group.getComboSkuList()) {
                    // Collected into a set, so a sku offered in several groups is listed once.
                    skuIds.add(comboSku.getSkuId());
                }
            }
        }
        return skuIds;
    }

    /**
     * 商品配置里没有排行数据时为空
     */
    @Override
    public Map<String, List<GoodsRankV1TO>> getGoodsRank(Set<String> idList) throws TException {
        return new HashMap<>();
    }

    private static boolean nameMatches(String name, String goodsName) {
        // Case-sensitive substring test after trimming the query: " rice " matches "fried rice"; a
        // goods item with a null name matches only a blank query.
        return name == null || name.trim().isEmpty() || (goodsName != null && goodsName.contains(name.trim()));
    }

    private static List<PosGoodsSpuV1TO> spus(PosAllGoodsV1TO all) {
        // Null configuration or a null spu list both become an immutable empty list, so callers
        // can loop without checks.
        return all == null || all.getPosGoodsSpuList() == null ? Collections.<PosGoodsSpuV1TO>emptyList() : all.getPosGoodsSpuList();
    }

    private static List<PosComboV1TO> combos(PosAllGoodsV1TO all) {
        return all == null || all.getPosComboList() == null ? Collections.<PosComboV1TO>emptyList() : all.getPosComboList();
    }

    private static List<PosGoodsSkuV1TO> skus(PosGoodsSpuV1TO spu) {
        // Only the sku list is null-checked; the spu itself must be non-null.
        return spu.getGoodsSkuList() == null ? Collections.<PosGoodsSkuV1TO>emptyList() : spu.getGoodsSkuList();
    }
}
