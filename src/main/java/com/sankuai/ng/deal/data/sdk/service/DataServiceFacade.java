/*
 * 点餐取配置数据的门面（单例）：经营设置、菜品 / 规格 / 套餐 / 加料配置与 Pad 型号，都从配置服务 IConfigService
 * （ServiceLocator 注册）当时的数据里取；配置还没有同步下来时返回 null。订单的会员资产支付经 getOrderService 走本地服务。
 */
package com.sankuai.ng.deal.data.sdk.service;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsAttribute;
import com.sankuai.ng.config.sdk.goods.GoodsAttributeType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsMenu;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.config.sdk.pad.PadConfig;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.config.sdk.pay.PayConfigRepository;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.converter.goods.ProductionGroupConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The facade has no fields, and every lookup goes back to ServiceLocator, so each result reflects
 * the configuration registered at the moment of the call; the static getters below all hand out
 * the same instance under different names or types.
 */
public class DataServiceFacade implements ProductionGroupConverter {

    /**
     * The instance is created eagerly when the class loads; because it holds no state, sharing it
     * carries nothing from one caller to the next.
     */
    private static final DataServiceFacade INSTANCE = new DataServiceFacade();

    private DataServiceFacade() {
    }

    public static DataServiceFacade getInstance() {
        return INSTANCE;
    }

    /** 商品配置的查询入口 */
    public static ProductionGroupConverter getGoodsConverter() {
        // This returns the same singleton as getInstance, typed only as ProductionGroupConverter.
        return INSTANCE;
    }

    /** 配置的查询入口 */
    public static DataServiceFacade getConfigProvider() {
        return INSTANCE;
    }

    /** 做法分组的查询入口 */
    public static ProductionGroupConverter getProductionGroupConverter() {
        return INSTANCE;
    }

    /** 经营设置的查询入口 */
    public static DataServiceFacade getBusinessConfigService() {
        return INSTANCE;
    }

    /** 点餐页的桌台服务（呼叫服务员） */
    /**
     * 订单的会员资产支付（预支付、支付、会员优惠），走本地服务
     */
    public static DealServices.OrderService getOrderService() {
        // This delegates to the single shared OrderService held by DealServices, so every caller
        // gets the same object.
        return DealServices.orderService();
    }

    public static TableService getTableService() {
        // TableService.INSTANCE is package-private, so code outside this package reaches the table
        // service through this getter.
        return TableService.INSTANCE;
    }

    /** 商品配置的查询入口，部分调用方所用的名字 */
    public static DataServiceFacade getGoodsFacade() {
        return INSTANCE;
    }

    /** 角色配置的查询入口（getRoleConfig()） */
    public static IConfigService getRoleConfigService() {
        // This returns the same lookup as getConfigService; the result is null when no
        // IConfigService is registered, and the other methods here guard for that.
        return configService();
    }

    /** 配置服务（营销活动等） */
    public static IConfigService getConfigService() {
        return configService();
    }

    /** 经营规则：门店的经营设置 */
    public static BusinessConfig2 getBusinessRules() {
        IConfigService service = configService();
        // The result is null either when no service is registered or when the service's
        // getBusiness itself returns null.
        return service == null ? null : service.getBusiness();
    }

    /** 商品配置仓库：同一个查询入口 */
    public DataServiceFacade getGoodsRepo() {
        // This returns the facade itself, so getGoodsRepo().getSku(...) and getSku(...) are the
        // same call.
        return this;
    }

    private static IConfigService configService() {
        // The service is looked up on every call instead of being cached, so a service registered
        // after startup is still found.
        return ServiceLocator.getService(IConfigService.class);
    }

    private static GoodsConfig2 goods() {
        IConfigService service = configService();
        // This is the shared null guard for every goods lookup below: with no service, each of
        // them answers null or an empty list.
        return service == null ? null : service.getGoods();
    }

    /** 经营设置 */
    public BusinessConfig3 getBusinessConfig() {
        IConfigService service = configService();
        // The two-step null chain means a missing service and a missing business config both end
        // in null.
        BusinessConfig2 business = service == null ? null : service.getBusiness();
        return business == null ? null : business.getConfig();
    }

    /** 经营设置，部分调用方所用的名字；同 getBusinessConfig() */
    public BusinessConfig3 getBusinessSetting() {
        return getBusinessConfig();
    }

    /** 菜品（SPU）配置 */
    public GoodsConfig getGoodsConfig(long spuId) {
        // The aliases getSpu, getGoodsConfigBySpuId, getGoodsConfigById and getSpuById all forward
        // here, so they share this null behaviour.
        GoodsConfig2 goods = goods();
        return goods == null ? null : goods.getSpu(spuId);
    }

    public GoodsConfig getSpu(long spuId) {
        return getGoodsConfig(spuId);
    }

