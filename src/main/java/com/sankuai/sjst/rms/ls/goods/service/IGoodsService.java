/*
 * Declares the read side of the goods catalogue: goods and combo lists by name or sku id,
 * categories, menus, id-to-name lookups, wm relations and rankings. Many lookups come in two
 * forms, one that takes a PosAllGoodsV1TO from the caller and one that does not. The
 * no-configuration forms often declare TException. PosAllGoodsV1TO is also the type getGoodsConfig
 * returns, so one configuration value can be passed to several lookups.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.GoodsRankV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMenusV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosWmGoodsRelV1TO;
import com.sankuai.sjst.rms.ls.goods.pojo.GetEffectMenuParam;
import com.sankuai.sjst.rms.ls.goods.pojo.GetEffectMenuResult;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCategory;
import com.sankuai.sjst.rms.ls.goods.pojo.TableAreaGoodsParam;
import com.sankuai.sjst.rms.ls.goods.pojo.TableAreaGoodsResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TException;

/**
 * 商品查询接口
 *
 */
public interface IGoodsService {

    /**
     * 获取可见的商品列表。
     *
     * @param name           商品名称
     * @return 商品列表。
     */
    List<PosGoodsSpuV1TO> listGoods(String name) throws TException;

    /**
     * Finds one combo by id within the PosAllGoodsV1TO passed in.
     */
    PosComboV1TO getComboByComboId(Long comboId, PosAllGoodsV1TO posAllGoodsV1TO);

    List<PosComboV1TO> listCombo(String name) throws TException;

    /**
     * 获取可用的套餐
     *
     * @param name           套餐名称
     * @return 套餐列表。
     */
    List<PosComboV1TO> listCombo(String name, PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * 获取所有可用商品类别
     *
     * @return 可用商品类别列表
     */
    List<GoodsCategory> getGoodsCategoriesV2() throws TException;

    /**
     * 取商品设置
     *
     * @return 商品设置表对应的to。
     */
    PosAllGoodsV1TO getGoodsConfig();

    // 获取POS菜单列表
    List<PosMenusV1TO> getPosMenuList() throws TException;

    /**
     * 批量查询商品名称
     *
     * @param itemIds
     * @param posAllGoodsV1TO
     */
    Map<Long, String> getGoodsNameMapByComboIds(Set<Long> itemIds,PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * 获取商品列表
     * @param skuIds
     */
    List<PosGoodsSpuV1TO> listGoodsBySkuIds(List<Long> skuIds) throws TException;

    /**
     * Keyed by spu id, mapping each id to its GoodsCategory.
     */
    Map<Long, GoodsCategory> getGoodsCategoryMapBySpuIds(Set<Long> spuIds);

    /**
     * 获取某个具体商品的名称
     * @param skuId
     */
    String getGoodsNameBySkuId(Long skuId);

    /**
     * 获取商品名称
     * @param skuIds
     * @param posAllGoodsV1TO
     */
    Map<Long, String> getGoodsNameMapBySkuIds(Set<Long> skuIds,PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * Maps each sku id to a list of PosWmGoodsRelV1TO, so one sku can carry several relations.
     * Unlike the name lookups, this method takes the configuration as its first argument.
     */
    Map<Long, List<PosWmGoodsRelV1TO>> getWmRelMapBySkuId(PosAllGoodsV1TO posAllGoodsV1TO,Set<Long> skuIds);

    /**
     * Returns sets of Long ids grouped under Byte type keys.
     */
    Map<Byte, Set<Long>> getComboBoxConfigType();

    /**
     * Like getEffectMenuId below, this method takes a parameter object, returns a result object
     * and may throw TException.
     */
    TableAreaGoodsResult getGoodsCanSaleByTableArea(TableAreaGoodsParam param) throws TException;

    GetEffectMenuResult getEffectMenuId(GetEffectMenuParam param) throws TException;

    Set<Long> getAllFootFallGoodsIds();

    /**
     * 获取套餐中所有skuId
     * @param combo
     */
    Set<Long> getAllSkuIdInCombo(PosComboV1TO combo);

    /**
     * Works like getGoodsNameMapByComboIds and getGoodsNameMapBySkuIds: it takes the id set first
     * and the configuration second, and returns an id-to-name map.
     */
    Map<Long, String> getGoodsNameMapByGoodsIds(Set<Long> itemIds,PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * These are the configuration-taking overloads of listGoodsBySkuIds and listGoods; only the
     * list overload still declares TException.
     */
    List<PosGoodsSpuV1TO> listGoodsBySkuIds(List<Long> skuIds,PosAllGoodsV1TO posAllGoodsV1TO) throws TException;

    List<PosGoodsSpuV1TO> listGoods(String name,PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * 获取商品排行
     *
     * @param idList
     */
    Map<String, List<GoodsRankV1TO>> getGoodsRank(Set<String> idList) throws TException;

    /**
     * 开台查询商品
     * @param skuIds
     */
    List<PosGoodsSpuV1TO> listGoodsBySkuIds4BanquetOpenTable(List<Long> skuIds) throws TException;


    /**
     * 查询包含称重商品的商品列表
     * @param goodsSkuIds
     */
    List<PosGoodsSpuV1TO> listGoodsContainWeightBySkuIds(List<Long> goodsSkuIds);

    /**
     * Has no return value, so the two maps passed in, one for goods and one for combos, are the
     * only arguments that can carry results back to the caller.
     */
    void listGoodsMapContainWeightByGoodsIds(Set<Long> goodsSpuIds, PosAllGoodsV1TO posAllGoodsV1TO,
        Map<Long, PosGoodsSpuV1TO> boilSFGoodMap, Map<Long, PosComboV1TO> boilSFComboMap);

    /**
     * Map form of listGoodsContainWeightBySkuIds that takes a Set of sku ids and the
     * configuration.
     */
    Map<Long, PosGoodsSpuV1TO> listGoodsMapContainWeightBySkuIds(Set<Long> goodsSkuIds, PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * Map form of listCombo(String, PosAllGoodsV1TO), keyed by Long id.
     */
    Map<Long, PosComboV1TO> listComboMap(String name, PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * 根据wm_sku_id查询对应的sku_id列表
     * @param wmSkuId
     * @throws TException
     */
    List<Long> getSkuIdsByWmRelSkuId(Long wmSkuId, Integer type) throws TException;

    /**
     * Batch counterpart of getSkuIdsByWmRelSkuId that maps each wm sku id to a single Long instead
     * of a list, and takes the configuration first.
     */
    Map<Long, Long> getSkuIdMapByWmSkuId(PosAllGoodsV1TO posAllGoodsV1TO,Set<Long> wmSkuIds, Integer type);

    /**
     * 获取商品分类信息
     *
     * @return 可用商品类别列表
     * @throws TException
     */
    List<GoodsCategory> getGoodsCategories() throws TException;

    /**
     * 商品是否在当前生效的分时菜单内（无生效菜单时视为在内）
     * @param goodsSpu
     */
    boolean isSpuInTimeBasedGoodsMenu(PosGoodsSpuV1TO goodsSpu);
}
