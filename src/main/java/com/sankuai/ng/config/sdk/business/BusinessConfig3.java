/*
 * 一份经营配置（本地服务配置里的 posBusinessSettingConfig 转换而来）：经营模式、流水号、自动清台，
 * 配置记录与方案，以及各业务读取的分项配置；由 Builder 构建，构建后不再变化
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;
import java.util.Map;

/**
 * Holds one store's business settings, read by the ordering, table and checkout code. A Builder
 * writes into its private working instance, and build() returns a new object made by the copy
 * constructor, so setter calls after build() leave earlier results unchanged. Outside the package,
 * the built object exposes only getters. Several getters return null outright, and callers read
 * null as the default named on each getter. getDefaultTableConfig, getTableConfig and
 * getLockTableConfig all read the single defaultTableConfig field, and only
 * Builder.setLockTableSetting fills that field.
 */
public class BusinessConfig3 {

    /**
     * Starts as NONE so that a config built without setModeType reports no mode instead of null.
     * BusinessModeType.getType likewise maps unknown codes to NONE.
     */
    BusinessModeType modeType = BusinessModeType.NONE;

    SerialNumberConfig serialNumberConfig;

    /**
     * False unless Builder.setAutoCleanTable(true) was called before build().
     */
    boolean autoCleanTable;

    OddmentConfig oddmentConfig;

    DiningConfig diningConfig;

    ReservationConfig reservationConfig;

    List<SalePlan> salePlans;

    SwitchConfig comboStockSwitch;

    /**
     * Stored as the caller's list reference. Neither the Builder nor the copy constructor
     * duplicates it, so later changes to that list show through every config built from it.
     */
    List<BusinessRecord> configRecords;

    /**
     * Shared by reference in the same way as configRecords, and null when setConfigSchemes was
     * never called.
     */
    List<BusinessScheme> configSchemes;

    DishFullNameConfig dishFullNameConfig;

    PadWaiterConfig padWaiterConfig;

    PadVerifyConfig padVerifyConfig;

    ModifyOrderConfig modifyOrderConfig;

    CouponVerifyConfig couponVerifyConfig;

    SideDishConfig sideDishConfig;

    ReturnDishSellConfig returnDishContinueSellSetting;

    BusinessSwitchConfig businessSwitchConfig;

    QuickEntryConfig quickEntryConfig;

    /**
     * 撤单报损设置：本地服务的经营设置不带，未下发时为 null（撤单按全部报损）
     */
    GoodsBreakageConfig goodsBreakageConfig;

    /**
     * 称重开关与开台订金开关：本地服务的经营设置（CommonBusinessSettingTO）不带这两项，未下发时为关
     */
    boolean weighingEnabled;

    /**
     * The Builder has no setter for this flag, so a config produced by build() always reports it
     * false.
     */
    boolean openTableDepositEnabled;

    /**
     * 菜单排序的两项设置（可售时间外的菜品、沽清菜品排后）：本地服务的经营设置不带，未下发时为 null
     */
    SaleTimeConfig saleTimeConfig;

    SellOutDishRankConfig sellOutDishRankConfig;

    /**
     * 桌台的几项设置（称重状态显示、超时提醒、显示时间）与各类备注项：本地服务的经营设置不带，未下发时开关为关、
     * 其余为 null；默认桌台配置带经营设置里的锁台设置（lockTableSetting），未下发时为 null
     */
    boolean tableFeatureEnabled;

    boolean checkTimeEnabled;

    TableDisplayTimeSetting tableDisplayTime;

    DefaultTableConfig defaultTableConfig;

    /**
     * Keyed by an integer. The map is shared by reference and is null when nothing assigned it.
     */
    Map<Integer, PaymentItemConfig> paymentItemConfigs;

    /**
     * 点菜弹窗设置：本地服务的经营设置不带，未下发时为 null（按正常弹出）
     */
    AddDishPopUpsConfig addDishPopUpsConfig;

