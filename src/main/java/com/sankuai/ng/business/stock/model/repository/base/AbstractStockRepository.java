/*
 * Supplies the shared logic of every stock repository: category and stock-list queries built from
 * fixed filters, and per-id lookups of price, type, name, unit and delivery channels read from the
 * goods configuration. Subclasses supply getSourceType, and may override getCategoryStyle; both
 * query builders read these on every call, so the same code yields channel-specific results. The
 * constructor resolves the three service fields once, and all methods then share them. List
 * queries return Observables whose GoodsVO lists are mapped to StockVO lists through
 * TransformHelper. Lookups by id try the SKU config first and fall back to the combo config.
 */
package com.sankuai.ng.business.stock.model.repository.base;

import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.CategoryService;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.GoodsService;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.stock.model.api.SalePlanApi;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.helper.TransformHelper;
import com.sankuai.ng.business.stock.util.StockSourceUtil;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.DiningConfig;
import com.sankuai.ng.config.sdk.business.ReservationConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceConfig;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;
import com.sankuai.ng.config.sdk.waimai.WaimaiSetting;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStockQueryReq;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class AbstractStockRepository implements StockRepository {

    /**
     * Passed as the count in every stock query built by buildStockParam.
     */
    private static final int DEFAULT_CODE = 0;
    /**
     * 搜索类型
     */
    private static final int SEARCH_TYPE = 7;
    /**
     * 商品配置服务
     */
    protected GoodsConfig2 configService;
    /**
     * 品类服务
     */
    protected CategoryService categoryRepository;
    /**
     * 商品基础仓库
     */
    protected GoodsService goodsRepository;

    /**
     * 查询品类和商品时使用的品类样式，子类可覆盖
     *
     * @return 品类样式
     */
    protected CategoryStyle getCategoryStyle() {
        // Both parameter builders read this, so an override changes category queries and stock
        // queries together.
        return CategoryStyle.DISPLAY;
    }

    /**
     * ServiceLocator must already provide IConfigService and IGoodsMenuModule when a subclass is
     * constructed, because getGoods, getCategoryRepository and getGoodsRepository are called on
     * the results at once.
     */
    protected AbstractStockRepository() {
        configService = ServiceLocator.getService(IConfigService.class).getGoods();
        categoryRepository = ServiceLocator.getService(IGoodsMenuModule.class).getCategoryRepository();
        goodsRepository = ServiceLocator.getService(IGoodsMenuModule.class).getGoodsRepository();
    }

    /**
     * 构建查询品类的查询参数
     *
     * @return 查询参数
     */
    private CategoryParam buildCategoryParam() {
        // Built fresh on every call, so hasMainCategories, getMainCategories and getSubCategories
        // always share the same filters and keep the category tree consistent with itself.
        return new CategoryParam.Builder(getSourceType(), getCategoryStyle())
                // 排除折扣品类
                .setIncludeDiscount(false)
                // 排除沽清
                .setIncludeStopSale(false)
                // 合并展示品规
                .setIncludeSpuSet(true)
                // 排除套餐品类
                .setIncludeMeal(false)
                .build();
    }

    /**
     * 构建查询库存的查询参数
     *
     * @return 查询参数
     */
    private SkuQueryParam buildStockParam() {
        // Built fresh on every call with a new CurrentClock. Unlike the category params, these
        // also include combos and side dishes and pass the single time status AFTER_STOP_SALE.
        // Because both builders exclude stop-sale and meal items, the stock lists match the
        // categories shown.
        return new SkuQueryParam.Builder(getSourceType(), getCategoryStyle(), CurrentClock.newInstance())
                .setCount(DEFAULT_CODE)
                .setStopSaleStatuses(Collections.singleton(SpuTimeStatus.AFTER_STOP_SALE))
                .setIncludeMeal(false)
                .setIncludeStopSale(false)
                .setIncludeSpuSet(true)
                .setIncludeCombo(true)
                .setIncludeSideDish(true)
                .build();
    }

    @Override
    public boolean hasMainCategories() {
        // Lets the category service decide whether the category param for this source and style is
        // valid; callers use the answer to choose between main categories and the default category
        // list.
        return categoryRepository.isValidCategoryParam(buildCategoryParam());
    }

    @Override
    public Observable<List<MainCategoryVO>> getMainCategories() {
        return categoryRepository.getMainCategories(buildCategoryParam());
    }

    @Override
    public Observable<List<SubCategoryVO>> getSubCategories(long mainCategoryId) {
        return categoryRepository.getSubCategories(mainCategoryId, buildCategoryParam());
    }

    @Override
    public Observable<List<StockVO>> getAllStocks() {
        // The four stock-list methods share buildStockParam and the same
        // TransformHelper.toStockList mapping; they differ only in which goods query they call.
        return goodsRepository.getGoodsByQuery(buildStockParam())
                .map(new Function<List<GoodsVO>, List<StockVO>>() {
                    @Override
                    public List<StockVO> apply(List<GoodsVO> goods) throws Exception {
                        return TransformHelper.toStockList(goods);
                    }
                });
    }

    @Override
    public Observable<List<StockVO>> getStocksByCategory(final long subCategoryId) {
        return goodsRepository.getGoodsByCategory(subCategoryId, buildStockParam())
                .map(new Function<List<GoodsVO>, List<StockVO>>() {
                    @Override
                    public List<StockVO> apply(List<GoodsVO> goods) throws Exception {
                        return TransformHelper.toStockList(goods);
                    }
                });
    }

    @Override
    public Observable<List<StockVO>> getStocksByMainCategory(long mainCategoryId) {
        return goodsRepository.getGoodsByMainCategory(mainCategoryId, buildStockParam())
                .map(new Function<List<GoodsVO>, List<StockVO>>() {
                    @Override
                    public List<StockVO> apply(List<GoodsVO> stocks) throws Exception {
                        return TransformHelper.toStockList(stocks);
                    }
                });
    }

    @Override
    public Observable<List<StockVO>> searchStocks(String keyword) {
        return goodsRepository.searchGoods(SEARCH_TYPE, keyword, buildStockParam())
                .map(new Function<List<GoodsVO>, List<StockVO>>() {
                    @Override
                    public List<StockVO> apply(List<GoodsVO> stocks) throws Exception {
                        return TransformHelper.toStockList(stocks);
                    }
                });
    }

    @Override
    public boolean isWeighPrice(long skuId) {
        // Resolves the SKU's SPU and checks its spu type. An id with no SKU config, such as a
        // combo id, or whose SPU is missing, yields false.
        boolean boolRet = false;
        SkuInfo skuConfig = configService.getSku(skuId);
        if (skuConfig != null) {
            GoodsConfig spuConfig = configService.getSpu(skuConfig.getSpuId());
            if (spuConfig != null && GoodsSpuType.WEIGH_PRICE == spuConfig.getSpuType()) {
                boolRet = true;
            }
        }
        return boolRet;
    }

    @Override
    public boolean isSideDish(long skuId) {
        // Uses the same two-step SKU-to-SPU lookup as isWeighPrice, but tests for
        // GoodsSpuType.SIDE.
        boolean boolRet = false;
        SkuInfo skuConfig = configService.getSku(skuId);
        if (skuConfig != null) {
            GoodsConfig spuConfig = configService.getSpu(skuConfig.getSpuId());
            if (spuConfig != null && GoodsSpuType.SIDE == spuConfig.getSpuType()) {
                boolRet = true;
            }
        }
        return boolRet;
    }

    @Override
    public boolean hasSku(long skuId) {
        // Returns true only when a combo config exists for the id; an id known only as a plain SKU
        // returns false.
        ComboSkuConfig combo = configService.getCombo(skuId);
        return combo != null;
    }

    @Override
    public int getGoodsType(long skuId) {
        // The combo check runs first, so an id with a combo config is reported as COMBO even if it
        // also resolves to a side-dish SKU. Otherwise side dishes map to FEEDING, and everything
        // else, including unknown ids, maps to NORMAL.
        GoodsTypeEnum goodsType;
        if (getCombo(skuId) != null) {
            goodsType = GoodsTypeEnum.COMBO;
        } else {
            if (isSideDish(skuId)) {
                goodsType = GoodsTypeEnum.FEEDING;
            } else {
                goodsType = GoodsTypeEnum.NORMAL;
            }
        }
        return goodsType.getType();
    }

    @Override
    public double getPrice(long skuId) {
        // A SKU takes its own price (when its SPU config exists); only when no SKU exists is the combo config's
        // price used. Unknown ids, and SKUs whose SPU is missing, return 0.
        double price = 0d;
        SkuInfo skuConfig = configService.getSku(skuId);
        if (skuConfig == null) {
            ComboSkuConfig combo = configService.getCombo(skuId);
            if (combo != null) {
                price = combo.getPrice();
            }
        } else {
            GoodsConfig spuConfig = configService.getSpu(skuConfig.getSpuId());
            if (spuConfig != null) {
                price = skuConfig.getPrice();
            }
        }
        return price;
    }

    @Override
    public GoodsConfig getSpu(long spuId) {
        return configService.getSpu(spuId);
    }

    @Override
    public SkuInfo getSku(long skuId) {
        return configService.getSku(skuId);
    }

    @Override
    public ComboSkuConfig getCombo(long goodsId) {
        return configService.getCombo(goodsId);
    }

    @Override
    public String getDisplayName(long goodsId) {
        // Combos use their name with an empty spec. SKUs use the SPU name and add the SKU spec
        // only when the SPU's spec list is non-null and not of size one. Example: an SPU with two
        // specs gives combineName(spuName, skuSpec), while one spec or a null list gives
        // combineName(spuName, ""). Returns null when neither config exists.
        String name = null;
        SkuInfo skuConfig = getSku(goodsId);
        if (skuConfig == null) {
            ComboSkuConfig combo = getCombo(goodsId);
            if (combo != null) {
                name = StockSourceUtil.combineName(combo.getName(), "");
            }
        } else {
            GoodsConfig spuConfig = getSpu(skuConfig.getSpuId());
            if (spuConfig != null) {
                String skuName = "";
                // 不只拥有一个规格（即为non-default规格）
                if (spuConfig.getSpecs() != null && spuConfig.getSpecs().size() != 1) {
                    skuName = skuConfig.getSkuSpec();
                }
                name = StockSourceUtil.combineName(spuConfig.getName(), skuName);
            }
        }
        return name;
    }

    @Override
    public String getRawName(long goodsId) {
        // Reads only the combo config, so any id without a combo config returns null.
        String name = null;
        ComboSkuConfig combo = getCombo(goodsId);
        if (combo == null) {
            return name;
        }
        name = combo.getName();
        return name;
    }

    @Override
    public String getName(long goodsId) {
        // The fallback applies only when the display name is empty by CollectionUtils3.isEmpty. An
        // example is an id that resolves to a SKU whose SPU is missing but that also has a combo
        // config.
        String name = getDisplayName(goodsId);
        if (CollectionUtils3.isEmpty(name)) {
            name = getRawName(goodsId);
        }
        return name;
    }

    @Override
    public String getPortion(long goodsId) {
        // For a SKU the unit is its SPU's spuName; otherwise the id itself is looked up as an SPU
        // id. A blank or missing name becomes "份".
        String name;
        SkuInfo skuConfig = getSku(goodsId);
        if (skuConfig != null) {
            name = getSpuName(skuConfig.getSpuId());
        } else {
            name = getSpuName(goodsId);
        }
        return StringUtils2.isBlank(name) ? "份" : name;
    }

    @Override
    public String getShortName(long goodsId) {
        // Keeps the first two characters and appends an ellipsis only when the unit is longer. For
        // example, a three-character unit becomes its first two characters plus "…", while "份" is
        // returned unchanged.
        String portion = getPortion(goodsId);
        if (portion != null && portion.length() > 2) {
            portion = portion.substring(0, 2) + "…";
        }
        return portion;
    }

    /**
     * Reads waimai sources from the SKU config, or from the combo config when no SKU exists. An id
     * with neither yields an empty immutable list.
     */
    protected List<GoodsSourceType> resolveSourceTypes(long skuId) {
        List<GoodsSourceType> sourceTypes;
        SkuInfo sku = getSku(skuId);
        if (sku != null) {
            sourceTypes = buildSourceTypes(sku.getWaimaiSources());
        } else {
            ComboSkuConfig combo = getCombo(skuId);
            if (combo != null) {
                sourceTypes = buildSourceTypes(combo.getWaimaiSources());
            } else {
                sourceTypes = Collections.emptyList();
            }
        }
        return sourceTypes;
    }

    /**
     * Keeps only the delivery channels that are both listed for the goods and enabled in the
     * current waimai setting, then adds SHOP whenever at least one survives. The set drops
     * duplicates, and the result is sorted ascending by getType. Example: sources MEITUAN and
     * ELEME with only Meituan enabled give WAIMAI_MEITUAN and SHOP, ordered by their type values;
     * with neither enabled the list is empty, not just SHOP. Null or empty sources give an
     * immutable empty list, while the non-empty path returns a mutable LinkedList.
     */
    private List<GoodsSourceType> buildSourceTypes(List<WaimaiSourceConfig> sources) {
        List<GoodsSourceType> sourceTypes;
        WaimaiSetting waimaiSetting = getWaimaiConfig();
        // A missing setting counts as both channels being disabled.
        boolean activeElemeEnabled = waimaiSetting != null && waimaiSetting.isElemeEnabled();
        boolean activeMeituanEnabled = waimaiSetting != null && waimaiSetting.isMeituanEnabled();
        if (!CollectionUtils3.isEmpty(sources)) {
            Set<GoodsSourceType> sourceTypeSet = new HashSet<>();
            for (WaimaiSourceConfig source : sources) {
                WaimaiSourceType sourceType = source.getSourceType();
                if (sourceType == WaimaiSourceType.MEITUAN && activeMeituanEnabled) {
                    sourceTypeSet.add(GoodsSourceType.WAIMAI_MEITUAN);
                } else if (sourceType == WaimaiSourceType.ELEME && activeElemeEnabled) {
                    sourceTypeSet.add(GoodsSourceType.WAIMAI_ELEME);
                }
            }
            if (!sourceTypeSet.isEmpty()) {
                sourceTypeSet.add(GoodsSourceType.SHOP);
            }

            sourceTypes = new LinkedList<>(sourceTypeSet);
            Collections.sort(sourceTypes, new Comparator<GoodsSourceType>() {
                /**
                 * 按照枚举设置的type大小对List<GoodsSourceType>进行升序排序
                 */
                @Override
                public int compare(GoodsSourceType o1, GoodsSourceType o2) {
                    return Integer.compare(o1.getType(), o2.getType());
                }
            });
        } else {
            sourceTypes = Collections.emptyList();
        }
        return sourceTypes;
    }

    /**
     * Read from ServiceLocator on each call rather than held in a field; returns null when the
     * config has no setting.
     */
    private WaimaiSetting getWaimaiConfig() {
        WaimaiSetting waimaiSetting = null;
        WaimaiConfig waimaiConfig = ServiceLocator.getService(IConfigService.class).getWaimai();
        if (waimaiConfig.getSetting() != null) {
            waimaiSetting = waimaiConfig.getSetting();
        }
        return waimaiSetting;
    }

    /**
     * Returns the SPU's spuName, which getPortion uses as the unit, or null when the SPU is
     * unknown.
     */
    private String getSpuName(long spuId) {
        String name = null;
        GoodsConfig spuConfig = getSpu(spuId);
        if (spuConfig != null) {
            name = spuConfig.getSpuName();
        }
        return name;
    }

    /**
     * Prefixes the id with its kind so that a combo and a SKU with the same numeric id get
     * distinct keys; for example, (true, 42) gives "combo-42" and (false, 42) gives "sku-42".
     */
    protected String buildCacheKey(boolean isCombo, long id) {
        return (isCombo ? "combo" : "sku")  + "-" + id;
    }

    /**
     * Any null input is rejected, even for publish types that ignore the waimai source. A WAI_MAI
     * publish type passes only when this repository's source and the waimai source match as a
     * pair: Meituan with MEITUAN, or Eleme with ELEME. Every other publish type passes only in the
     * SHOP repository, and only for HEADQUARTERS or USER. Example: a WAI_MAI goods with an ELEME
     * source is allowed in the Eleme repository but rejected by the Meituan and SHOP ones.
     */
    protected boolean isSourceAllowed(GoodsPublishType publishType, WaimaiSourceType waimaiSourceType) {
        GoodsSourceType sourceType = getSourceType();
        if (sourceType == null || publishType == null || waimaiSourceType == null) {
            return false;
        }
        boolean ret = true;
        if (publishType == GoodsPublishType.WAI_MAI) {
            // 外卖商品只允许出现在对应外卖渠道的仓库中
            if ((sourceType != GoodsSourceType.WAIMAI_MEITUAN || waimaiSourceType != WaimaiSourceType.MEITUAN)
                    && (sourceType != GoodsSourceType.WAIMAI_ELEME || waimaiSourceType != WaimaiSourceType.ELEME)) {
                ret = false;
            }
        } else {
            // 不支持的
            if (sourceType != GoodsSourceType.SHOP || (publishType != GoodsPublishType.HEADQUARTERS && publishType != GoodsPublishType.USER)) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 按渠道查询商品的供应链库存
     *
     * @param itemId      itemId
     * @param isWeight    是否称重
     * @param channelCode 渠道编码
     * @return 服务端返回值
     */
    protected Observable<ScmStock> queryScmStockByChannel(long itemId, boolean isWeight, int channelCode) {
        // Builds the request from the three arguments and sends it through SalePlanApi. The
        // response stream is composed with ApiTransformers.transformer to give an Observable of
        // ScmStock.
        ScmStockQueryReq req = new ScmStockQueryReq();
        req.setItemId(itemId);
        req.setWeight(isWeight);
        req.setChannelCode(channelCode);
        return ApiClient.getApi(SalePlanApi.class)
                .queryScmStock(req)
                .compose(ApiTransformers.transformer());
    }

    @Override
    public boolean hasTimeSlots() {
        // Walks BusinessConfig2, then BusinessConfig3, then DiningConfig; a missing level or an
        // empty item list gives false.
        boolean result = false;
        BusinessConfig2 businessConfig = ServiceLocator.getService(IConfigService.class).getBusiness();
        if (businessConfig != null) {
            BusinessConfig3 config = businessConfig.getBusinessConfig3();
            if (config != null) {
                DiningConfig diningConfig = config.getDiningConfig();
                if (diningConfig != null) {
                    result = !CollectionUtils2.isEmpty(diningConfig.getItems());
                }
            }
        }
        return result;
    }

    @Override
    public boolean hasDateRanges() {
        // Follows the same null-safe walk as hasTimeSlots, but ends at ReservationConfig's items.
        boolean result = false;
        BusinessConfig2 businessConfig = ServiceLocator.getService(IConfigService.class).getBusiness();
        if (businessConfig != null) {
            BusinessConfig3 config = businessConfig.getBusinessConfig3();
            if (config != null) {
                ReservationConfig reservationConfig = config.getReservationConfig();
                if (reservationConfig != null) {
                    result = !CollectionUtils2.isEmpty(reservationConfig.getItems());
                }
            }
        }
        return result;
    }

    @Override
    public boolean allowStopTodaySale() {
        boolean allow = false;
        try {
            // Only the exact value "1" for allow_stop_today_sale enables it. Any other value, a
            // missing value, or an exception from the config lookup leaves the result false.
            allow = StringUtils2.equals(OptConfigManager.getInstance().queryOptConfig("allow_stop_today_sale"), "1");
        } catch (Exception ex) {
            // 读取配置失败时视为不允许
        }
        return allow;
    }

    @Override
    public Collection<ComboSkuConfig> getAllGoods() {
        // Returns only the combo configs, not plain SKUs.
        return configService.getAllCombos();
    }
}
