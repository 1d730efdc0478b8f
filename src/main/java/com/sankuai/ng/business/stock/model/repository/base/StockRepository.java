/*
 * Defines what a per-channel stock repository offers: the channel it serves, category browsing,
 * stock lists, and a supply-chain stock query, all as RxJava Observables. It also offers
 * synchronous per-id lookups of type, price, names, units and channels from the goods
 * configuration. Implementations come from RepositoryFactory by GoodsSourceType. Config lookups
 * return at once and use null, false, zero or a default unit for unknown ids.
 */
package com.sankuai.ng.business.stock.model.repository.base;

import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * AbstractStockRepository implements everything here except getSourceType, queryScmStock and
 * getSourceTypes, so a concrete repository must supply those three. In the base implementation,
 * getSourceType feeds every category and stock query. Ids given to the lookup methods may be SKU
 * ids or combo ids: the SKU config is tried first, then the combo config. hasSku, getRawName and
 * getAllGoods look only at combo configs. getGoodsType returns the int value of a GoodsTypeEnum
 * rather than the enum itself.
 */
public interface StockRepository {
    /**
     * 当前仓库的商品类型，如门店、美团外卖等
     *
     * @return 商品类型
     */
    GoodsSourceType getSourceType();

    // 品类相关查询

    /**
     * 是否存在主品类
     *
     * @return 如果存在主品类显示主品类列表;否则显示默认的品类列表
     */
    boolean hasMainCategories();

    /**
     * 获取主品类数据
     *
     * @return {@code List<MainCategoryVO>}
     */
    Observable<List<MainCategoryVO>> getMainCategories();

    /**
     * 获取子品类数据
     *
     * @param mainCategoryId 主品类id
     * @return {@code List<SubCategoryVO>}
     */
    Observable<List<SubCategoryVO>> getSubCategories(long mainCategoryId);


    // 商品相关查询

    /**
     * 根据商品ID查询供应链库存信息
     *
     * @param itemId       商品id
     * @param isWeightGood 是否称重
     * @return {@code ScmStock}
     */
    Observable<ScmStock> queryScmStock(long itemId, boolean isWeightGood);

    /**
     * 获取全部商品
     *
     * @return 商品列表
     */
    Observable<List<StockVO>> getAllStocks();

    /**
     * 根据默认品类ID获取商品
     *
     * @param id 品类类型：
     *           如果展示主品类则代表子品类ID;
     *           否则代表默认品类ID。
     * @return 商品
     */
    Observable<List<StockVO>> getStocksByCategory(long id);

    /**
     * 根据主品类ID获取商品
     *
     * @param id 主品类ID
     * @return 商品
     */
    Observable<List<StockVO>> getStocksByMainCategory(long id);

    /**
     * 根据查询关键词搜索商品
     *
     * @param keyword 查询关键词
     * @return 商品列表
     */
    Observable<List<StockVO>> searchStocks(String keyword);

    /**
     * 是否称重计价商品
     *
     * @param goodsId 商品id
     * @return true 表示称重计价商品，否则 false
     */
    boolean isWeighPrice(long goodsId);

    /**
     * 是否设置了时段
     *
     * @return true 设置了，false 没设置
     */
    boolean hasTimeSlots();

    /**
     * 是否加料商品
     *
     * @param goodsId 商品id
     * @return true 表示是加料商品，否则 false
     */
    boolean isSideDish(long goodsId);

    /**
     * 是否设置了日期范围
     *
     * @return true 设置了，false 没设置
     */
    boolean hasDateRanges();

    /**
     * 是否存在对应的套餐配置
     *
     * @param goodsId 参数商品id
     * @return true 表示存在，否则 false
     */
    boolean hasSku(long goodsId);

    /**
     * 获取商品类型
     *
     * @param id 商品id
     * @return 商品类型 {@link GoodsTypeEnum}
     */
    int getGoodsType(long id);

    /**
     * 获取支持设置今日沽清
     *
     * @return 沽清状态 true表示支持设置为今日沽清，false表示不支持设置为今日沽清。
     */
    boolean allowStopTodaySale();

    /**
     * 获取商品价格
     *
     * @param goodsId 商品id
     * @return 商品价格
     */
    double getPrice(long goodsId);

    // 基础查询

    /**
     * 获取全部套餐配置
     *
     * @return 全部套餐配置
     */
    Collection<ComboSkuConfig> getAllGoods();

    /**
     * 获取SPU配置
     *
     * @param spuId spu id
     * @return SPU配置
     */
    GoodsConfig getSpu(long spuId);

    /**
     * 获取SKU配置
     *
     * @param skuId sku id
     * @return SKU配置
     */
    SkuInfo getSku(long skuId);

    /**
     * 获取套餐配置
     *
     * @param goodsId 商品id
     * @return 套餐配置
     */
    ComboSkuConfig getCombo(long goodsId);

    /**
     * 获取当前商品展示名字
     *
     * @param goodsId 商品id
     * @return 商品名字
     */
    String getDisplayName(long goodsId);

    /**
     * 获取套餐名称
     *
     * @param goodsId 商品id
     * @return 套餐名称
     */
    String getRawName(long goodsId);

    /**
     * 获取当前商品名字
     *
     * @param goodsId 商品id
     * @return 商品名字
     */
    String getName(long goodsId);

    /**
     * 获取商品单位，为空时返回"份"
     *
     * @param goodsId 商品id
     * @return 商品单位
     */
    String getPortion(long goodsId);

    /**
     * 获取商品单位的短名称，超过两个字时截断并补充省略号
     *
     * @param goodsId 商品id
     * @return 短名称
     */
    String getShortName(long goodsId);

    /**
     * 获取所属渠道
     *
     * @param goodsId 商品id
     * @return 渠道列表
     */
    List<GoodsSourceType> getSourceTypes(long goodsId);
}