    /**
     * 支付策略设置：本地服务的经营设置不带，未下发时为 null（按未开启）
     */
    PayStrategyConfig payStrategy;
    /**
     * 餐盒费收取方式与订单开关：本地服务的经营设置不带，未下发时为 null（按商品收取、关）
     */
    BoxChargeConfig boxChargeConfig;
    /**
     * Its getValue returns a boxed Boolean that may be null, so callers must check it before
     * unboxing.
     */
    ConfigFlag configFlag;
    /**
     * 购物车是否展示优惠区：本地服务的经营设置不带，未下发时为 null（按展示）
     */
    CartDiscountsAreaConfig cartDiscountsAreaConfig;
    /**
     * 购物车展示优惠类型、点菜页利益点小图标、过期活动提示：本地服务的经营设置不带，未下发时为 null（不展示、不提示）
     */
    CartDiscountsTypeConfig cartDiscountsTypeConfig;
    CartPromotionConfig cartPromotionConfig;
    TimeoutCampaignConfig timeoutCampaignConfig;
    /**
     * 菜单图片设置（下限为每行列数，上限为图片比例）：本地服务的经营设置不带，未下发时为 null（1:1、每行 4 个）
     */
    RangeConfig imageRangeConfig;
    /**
     * 菜单展示菜品编码：本地服务的经营设置不带，未下发时为 null（不展示）
     */
    DisplayCodeConfig displayCodeConfig;
    /**
     * 菜品多优惠展示模式：本地服务的经营设置不带，未下发时为 null（单优惠）
     */
    MultiDiscountConfig multiDiscountConfig;
    /**
     * 平板结账模式（顾客、服务员或两者）：本地服务的经营设置不带，未下发时为 null（加菜不选角色）
     */
    PadCheckoutConfig padCheckoutConfig;
    /**
     * 已点菜品按下单人、下单时间分组展示：本地服务的经营设置不带，未下发时为 null（不分组）
     */
    Boolean continueSellFlag;
    /**
     * 菜单带出特价菜、套餐的开关：本地服务的经营设置不带，未下发时为 null（不带出）
     */
    DiscountConfig discountConfig;

    ComboConfig comboConfig;
    /**
     * 点菜菜单是否带出“临时菜”分类：经营设置的临时菜开关（tempDish 为 1），未下发时为 false
     */
    boolean addTempEnabled;
    /**
     * 点菜时过滤掉的商品、点菜搜索的设置：本地服务的经营设置不带，未下发时为 null（不过滤、按默认搜索）
     */
    GoodsFilterConfig goodsFilterConfig;

    GoodsSearchConfig goodsSearchConfig;
    /**
     * 配置化功能开关、下单后重置点菜页（下单重置）开关：本地服务的经营设置不带，未下发时为 null（关）
     */
    BusinessConfig configSwitch;

    BusinessConfig makeOrderConfig;
    /**
     * 未到售卖时间的菜品是否展示：本地服务的经营设置不带，未下发时为 null（照常展示）
     */
    NotStartedSellingDishesConfig notStartedSellingDishesConfig;
    /**
     * 加料场景是否限制主分类展示行数：本地服务的经营设置不带，未下发时为 null（不限制）
     */
    CanShowConfig canShowConfig;
    /**
     * 功能开关（会员活动按创建时间排列）：本地服务的经营设置不带，未下发时为 null（按关）
     */
    FeatureSwitch featureSwitch;