    public GoodsConfig getGoodsConfigBySpuId(long spuId) {
        return getGoodsConfig(spuId);
    }

    public GoodsConfig getGoodsConfigById(long id) {
        return getGoodsConfig(id);
    }

    public GoodsConfig getSpuById(long spuId) {
        return getGoodsConfig(spuId);
    }

    /** 规格（SKU）配置 */
    public SkuInfo getSku(long skuId) {
        GoodsConfig2 goods = goods();
        return goods == null ? null : goods.getSku(skuId);
    }

    public SkuInfo getSkuInfo(long skuId) {
        return getSku(skuId);
    }

    /** 规格所属菜品的配置 */
    public GoodsConfig getSpuBySkuId(long skuId) {
        // This takes two lookups: for example, skuId 101 finds a SkuInfo whose spuId is 10, and
        // then getGoodsConfig(10) gives the dish; an unknown sku gives null without a second
        // lookup.
        SkuInfo sku = getSku(skuId);
        return sku == null ? null : getGoodsConfig(sku.getSpuId());
    }

    /** 套餐配置（套餐的规格 id 即套餐 id） */
    public ComboSkuConfig getComboBySkuId(long skuId) {
        GoodsConfig2 goods = goods();
        // The sku id is passed straight to getProduct, because a combo's sku id and its combo id
        // are the same.
        return goods == null ? null : goods.getProduct(skuId);
    }

    public ComboSkuConfig getComboSkuConfig(long comboSkuId) {
        return getComboBySkuId(comboSkuId);
    }

    /** 套餐分组里的菜品：按分组 id 与规格 id 在门店的套餐里找 */
    public ComboSkuItem getComboSkuItem(GoodsSpecs specs) {
        // This is a linear scan over every combo, group and item. It returns the first item whose
        // group id equals specs.getgroupId() and whose sku id equals specs.getSkuId(). The combo
        // itself is not compared, so the first match in iteration order wins. Null combos, groups
        // and items are skipped.
        GoodsConfig2 goods = goods();
        if (goods == null || specs == null || goods.getProducts() == null) {
            return null;
        }
        for (ComboSkuConfig combo : goods.getProducts()) {
            if (combo == null || combo.getGroups() == null) {
                continue;
            }
            for (ComboSkuGroup group : combo.getGroups()) {
                if (group == null || group.getId() != specs.getgroupId() || group.getItems() == null) {
                    continue;
                }
                for (ComboSkuItem item : group.getItems()) {
                    if (item != null && item.getSkuId() == specs.getSkuId()) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** 门店的单位属性 */
    public Collection<GoodsAttribute> getUnitAttributes() {
        GoodsConfig2 goods = goods();
        // The method always returns a fresh mutable list and never null; the list is empty when
        // there is no goods config or no attributes.
        List<GoodsAttribute> units = new ArrayList<>();
        if (goods == null || goods.getAttributes() == null) {
            return units;
        }
        for (GoodsAttribute attribute : goods.getAttributes()) {
            // Only attributes of type UNIT are kept; null entries and every other type are
            // dropped.
            if (attribute != null && attribute.getType() == GoodsAttributeType.UNIT) {
                units.add(attribute);
            }
        }
        return units;
    }

    /** 做法分组 */
    public GoodsProductionGroup getProductionGroup(long id) {
        GoodsConfig2 goods = goods();
        return goods == null ? null : goods.getProductionGroup(id);
    }

    /** 加料规格 */
    public SkuRef getSkuRef(long skuId) {
        GoodsConfig2 goods = goods();
        // An addition (加料) sku is resolved through getSpecValue; getFeedingSku is an alias for
        // this method.
        return goods == null ? null : goods.getSpecValue(skuId);
    }

    /** 加料分组 */
    public SideGroup getSideGroupById(long id) {
        GoodsConfig2 goods = goods();
        // A side group is resolved through getSpecItem, keyed by the group id.
        return goods == null ? null : goods.getSpecItem(id);
    }

    /** 菜单（定价用的菜单价格）：商品配置不带菜单，查不到 */
    public GoodsMenu getGoodsMenu(long menuId) {
        // The menuId is ignored and the result is always null, so callers must handle a missing
        // menu price.
        return null;
    }

    public SkuRef getFeedingSku(long skuId) {
        return getSkuRef(skuId);
    }

    /** 支付方式配置 */
    public PayConfigRepository getPayConfigRepository() {
        IConfigService service = configService();
        // The result is null when no config service is registered; otherwise it is whatever the
        // service's getPay returns.
        return service == null ? null : service.getPay();
    }

    /** 当前 Pad 的型号配置 */
    public PadModel getPadModel() {
        IConfigService service = configService();
        // Pad model: the same two-step null chain, service first and then the PadConfig.
        PadConfig pad = service == null ? null : service.getPad();
        return pad == null ? null : pad.getModel();
    }
}