    /**
     * Shallow copy: lists, maps and nested config objects are shared with the source, and only the
     * references are copied. Each field must be assigned here to survive build(), because build()
     * returns this copy; a field not assigned here comes back at its declared default. A null
     * argument throws NullPointerException at the first read.
     */
    public BusinessConfig3(BusinessConfig3 config) {
        this.modeType = config.modeType;
        this.serialNumberConfig = config.serialNumberConfig;
        this.autoCleanTable = config.autoCleanTable;
        this.oddmentConfig = config.oddmentConfig;
        this.configRecords = config.configRecords;
        this.configSchemes = config.configSchemes;
        this.dishFullNameConfig = config.dishFullNameConfig;
        this.padWaiterConfig = config.padWaiterConfig;
        this.padVerifyConfig = config.padVerifyConfig;
        this.modifyOrderConfig = config.modifyOrderConfig;
        this.couponVerifyConfig = config.couponVerifyConfig;
        this.sideDishConfig = config.sideDishConfig;
        this.returnDishContinueSellSetting = config.returnDishContinueSellSetting;
        this.businessSwitchConfig = config.businessSwitchConfig;
        this.quickEntryConfig = config.quickEntryConfig;
        this.goodsBreakageConfig = config.goodsBreakageConfig;
        this.weighingEnabled = config.weighingEnabled;
        this.openTableDepositEnabled = config.openTableDepositEnabled;
        this.saleTimeConfig = config.saleTimeConfig;
        this.sellOutDishRankConfig = config.sellOutDishRankConfig;
        this.tableFeatureEnabled = config.tableFeatureEnabled;
        this.checkTimeEnabled = config.checkTimeEnabled;
        this.tableDisplayTime = config.tableDisplayTime;
        this.defaultTableConfig = config.defaultTableConfig;
        this.paymentItemConfigs = config.paymentItemConfigs;
        this.payStrategy = config.payStrategy;
        this.boxChargeConfig = config.boxChargeConfig;
        this.configFlag = config.configFlag;
        this.cartDiscountsAreaConfig = config.cartDiscountsAreaConfig;
        this.imageRangeConfig = config.imageRangeConfig;
        this.displayCodeConfig = config.displayCodeConfig;
        this.multiDiscountConfig = config.multiDiscountConfig;
        this.padCheckoutConfig = config.padCheckoutConfig;
        this.continueSellFlag = config.continueSellFlag;
        this.discountConfig = config.discountConfig;
        this.comboConfig = config.comboConfig;
        this.addTempEnabled = config.addTempEnabled;
        this.goodsFilterConfig = config.goodsFilterConfig;
        this.goodsSearchConfig = config.goodsSearchConfig;
        this.configSwitch = config.configSwitch;
        this.makeOrderConfig = config.makeOrderConfig;
        this.notStartedSellingDishesConfig = config.notStartedSellingDishesConfig;
        this.canShowConfig = config.canShowConfig;
        this.featureSwitch = config.featureSwitch;
    }

    /**
     * Creates the Builder's working instance with every field at its declared default: modeType
     * NONE, booleans false and references null.
     */
    public BusinessConfig3() {
    }

    public BusinessModeType getModeType() {
        return modeType;
    }

    public BoxChargeConfig getBoxChargeConfig() {
        return boxChargeConfig;
    }

    public DiscountConfig getDiscountConfig() {
        return discountConfig;
    }

    public ComboConfig getComboConfig() {
        return comboConfig;
    }

    public GoodsFilterConfig getGoodsFilterConfig() {
        return goodsFilterConfig;
    }

    public GoodsSearchConfig getGoodsSearchConfig() {
        return goodsSearchConfig;
    }

    public BusinessConfig getConfigSwitch() {
        return configSwitch;
    }

    public BusinessConfig getMakeOrderConfig() {
        return makeOrderConfig;
    }

    public NotStartedSellingDishesConfig getNotStartedSellingDishesConfig() {
        return notStartedSellingDishesConfig;
    }

    public CanShowConfig getCanShowConfig() {
        return canShowConfig;
    }

    public boolean isAddTempEnabled() {
        return addTempEnabled;
    }

    public FeatureSwitch getFeatureSwitch() {
        return featureSwitch;
    }

    public ConfigFlag getConfigFlag() {
        return configFlag;
    }

    public CartDiscountsAreaConfig getCartDiscountsAreaConfig() {
        return cartDiscountsAreaConfig;
    }

    public CartDiscountsTypeConfig getCartDiscountsTypeConfig() {
        return cartDiscountsTypeConfig;
    }

    public CartPromotionConfig getCartPromotionConfig() {
        return cartPromotionConfig;
    }

    public TimeoutCampaignConfig getTimeoutCampaignConfig() {
        return timeoutCampaignConfig;
    }

    public PadCheckoutConfig getPadCheckoutConfig() {
        return padCheckoutConfig;
    }

    /**
     * Boxed Boolean: null means the value was not delivered, and unboxing it directly would throw
     * NullPointerException.
     */
    public Boolean getContinueSellFlag() {
        return continueSellFlag;
    }

    public RangeConfig getImageRangeConfig() {
        return imageRangeConfig;
    }

    public DisplayCodeConfig getDisplayCodeConfig() {
        return displayCodeConfig;
    }

    public MultiDiscountConfig getMultiDiscountConfig() {
        return multiDiscountConfig;
    }

    public SerialNumberConfig getSerialNumberConfig() {
        return serialNumberConfig;
    }

    public boolean isAutoCleanTable() {
        return autoCleanTable;
    }

    public List<BusinessRecord> getConfigRecords() {
        return configRecords;
    }

    public List<BusinessScheme> getConfigSchemes() {
        return configSchemes;
    }

    public DishFullNameConfig getDishFullNameConfig() {
        return dishFullNameConfig;
    }

    public PadWaiterConfig getPadWaiterConfig() {
        return padWaiterConfig;
    }

    public PadVerifyConfig getPadVerifyConfig() {
        return padVerifyConfig;
    }

    public ModifyOrderConfig getModifyOrderConfig() {
        return modifyOrderConfig;
    }

    public CouponVerifyConfig getCouponVerifyConfig() {
        return couponVerifyConfig;
    }

    public SideDishConfig getSideDishConfig() {
        return sideDishConfig;
    }

    public ReturnDishSellConfig getReturnDishContinueSellSetting() {
        return returnDishContinueSellSetting;
    }

    public QuickEntryConfig getQuickEntryConfig() {
        return quickEntryConfig;
    }

    public BusinessSwitchConfig getBusinessSwitchConfig() {
        return businessSwitchConfig;
    }

    public GoodsBreakageConfig getGoodsBreakageConfig() {
        return goodsBreakageConfig;
    }

    public boolean isWeighingEnabled() {
        return weighingEnabled;
    }

    /**
     * 桌台转换读取的称重确认开关，即 isWeighingEnabled 的同一开关
     */
    public boolean isWeightConfirmEnabled() {
        return weighingEnabled;
    }

    public boolean isOpenTableDepositEnabled() {
        return openTableDepositEnabled;
    }

    public SaleTimeConfig getSaleTimeConfig() {
        return saleTimeConfig;
    }

    public SellOutDishRankConfig getSellOutDishRankConfig() {
        return sellOutDishRankConfig;
    }

    public boolean isTableFeatureEnabled() {
        return tableFeatureEnabled;
    }

    public boolean isCheckTimeEnabled() {
        return checkTimeEnabled;
    }

    public TableDisplayTimeSetting getTableDisplayTime() {
        return tableDisplayTime;
    }

    public DefaultTableConfig getDefaultTableConfig() {
        return defaultTableConfig;
    }

    /** 桌台配置：门店的默认桌台配置 */
    public TableConfig getTableConfig() {
        // Returns the same object as getDefaultTableConfig, typed as its TableConfig parent. It is
        // null unless the Builder received a non-null lock setting.
        return defaultTableConfig;
    }

    /** 锁台设置：默认桌台配置里的锁台设置，没有时为 null */
    public LockTableSetting getLockTableConfig() {
        return defaultTableConfig == null ? null : defaultTableConfig.getLockConfig();
    }

    public Map<Integer, PaymentItemConfig> getPaymentItemConfigs() {
        return paymentItemConfigs;
    }

    public AddDishPopUpsConfig getAddDishPopUpsConfig() {
        return addDishPopUpsConfig;
    }

    /**
     * 配菜弹框设置：本地服务的经营设置不带，为 null（按普通尺寸）
     */
    public IngredientsPopUpsConfig getIngredientsPopUps() {
        return null;
    }

    /**
     * 服务费权限设置：本地服务的经营设置不带，为 null（按未开启）
     */
    public ServiceFlagConfig getServiceFlags() {
        return null;
    }

    /**
     * 下单打印设置：本地服务的经营设置不带，为 null（按不打印）
     */
    public PrintOrderConfig getPrintOrderConfig() {
        return null;
    }

    /**
     * 宴会套餐内菜品单独下单的开关：本地服务的经营设置不带，为 null（按未开启）
     */
    public BusinessConfig getRound() {
        return null;
    }

    public PayStrategyConfig getPayStrategy() {
        return payStrategy;
    }

    /**
     * 会员积分的开关：本地服务的经营设置不带，为 null（按未开启）
     */
    public PointConfig getPointConfig() {
        return null;
    }

    /**
     * 抹零配置：本地服务经营设置里的 oddment；没有时为 null（按不抹零，只用订单上已有的抹零规则）
     */
    public OddmentConfig getOddmentConfig() {
        return oddmentConfig;
    }

    /**
     * 堂食餐段配置、预订日期配置与售卖计划（餐段）：本地服务的经营设置不带它们，为 null
     */
    public DiningConfig getDiningConfig() {
        return diningConfig;
    }

    public ReservationConfig getReservationConfig() {
        return reservationConfig;
    }

    public List<SalePlan> getSalePlans() {
        return salePlans;
    }

    /**
     * 套餐沽清开关：本地服务的经营设置不带它，为 null
     */
    public SwitchConfig getComboStockSwitch() {
        return comboStockSwitch;
    }

    /**
     * 开关配置：本地服务的经营设置不带，为 null（按关）
     */
    public SwitchConfig getSwitchConfig() {
        return null;
    }

    /**
     * 优惠方案显示方式：本地服务的经营设置不带，为 null（按不显示）
     */
    public PreferentialShowConfig getPreferentialShowConfig() {
        return null;
    }

    /**
     * 配置项开关：本地服务的经营设置不带，为 null（按关）
     */
    public SwitchConfig getOptionSwitchConfig() {
        return null;
    }

    /**
     * Setters write into one private instance and return this Builder for chaining. build() may be
     * called repeatedly, and each call returns a separate snapshot of the settings made so far.
     * Fields without a setter here keep their declared defaults in every built config.
     */
    public static class Builder {
        /**
         * Never handed out directly; build() copies it instead.
         */
        private BusinessConfig3 config = new BusinessConfig3();

        public Builder setModeType(BusinessModeType modeType) {
            // A null argument is stored as is and replaces the NONE default, so getModeType then
            // returns null.
            config.modeType = modeType;
            return this;
        }

        public Builder setAutoCleanTable(boolean autoCleanTable) {
            config.autoCleanTable = autoCleanTable;
            return this;
        }

        public Builder setOddmentConfig(OddmentConfig oddmentConfig) {
            config.oddmentConfig = oddmentConfig;
            return this;
        }

        public Builder setConfigRecords(List<BusinessRecord> configRecords) {
            config.configRecords = configRecords;
            return this;
        }

        public Builder setConfigSchemes(List<BusinessScheme> configSchemes) {
            config.configSchemes = configSchemes;
            return this;
        }

        public Builder setAddTempEnabled(boolean addTempEnabled) {
            config.addTempEnabled = addTempEnabled;
            return this;
        }

        /** 门店的锁台设置，作为默认桌台配置的锁台设置；没有时不设默认桌台配置 */
        public Builder setLockTableSetting(LockTableSetting lockTableSetting) {
            // A null setting is ignored and leaves any earlier default table config in place. A
            // non-null setting replaces defaultTableConfig with a new object that holds only this
            // lock setting, so after two calls only the second setting remains.
            if (lockTableSetting != null) {
                config.defaultTableConfig = new DefaultTableConfig();
                config.defaultTableConfig.lockConfig = lockTableSetting;
            }
            return this;
        }

        public BusinessConfig3 build() {
            // Returns a copy rather than the working instance; the copy constructor decides which
            // fields are carried over.
            return new BusinessConfig3(config);
        }
    }
}
